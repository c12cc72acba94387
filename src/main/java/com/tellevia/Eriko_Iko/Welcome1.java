/*
 * Builds and runs one screen of an App Inventor app on top of the Kawa runtime. The constructor
 * wraps the form's helper procedures as ModuleMethods dispatched through Welcome1$frame.
 * run(CallContext) declares the screen properties, the Initialize handler and four components, and
 * $define then builds them. Outside the REPL, run only queues work in four LList fields (events,
 * components, global variables and deferred thunks), each grown by consing onto the front, and
 * $define replays them in a fixed order, reversing all but the events. In the REPL, the same steps
 * go straight to the runtime. Component events arrive at dispatchEvent, which finds a handler by
 * name in form$Mnenvironment and applies it.
 */
package com.tellevia.Eriko_Iko;

import android.util.Log;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import com.google.appinventor.components.runtime.ThunkableAdMobInterstitial;
import com.google.appinventor.components.runtime.ThunkablePushNotification;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

public class Welcome1 extends Form implements Runnable {
   /**
    * $define fills the component fields by name through SlotSet, so each field name must stay
    * identical to its component symbol, for example Web_Viewer1 and WEB_VIEWER1.
    */
   public ThunkableAdMobBanner AdMob_Banner1;
   public ThunkableAdMobInterstitial AdMob_Interstitial1;
   public ThunkablePushNotification Push_Notification1;
   public WebViewer Web_Viewer1;
   /**
    * Cleared by run and set to this form by $define once the body has run.
    */
   public static Welcome1 Welcome1;
   /**
    * Returns null; $define binds its result to *the-null-value* as the last global variable.
    */
   static ModuleMethod nullThunk;
   /**
    * Outside the REPL, run wraps this in a Promise and queues it, so the screen properties are
    * applied when $define forces it.
    */
   static ModuleMethod setScreenPropertiesThunk;
   /**
    * run sets this to FALSE, which keeps androidLogForm silent.
    */
   public Boolean $Stdebug$Mnform$St;
   public Symbol form$Mnname$Mnsymbol;
   /**
    * Maps the form name, the component names and handler names such as Welcome1$Initialize to
    * their values; dispatchEvent and lookupHandler read it.
    */
   public Environment form$Mnenvironment;
   public Environment global$Mnvar$Mnenvironment;
   /**
    * Holds (component . event) pairs, newest first.
    */
   public LList events$Mnto$Mnregister;
   /**
    * Holds four-element descriptors (container, type, name, init thunk), newest first.
    */
   public LList components$Mnto$Mncreate;
   public LList global$Mnvars$Mnto$Mncreate;
   public LList form$Mndo$Mnafter$Mncreation;
   /**
    * These ModuleMethods are created once per instance; their selector numbers are the keys of the
    * switches in Welcome1$frame.
    */
   public final ModuleMethod android$Mnlog$Mnform;
   public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
   public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
   public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
   public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
   public final ModuleMethod add$Mnto$Mnevents;
   public final ModuleMethod add$Mnto$Mncomponents;
   public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
   public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
   public final ModuleMethod send$Mnerror;
   public final ModuleMethod process$Mnexception;
   public final ModuleMethod dispatchEvent;
   public final ModuleMethod lookup$Mnhandler;
   public final ModuleMethod $define;
   /**
    * Static, so every constructor call replaces them. Each component has a REPL variant and a
    * non-REPL variant, and the one used depends on which branch run takes.
    */
   static ModuleMethod webViewerReplInit;
   static ModuleMethod webViewerInit;
   static ModuleMethod bannerReplInit;
   static ModuleMethod bannerInit;
   static ModuleMethod pushReplInit;
   static ModuleMethod pushInit;
   static ModuleMethod interstitialReplInit;
   static ModuleMethod interstitialInit;
   public final ModuleMethod Welcome1$Initialize;
   /**
    * Interned symbols used as procedure names, property names, component names and property type
    * tags throughout run and $define.
    */
   static final SimpleSymbol LOOKUP_HANDLER;
   static final SimpleSymbol DISPATCH_EVENT;
   static final SimpleSymbol SEND_ERROR;
   static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION;
   static final SimpleSymbol ADD_TO_GLOBAL_VARS;
   static final SimpleSymbol ADD_TO_COMPONENTS;
   static final SimpleSymbol ADD_TO_EVENTS;
   static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT;
   static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT;
   static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT;
   static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT;
   static final SimpleSymbol ANDROID_LOG_FORM;
   /**
    * Fully qualified class names; $define passes them to Invoke.make to instantiate each
    * component.
    */
   static final FString INTERSTITIAL_TYPE;
   static final FString INTERSTITIAL_TYPE_REPL;
   static final FString PUSH_NOTIFICATION_TYPE;
   static final SimpleSymbol ONE_SIGNAL_APP_ID;
   static final SimpleSymbol PUSH_NOTIFICATION1;
   static final FString PUSH_NOTIFICATION_TYPE_REPL;
   static final FString BANNER_TYPE;
   static final SimpleSymbol TEST_MODE;
   static final SimpleSymbol AD_UNIT_ID;
   static final FString BANNER_TYPE_REPL;
   static final FString WEB_VIEWER_TYPE;
   static final SimpleSymbol ZOOM_DISPLAY;
   static final SimpleSymbol IGNORE_SSL_ERRORS;
   static final SimpleSymbol HOME_URL;
   static final SimpleSymbol WEB_VIEWER1;
   static final FString WEB_VIEWER_TYPE_REPL;
   static final SimpleSymbol INITIALIZE;
   static final SimpleSymbol WELCOME1_INITIALIZE;
   static final SimpleSymbol ADMOB_INTERSTITIAL1;
   static final SimpleSymbol LOAD_AD;
   static final SimpleSymbol ADMOB_BANNER1;
   static final SimpleSymbol TITLE_VISIBLE;
   static final SimpleSymbol SIZING;
   static final SimpleSymbol TYPE_BOOLEAN;
   static final SimpleSymbol SHOW_STATUS_BAR;
   static final SimpleSymbol SCREEN_ORIENTATION;
   static final SimpleSymbol OPEN_SCREEN_ANIMATION;
   static final SimpleSymbol CLOSE_SCREEN_ANIMATION;
   static final SimpleSymbol TYPE_TEXT;
   static final SimpleSymbol APP_NAME;
   static final SimpleSymbol THE_NULL_VALUE;
   static final SimpleSymbol GET_MESSAGE;
   static final SimpleSymbol FORM_NAME;

   /**
    * Registers the module and builds the frame with its back-reference before creating any
    * ModuleMethod. Changing a selector number here means changing the matching match and apply
    * cases in Welcome1$frame.
    */
   public Welcome1() {
      ModuleInfo.register(this);
      Welcome1$frame frame = new Welcome1$frame();
      frame.form = this;
      this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, ANDROID_LOG_FORM, 4097);
      this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, ADD_TO_FORM_ENVIRONMENT, 8194);
      this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, LOOKUP_IN_FORM_ENVIRONMENT, 8193);
      this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
      this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
      this.add$Mnto$Mnevents = new ModuleMethod(frame, 7, ADD_TO_EVENTS, 8194);
      this.add$Mnto$Mncomponents = new ModuleMethod(frame, 8, ADD_TO_COMPONENTS, 16388);
      this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, ADD_TO_GLOBAL_VARS, 8194);
      this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, ADD_TO_FORM_DO_AFTER_CREATION, 4097);
      this.send$Mnerror = new ModuleMethod(frame, 11, SEND_ERROR, 4097);
      this.process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
      this.dispatchEvent = new ModuleMethod(frame, 13, DISPATCH_EVENT, 16388);
      this.lookup$Mnhandler = new ModuleMethod(frame, 14, LOOKUP_HANDLER, 8194);
      // Thunks built with a null name are anonymous procedures that are only reached through these
      // fields.
      nullThunk = new ModuleMethod(frame, 15, null, 0);
      nullThunk.setProperty("source-location", "/tmp/runtime750027295018383071.scm:552");
      this.$define = new ModuleMethod(frame, 16, "$define", 0);
      setScreenPropertiesThunk = new ModuleMethod(frame, 17, null, 0);
      this.Welcome1$Initialize = new ModuleMethod(frame, 18, WELCOME1_INITIALIZE, 0);
      webViewerReplInit = new ModuleMethod(frame, 19, null, 0);
      webViewerInit = new ModuleMethod(frame, 20, null, 0);
      bannerReplInit = new ModuleMethod(frame, 21, null, 0);
      bannerInit = new ModuleMethod(frame, 22, null, 0);
      pushReplInit = new ModuleMethod(frame, 23, null, 0);
      pushInit = new ModuleMethod(frame, 24, null, 0);
      interstitialReplInit = new ModuleMethod(frame, 25, null, 0);
      interstitialInit = new ModuleMethod(frame, 26, null, 0);
   }

   /**
    * The body of the screen. It resets the form state, then either applies each declaration
    * through the runtime (REPL) or queues it for $define. In the REPL branch, the results are
    * written to the context's consumer.
    */
   public final void run(CallContext ctx) throws Throwable {
      Consumer result = ctx.consumer;
      // The runtime module is looked up and run as a Runnable before any runtime member below is
      // read; a module that is not Runnable yields a WrongType.
      Object runtimeModule = require.find("com.google.youngandroid.runtime");
      Runnable runtimeRunnable;
      try {
         runtimeRunnable = (Runnable)runtimeModule;
      } catch (ClassCastException e) {
         throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
      }
      runtimeRunnable.run();
      this.$Stdebug$Mnform$St = Boolean.FALSE;
      // Both environments are named after the form symbol; the global one becomes
      // "Welcome1-global-vars".
      this.form$Mnenvironment = Environment.make(misc.symbol$To$String(FORM_NAME));
      FString globalVarsName = strings.stringAppend(misc.symbol$To$String(FORM_NAME), "-global-vars");
      this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
      Welcome1 = null;
      this.form$Mnname$Mnsymbol = FORM_NAME;
      // All four queues start empty, so what $define later replays is only what this run declares.
      this.events$Mnto$Mnregister = LList.Empty;
      this.components$Mnto$Mncreate = LList.Empty;
      this.global$Mnvars$Mnto$Mncreate = LList.Empty;
      this.form$Mndo$Mnafter$Mncreation = LList.Empty;
      Object runtimeModuleAgain = require.find("com.google.youngandroid.runtime");
      Runnable runtimeRunnableAgain;
      try {
         runtimeRunnableAgain = (Runnable)runtimeModuleAgain;
      } catch (ClassCastException e) {
         throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModuleAgain);
      }
      runtimeRunnableAgain.run();
      // Any value other than Boolean.FALSE counts as true. In the REPL the seven properties are
      // set now; otherwise setScreenProperties is queued as a Promise.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME, "Sample_App", TYPE_TEXT);
         runtime.setAndCoerceProperty$Ex(FORM_NAME, CLOSE_SCREEN_ANIMATION, "fade", TYPE_TEXT);
         runtime.setAndCoerceProperty$Ex(FORM_NAME, OPEN_SCREEN_ANIMATION, "zoom", TYPE_TEXT);
         runtime.setAndCoerceProperty$Ex(FORM_NAME, SCREEN_ORIENTATION, "portrait", TYPE_TEXT);
         runtime.setAndCoerceProperty$Ex(FORM_NAME, SHOW_STATUS_BAR, Boolean.FALSE, TYPE_BOOLEAN);
         runtime.setAndCoerceProperty$Ex(FORM_NAME, SIZING, "Responsive", TYPE_TEXT);
         Values.writeValues(runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_VISIBLE, Boolean.FALSE, TYPE_BOOLEAN), result);
      } else {
         // The Promise delays the thunk until misc.force runs it in $define, after the global
         // variables are bound.
         this.addToFormDoAfterCreation(new Promise(setScreenPropertiesThunk));
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // dispatchEvent finds this handler through the name that lookupHandler builds from
         // "Welcome1" and "Initialize", so the bound symbol and the registered pair must agree.
         runtime.addToCurrentFormEnvironment(WELCOME1_INITIALIZE, this.Welcome1$Initialize);
      } else {
         this.addToFormEnvironment(WELCOME1_INITIALIZE, this.Welcome1$Initialize);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Welcome1", "Initialize");
      } else {
         // Queued as a (Welcome1 . Initialize) pair; $define registers it for delegation to this
         // form.
         this.addToEvents(FORM_NAME, INITIALIZE);
      }

      // Each field is cleared here and set again when $define creates the component.
      this.Web_Viewer1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // In the REPL the runtime adds the component now with the REPL init thunk. Otherwise a
         // descriptor whose container is FORM_NAME is queued, and $define binds FORM_NAME to this
         // form before it creates components.
         Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, WEB_VIEWER_TYPE_REPL, WEB_VIEWER1, webViewerReplInit), result);
      } else {
         this.addToComponents(FORM_NAME, WEB_VIEWER_TYPE, WEB_VIEWER1, webViewerInit);
      }

      this.AdMob_Banner1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, BANNER_TYPE_REPL, ADMOB_BANNER1, bannerReplInit), result);
      } else {
         this.addToComponents(FORM_NAME, BANNER_TYPE, ADMOB_BANNER1, bannerInit);
      }

      this.Push_Notification1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, PUSH_NOTIFICATION_TYPE_REPL, PUSH_NOTIFICATION1, pushReplInit), result);
      } else {
         this.addToComponents(FORM_NAME, PUSH_NOTIFICATION_TYPE, PUSH_NOTIFICATION1, pushInit);
      }

      this.AdMob_Interstitial1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, INTERSTITIAL_TYPE_REPL, ADMOB_INTERSTITIAL1, interstitialReplInit), result);
      } else {
         this.addToComponents(FORM_NAME, INTERSTITIAL_TYPE, ADMOB_INTERSTITIAL1, interstitialInit);
      }

      // Called last, after every declaration has been applied or queued.
      runtime.initRuntime();
   }

   /**
    * Sets the same seven properties as run's REPL branch and returns the result of the last call.
    * It runs when $define forces its Promise.
    */
   static Object setScreenProperties() throws Throwable {
      runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME, "Sample_App", TYPE_TEXT);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, CLOSE_SCREEN_ANIMATION, "fade", TYPE_TEXT);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, OPEN_SCREEN_ANIMATION, "zoom", TYPE_TEXT);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, SCREEN_ORIENTATION, "portrait", TYPE_TEXT);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, SHOW_STATUS_BAR, Boolean.FALSE, TYPE_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, SIZING, "Responsive", TYPE_TEXT);
      return runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_VISIBLE, Boolean.FALSE, TYPE_BOOLEAN);
   }

   /**
    * Handler bound under Welcome1$Initialize. setThisForm runs first; then LoadAd is called on the
    * banner and then on the interstitial, each with empty argument and type lists. The result of
    * the second call is returned.
    */
   public Object Welcome1$Initialize() throws Throwable {
      runtime.setThisForm();
      runtime.callComponentMethod(ADMOB_BANNER1, LOAD_AD, LList.Empty, LList.Empty);
      return runtime.callComponentMethod(ADMOB_INTERSTITIAL1, LOAD_AD, LList.Empty, LList.Empty);
   }

   /**
    * Each Repl/non-Repl pair sets the same properties. The properties are addressed by component
    * name, so these thunks only run after their component exists.
    */
   static Object initWebViewerRepl() throws Throwable {
      runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, HOME_URL, "https://portal.example", TYPE_TEXT);
      runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, IGNORE_SSL_ERRORS, Boolean.FALSE, TYPE_BOOLEAN);
      return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, ZOOM_DISPLAY, Boolean.FALSE, TYPE_BOOLEAN);
   }

   static Object initWebViewer() throws Throwable {
      runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, HOME_URL, "https://portal.example", TYPE_TEXT);
      runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, IGNORE_SSL_ERRORS, Boolean.FALSE, TYPE_BOOLEAN);
      return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, ZOOM_DISPLAY, Boolean.FALSE, TYPE_BOOLEAN);
   }

   /**
    * Sets the banner's ad unit ID and then its test mode, returning the result of the test-mode
    * call.
    */
   static Object initBannerRepl() throws Throwable {
      runtime.setAndCoerceProperty$Ex(ADMOB_BANNER1, AD_UNIT_ID, "YOUR_BANNER_AD_UNIT_ID", TYPE_TEXT);
      return runtime.setAndCoerceProperty$Ex(ADMOB_BANNER1, TEST_MODE, Boolean.FALSE, TYPE_BOOLEAN);
   }

   static Object initBanner() throws Throwable {
      runtime.setAndCoerceProperty$Ex(ADMOB_BANNER1, AD_UNIT_ID, "YOUR_BANNER_AD_UNIT_ID", TYPE_TEXT);
      return runtime.setAndCoerceProperty$Ex(ADMOB_BANNER1, TEST_MODE, Boolean.FALSE, TYPE_BOOLEAN);
   }

   /**
    * Sets the push-notification component's single app-ID property.
    */
   static Object initPushNotificationRepl() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(PUSH_NOTIFICATION1, ONE_SIGNAL_APP_ID, "YOUR_ONESIGNAL_APP_ID", TYPE_TEXT);
   }

   static Object initPushNotification() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(PUSH_NOTIFICATION1, ONE_SIGNAL_APP_ID, "YOUR_ONESIGNAL_APP_ID", TYPE_TEXT);
   }

   /**
    * Same two properties as the banner thunks, set on the interstitial component.
    */
   static Object initInterstitialRepl() throws Throwable {
      runtime.setAndCoerceProperty$Ex(ADMOB_INTERSTITIAL1, AD_UNIT_ID, "YOUR_INTERSTITIAL_AD_UNIT_ID", TYPE_TEXT);
      return runtime.setAndCoerceProperty$Ex(ADMOB_INTERSTITIAL1, TEST_MODE, Boolean.FALSE, TYPE_BOOLEAN);
   }

   static Object initInterstitial() throws Throwable {
      runtime.setAndCoerceProperty$Ex(ADMOB_INTERSTITIAL1, AD_UNIT_ID, "YOUR_INTERSTITIAL_AD_UNIT_ID", TYPE_TEXT);
      return runtime.setAndCoerceProperty$Ex(ADMOB_INTERSTITIAL1, TEST_MODE, Boolean.FALSE, TYPE_BOOLEAN);
   }

   /**
    * Writes to the Android log, under the form's name, only while *debug-form* is on; the body
    * turns it off.
    */
   public void androidLogForm(Object message) {
      if (this.$Stdebug$Mnform$St != Boolean.FALSE) {
         Log.i(misc.symbol$To$String(this.form$Mnname$Mnsymbol), String.valueOf(message));
      }
   }

   /**
    * The log message is formatted even when debugging is off, because androidLogForm checks the
    * flag only afterwards. Binding a symbol that is already bound replaces its value.
    */
   public void addToFormEnvironment(Symbol symbol, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, value));
      this.form$Mnenvironment.put(symbol, value);
   }

   /**
    * With no environment, or with the symbol unbound there, the default comes back.
    */
   public Object lookupInFormEnvironment(Symbol symbol, Object value) {
      // The bound check is only made when the form environment exists.
      boolean isBound = this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(symbol);
      return isBound ? this.form$Mnenvironment.get(symbol) : value;
   }

   /**
    * Defaults to FALSE, so a missing binding looks the same as a binding to FALSE.
    */
   public Object lookupInFormEnvironment(Symbol symbol) {
      return this.lookupInFormEnvironment(symbol, Boolean.FALSE);
   }

   /**
    * dispatchEvent uses this to tell a component name that is still in use from one that is not.
    */
   public boolean isBoundInFormEnvironment(Symbol symbol) {
      return this.form$Mnenvironment.isBound(symbol);
   }

   public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.global$Mnvar$Mnenvironment, value));
      this.global$Mnvar$Mnenvironment.put(symbol, value);
   }

   /**
    * Consing onto the front means $define, which walks this list without reversing it, registers
    * the events newest first.
    */
   public void addToEvents(Object component, Object event) {
      this.events$Mnto$Mnregister = lists.cons(lists.cons(component, event), this.events$Mnto$Mnregister);
   }

   /**
    * run passes the class name second and the component symbol third. $define reads them back with
    * car (container), cadr (class), caddr (name) and cadddr (init thunk).
    */
   public void addToComponents(Object container, Object component, Object componentName, Object init) {
      this.components$Mnto$Mncreate = lists.cons(LList.list4(container, component, componentName, init), this.components$Mnto$Mncreate);
   }

   /**
    * The value is a thunk; $define applies it and binds the result, not the thunk.
    */
   public void addToGlobalVars(Object var, Object val) {
      this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val), this.global$Mnvars$Mnto$Mncreate);
   }

   /**
    * Each entry is passed to misc.force in $define, in the order it was added; run supplies a
    * Promise.
    */
   public void addToFormDoAfterCreation(Object thunk) {
      this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
   }

   /**
    * A null error is passed on as a null string.
    */
   public void sendError(Object error) {
      RetValManager.sendError(error == null ? null : error.toString());
   }

   /**
    * Gets the message by applying the exception's getMessage as a named part. The alert title is
    * the YailRuntimeError's error type, or "Runtime Error" for any other exception. Any Throwable
    * raised here is rethrown unchecked.
    */
   public void processException(Object ex) {
      try {
         Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE));
         RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", "End Application");
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
      boolean result = false;
      Symbol symbol = misc.string$To$Symbol(componentName);
      if (this.isBoundInFormEnvironment(symbol)) {
         // Identity comparison: a different object under the same name does not trigger the
         // handler.
         if (this.lookupInFormEnvironment(symbol) == component) {
            Object proc = this.lookupHandler(componentName, eventName);

            try {
               // The Java array becomes a Scheme list starting at index 0, and its elements are
               // passed as the handler's arguments.
               Scheme.apply.apply2(proc, LList.makeList(args, 0));
               result = true;
            } catch (Throwable exception) {
               this.androidLogForm(exception.getMessage());
               exception.printStackTrace();
               this.processException(exception);
            }
         }
      } else {
         // Removes the delegation for this name and event from this form.
         EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      }

      return result;
   }

   /**
    * Builds the full event name from the two strings, interns it and looks it up with the FALSE
    * default. A null name is passed on as null.
    */
   public Object lookupHandler(Object componentName, Object eventName) {
      return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
   }

   @Override
   public void $define() {
      try {
         Language.setDefaults(Scheme.getInstance());
         try {
            // run() catches throwables itself and passes them to ModuleBody.runCleanup; only what
            // escapes from that reaches the catch below.
            this.run();
         } catch (Exception exception) {
            this.androidLogForm(exception.getMessage());
            this.processException(exception);
         }
         // Published only here, after run cleared it.
         Welcome1 = this;
         // The creation loop looks up each component's container in this environment, so FORM_NAME
         // must be bound to this form before that loop.
         this.addToFormEnvironment(FORM_NAME, this);

         Pair eventPair;
         // Walks the list as stored, newest pair first; a tail that is not a Pair raises a
         // WrongType.
         for (Object rest = this.events$Mnto$Mnregister; rest != LList.Empty; rest = eventPair.getCdr()) {
            try {
               eventPair = (Pair)rest;
            } catch (ClassCastException e) {
               throw new WrongType(e, "arg0", -2, rest);
            }
            Object eventInfo = eventPair.getCar();
            Object componentName = lists.car.apply1(eventInfo);
            String componentText = componentName == null ? null : componentName.toString();
            Object eventName = lists.cdr.apply1(eventInfo);
            EventDispatcher.registerEventForDelegation(this, componentText, eventName == null ? null : eventName.toString());
         }

         try {
            // Added last, so after the reverse it is bound after every other global; its thunk
            // yields null.
            this.addToGlobalVars(THE_NULL_VALUE, nullThunk);
            // Reversing restores declaration order, since each entry was consed onto the front.
            LList varValPairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
            Pair varPair;
            for (Object rest = varValPairs; rest != LList.Empty; rest = varPair.getCdr()) {
               try {
                  varPair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }
               Object varVal = varPair.getCar();
               Object var = lists.car.apply1(varVal);
               Object valThunk = lists.cadr.apply1(varVal);
               Symbol varSymbol;
               try {
                  varSymbol = (Symbol)var;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-global-var-environment", 0, var);
               }
               // The thunk is applied with no arguments, and its result becomes the variable's
               // value.
               this.addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
            }

            Pair thunkPair;
            // Deferred thunks run in the order they were added, after the globals and before any
            // component exists.
            for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = thunkPair.getCdr()) {
               try {
                  thunkPair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }
               misc.force(thunkPair.getCar());
            }

            // Create every component, then run the init thunks, then call Initialize on each.
            LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);
            Pair createPair;
            // For the web viewer, the descriptor (Welcome1, its class name, Web_Viewer1,
            // webViewerInit) resolves Welcome1 to this form. It builds the viewer with the form as
            // its constructor argument, stores it in the Web_Viewer1 field and binds it under
            // Web_Viewer1.
            for (Object rest = componentDescriptors; rest != LList.Empty; rest = createPair.getCdr()) {
               try {
                  createPair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }
               Object componentInfo = createPair.getCar();
               Object componentName = lists.caddr.apply1(componentInfo);
               Object componentType = lists.cadr.apply1(componentInfo);
               Object containerName = lists.car.apply1(componentInfo);
               Symbol containerSymbol;
               try {
                  containerSymbol = (Symbol)containerName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
               }
               // An unbound container resolves to the FALSE default instead of raising here.
               Object componentContainer = this.lookupInFormEnvironment(containerSymbol);
               Object componentObject = Invoke.make.apply2(componentType, componentContainer);
               // Reflection stores the instance in the field whose name matches the component
               // symbol.
               SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
               Symbol componentSymbol;
               try {
                  componentSymbol = (Symbol)componentName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-form-environment", 0, componentName);
               }
               this.addToFormEnvironment(componentSymbol, componentObject);
            }

            Pair initPair;
            // This pass reuses the same reversed list, so the thunks run in declaration order and
            // only after every component exists. An init thunk of FALSE is skipped.
            for (Object rest = componentDescriptors; rest != LList.Empty; rest = initPair.getCdr()) {
               try {
                  initPair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }
               Object componentInfo = initPair.getCar();
               Object initThunk = lists.cadddr.apply1(componentInfo);
               if (initThunk != Boolean.FALSE) {
                  Scheme.applyToArgs.apply1(initThunk);
               }
            }

            Pair callPair;
            for (Object rest = componentDescriptors; rest != LList.Empty; rest = callPair.getCdr()) {
               try {
                  callPair = (Pair)rest;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, rest);
               }
               Object componentInfo = callPair.getCar();
               Object componentName = lists.caddr.apply1(componentInfo);
               // The instance is read back from its field and passed to callInitialize.
               this.callInitialize(SlotGet.field.apply2(this, componentName));
            }
            return;
         } catch (YailRuntimeError exception) {
            this.processException(exception);
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * Concatenates the symbols' names and interns the result; for example, the symbols foo and bar
    * give foobar. Each element must be a Symbol, or a WrongType naming symbol->string is raised.
    */
   public static SimpleSymbol symbolAppend(Object[] args) throws Throwable {
      LList symbols = LList.makeList(args, 0);
      LList names = LList.Empty;
      Object rest = symbols;
      while (rest != LList.Empty) {
         Pair pair;
         try {
            pair = (Pair)rest;
         } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
         }
         rest = pair.getCdr();
         Object element = pair.getCar();
         Symbol symbol;
         try {
            symbol = (Symbol)element;
         } catch (ClassCastException e) {
            throw new WrongType(e, "symbol->string", 1, element);
         }
         // Names are prepended, so the list is built in reverse; reverseInPlace restores the
         // argument order before appending.
         names = Pair.make(misc.symbol$To$String(symbol), names);
      }
      // string-append is applied across the list of names, and its result must be a CharSequence
      // before it is turned back into a symbol.
      Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
      CharSequence sequence;
      try {
         sequence = (CharSequence)joined;
      } catch (ClassCastException e) {
         throw new WrongType(e, "string->symbol", 1, joined);
      }
      return misc.string$To$Symbol(sequence);
   }

   /**
    * Body of nullThunk; $define binds this null to *the-null-value*.
    */
   static Object nullValue() {
      return null;
   }

   /**
    * Erased generics make the cast unchecked, so checked exceptions pass out without a throws
    * clause. It never returns; the RuntimeException return type lets callers write throw
    * rethrow(x).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   @Override
   public void run() {
      // The consumer is swapped for VoidConsumer so that values written by the body are discarded.
      // runCleanup receives the saved consumer and any error the body threw.
      CallContext context = CallContext.getInstance();
      Consumer savedConsumer = context.consumer;
      context.consumer = VoidConsumer.instance;
      Throwable error;
      try {
         this.run(context);
         error = null;
      } catch (Throwable caught) {
         error = caught;
      }
      ModuleBody.runCleanup(context, error, savedConsumer);
   }

   static {
      // readResolve supplies the canonical symbol for each name; any failure in this block is
      // rethrown unchecked.
      try {
         LOOKUP_HANDLER = (SimpleSymbol)(new SimpleSymbol("lookup-handler")).readResolve();
         DISPATCH_EVENT = (SimpleSymbol)(new SimpleSymbol("dispatchEvent")).readResolve();
         SEND_ERROR = (SimpleSymbol)(new SimpleSymbol("send-error")).readResolve();
         ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol)(new SimpleSymbol("add-to-form-do-after-creation")).readResolve();
         ADD_TO_GLOBAL_VARS = (SimpleSymbol)(new SimpleSymbol("add-to-global-vars")).readResolve();
         ADD_TO_COMPONENTS = (SimpleSymbol)(new SimpleSymbol("add-to-components")).readResolve();
         ADD_TO_EVENTS = (SimpleSymbol)(new SimpleSymbol("add-to-events")).readResolve();
         ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol)(new SimpleSymbol("add-to-global-var-environment")).readResolve();
         IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol)(new SimpleSymbol("is-bound-in-form-environment")).readResolve();
         LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol)(new SimpleSymbol("lookup-in-form-environment")).readResolve();
         ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol)(new SimpleSymbol("add-to-form-environment")).readResolve();
         ANDROID_LOG_FORM = (SimpleSymbol)(new SimpleSymbol("android-log-form")).readResolve();
         // Each REPL and non-REPL type constant holds the same class name.
         INTERSTITIAL_TYPE = new FString("com.google.appinventor.components.runtime.ThunkableAdMobInterstitial");
         INTERSTITIAL_TYPE_REPL = new FString("com.google.appinventor.components.runtime.ThunkableAdMobInterstitial");
         PUSH_NOTIFICATION_TYPE = new FString("com.google.appinventor.components.runtime.ThunkablePushNotification");
         ONE_SIGNAL_APP_ID = (SimpleSymbol)(new SimpleSymbol("OneSignalAppId")).readResolve();
         PUSH_NOTIFICATION1 = (SimpleSymbol)(new SimpleSymbol("Push_Notification1")).readResolve();
         PUSH_NOTIFICATION_TYPE_REPL = new FString("com.google.appinventor.components.runtime.ThunkablePushNotification");
         BANNER_TYPE = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
         TEST_MODE = (SimpleSymbol)(new SimpleSymbol("TestMode")).readResolve();
         AD_UNIT_ID = (SimpleSymbol)(new SimpleSymbol("AdUnitID")).readResolve();
         BANNER_TYPE_REPL = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
         WEB_VIEWER_TYPE = new FString("com.google.appinventor.components.runtime.WebViewer");
         ZOOM_DISPLAY = (SimpleSymbol)(new SimpleSymbol("ZoomDisplay")).readResolve();
         IGNORE_SSL_ERRORS = (SimpleSymbol)(new SimpleSymbol("IgnoreSslErrors")).readResolve();
         HOME_URL = (SimpleSymbol)(new SimpleSymbol("HomeUrl")).readResolve();
         WEB_VIEWER1 = (SimpleSymbol)(new SimpleSymbol("Web_Viewer1")).readResolve();
         WEB_VIEWER_TYPE_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
         INITIALIZE = (SimpleSymbol)(new SimpleSymbol("Initialize")).readResolve();
         WELCOME1_INITIALIZE = (SimpleSymbol)(new SimpleSymbol("Welcome1$Initialize")).readResolve();
         ADMOB_INTERSTITIAL1 = (SimpleSymbol)(new SimpleSymbol("AdMob_Interstitial1")).readResolve();
         LOAD_AD = (SimpleSymbol)(new SimpleSymbol("LoadAd")).readResolve();
         ADMOB_BANNER1 = (SimpleSymbol)(new SimpleSymbol("AdMob_Banner1")).readResolve();
         TITLE_VISIBLE = (SimpleSymbol)(new SimpleSymbol("TitleVisible")).readResolve();
         SIZING = (SimpleSymbol)(new SimpleSymbol("Sizing")).readResolve();
         TYPE_BOOLEAN = (SimpleSymbol)(new SimpleSymbol("boolean")).readResolve();
         SHOW_STATUS_BAR = (SimpleSymbol)(new SimpleSymbol("ShowStatusBar")).readResolve();
         SCREEN_ORIENTATION = (SimpleSymbol)(new SimpleSymbol("ScreenOrientation")).readResolve();
         OPEN_SCREEN_ANIMATION = (SimpleSymbol)(new SimpleSymbol("OpenScreenAnimation")).readResolve();
         CLOSE_SCREEN_ANIMATION = (SimpleSymbol)(new SimpleSymbol("CloseScreenAnimation")).readResolve();
         TYPE_TEXT = (SimpleSymbol)(new SimpleSymbol("text")).readResolve();
         APP_NAME = (SimpleSymbol)(new SimpleSymbol("AppName")).readResolve();
         THE_NULL_VALUE = (SimpleSymbol)(new SimpleSymbol("*the-null-value*")).readResolve();
         GET_MESSAGE = (SimpleSymbol)(new SimpleSymbol("getMessage")).readResolve();
         FORM_NAME = (SimpleSymbol)(new SimpleSymbol("Welcome1")).readResolve();
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }
}
