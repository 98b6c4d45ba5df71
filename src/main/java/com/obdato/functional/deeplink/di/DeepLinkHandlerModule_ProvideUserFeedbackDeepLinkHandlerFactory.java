/*
 * Provides the user-feedback handler as a DeepLinkHandler: the concrete
 * UserFeedbackDeepLinkHandler goes in, and the module singleton's result comes out after a null
 * check.
 */
package com.obdato.functional.deeplink.di;

import com.obdato.functional.deeplink.DeepLinkHandler;
import com.obdato.functional.deeplink.handler.UserFeedbackDeepLinkHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public abstract class DeepLinkHandlerModule_ProvideUserFeedbackDeepLinkHandlerFactory implements Factory<DeepLinkHandler> {
  public static DeepLinkHandler provideUserFeedbackDeepLinkHandler(
      UserFeedbackDeepLinkHandler userFeedbackDeepLinkHandler) {
    // Callers get exactly what provideUserFeedbackHandler returns, unless that is null, in which
    // case checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DeepLinkHandlerModule.INSTANCE.provideUserFeedbackHandler(userFeedbackDeepLinkHandler));
  }
}
