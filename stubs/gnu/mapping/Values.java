// Stand-in for Kawa's gnu.mapping.Values, with only the members that the screen and the other stand-ins call.
package gnu.mapping;

import gnu.lists.Consumer;

/**
 * Multiple values. Only the empty one, the result of a procedure that returns nothing, is used.
 */
public class Values {
   public static final Values empty = new Values();

   private Values() {
   }

   /**
    * Writes a result to the consumer; the empty values write nothing.
    */
   public static void writeValues(Object value, Consumer out) {
      if (value != empty) {
         out.writeObject(value);
      }
   }
}
