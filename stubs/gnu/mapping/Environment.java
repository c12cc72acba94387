// Stand-in for Kawa's gnu.mapping.Environment, with only the members that the screen and the other stand-ins call.
package gnu.mapping;

import java.util.HashMap;

/**
 * Named bindings of symbols to values. A symbol bound to null is bound; one never put is not.
 */
public class Environment {
   private final String name;
   private final HashMap<Symbol, Object> bindings = new HashMap<>();

   private Environment(String name) {
      this.name = name;
   }

   public static Environment make(String name) {
      return new Environment(name);
   }

   public void put(Symbol symbol, Object value) {
      this.bindings.put(symbol, value);
   }

   public Object get(Symbol symbol) {
      return this.bindings.get(symbol);
   }

   public boolean isBound(Symbol symbol) {
      return this.bindings.containsKey(symbol);
   }

   @Override
   public String toString() {
      return "#<environment " + this.name + ">";
   }
}
