// Stand-in for Kawa's gnu.kawa.functions.Format, with only the members that the screen and the other stand-ins call.
package gnu.kawa.functions;

public class Format {
   /**
    * The format text with each ~A replaced by the next argument as display shows it.
    */
   public static String formatToString(int column, Object format, Object... args) {
      String text = format.toString();
      StringBuilder out = new StringBuilder();
      int start = 0;
      int next = 0;
      for (int at = text.indexOf("~A"); at >= 0; at = text.indexOf("~A", start)) {
         out.append(text, start, at).append(display(args[next++]));
         start = at + 2;
      }
      return out.append(text.substring(start)).toString();
   }

   private static String display(Object value) {
      if (value instanceof Boolean) {
         return (Boolean)value ? "#t" : "#f";
      }
      return value == null ? "#!null" : value.toString();
   }
}
