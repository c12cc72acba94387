// Stand-in for the component runtime's HandlesEventDispatching, with only the members that the screen and the other stand-ins call.
package com.google.appinventor.components.runtime;

public interface HandlesEventDispatching {
   /**
    * Runs the handler of the event for the component registered under componentName; says whether
    * one ran.
    */
   boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
