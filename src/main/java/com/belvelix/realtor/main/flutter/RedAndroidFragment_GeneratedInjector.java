/*
 * Declares the one method a component uses to inject a RedAndroidFragment.
 */
package com.belvelix.realtor.main.flutter;

public interface RedAndroidFragment_GeneratedInjector {
  void injectRedAndroidFragment(RedAndroidFragment redAndroidFragment);
}
