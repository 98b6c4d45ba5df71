/*
 * Supplies the Singleton-scoped GoogleAdsDataSource, built from the SrpAdsConfigurator binding, so
 * this data source depends on that configurator binding.
 */
package com.obdato.functional.ads.core.di;

import com.obdato.functional.ads.data.configurator.SrpAdsConfigurator;
import com.obdato.functional.ads.data.datasource.remote.GoogleAdsDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public abstract class DataSourceModule_ProvideGoogleAdsDataSourceFactory implements Factory<GoogleAdsDataSource> {
  public static GoogleAdsDataSource provideGoogleAdsDataSource(SrpAdsConfigurator adConfigurator) {
    // Fails fast with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.createGoogleAdsDataSource(adConfigurator));
  }
}
