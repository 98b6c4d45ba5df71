/*
 * Passes SavedHomesDeepLinkHandler through DeepLinkHandlerModule.provideSavedHomesHandler and
 * returns it as a DeepLinkHandler. The concrete handler arrives as an injected argument.
 */
package com.obdato.functional.deeplink.di;

import com.obdato.functional.deeplink.DeepLinkHandler;
import com.obdato.functional.deeplink.handler.SavedHomesDeepLinkHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public abstract class DeepLinkHandlerModule_ProvideSavedHomesDeepLinkHandlerFactory implements Factory<DeepLinkHandler> {
    public static DeepLinkHandler provideSavedHomesDeepLinkHandler(SavedHomesDeepLinkHandler savedHomesDeepLinkHandler) {
        // A null result throws here. No scope is recorded for this binding.
        return Preconditions.checkNotNullFromProvides(DeepLinkHandlerModule.INSTANCE.provideSavedHomesHandler(savedHomesDeepLinkHandler));
    }
}
