// Stand-in for the component runtime's RuntimeErrorAlert, with only the members that the screen and the other stand-ins call.
package com.google.appinventor.components.runtime.util;

import android.app.Activity;
import android.app.AlertDialog;

public class RuntimeErrorAlert {
   /**
    * Shows the error in a dialog with one button, which ends the screen.
    */
   public static void alert(Activity activity, String message, String title, String buttonText) {
      new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(buttonText, (dialog, which) -> activity.finish()).show();
   }
}
