/*
 * Binds ScheduleTourDeepLinkHandler into the graph as a DeepLinkHandler by passing it through
 * DeepLinkHandlerModule.INSTANCE and null-checking what comes back.
 */
package com.obdato.functional.deeplink.di;

import com.obdato.functional.deeplink.DeepLinkHandler;
import com.obdato.functional.deeplink.handler.ScheduleTourDeepLinkHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public abstract class DeepLinkHandlerModule_ProvideScheduleTourDeepLinkHandlerFactory implements Factory<DeepLinkHandler> {
  public static DeepLinkHandler provideScheduleTourDeepLinkHandler(
      ScheduleTourDeepLinkHandler scheduleTourDeepLinkHandler) {
    // A null result from provideScheduleTourHandler raises NullPointerException here instead of
    // reaching the graph, and any other value is returned unchanged.
    return Preconditions.checkNotNullFromProvides(DeepLinkHandlerModule.INSTANCE.provideScheduleTourHandler(scheduleTourDeepLinkHandler));
  }
}
