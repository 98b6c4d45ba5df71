/*
 * Exposes RmnAgentConnectionDeepLinkHandler under the DeepLinkHandler interface through
 * DeepLinkHandlerModule.provideRmnAgentConnectionHandler. The static method is named
 * AgentConnection while the module method is named RmnAgentConnection, and both take this one
 * concrete handler type.
 */
package com.obdato.functional.deeplink.di;

import com.obdato.functional.deeplink.DeepLinkHandler;
import com.obdato.functional.deeplink.handler.RmnAgentConnectionDeepLinkHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public abstract class DeepLinkHandlerModule_ProvideAgentConnectionDeepLinkHandlerFactory implements Factory<DeepLinkHandler> {
    public static DeepLinkHandler provideAgentConnectionDeepLinkHandler(RmnAgentConnectionDeepLinkHandler rmnAgentConnectionDeepLinkHandler) {
        // No scope is recorded, and a null return from the module throws.
        return Preconditions.checkNotNullFromProvides(DeepLinkHandlerModule.INSTANCE.provideRmnAgentConnectionHandler(rmnAgentConnectionDeepLinkHandler));
    }
}
