/*
 * Routes an injected SponsoredDeepLinkHandler through DeepLinkHandlerModule.INSTANCE so callers
 * receive it typed only as DeepLinkHandler.
 */
package com.obdato.functional.deeplink.di;

import com.obdato.functional.deeplink.DeepLinkHandler;
import com.obdato.functional.deeplink.handler.SponsoredDeepLinkHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public abstract class DeepLinkHandlerModule_ProvideSponsoredDeepLinkHandlerFactory implements Factory<DeepLinkHandler> {
  public static DeepLinkHandler provideSponsoredDeepLinkHandler(
      SponsoredDeepLinkHandler sponsoredDeepLinkHandler) {
    // The module method's result is checked for null before it is handed back; a null return
    // throws NullPointerException, so the graph never receives a null handler.
    return Preconditions.checkNotNullFromProvides(DeepLinkHandlerModule.INSTANCE.provideSponsoredHandler(sponsoredDeepLinkHandler));
  }
}
