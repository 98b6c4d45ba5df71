/*
 * Declares the one method a component uses to inject a ChromecastButtonFragment.
 */
package com.belvelix.realtor.main.flutter;

public interface ChromecastButtonFragment_GeneratedInjector {
  void injectChromecastButtonFragment(ChromecastButtonFragment chromecastButtonFragment);
}
