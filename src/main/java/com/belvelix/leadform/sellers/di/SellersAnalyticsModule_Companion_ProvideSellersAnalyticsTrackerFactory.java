/*
 * Supplies the SellersAnalyticsTracker made by SellersAnalyticsModule.Companion to the injection
 * graph through one shared factory object. The get method delegates to the static
 * provideSellersAnalyticsTracker, which rejects a null result from the module method.
 */
package com.belvelix.leadform.sellers.di;

import com.belvelix.leadform.util.SellersAnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellersAnalyticsModule_Companion_ProvideSellersAnalyticsTrackerFactory implements Factory<SellersAnalyticsTracker> {
  @Override
  public SellersAnalyticsTracker get() {
    return provideSellersAnalyticsTracker();
  }

  public static SellersAnalyticsModule_Companion_ProvideSellersAnalyticsTrackerFactory create() {
    // The holder class is first loaded here, so the factory is created on the first create call,
    // and every later call returns that same stateless object.
    return InstanceHolder.INSTANCE;
  }

  public static SellersAnalyticsTracker provideSellersAnalyticsTracker() {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null tracker.
    return Preconditions.checkNotNullFromProvides(SellersAnalyticsModule.Companion.provideSellersAnalyticsTracker());
  }

  private static final class InstanceHolder {
    static final SellersAnalyticsModule_Companion_ProvideSellersAnalyticsTrackerFactory INSTANCE = new SellersAnalyticsModule_Companion_ProvideSellersAnalyticsTrackerFactory();
  }
}
