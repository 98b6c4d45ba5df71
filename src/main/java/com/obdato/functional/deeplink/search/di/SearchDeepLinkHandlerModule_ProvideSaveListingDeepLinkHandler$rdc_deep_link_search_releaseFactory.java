/*
 * Provides the save-listing handler as a DeepLinkHandler: the injected SaveListingDeepLinkHandler
 * is passed to the search module's singleton, and its result is returned after a null check.
 */
package com.obdato.functional.deeplink.search.di;

import com.obdato.functional.deeplink.DeepLinkHandler;
import com.obdato.functional.deeplink.search.saveListing.SaveListingDeepLinkHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public abstract class SearchDeepLinkHandlerModule_ProvideSaveListingDeepLinkHandler$rdc_deep_link_search_releaseFactory implements Factory<DeepLinkHandler> {
  public static DeepLinkHandler provideSaveListingDeepLinkHandler(
      SaveListingDeepLinkHandler saveListingDeepLinkHandler) {
    // checkNotNullFromProvides stops a null returned by provideSaveListingHandler with a
    // NullPointerException; any non-null result is returned as the same reference.
    return Preconditions.checkNotNullFromProvides(SearchDeepLinkHandlerModule.INSTANCE.provideSaveListingHandler(saveListingDeepLinkHandler));
  }
}
