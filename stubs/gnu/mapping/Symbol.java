// Stand-in for Kawa's gnu.mapping.Symbol, with only the members that the screen and the other stand-ins call.
package gnu.mapping;

/**
 * A name. Symbols are compared by identity, so each name must have one instance (see SimpleSymbol).
 */
public abstract class Symbol {
   final String name;

   protected Symbol(String name) {
      this.name = name;
   }

   @Override
   public String toString() {
      return this.name;
   }
}
