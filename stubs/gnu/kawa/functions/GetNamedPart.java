// Stand-in for Kawa's gnu.kawa.functions.GetNamedPart, with only the members that the screen and the other stand-ins call.
package gnu.kawa.functions;

import gnu.mapping.Procedure;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GetNamedPart {
   /**
    * (getNamedPart object name): a procedure that calls the object's public method of that name
    * with the arguments it is given. It fails with NoSuchMethodException when the object has no
    * such method taking that many arguments.
    */
   public static final Procedure getNamedPart = new Procedure() {
      @Override
      public Object applyN(Object[] args) {
         Object object = args[0];
         String name = args[1].toString();
         return new Procedure() {
            @Override
            public Object applyN(Object[] values) throws Throwable {
               for (Method method : object.getClass().getMethods()) {
                  if (method.getName().equals(name) && method.getParameterCount() == values.length) {
                     try {
                        return method.invoke(object, values);
                     } catch (InvocationTargetException e) {
                        throw e.getCause();
                     }
                  }
               }
               throw new NoSuchMethodException(object.getClass().getName() + " has no method " + name + " taking " + values.length + " arguments");
            }
         };
      }
   };
}
