/*
 * Exposes the injected SignUpDeepLinkHandler under the DeepLinkHandler interface by delegating to
 * the shared DeepLinkHandlerModule.INSTANCE.
 */
package com.obdato.functional.deeplink.di;

import com.obdato.functional.deeplink.DeepLinkHandler;
import com.obdato.functional.deeplink.handler.SignUpDeepLinkHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public abstract class DeepLinkHandlerModule_ProvideSignUpDeepLinkHandlerFactory implements Factory<DeepLinkHandler> {
  public static DeepLinkHandler provideSignUpDeepLinkHandler(SignUpDeepLinkHandler signUpDeepLinkHandler) {
    // checkNotNullFromProvides turns a null from provideSignUpHandler into a NullPointerException
    // and otherwise returns that same reference.
    return Preconditions.checkNotNullFromProvides(DeepLinkHandlerModule.INSTANCE.provideSignUpHandler(signUpDeepLinkHandler));
  }
}
