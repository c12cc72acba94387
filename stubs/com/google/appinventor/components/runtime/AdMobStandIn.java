// Plain stand-in for an ad service, which is not rebuilt here: no ad is ever loaded or shown.
package com.google.appinventor.components.runtime;

import android.util.Log;

/**
 * What the banner and interstitial ad components share: they keep what they are given, and LoadAd
 * writes one Android log line, under the component's class name, saying that no ad service is on
 * this machine.
 */
public abstract class AdMobStandIn implements Component {
   private String adUnitId;
   private boolean testMode;

   public void AdUnitID(String adUnitId) {
      this.adUnitId = adUnitId;
   }

   public void TestMode(boolean testMode) {
      this.testMode = testMode;
   }

   public void LoadAd() {
      Log.i(this.getClass().getSimpleName(), "LoadAd: ad unit " + this.adUnitId + ", test mode " + this.testMode + ": no ad service on this machine");
   }
}
