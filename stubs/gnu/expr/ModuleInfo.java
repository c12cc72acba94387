// Stand-in for Kawa's gnu.expr.ModuleInfo, with only the members that the screen and the other stand-ins call.
package gnu.expr;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The module instances, one a class name, that kawa.standard.require finds.
 */
public class ModuleInfo {
   public static final ConcurrentHashMap<String, Object> instances = new ConcurrentHashMap<>();

   public static void register(Object module) {
      instances.put(module.getClass().getName(), module);
   }
}
