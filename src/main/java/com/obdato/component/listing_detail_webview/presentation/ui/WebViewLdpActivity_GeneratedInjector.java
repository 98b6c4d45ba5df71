/*
 * Declares the single method a component implements to inject a WebViewLdpActivity.
 */
package com.obdato.component.listing_detail_webview.presentation.ui;

public interface WebViewLdpActivity_GeneratedInjector {
  void injectWebViewLdpActivity(WebViewLdpActivity webViewLdpActivity);
}
