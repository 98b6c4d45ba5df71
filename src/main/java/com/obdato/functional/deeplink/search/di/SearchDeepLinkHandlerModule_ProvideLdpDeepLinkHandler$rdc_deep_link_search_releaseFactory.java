/*
 * Exposes LdpDeepLinkHandler as a DeepLinkHandler by delegating to
 * SearchDeepLinkHandlerModule.INSTANCE rather than to the general deep-link module.
 */
package com.obdato.functional.deeplink.search.di;

import com.obdato.functional.deeplink.DeepLinkHandler;
import com.obdato.functional.deeplink.search.ldp.LdpDeepLinkHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public abstract class SearchDeepLinkHandlerModule_ProvideLdpDeepLinkHandler$rdc_deep_link_search_releaseFactory implements Factory<DeepLinkHandler> {
  public static DeepLinkHandler provideLdpDeepLinkHandler(LdpDeepLinkHandler ldpDeepLinkHandler) {
    // A null from provideLdpHandler makes checkNotNullFromProvides throw NullPointerException, so
    // this method either returns a non-null handler or fails.
    return Preconditions.checkNotNullFromProvides(SearchDeepLinkHandlerModule.INSTANCE.provideLdpHandler(ldpDeepLinkHandler));
  }
}
