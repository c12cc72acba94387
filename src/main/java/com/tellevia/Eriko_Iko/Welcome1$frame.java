/*
 * Routes calls on the form's helper procedures to the matching Welcome1 methods by selector
 * number. Welcome1's constructor creates each ModuleMethod with this frame and a selector, and
 * points the frame's form field back at the new form. The match methods run first: they check
 * argument types, copy the arguments into the CallContext, and return 0 to accept the call. The
 * apply methods then switch on the same selector and either call the form or call a static
 * Welcome1 method. A selector number must mean the same thing in the constructor, in matchN and in
 * applyN.
 */
package com.tellevia.Eriko_Iko;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Each switch here is keyed by the selector numbers assigned in Welcome1's constructor, so the
 * numbering must stay in step with that constructor.
 */
public class Welcome1$frame extends ModuleBody {
   /**
    * Set by Welcome1's constructor right after the frame is built and before any ModuleMethod can
    * be called; every instance-method case below dereferences it.
    */
   Welcome1 form;

   @Override
   public int match0(ModuleMethod proc, CallContext context) {
      // Selectors 15 to 26 are the zero-argument procedures and take no type checks; pc = 0
      // records that no arguments were stored.
      switch (proc.selector) {
         case 15:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 16:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 17:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 18:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 19:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 20:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 21:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 22:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 23:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 24:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 25:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 26:
            context.proc = proc;
            context.pc = 0;
            return 0;
         // Any other selector goes to ModuleBody's default matching.
         default:
            return super.match0(proc, context);
      }
   }

   @Override
   public Object apply0(ModuleMethod method) throws Throwable {
      // Selector 15 is the null thunk, 16 is $define, 17 sets the screen properties and 18 is the
      // Initialize handler. Selectors 19 to 26 are the REPL and non-REPL init thunks, in pairs for
      // each of the four components.
      switch (method.selector) {
         case 15:
            return Welcome1.nullValue();
         case 16:
            // $define returns void, so the call reports Values.empty as its result.
            this.form.$define();
            return Values.empty;
         case 17:
            return Welcome1.setScreenProperties();
         case 18:
            return this.form.Welcome1$Initialize();
         case 19:
            return Welcome1.initWebViewerRepl();
         case 20:
            return Welcome1.initWebViewer();
         case 21:
            return Welcome1.initBannerRepl();
         case 22:
            return Welcome1.initBanner();
         case 23:
            return Welcome1.initPushNotificationRepl();
         case 24:
            return Welcome1.initPushNotification();
         case 25:
            return Welcome1.initInterstitialRepl();
         case 26:
            return Welcome1.initInterstitial();
         default:
            return super.apply0(method);
      }
   }

   @Override
   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      // pc = 1 records one stored argument. A non-zero return rejects the call before apply1 runs.
      switch (proc.selector) {
         case 1:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 3:
            // Selectors 3 and 5 take a Symbol; anything else is rejected here with a negative code
            // instead of failing the cast in apply1.
            if (value1 instanceof Symbol) {
               context.value1 = value1;
               context.proc = proc;
               context.pc = 1;
               return 0;
            }

            return -786431;
         case 5:
            if (value1 instanceof Symbol) {
               context.value1 = value1;
               context.proc = proc;
               context.pc = 1;
               return 0;
            }

            return -786431;
         case 10:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 11:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 12:
            // Selector 12 only matches when its argument is a Welcome1 instance.
            if (value1 instanceof Welcome1) {
               context.value1 = value1;
               context.proc = proc;
               context.pc = 1;
               return 0;
            }

            return -786431;
         default:
            return super.match1(proc, value1, context);
      }
   }

   @Override
   public Object apply1(ModuleMethod method, Object arg) throws Throwable {
      // Selectors match those accepted in match1. Each cast below is still guarded, so a direct
      // apply1 call with a bad argument fails with a WrongType.
      switch (method.selector) {
         case 1:
            this.form.androidLogForm(arg);
            return Values.empty;
         case 3:
            Symbol lookupSymbol;

            // A failed cast becomes a WrongType that names the Scheme procedure and argument
            // position 1, so the error reads in terms of the procedure being called.
            try {
               lookupSymbol = (Symbol)arg;
            } catch (ClassCastException e) {
               throw new WrongType(e, "lookup-in-form-environment", 1, arg);
            }

            return this.form.lookupInFormEnvironment(lookupSymbol);
         case 5:
            Symbol boundSymbol;

            try {
               boundSymbol = (Symbol)arg;
            } catch (ClassCastException e) {
               throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
            }

            // The Java boolean is boxed to the shared Boolean constants, so Scheme code compares
            // it by identity.
            return this.form.isBoundInFormEnvironment(boundSymbol) ? Boolean.TRUE : Boolean.FALSE;
         case 10:
            this.form.addToFormDoAfterCreation(arg);
            return Values.empty;
         case 11:
            this.form.sendError(arg);
            return Values.empty;
         case 12:
            this.form.processException(arg);
            return Values.empty;
         default:
            return super.apply1(method, arg);
      }
   }

   @Override
   public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
      // Selectors 2, 3 and 6 require a Symbol as the first argument and leave the second
      // unchecked. Selectors 7, 9 and 14 accept any pair of values.
      switch (proc.selector) {
         case 2:
            if (!(value1 instanceof Symbol)) {
               return -786431;
            } else {
               context.value1 = value1;
               context.value2 = value2;
               context.proc = proc;
               context.pc = 2;
               return 0;
            }
         // Selector 3 also appears in match1: lookup-in-form-environment takes either a symbol
         // alone or a symbol plus a default.
         case 3:
            if (!(value1 instanceof Symbol)) {
               return -786431;
            } else {
               context.value1 = value1;
               context.value2 = value2;
               context.proc = proc;
               context.pc = 2;
               return 0;
            }
         case 6:
            if (!(value1 instanceof Symbol)) {
               return -786431;
            } else {
               context.value1 = value1;
               context.value2 = value2;
               context.proc = proc;
               context.pc = 2;
               return 0;
            }
         case 7:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         case 9:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         case 14:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         default:
            return super.match2(proc, value1, value2, context);
      }
   }

   @Override
   public Object apply2(ModuleMethod method, Object first, Object second) throws Throwable {
      // Each case mirrors match2; the Symbol casts are guarded again so that direct calls fail
      // with a named WrongType.
      switch (method.selector) {
         case 2:
            Symbol addSymbol;

            try {
               addSymbol = (Symbol)first;
            } catch (ClassCastException e) {
               throw new WrongType(e, "add-to-form-environment", 1, first);
            }

            this.form.addToFormEnvironment(addSymbol, second);
            return Values.empty;
         case 3:
            Symbol lookupSymbol;

            try {
               lookupSymbol = (Symbol)first;
            } catch (ClassCastException e) {
               throw new WrongType(e, "lookup-in-form-environment", 1, first);
            }

            // The second argument is the value returned when the symbol is unbound.
            return this.form.lookupInFormEnvironment(lookupSymbol, second);
         case 6:
            Symbol globalSymbol;

            try {
               globalSymbol = (Symbol)first;
            } catch (ClassCastException e) {
               throw new WrongType(e, "add-to-global-var-environment", 1, first);
            }

            this.form.addToGlobalVarEnvironment(globalSymbol, second);
            return Values.empty;
         case 7:
            this.form.addToEvents(first, second);
            return Values.empty;
         case 9:
            this.form.addToGlobalVars(first, second);
            return Values.empty;
         case 14:
            // Returns whatever the handler lookup finds, including its default when no handler is
            // bound.
            return this.form.lookupHandler(first, second);
         default:
            return super.apply2(method, first, second);
      }
   }

   @Override
   public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
      // Selector 8 stores its four arguments unchecked. Selector 13 checks the arguments one by
      // one.
      switch (proc.selector) {
         case 8:
            context.value1 = value1;
            context.value2 = value2;
            context.value3 = value3;
            context.value4 = value4;
            context.proc = proc;
            context.pc = 4;
            return 0;
         case 13:
            // Each argument is stored in the context only after it passes its check. The rejection
            // code grows by one per position, so a bad third argument returns -786429.
            if (!(value1 instanceof Welcome1)) {
               return -786431;
            } else {
               context.value1 = value1;
               if (!(value2 instanceof Component)) {
                  return -786430;
               } else {
                  context.value2 = value2;
                  if (!(value3 instanceof String)) {
                     return -786429;
                  } else {
                     context.value3 = value3;
                     if (!(value4 instanceof String)) {
                        return -786428;
                     } else {
                        context.value4 = value4;
                        context.proc = proc;
                        context.pc = 4;
                        return 0;
                     }
                  }
               }
            }
         default:
            return super.match4(proc, value1, value2, value3, value4, context);
      }
   }

   @Override
   public Object apply4(ModuleMethod method, Object first, Object second, Object third, Object fourth) throws Throwable {
      // These locals are declared outside the switch and are only used by case 13.
      Component component;
      String componentName;
      String eventName;
      switch (method.selector) {
         case 8:
            this.form.addToComponents(first, second, third, fourth);
            return Values.empty;
         case 13:
            // Each of the four casts gets its own handler, so the WrongType names dispatchEvent
            // and the exact position, 1 to 4, that failed.
            try {
               component = (Component)first;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 1, first);
            }

            try {
               componentName = (String)second;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 2, second);
            }

            try {
               eventName = (String)third;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 3, third);
            }

            Object[] args;
            try {
               // The event arguments must arrive as a Java Object array; dispatchEvent turns it
               // into a Scheme list.
               args = (Object[])fourth;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 4, fourth);
            }

            // Boxed to the shared Boolean constants so callers get TRUE only when a handler ran to
            // completion.
            return this.form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
         default:
            return super.apply4(method, first, second, third, fourth);
      }
   }
}
