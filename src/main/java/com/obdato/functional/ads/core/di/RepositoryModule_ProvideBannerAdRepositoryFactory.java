/*
 * Supplies the Singleton-scoped AdsRepository, despite the banner name in the method, from the
 * FeatureFlagsDataSource and the GoogleAdsDataSource. Feature flags and remote ads thus meet in
 * one repository, which SrpAdsManager takes as input.
 */
package com.obdato.functional.ads.core.di;

import com.obdato.functional.ads.data.datasource.local.FeatureFlagsDataSource;
import com.obdato.functional.ads.data.datasource.remote.GoogleAdsDataSource;
import com.obdato.functional.ads.data.repository.AdsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public abstract class RepositoryModule_ProvideBannerAdRepositoryFactory implements Factory<AdsRepository> {
  public static AdsRepository provideBannerAdRepository(
      FeatureFlagsDataSource featureFlagsDataSource, GoogleAdsDataSource googleAdsDataSource) {
    // A null from createAdsRepository throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createAdsRepository(featureFlagsDataSource, googleAdsDataSource));
  }
}
