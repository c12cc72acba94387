// Stand-in for the component runtime's Form, with only the members that the screen and the other stand-ins call.
package com.google.appinventor.components.runtime;

import android.app.ActionBar;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;

import gnu.kawa.functions.GetNamedPart;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;

/**
 * A screen. Its subclass, compiled from the screen's blocks, runs its body and creates its
 * components in $define, and keeps them in its form environment.
 */
public abstract class Form extends Activity implements Component, HandlesEventDispatching {
   private static Form activeForm;
   /**
    * The content view, which holds the views of the screen's components.
    */
   LinearLayout layout;
   private String appName;
   private String openScreenAnimation;
   private String closeScreenAnimation;
   private String sizing;

   /**
    * The form most recently created.
    */
   public static Form getActiveForm() {
      return activeForm;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      activeForm = this;
      this.layout = new LinearLayout(this);
      this.layout.setOrientation(LinearLayout.VERTICAL);
      this.setContentView(this.layout);
      this.$define();
      EventDispatcher.dispatchEvent(this, "Initialize");
   }

   public abstract void $define();

   public abstract Object lookupInFormEnvironment(Symbol symbol);

   public abstract void addToFormEnvironment(Symbol symbol, Object value);

   /**
    * Calls the component's public Initialize(), when it has one.
    */
   public void callInitialize(Object component) throws Throwable {
      try {
         ((Procedure)GetNamedPart.getNamedPart.apply2(component, "Initialize")).apply0();
      } catch (NoSuchMethodException e) {
         // This component has nothing to initialize.
      }
   }

   public void AppName(String appName) {
      this.appName = appName;
   }

   public void OpenScreenAnimation(String animation) {
      this.openScreenAnimation = animation;
   }

   public void CloseScreenAnimation(String animation) {
      this.closeScreenAnimation = animation;
   }

   public void Sizing(String sizing) {
      this.sizing = sizing;
   }

   /**
    * "portrait" requests portrait; anything else leaves the orientation to the device.
    */
   public void ScreenOrientation(String orientation) {
      this.setRequestedOrientation("portrait".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
   }

   public void ShowStatusBar(boolean show) {
      if (show) {
         this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      } else {
         this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      }
   }

   public void TitleVisible(boolean visible) {
      ActionBar bar = this.getActionBar();
      if (visible) {
         bar.show();
      } else {
         bar.hide();
      }
   }
}
