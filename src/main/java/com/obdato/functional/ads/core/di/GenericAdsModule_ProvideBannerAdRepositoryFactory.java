/*
 * Despite the banner name, supplies the Singleton-scoped GenericAdsRepository, which
 * GenericAdsModule builds from the GenericAdsConfigurator binding.
 */
package com.obdato.functional.ads.core.di;

import com.obdato.functional.ads.data.configurator.GenericAdsConfigurator;
import com.obdato.functional.ads.data.repository.GenericAdsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public abstract class GenericAdsModule_ProvideBannerAdRepositoryFactory implements Factory<GenericAdsRepository> {
  public static GenericAdsRepository provideGenericAdsRepository(
      GenericAdsConfigurator adConfigurator) {
    // Because the repository is Singleton-scoped, the component runs this once per component, and
    // only the configurator supplied on that call is passed in.
    return Preconditions.checkNotNullFromProvides(GenericAdsModule.INSTANCE.createGenericAdsRepository(adConfigurator));
  }
}
