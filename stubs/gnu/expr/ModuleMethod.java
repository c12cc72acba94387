// Stand-in for Kawa's gnu.expr.ModuleMethod, with only the members that the screen and the other stand-ins call.
package gnu.expr;

import gnu.mapping.Procedure;

import java.util.HashMap;

/**
 * A procedure of a module: each call goes to the module's apply method of that arity, which picks
 * the code to run by this method's selector.
 */
public class ModuleMethod extends Procedure {
   public final ModuleBody module;
   public final int selector;
   public final Object name;
   /**
    * The most arguments shifted left by 12, or-ed with the fewest.
    */
   public final int numArgs;
   private final HashMap<Object, Object> properties = new HashMap<>();

   public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
      this.module = module;
      this.selector = selector;
      this.name = name;
      this.numArgs = numArgs;
   }

   public void setProperty(Object key, Object value) {
      this.properties.put(key, value);
   }

   @Override
   public Object apply0() throws Throwable {
      return this.module.apply0(this);
   }

   @Override
   public Object apply1(Object arg1) throws Throwable {
      return this.module.apply1(this, arg1);
   }

   @Override
   public Object apply2(Object arg1, Object arg2) throws Throwable {
      return this.module.apply2(this, arg1, arg2);
   }

   @Override
   public Object apply3(Object arg1, Object arg2, Object arg3) throws Throwable {
      return this.module.apply3(this, arg1, arg2, arg3);
   }

   @Override
   public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
      return this.module.apply4(this, arg1, arg2, arg3, arg4);
   }

   @Override
   public Object applyN(Object[] args) throws Throwable {
      return this.module.applyN(this, args);
   }
}
