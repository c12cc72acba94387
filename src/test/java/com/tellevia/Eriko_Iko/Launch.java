package com.tellevia.Eriko_Iko;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The start. As Android does, it resolves the app's launcher activity from the manifest and starts
 * it, here with Robolectric as the host, then prints what the screen holds. Run it with
 * `mvn -q test -Dtest=Launch`; the plain test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
   @Test
   public void start() throws Exception {
      ShadowLog.stream = System.out;
      Activity activity = launch();
      System.out.println("Launcher activity: " + activity.getClass().getName());
      for (WebView view : webViews(activity)) {
         System.out.println("Web view URL: " + view.getUrl());
      }
   }

   /**
    * Resolves the MAIN/LAUNCHER activity of this app's package and starts it: created, started,
    * resumed and visible.
    */
   static Activity launch() throws ClassNotFoundException {
      Context context = RuntimeEnvironment.getApplication();
      Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
      Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      return Robolectric.buildActivity(type, intent).setup().get();
   }

   /**
    * The web views in the screen's content view, in the order they were added.
    */
   static List<WebView> webViews(Activity activity) {
      ViewGroup layout = (ViewGroup)((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
      List<WebView> views = new ArrayList<>();
      for (int i = 0; i < layout.getChildCount(); i++) {
         if (layout.getChildAt(i) instanceof WebView) {
            views.add((WebView)layout.getChildAt(i));
         }
      }
      return views;
   }
}
