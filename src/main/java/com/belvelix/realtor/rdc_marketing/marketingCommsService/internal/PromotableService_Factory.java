/*
 * Builds PromotableService objects for Dagger from two CoroutineDispatcher providers, a
 * BrazeInAppMessageManager provider and an RDCTrackerManager provider. create stores the
 * providers, each get() reads all four and passes them to newInstance, and newInstance calls the
 * service constructor.
 */
package com.belvelix.realtor.rdc_marketing.marketingCommsService.internal;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.belvelix.foundation.analytics.RDCTrackerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Singleton appears only as recorded scope metadata, and this class itself caches nothing. The two
 * qualifiers tell apart the two dispatchers, which share one type.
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

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private PromotableService_Factory(Provider<CoroutineDispatcher> ioProvider,
      Provider<CoroutineDispatcher> mainProvider,
      Provider<BrazeInAppMessageManager> brazeInAppMessageManagerProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    this.ioProvider = ioProvider;
    this.mainProvider = mainProvider;
    this.brazeInAppMessageManagerProvider = brazeInAppMessageManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  @Override
  public PromotableService get() {
    return newInstance(ioProvider.get(), mainProvider.get(), brazeInAppMessageManagerProvider.get(), trackerManagerProvider.get());
  }

  public static PromotableService_Factory create(Provider<CoroutineDispatcher> ioProvider,
      Provider<CoroutineDispatcher> mainProvider,
      Provider<BrazeInAppMessageManager> brazeInAppMessageManagerProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    return new PromotableService_Factory(ioProvider, mainProvider, brazeInAppMessageManagerProvider, trackerManagerProvider);
  }

  // The argument order (io, main, message manager, tracker manager) is passed straight to the
  // constructor. Only the order keeps the two dispatcher arguments apart.
  public static PromotableService newInstance(CoroutineDispatcher io, CoroutineDispatcher main,
      BrazeInAppMessageManager inAppMessageManager, RDCTrackerManager trackerManager) {
    return new PromotableService(io, main, inAppMessageManager, trackerManager);
  }
}
