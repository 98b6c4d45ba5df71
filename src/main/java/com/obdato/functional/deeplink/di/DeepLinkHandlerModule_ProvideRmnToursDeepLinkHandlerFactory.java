/*
 * Hands RmnToursDeepLinkHandler to DeepLinkHandlerModule.provideRmnToursHandler and returns the
 * result typed as DeepLinkHandler, so consumers depend only on the interface.
 */
package com.obdato.functional.deeplink.di;

import com.obdato.functional.deeplink.DeepLinkHandler;
import com.obdato.functional.deeplink.handler.RmnToursDeepLinkHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public abstract class DeepLinkHandlerModule_ProvideRmnToursDeepLinkHandlerFactory implements Factory<DeepLinkHandler> {
    public static DeepLinkHandler provideRmnToursDeepLinkHandler(RmnToursDeepLinkHandler rmnToursDeepLinkHandler) {
        // A null return from the module throws. No scope metadata is recorded.
        return Preconditions.checkNotNullFromProvides(DeepLinkHandlerModule.INSTANCE.provideRmnToursHandler(rmnToursDeepLinkHandler));
    }
}
