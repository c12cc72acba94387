// Stand-in for Kawa's gnu.expr.Language, with only the members that the screen and the other stand-ins call.
package gnu.expr;

/**
 * A programming language; the one set by setDefaults is the current one.
 */
public abstract class Language {
   private static Language current;

   public static void setDefaults(Language language) {
      current = language;
   }
}
