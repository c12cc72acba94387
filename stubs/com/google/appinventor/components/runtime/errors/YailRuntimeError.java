// Stand-in for the component runtime's YailRuntimeError, with only the members that the screen and the other stand-ins call.
package com.google.appinventor.components.runtime.errors;

/**
 * An error in the app's blocks: a message and the kind of error, which titles its alert.
 */
public class YailRuntimeError extends RuntimeException {
   private final String errorType;

   public YailRuntimeError(String message, String errorType) {
      super(message);
      this.errorType = errorType;
   }

   public String getErrorType() {
      return this.errorType;
   }
}
