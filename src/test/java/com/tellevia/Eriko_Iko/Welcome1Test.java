package com.tellevia.Eriko_Iko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.Button;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.youngandroid.runtime;

import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;
import kawa.lib.misc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * One test a job, each through Welcome1 as the app starts it (Launch.launch).
 */
@RunWith(RobolectricTestRunner.class)
public class Welcome1Test {
   /**
    * Kawa symbols with equal names are the same object, which the assertSame checks below rely on.
    */
   private static SimpleSymbol symbol(String name) {
      return misc.string$To$Symbol(name);
   }

   /**
    * Gives the newest message under the tag, or null when the tag has none.
    */
   private static String lastLog(String tag) {
      List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
      return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
   }

   @Test
   public void startsTheLauncherActivityWithItsPropertiesAndComponents() throws Exception {
      // Form.onCreate runs $define and then dispatches Initialize, so properties, components and
      // the Initialize handler have all run by the time launch returns.
      Welcome1 form = (Welcome1)Launch.launch();
      assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, form.getRequestedOrientation());
      assertTrue((form.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
      assertFalse(form.getActionBar().isShowing());
      for (String name : new String[] {"Web_Viewer1", "AdMob_Banner1", "Push_Notification1", "AdMob_Interstitial1"}) {
         // Each component must be held both in the public field and in the form environment under
         // its own name, as one and the same object.
         Object component = Welcome1.class.getField(name).get(form);
         assertNotNull(name, component);
         assertSame(name, component, form.lookupInFormEnvironment(symbol(name)));
      }
      assertTrue(form.global$Mnvar$Mnenvironment.isBound(symbol("*the-null-value*")));
   }

   @Test
   public void webViewerShowsThePortalWithoutZoomControlsAndStopsOnSslErrors() throws Exception {
      // The first web view is the one WebViewer added to Form.layout, the content view's first
      // child.
      WebView view = Launch.webViews(Launch.launch()).get(0);
      assertEquals("https://portal.example", view.getUrl());
      assertFalse(view.getSettings().getBuiltInZoomControls());
      String[] answer = {null};
      // The client is the one WebViewer set; IgnoreSslErrors was not set to true here, so it must
      // cancel.
      shadowOf(view).getWebViewClient().onReceivedSslError(view, new SslErrorHandler() {
         @Override
         public void proceed() {
            answer[0] = "proceed";
         }

         @Override
         public void cancel() {
            answer[0] = "cancel";
         }
      }, null);
      assertEquals("cancel", answer[0]);
   }

   @Test
   public void initializeHandlerLoadsBothAds() throws Exception {
      Launch.launch();
      // AdMobStandIn logs LoadAd under the component's simple class name, so each ad type has its
      // own tag.
      assertTrue(lastLog("ThunkableAdMobBanner").contains("ad unit YOUR_BANNER_AD_UNIT_ID, test mode false"));
      assertTrue(lastLog("ThunkableAdMobInterstitial").contains("ad unit YOUR_INTERSTITIAL_AD_UNIT_ID, test mode false"));
   }

   @Test
   public void pushNotificationRegistersWithItsAppId() throws Exception {
      Launch.launch();
      assertTrue(lastLog("ThunkablePushNotification").contains("app id YOUR_ONESIGNAL_APP_ID"));
   }

   @Test
   public void eventsReachTheHandlerBoundToThatComponentUntilItsNameIsUnbound() throws Throwable {
      Welcome1 form = (Welcome1)Launch.launch();
      // Clearing first leaves exactly one banner line if this dispatch ran the Initialize handler
      // once.
      ShadowLog.clear();
      assertTrue(EventDispatcher.dispatchEvent(form, "Initialize"));
      assertEquals(1, ShadowLog.getLogsForTag("ThunkableAdMobBanner").size());
      // The same event for a component other than the form is not handled.
      assertFalse(EventDispatcher.dispatchEvent(form.Web_Viewer1, "Initialize"));
      assertEquals(Boolean.TRUE, form.dispatchEvent.apply4(form, "Welcome1", "Initialize", new Object[0]));

      EventDispatcher.registerEventForDelegation(form, "Later", "Click");
      assertFalse(EventDispatcher.dispatchEvent(form, "Click"));
      form.addToFormEnvironment(symbol("Later"), form);
      form.addToFormEnvironment(symbol("Later$Click"), form.Welcome1$Initialize);
      // Binding the name and the handler after the first registration still leaves Click
      // unhandled; only registering again, after the bindings, makes it handled.
      assertFalse(EventDispatcher.dispatchEvent(form, "Click"));
      EventDispatcher.registerEventForDelegation(form, "Later", "Click");
      assertTrue(EventDispatcher.dispatchEvent(form, "Click"));

      // The lookup takes a symbol, so a string fails with WrongType; an unbound symbol gives
      // false, or the default when one is given.
      assertThrows(WrongType.class, () -> form.lookup$Mnin$Mnform$Mnenvironment.apply1("Web_Viewer1"));
      assertEquals(Boolean.FALSE, form.lookup$Mnin$Mnform$Mnenvironment.apply1(symbol("Nowhere")));
      assertEquals("default", form.lookup$Mnin$Mnform$Mnenvironment.apply2(symbol("Nowhere"), "default"));
   }

   @Test
   public void failuresShowAnAlertThatEndsTheScreenAndErrorsAreSent() throws Throwable {
      Welcome1 form = (Welcome1)Launch.launch();
      // With the banner's name bound to the web viewer, the handler's LoadAd call finds no such
      // method, and runtime.call throws a YailRuntimeError whose type titles the alert.
      form.addToFormEnvironment(symbol("AdMob_Banner1"), form.Web_Viewer1);
      assertFalse(EventDispatcher.dispatchEvent(form, "Initialize"));
      AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals("No Such Property or Method", shadowOf(alert).getTitle());
      assertTrue(shadowOf(alert).getMessage().toString().contains("LoadAd"));
      Button button = alert.getButton(AlertDialog.BUTTON_POSITIVE);
      assertEquals("End Application", button.getText());
      button.performClick();
      // The button's click calls finish, which only shows after the main looper runs.
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(form.isFinishing());

      // An exception that is not a YailRuntimeError gets the generic title.
      form.processException(new IllegalStateException("not a blocks error"));
      assertEquals("Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

      form.sendError("lost the companion");
      assertEquals("lost the companion", lastLog("RetValManager"));
      // Nothing is logged while the debug flag is false; once set, Format shows the null value as
      // #!null.
      form.addToFormEnvironment(symbol("Unlogged"), null);
      assertEquals(null, lastLog("Welcome1"));
      form.$Stdebug$Mnform$St = Boolean.TRUE;
      form.addToFormEnvironment(symbol("Logged"), null);
      assertEquals("Adding Logged to env #<environment Welcome1> with value #!null", lastLog("Welcome1"));
   }

   @Test
   public void companionBodyAppliesItselfToTheCurrentForm() throws Throwable {
      Welcome1 current = (Welcome1)Launch.launch();
      // Clearing the orientation first shows whether the body set it again.
      current.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
      runtime.$Stthis$Mnform$St = current;
      // With the REPL flag set, the body adds fresh components to the current form, so the
      // environment's binding differs from the field and a second web view appears; finally resets
      // the shared static flag.
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
      try {
         new Welcome1().run();
      } finally {
         runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
      }
      assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, current.getRequestedOrientation());
      assertNotSame(current.Web_Viewer1, current.lookupInFormEnvironment(symbol("Web_Viewer1")));
      List<WebView> views = Launch.webViews(current);
      assertEquals(2, views.size());
      assertEquals("https://portal.example", views.get(1).getUrl());
   }

   @Test
   public void symbolAppendJoinsSymbolNamesIntoTheOneSymbol() throws Throwable {
      // Joining the two symbol names gives the same symbol as the whole name; an element that is
      // not a symbol fails with WrongType.
      assertSame(symbol("Web_Viewer1"), Welcome1.symbolAppend(new Object[] {symbol("Web_"), symbol("Viewer1")}));
      assertThrows(WrongType.class, () -> Welcome1.symbolAppend(new Object[] {symbol("Web_"), "Viewer1"}));
   }
}
