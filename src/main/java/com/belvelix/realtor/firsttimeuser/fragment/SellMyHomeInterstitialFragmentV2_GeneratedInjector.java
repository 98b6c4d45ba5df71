/*
 * Hilt_SellMyHomeInterstitialFragmentV2.inject casts its component to this interface and calls
 * this method.
 */
package com.belvelix.realtor.firsttimeuser.fragment;

public interface SellMyHomeInterstitialFragmentV2_GeneratedInjector {
  void injectSellMyHomeInterstitialFragmentV2(SellMyHomeInterstitialFragmentV2 sellMyHomeInterstitialFragmentV2);
}
