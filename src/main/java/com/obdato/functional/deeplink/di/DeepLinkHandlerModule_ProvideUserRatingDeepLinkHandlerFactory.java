/*
 * Wraps the injected UserRatingDeepLinkHandler as a DeepLinkHandler by calling
 * provideUserRatingHandler on the shared module object.
 */
package com.obdato.functional.deeplink.di;

import com.obdato.functional.deeplink.DeepLinkHandler;
import com.obdato.functional.deeplink.handler.UserRatingDeepLinkHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public abstract class DeepLinkHandlerModule_ProvideUserRatingDeepLinkHandlerFactory implements Factory<DeepLinkHandler> {
  public static DeepLinkHandler provideUserRatingDeepLinkHandler(
      UserRatingDeepLinkHandler userRatingDeepLinkHandler) {
    // The null check sits between the module call and the return, so a null handler fails with
    // NullPointerException here instead of reaching later code.
    return Preconditions.checkNotNullFromProvides(DeepLinkHandlerModule.INSTANCE.provideUserRatingHandler(userRatingDeepLinkHandler));
  }
}
