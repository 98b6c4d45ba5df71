/*
 * Exposes the LdpDeepLinkHandler under the general DeepLinkHandler type by passing it through the
 * shared DeepLinkHandlerModule instance, so callers that know only DeepLinkHandler can receive it.
 */
package com.obdato.functional.search_business.deeplink.di;

import com.obdato.functional.search_business.deeplink.DeepLinkHandler;
import com.obdato.functional.search_business.deeplink.parser.ldp.LdpDeepLinkHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public abstract class DeepLinkHandlerModule_ProvideLdpDeepLinkHandlerFactory implements Factory<DeepLinkHandler> {
  public static DeepLinkHandler provideLdpDeepLinkHandler(LdpDeepLinkHandler handler) {
    // A null result from provideLdpHandler raises an error here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(DeepLinkHandlerModule.INSTANCE.provideLdpHandler(handler));
  }
}
