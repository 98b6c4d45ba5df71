/*
 * Supplies the host string bound under the LdpWebViewHost qualifier and gets it from an
 * application context. The module singleton works out the value, and the empty scope metadata
 * records no scope for this binding.
 */
package com.obdato.component.listing_detail_webview.domain.di.listing;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata({
    "com.obdato.component.listing_detail_webview.domain.di.listing.LdpWebViewHost",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public abstract class LdpWebViewHostModule_ProvideLdpWebViewHostFactory implements Factory<String> {
  // Passes the context straight to getHost; a null result stops injection with a
  // NullPointerException.
  public static String provideLdpWebViewHost(Context context) {
    return Preconditions.checkNotNullFromProvides(LdpWebViewHostModule.INSTANCE.getHost(context));
  }
}
