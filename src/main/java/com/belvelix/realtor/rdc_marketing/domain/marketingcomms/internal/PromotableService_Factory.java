/*
 * Builds PromotableService objects for Dagger from two coroutine dispatchers and the Braze in-app
 * message manager. The providers are stored once. Each get() resolves all three and hands them to
 * newInstance, which calls the service constructor. The factory itself holds no service; the
 * Singleton scope is only recorded in the annotation.
 */
package com.belvelix.realtor.rdc_marketing.domain.marketingcomms.internal;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The IoDispatcher and MainDispatcher qualifiers recorded here tell apart the two
 * CoroutineDispatcher bindings that feed ioProvider and mainProvider.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.belvelix.realtor_core.di.IoDispatcher",
    "com.belvelix.realtor_core.di.MainDispatcher"
})
@DaggerGenerated
public final class PromotableService_Factory implements Factory<PromotableService> {
  private final Provider<CoroutineDispatcher> ioProvider;

  private final Provider<CoroutineDispatcher> mainProvider;

  private final Provider<BrazeInAppMessageManager> brazeInAppMessageManagerProvider;

  public PromotableService_Factory(Provider<CoroutineDispatcher> ioProvider,
      Provider<CoroutineDispatcher> mainProvider,
      Provider<BrazeInAppMessageManager> brazeInAppMessageManagerProvider) {
    this.ioProvider = ioProvider;
    this.mainProvider = mainProvider;
    this.brazeInAppMessageManagerProvider = brazeInAppMessageManagerProvider;
  }

  @Override
  public PromotableService get() {
    // ioProvider and mainProvider share one type. Swapping them here or in newInstance would still
    // compile, but the service would get its two dispatchers reversed.
    return newInstance(ioProvider.get(), mainProvider.get(), brazeInAppMessageManagerProvider.get());
  }

  public static PromotableService_Factory create(Provider<CoroutineDispatcher> ioProvider,
      Provider<CoroutineDispatcher> mainProvider,
      Provider<BrazeInAppMessageManager> brazeInAppMessageManagerProvider) {
    return new PromotableService_Factory(ioProvider, mainProvider, brazeInAppMessageManagerProvider);
  }

  public static PromotableService newInstance(CoroutineDispatcher io, CoroutineDispatcher main,
      BrazeInAppMessageManager brazeInAppMessageManager) {
    return new PromotableService(io, main, brazeInAppMessageManager);
  }
}
