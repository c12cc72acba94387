// Stand-in for Kawa's kawa.lang.Promise, with only the members that the screen and the other stand-ins call.
package kawa.lang;

import gnu.mapping.Procedure;

/**
 * A delayed value: the thunk runs at the first force, and later forces give its value again.
 */
public class Promise {
   private Procedure thunk;
   private Object value;

   public Promise(Procedure thunk) {
      this.thunk = thunk;
   }

   public Object force() throws Throwable {
      if (this.thunk != null) {
         this.value = this.thunk.apply0();
         this.thunk = null;
      }
      return this.value;
   }
}
