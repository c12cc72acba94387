// Stand-in for Kawa's kawa.standard.Scheme, with only the members that the screen and the other stand-ins call.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

import java.util.Arrays;

public class Scheme extends Language {
   private static final Scheme instance = new Scheme();

   /**
    * (apply proc list): proc applied to the elements of list.
    */
   public static final Procedure apply = new Procedure() {
      @Override
      public Object applyN(Object[] args) throws Throwable {
         return procedure("apply", args[0]).applyN(((LList)args[1]).toArray());
      }
   };

   /**
    * (proc arg ...): the first argument applied to the rest.
    */
   public static final Procedure applyToArgs = new Procedure() {
      @Override
      public Object applyN(Object[] args) throws Throwable {
         return procedure("apply-to-args", args[0]).applyN(Arrays.copyOfRange(args, 1, args.length));
      }
   };

   public static Scheme getInstance() {
      return instance;
   }

   private static Procedure procedure(String caller, Object value) {
      try {
         return (Procedure)value;
      } catch (ClassCastException e) {
         throw new WrongType(e, caller, 1, value);
      }
   }
}
