// Plain stand-in for a banner ad component; no ad service is on this machine (see AdMobStandIn).
package com.google.appinventor.components.runtime;

public class ThunkableAdMobBanner extends AdMobStandIn {
   public ThunkableAdMobBanner(Form container) {
   }
}
