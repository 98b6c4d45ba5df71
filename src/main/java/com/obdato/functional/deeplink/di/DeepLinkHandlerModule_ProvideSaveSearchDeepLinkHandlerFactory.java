/*
 * Offers SaveSearchDeepLinkHandler under the DeepLinkHandler interface through
 * DeepLinkHandlerModule.provideSaveSearchHandler. This binding is separate from the one for
 * SavedSearchesDeepLinkHandler.
 */
package com.obdato.functional.deeplink.di;

import com.obdato.functional.deeplink.DeepLinkHandler;
import com.obdato.functional.deeplink.handler.SaveSearchDeepLinkHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public abstract class DeepLinkHandlerModule_ProvideSaveSearchDeepLinkHandlerFactory implements Factory<DeepLinkHandler> {
    public static DeepLinkHandler provideSaveSearchDeepLinkHandler(SaveSearchDeepLinkHandler saveSearchDeepLinkHandler) {
        // Throws if provideSaveSearchHandler returns null, and the binding is unscoped.
        return Preconditions.checkNotNullFromProvides(DeepLinkHandlerModule.INSTANCE.provideSaveSearchHandler(saveSearchDeepLinkHandler));
    }
}
