/*
 * Supplies the BrazeInAppMessageManager by delegating to MarketingCommsProvidesModule's provider
 * method and rejecting a null result. Since the factory has no state, every create() returns the
 * one instance held in InstanceHolder.
 */
package com.belvelix.realtor.rdc_marketing.di;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MarketingCommsProvidesModule_ProvideBrazeInAppMessageManagerFactory implements Factory<BrazeInAppMessageManager> {
  @Override
  public BrazeInAppMessageManager get() {
    return provideBrazeInAppMessageManager();
  }

  public static MarketingCommsProvidesModule_ProvideBrazeInAppMessageManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrazeInAppMessageManager provideBrazeInAppMessageManager() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never reaches the classes that inject the manager.
    return Preconditions.checkNotNullFromProvides(MarketingCommsProvidesModule.INSTANCE.provideBrazeInAppMessageManager());
  }

  /**
   * The holder class delays building the shared factory until create() first runs. JVM class
   * initialization then builds it exactly once, even across threads.
   */
  private static final class InstanceHolder {
    private static final MarketingCommsProvidesModule_ProvideBrazeInAppMessageManagerFactory INSTANCE = new MarketingCommsProvidesModule_ProvideBrazeInAppMessageManagerFactory();
  }
}
