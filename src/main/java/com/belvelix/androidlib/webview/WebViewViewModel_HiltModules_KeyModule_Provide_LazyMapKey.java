/*
 * Holds WebViewViewModel's fully qualified name as the lazy map key for the key module's provide
 * method; shrinkers may rewrite the string along with the class.
 */
package com.belvelix.androidlib.webview;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public abstract class WebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey { 
  public static String viewModelClassName = "com.belvelix.androidlib.webview.WebViewViewModel";
}
