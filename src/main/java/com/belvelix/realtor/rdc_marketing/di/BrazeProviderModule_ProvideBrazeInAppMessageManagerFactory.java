/*
 * Supplies the BrazeInAppMessageManager to Dagger by calling
 * BrazeProviderModule.provideBrazeInAppMessageManager on a stored module. Unlike the other module
 * factories here, it needs no Context or other dependency, so create() takes only the module.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BrazeProviderModule_ProvideBrazeInAppMessageManagerFactory implements Factory<BrazeInAppMessageManager> {
  private final BrazeProviderModule module;

  private BrazeProviderModule_ProvideBrazeInAppMessageManagerFactory(BrazeProviderModule module) {
    this.module = module;
  }

  @Override
  public BrazeInAppMessageManager get() {
    // No argument is resolved, so each get() is just the module call plus the null check below.
    return provideBrazeInAppMessageManager(module);
  }

  public static BrazeProviderModule_ProvideBrazeInAppMessageManagerFactory create(
      BrazeProviderModule module) {
    return new BrazeProviderModule_ProvideBrazeInAppMessageManagerFactory(module);
  }

  public static BrazeInAppMessageManager provideBrazeInAppMessageManager(BrazeProviderModule instance) {
    // A null from the module triggers a NullPointerException rather than yielding a null binding.
    return Preconditions.checkNotNullFromProvides(instance.provideBrazeInAppMessageManager());
  }
}
