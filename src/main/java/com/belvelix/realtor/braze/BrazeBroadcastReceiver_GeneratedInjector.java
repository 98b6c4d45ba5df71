/*
 * Declares the hook that fills the injected fields of a BrazeBroadcastReceiver.
 */
package com.belvelix.realtor.braze;

public interface BrazeBroadcastReceiver_GeneratedInjector {
  void injectBrazeBroadcastReceiver(BrazeBroadcastReceiver brazeBroadcastReceiver);

}
