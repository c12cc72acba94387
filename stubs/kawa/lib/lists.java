// Stand-in for Kawa's kawa.lib.lists, with only the members that the screen and the other stand-ins call.
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.WrongType;

public class lists extends ModuleBody {
   static final lists $instance = new lists();
   /**
    * The selector of car, cadr, caddr and cadddr is the number of cdrs taken before the car.
    */
   public static final ModuleMethod car = new ModuleMethod($instance, 0, "car", 4097);
   public static final ModuleMethod cadr = new ModuleMethod($instance, 1, "cadr", 4097);
   public static final ModuleMethod caddr = new ModuleMethod($instance, 2, "caddr", 4097);
   public static final ModuleMethod cadddr = new ModuleMethod($instance, 3, "cadddr", 4097);
   public static final ModuleMethod cdr = new ModuleMethod($instance, 4, "cdr", 4097);

   public static Pair cons(Object car, Object cdr) {
      return Pair.make(car, cdr);
   }

   /**
    * A new list of the same elements in reverse order.
    */
   public static LList reverse(LList list) {
      LList reversed = LList.Empty;
      for (Object rest = list; rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
         reversed = Pair.make(((Pair)rest).getCar(), reversed);
      }
      return reversed;
   }

   @Override
   public Object apply1(ModuleMethod method, Object list) throws Throwable {
      if (method == cdr) {
         return pair(method, list).getCdr();
      }
      Object rest = list;
      for (int i = 0; i < method.selector; i++) {
         rest = pair(method, rest).getCdr();
      }
      return pair(method, rest).getCar();
   }

   private static Pair pair(ModuleMethod method, Object value) {
      try {
         return (Pair)value;
      } catch (ClassCastException e) {
         throw new WrongType(e, method.name.toString(), 1, value);
      }
   }
}
