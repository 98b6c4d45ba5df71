/*
 * Exposes RmnAgentSavedSearchDeepLinkHandler as a DeepLinkHandler through
 * DeepLinkHandlerModule.provideRmnAgentSavedSearchHandler. Consumers then see only the interface,
 * not the concrete saved search handler type.
 */
package com.obdato.functional.deeplink.di;

import com.obdato.functional.deeplink.DeepLinkHandler;
import com.obdato.functional.deeplink.handler.RmnAgentSavedSearchDeepLinkHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public abstract class DeepLinkHandlerModule_ProvideRmnAgentSavedSearchDeepLinkHandlerFactory implements Factory<DeepLinkHandler> {
    public static DeepLinkHandler provideRmnAgentSavedSearchDeepLinkHandler(RmnAgentSavedSearchDeepLinkHandler rmnAgentSavedSearchDeepLinkHandler) {
        // Throws if provideRmnAgentSavedSearchHandler returns null, and the binding carries no
        // scope.
        return Preconditions.checkNotNullFromProvides(DeepLinkHandlerModule.INSTANCE.provideRmnAgentSavedSearchHandler(rmnAgentSavedSearchDeepLinkHandler));
    }
}
