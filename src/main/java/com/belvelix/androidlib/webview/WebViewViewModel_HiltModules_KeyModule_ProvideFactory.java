/*
 * Supplies the string key for WebViewViewModel in Hilt's view model key set.
 */
package com.belvelix.androidlib.webview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata(
        "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class WebViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provideWebViewViewModelKey();
    }

    public static String provideWebViewViewModelKey() {
        // Returns KeyModule.provide(); checkNotNullFromProvides throws instead of letting a null
        // key through.
        return Preconditions.checkNotNullFromProvides(WebViewViewModel_HiltModules.KeyModule.provide());
    }
}
