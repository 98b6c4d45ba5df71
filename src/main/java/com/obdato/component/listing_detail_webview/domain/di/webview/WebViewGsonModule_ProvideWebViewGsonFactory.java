/*
 * Supplies the Gson instance bound under the WebViewGson qualifier, with singleton scope recorded
 * in its metadata, by asking the module singleton to build it.
 */
package com.obdato.component.listing_detail_webview.domain.di.webview;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.obdato.component.listing_detail_webview.domain.di.webview.WebViewGson")
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public abstract class WebViewGsonModule_ProvideWebViewGsonFactory implements Factory<Gson> {
  // A null from createGson is rejected with a NullPointerException rather than being injected.
  public static Gson provideWebViewGson() {
    return Preconditions.checkNotNullFromProvides(WebViewGsonModule.INSTANCE.createGson());
  }
}
