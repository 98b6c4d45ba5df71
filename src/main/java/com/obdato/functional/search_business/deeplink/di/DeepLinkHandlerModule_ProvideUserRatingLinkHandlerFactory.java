/*
 * Exposes the UserRatingDeepLinkHandler under the general DeepLinkHandler type by routing it
 * through the DeepLinkHandlerModule singleton, so code that asks only for a DeepLinkHandler can be
 * given it.
 */
package com.obdato.functional.search_business.deeplink.di;

import com.obdato.functional.search_business.deeplink.DeepLinkHandler;
import com.obdato.functional.search_business.deeplink.parser.userRating.UserRatingDeepLinkHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public abstract class DeepLinkHandlerModule_ProvideUserRatingLinkHandlerFactory implements Factory<DeepLinkHandler> {
  public static DeepLinkHandler provideUserRatingLinkHandler(UserRatingDeepLinkHandler handler) {
    // If provideUserRatingHandler hands back null, the check fails here and nothing is returned.
    return Preconditions.checkNotNullFromProvides(DeepLinkHandlerModule.INSTANCE.provideUserRatingHandler(handler));
  }
}
