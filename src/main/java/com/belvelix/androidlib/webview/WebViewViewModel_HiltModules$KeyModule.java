package com.belvelix.androidlib.webview;

public abstract class WebViewViewModel_HiltModules$KeyModule {
  /**
   * Marks WebViewViewModel as present in the Hilt view model key set.
   */
  public static boolean provide() {
    return true;
  }
}
