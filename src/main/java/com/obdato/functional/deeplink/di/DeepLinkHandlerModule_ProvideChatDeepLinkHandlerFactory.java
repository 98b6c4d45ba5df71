/*
 * Exposes ChatDeepLinkHandler as a DeepLinkHandler by passing it through
 * DeepLinkHandlerModule.provideChatHandler. Code that asks for the interface type gets this
 * concrete handler.
 */
package com.obdato.functional.deeplink.di;

import com.obdato.functional.deeplink.DeepLinkHandler;
import com.obdato.functional.deeplink.handler.ChatDeepLinkHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public abstract class DeepLinkHandlerModule_ProvideChatDeepLinkHandlerFactory implements Factory<DeepLinkHandler> {
    public static DeepLinkHandler provideChatDeepLinkHandler(ChatDeepLinkHandler chatDeepLinkHandler) {
        // Throws if provideChatHandler returns null, and no scope is recorded.
        return Preconditions.checkNotNullFromProvides(DeepLinkHandlerModule.INSTANCE.provideChatHandler(chatDeepLinkHandler));
    }
}
