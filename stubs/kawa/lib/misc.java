// Stand-in for Kawa's kawa.lib.misc, with only the members that the screen and the other stand-ins call.
package kawa.lib;

import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import kawa.lang.Promise;

public class misc {
   /**
    * The one symbol of that name.
    */
   public static SimpleSymbol string$To$Symbol(CharSequence name) {
      return (SimpleSymbol)(new SimpleSymbol(name.toString())).readResolve();
   }

   public static String symbol$To$String(Symbol symbol) {
      return symbol.toString();
   }

   /**
    * A promise's value; anything else is its own value.
    */
   public static Object force(Object value) throws Throwable {
      return value instanceof Promise ? ((Promise)value).force() : value;
   }
}
