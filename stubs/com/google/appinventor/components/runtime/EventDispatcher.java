// Stand-in for the component runtime's EventDispatcher, with only the members that the screen and the other stand-ins call.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Hands each event to the dispatchers registered for it, one registration a dispatcher, component
 * name and event name.
 */
public class EventDispatcher {
   private static final LinkedHashSet<List<Object>> registrations = new LinkedHashSet<>();

   public static void registerEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
      registrations.add(List.of(dispatcher, componentName, eventName));
   }

   public static void unregisterEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
      registrations.remove(List.of(dispatcher, componentName, eventName));
   }

   /**
    * The name that a handler is bound under: "Welcome1" and "Initialize" give "Welcome1$Initialize".
    */
   public static String makeFullEventName(String componentName, String eventName) {
      return componentName + "$" + eventName;
   }

   /**
    * Hands the event to each dispatcher, under each component name registered for it; says whether
    * one of them handled it.
    */
   public static boolean dispatchEvent(Component component, String eventName, Object... args) {
      boolean handled = false;
      // A copy, since a dispatcher may unregister the event while it is handed on.
      for (List<Object> registration : new ArrayList<>(registrations)) {
         if (registration.get(2).equals(eventName)) {
            handled |= ((HandlesEventDispatching)registration.get(0)).dispatchEvent(component, (String)registration.get(1), eventName, args);
         }
      }
      return handled;
   }
}
