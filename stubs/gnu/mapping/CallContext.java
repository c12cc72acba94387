// Stand-in for Kawa's gnu.mapping.CallContext, with only the members that the screen and the other stand-ins call.
package gnu.mapping;

import gnu.lists.Consumer;
import gnu.lists.VoidConsumer;

/**
 * The state of calls on one thread: where results go, and the procedure and arguments that a
 * module's match methods record.
 */
public class CallContext {
   private static final ThreadLocal<CallContext> current = ThreadLocal.withInitial(CallContext::new);
   public Consumer consumer = VoidConsumer.instance;
   public Procedure proc;
   public int pc;
   public Object value1;
   public Object value2;
   public Object value3;
   public Object value4;

   public static CallContext getInstance() {
      return current.get();
   }
}
