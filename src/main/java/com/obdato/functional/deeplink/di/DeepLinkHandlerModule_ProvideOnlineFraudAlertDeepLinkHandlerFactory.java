/*
 * Presents OnlineFraudAlertDeepLinkHandler as a DeepLinkHandler by way of
 * DeepLinkHandlerModule.provideOnlineFraudAlertHandler. The injected concrete handler is handed to
 * the module method unchanged.
 */
package com.obdato.functional.deeplink.di;

import com.obdato.functional.deeplink.DeepLinkHandler;
import com.obdato.functional.deeplink.handler.OnlineFraudAlertDeepLinkHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public abstract class DeepLinkHandlerModule_ProvideOnlineFraudAlertDeepLinkHandlerFactory implements Factory<DeepLinkHandler> {
    public static DeepLinkHandler provideOnlineFraudAlertDeepLinkHandler(OnlineFraudAlertDeepLinkHandler onlineFraudAlertDeepLinkHandler) {
        // A null result from provideOnlineFraudAlertHandler throws here. No scope is recorded.
        return Preconditions.checkNotNullFromProvides(DeepLinkHandlerModule.INSTANCE.provideOnlineFraudAlertHandler(onlineFraudAlertDeepLinkHandler));
    }
}
