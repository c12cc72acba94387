// Stand-in for Kawa's kawa.standard.require, with only the members that the screen and the other stand-ins call.
package kawa.standard;

import gnu.expr.ModuleInfo;

public class require {
   /**
    * The one instance of the module class: the one registered, else one made now and kept, so that
    * the module keeps its state between finds.
    */
   public static Object find(String className) throws Throwable {
      Object module = ModuleInfo.instances.get(className);
      if (module == null) {
         module = Class.forName(className).getConstructor().newInstance();
         ModuleInfo.instances.put(className, module);
      }
      return module;
   }
}
