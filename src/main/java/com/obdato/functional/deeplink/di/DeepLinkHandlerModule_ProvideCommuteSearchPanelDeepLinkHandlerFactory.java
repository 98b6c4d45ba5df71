/*
 * Routes CommuteSearchPanelDeepLinkHandler through
 * DeepLinkHandlerModule.provideCommuteSearchPanelHandler so that it is offered as a
 * DeepLinkHandler. Callers then see only the interface, not the concrete commute search panel
 * type.
 */
package com.obdato.functional.deeplink.di;

import com.obdato.functional.deeplink.DeepLinkHandler;
import com.obdato.functional.deeplink.handler.CommuteSearchPanelDeepLinkHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public abstract class DeepLinkHandlerModule_ProvideCommuteSearchPanelDeepLinkHandlerFactory implements Factory<DeepLinkHandler> {
    public static DeepLinkHandler provideCommuteSearchPanelDeepLinkHandler(CommuteSearchPanelDeepLinkHandler commuteSearchPanelDeepLinkHandler) {
        // Throws on a null result, and no scope is recorded for this binding.
        return Preconditions.checkNotNullFromProvides(DeepLinkHandlerModule.INSTANCE.provideCommuteSearchPanelHandler(commuteSearchPanelDeepLinkHandler));
    }
}
