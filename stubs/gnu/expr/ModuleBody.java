// Stand-in for Kawa's gnu.expr.ModuleBody, with only the members that the screen and the other stand-ins call.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

/**
 * The code of a module. A subclass routes each of its ModuleMethods by selector in the match and
 * apply methods of each arity; what it does not route falls to these defaults, which refuse it.
 * applyN hands a call on to the apply method of its arity, and none of those calls back.
 */
public class ModuleBody implements Runnable {
   /**
    * What a match method returns for a call it does not take.
    */
   static final int NO_MATCH = -1;

   public int match0(ModuleMethod proc, CallContext context) {
      return NO_MATCH;
   }

   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      return NO_MATCH;
   }

   public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
      return NO_MATCH;
   }

   public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
      return NO_MATCH;
   }

   public Object apply0(ModuleMethod method) throws Throwable {
      throw refuse(method, 0);
   }

   public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
      throw refuse(method, 1);
   }

   public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
      throw refuse(method, 2);
   }

   public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable {
      throw refuse(method, 3);
   }

   public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
      throw refuse(method, 4);
   }

   public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
      switch (args.length) {
         case 0:
            return this.apply0(method);
         case 1:
            return this.apply1(method, args[0]);
         case 2:
            return this.apply2(method, args[0], args[1]);
         case 3:
            return this.apply3(method, args[0], args[1], args[2]);
         case 4:
            return this.apply4(method, args[0], args[1], args[2], args[3]);
         default:
            throw refuse(method, args.length);
      }
   }

   private static IllegalArgumentException refuse(ModuleMethod method, int count) {
      return new IllegalArgumentException("'" + method.name + "' (selector " + method.selector + ", " + (method.numArgs & 0xfff) + " to " + (method.numArgs >> 12) + " arguments) does not take " + count + " arguments");
   }

   /**
    * Runs the module's top-level code.
    */
   @Override
   public void run() {
      try {
         this.run(CallContext.getInstance());
      } catch (Throwable thrown) {
         ModuleBody.<RuntimeException>rethrow(thrown);
      }
   }

   /**
    * The module's top-level code; none here.
    */
   public void run(CallContext context) throws Throwable {
   }

   /**
    * Gives the context its consumer back, then throws unchanged what the body threw, if anything.
    */
   public static void runCleanup(CallContext context, Throwable thrown, Consumer savedConsumer) {
      context.consumer = savedConsumer;
      if (thrown != null) {
         ModuleBody.<RuntimeException>rethrow(thrown);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> void rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
