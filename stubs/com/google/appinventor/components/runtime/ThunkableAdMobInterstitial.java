// Plain stand-in for an interstitial ad component; no ad service is on this machine (see AdMobStandIn).
package com.google.appinventor.components.runtime;

public class ThunkableAdMobInterstitial extends AdMobStandIn {
   public ThunkableAdMobInterstitial(Form container) {
   }
}
