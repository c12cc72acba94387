// Stand-in for the component runtime's Scheme module, with only the members that the screen and the other stand-ins call.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import kawa.standard.Scheme;

/**
 * The runtime that a screen's body calls. require.find makes one instance, whose body runs with
 * nothing to reset, so the two fields below keep what the companion sets.
 */
public class runtime extends ModuleBody {
   /**
    * Not false while the screen runs inside the companion, which sets it.
    */
   public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
   /**
    * The current form, in whose environment components are found by name.
    */
   public static Object $Stthis$Mnform$St;

   /**
    * Makes the active form the current one.
    */
   public static void setThisForm() {
      $Stthis$Mnform$St = Form.getActiveForm();
   }

   public static void initRuntime() {
      setThisForm();
   }

   /**
    * Calls the named component's property method with the value coerced to the type: text or
    * boolean.
    */
   public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
      Object coerced;
      if (type.toString().equals("text")) {
         coerced = value == null ? null : value.toString();
      } else if (type.toString().equals("boolean") && value instanceof Boolean) {
         coerced = value;
      } else {
         throw new YailRuntimeError("The value " + value + " of " + component + "." + property + " is not of type " + type, "Bad Value");
      }
      return call(component, property, coerced);
   }

   /**
    * Calls the named component's method with the elements of the list; the types are not needed
    * here.
    */
   public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable {
      return call(component, method, ((LList)args).toArray());
   }

   public static void addToCurrentFormEnvironment(Object name, Object value) {
      ((Form)$Stthis$Mnform$St).addToFormEnvironment((Symbol)name, value);
   }

   /**
    * Creates the component in its container, found by name in the current form's environment,
    * binds it there under its own name, runs its property thunk and initializes it.
    */
   public static Object addComponentWithinRepl(Object containerName, Object type, Object componentName, Object initThunk) throws Throwable {
      Form form = (Form)$Stthis$Mnform$St;
      Object component = Invoke.make.apply2(type, form.lookupInFormEnvironment((Symbol)containerName));
      form.addToFormEnvironment((Symbol)componentName, component);
      if (initThunk != Boolean.FALSE) {
         Scheme.applyToArgs.apply1(initThunk);
      }
      form.callInitialize(component);
      return component;
   }

   private static Object call(Object componentName, Object name, Object... args) throws Throwable {
      Object component = ((Form)$Stthis$Mnform$St).lookupInFormEnvironment((Symbol)componentName);
      if (component == Boolean.FALSE) {
         throw new YailRuntimeError("No component named " + componentName + " in the current form", "Component Not Found");
      }
      try {
         return ((Procedure)GetNamedPart.getNamedPart.apply2(component, name)).applyN(args);
      } catch (NoSuchMethodException e) {
         throw new YailRuntimeError(e.getMessage(), "No Such Property or Method");
      }
   }
}
