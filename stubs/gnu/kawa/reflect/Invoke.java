// Stand-in for Kawa's gnu.kawa.reflect.Invoke, with only the members that the screen and the other stand-ins call.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public class Invoke {
   /**
    * (make class-name arg ...): a new instance of the named class, made by its public constructor
    * that takes that many arguments.
    */
   public static final Procedure make = new Procedure() {
      @Override
      public Object applyN(Object[] args) throws Throwable {
         Class<?> type = Class.forName(args[0].toString());
         Object[] values = Arrays.copyOfRange(args, 1, args.length);
         for (Constructor<?> constructor : type.getConstructors()) {
            if (constructor.getParameterCount() == values.length) {
               try {
                  return constructor.newInstance(values);
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }
            }
         }
         throw new NoSuchMethodException(type.getName() + " has no public constructor taking " + values.length + " arguments");
      }
   };
}
