/*
 * Supplies the web-view redirect handler under the DeepLinkHandler type, forwarding the injected
 * concrete instance to DeepLinkHandlerModule.INSTANCE and returning its result.
 */
package com.obdato.functional.deeplink.di;

import com.obdato.functional.deeplink.DeepLinkHandler;
import com.obdato.functional.deeplink.handler.WebViewRedirectDeepLinkHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public abstract class DeepLinkHandlerModule_ProvideWebViewRedirectDeepLinkHandlerFactory implements Factory<DeepLinkHandler> {
  public static DeepLinkHandler provideWebViewRedirectDeepLinkHandler(
      WebViewRedirectDeepLinkHandler webViewRedirectDeepLinkHandler) {
    // provideWebViewRedirectHandler's return value passes through checkNotNullFromProvides, which
    // throws NullPointerException on null and otherwise returns the same reference unchanged.
    return Preconditions.checkNotNullFromProvides(DeepLinkHandlerModule.INSTANCE.provideWebViewRedirectHandler(webViewRedirectDeepLinkHandler));
  }
}
