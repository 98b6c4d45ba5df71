/*
 * Supplies an unscoped FetchGenericAdUseCase that combines the GenericAdsRepository with
 * GenericAdViewHelpers. It closes the generic-ads chain of configurator, repository and use case.
 */
package com.obdato.functional.ads.core.di;

import com.obdato.functional.ads.data.repository.GenericAdsRepository;
import com.obdato.functional.ads.domain.FetchGenericAdUseCase;
import com.obdato.functional.ads.domain.helpers.GenericAdViewHelpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public abstract class GenericAdsModule_ProvideFetchGenericAdUseCaseFactory implements Factory<FetchGenericAdUseCase> {
  public static FetchGenericAdUseCase provideFetchGenericAdUseCase(
      GenericAdsRepository adsRepository, GenericAdViewHelpers adViewHelpers) {
    // No scope is recorded, so each injection runs the module call again around the
    // Singleton-scoped repository and helpers.
    return Preconditions.checkNotNullFromProvides(GenericAdsModule.INSTANCE.createFetchGenericAdUseCase(adsRepository, adViewHelpers));
  }
}
