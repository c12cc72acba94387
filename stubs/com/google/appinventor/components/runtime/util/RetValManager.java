// Stand-in for the component runtime's RetValManager, with only the members that the screen and the other stand-ins call.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

/**
 * The channel that returns results and errors to the companion, which is not here: the text goes
 * to the Android log.
 */
public class RetValManager {
   public static void sendError(String error) {
      Log.e("RetValManager", String.valueOf(error));
   }
}
