/*
 * Hands the SellersVU analytics tracker to Dagger. get() and the static
 * provideSellersVUAnalyticsTracker() both call the companion's provider method, and create()
 * returns one shared factory, since the factory holds no state.
 */
package com.belvelix.leadform.sellers.veteransunited.di;

import com.belvelix.leadform.sellers.veteransunited.utils.SellersVUAnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellersVUModule_Companion_ProvideSellersVUAnalyticsTrackerFactory implements Factory<SellersVUAnalyticsTracker> {
  @Override
  public SellersVUAnalyticsTracker get() {
    return provideSellersVUAnalyticsTracker();
  }

  public static SellersVUModule_Companion_ProvideSellersVUAnalyticsTrackerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SellersVUAnalyticsTracker provideSellersVUAnalyticsTracker() {
    // Throws a NullPointerException if the companion method returns null, so a null tracker is
    // never handed out.
    return Preconditions.checkNotNullFromProvides(SellersVUModule.Companion.provideSellersVUAnalyticsTracker());
  }

  /**
   * INSTANCE is built the first time create() reads it, and only once per class load.
   */
  private static final class InstanceHolder {
    private static final SellersVUModule_Companion_ProvideSellersVUAnalyticsTrackerFactory INSTANCE = new SellersVUModule_Companion_ProvideSellersVUAnalyticsTrackerFactory();
  }
}
