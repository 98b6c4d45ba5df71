/*
 * Interface through which Hilt injects the members of WebViewActivity.
 */
package com.belvelix.androidlib.webview;

public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
