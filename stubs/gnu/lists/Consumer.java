// Stand-in for Kawa's gnu.lists.Consumer, with only the members that the screen and the other stand-ins call.
package gnu.lists;

/**
 * Where a body writes its results.
 */
public interface Consumer {
   void writeObject(Object value);
}
