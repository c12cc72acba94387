// Stand-in for Kawa's gnu.mapping.SimpleSymbol, with only the members that the screen and the other stand-ins call.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

public class SimpleSymbol extends Symbol {
   private static final ConcurrentHashMap<String, SimpleSymbol> table = new ConcurrentHashMap<>();

   public SimpleSymbol(String name) {
      super(name);
   }

   /**
    * The one symbol of this name: the first one resolved, else this one, which becomes it.
    */
   public Object readResolve() {
      SimpleSymbol first = table.putIfAbsent(this.name, this);
      return first == null ? this : first;
   }
}
