/*
 * Declares the single method a component implements to inject a HybridLdpActivity.
 */
package com.obdato.component.listing_detail_webview.presentation.ui;

public interface HybridLdpActivity_GeneratedInjector {
  void injectHybridLdpActivity(HybridLdpActivity hybridLdpActivity);
}
