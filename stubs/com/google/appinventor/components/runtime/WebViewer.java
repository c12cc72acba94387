// Stand-in for the component runtime's WebViewer, with only the members that the screen and the other stand-ins call.
package com.google.appinventor.components.runtime;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows web pages in a WebView on its form.
 */
public class WebViewer implements Component {
   private final WebView view;
   private boolean ignoreSslErrors;

   public WebViewer(Form container) {
      this.view = new WebView(container);
      this.view.setWebViewClient(new WebViewClient() {
         /**
          * A page with an SSL error goes on only when such errors are ignored.
          */
         @Override
         public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (WebViewer.this.ignoreSslErrors) {
               handler.proceed();
            } else {
               handler.cancel();
            }
         }
      });
      container.layout.addView(this.view);
   }

   public void HomeUrl(String url) {
      this.view.loadUrl(url);
   }

   public void IgnoreSslErrors(boolean ignore) {
      this.ignoreSslErrors = ignore;
   }

   public void ZoomDisplay(boolean zoom) {
      this.view.getSettings().setBuiltInZoomControls(zoom);
   }
}
