/*
 * Exposes SavedSearchesDeepLinkHandler as a DeepLinkHandler through
 * DeepLinkHandlerModule.provideSavedSearchesHandler. This binding is separate from the one for
 * SaveSearchDeepLinkHandler, though the two names are alike.
 */
package com.obdato.functional.deeplink.di;

import com.obdato.functional.deeplink.DeepLinkHandler;
import com.obdato.functional.deeplink.handler.SavedSearchesDeepLinkHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public abstract class DeepLinkHandlerModule_ProvideSavedSearchesDeepLinkHandlerFactory implements Factory<DeepLinkHandler> {
    public static DeepLinkHandler provideSavedSearchesDeepLinkHandler(SavedSearchesDeepLinkHandler savedSearchesDeepLinkHandler) {
        // Throws if provideSavedSearchesHandler returns null, and no scope is recorded.
        return Preconditions.checkNotNullFromProvides(DeepLinkHandlerModule.INSTANCE.provideSavedSearchesHandler(savedSearchesDeepLinkHandler));
    }
}
