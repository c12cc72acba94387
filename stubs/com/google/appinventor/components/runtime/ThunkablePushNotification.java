// Plain stand-in for a push notification component; the push service is not rebuilt here.
package com.google.appinventor.components.runtime;

import android.util.Log;

/**
 * Keeps its app id and, when its form initializes it, registers for push: writes one Android log
 * line naming the app id and saying that no push service is on this machine.
 */
public class ThunkablePushNotification implements Component {
   private String oneSignalAppId;

   public ThunkablePushNotification(Form container) {
   }

   public void OneSignalAppId(String appId) {
      this.oneSignalAppId = appId;
   }

   public void Initialize() {
      Log.i("ThunkablePushNotification", "register: app id " + this.oneSignalAppId + ": no push service on this machine");
   }
}
