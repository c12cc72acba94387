// Stand-in for Kawa's kawa.lib.strings, with only the members that the screen and the other stand-ins call.
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.FString;

public class strings extends ModuleBody {
   static final strings $instance = new strings();
   /**
    * Takes any number of strings; numArgs -4096 says there is no most.
    */
   public static final ModuleMethod string$Mnappend = new ModuleMethod($instance, 1, "string-append", -4096);

   public static FString stringAppend(Object... strings) {
      StringBuilder joined = new StringBuilder();
      for (Object string : strings) {
         joined.append((CharSequence)string);
      }
      return new FString(joined.toString());
   }

   @Override
   public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
      return method == string$Mnappend ? stringAppend(args) : super.applyN(method, args);
   }
}
