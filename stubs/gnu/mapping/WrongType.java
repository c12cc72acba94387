// Stand-in for Kawa's gnu.mapping.WrongType, with only the members that the screen and the other stand-ins call.
package gnu.mapping;

/**
 * An argument of the wrong type: names the procedure, the argument position and the value.
 */
public class WrongType extends RuntimeException {
   public WrongType(ClassCastException cause, String procname, int argno, Object value) {
      super("Argument #" + argno + " (" + value + ") to '" + procname + "' has wrong type", cause);
   }
}
