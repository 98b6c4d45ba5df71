/*
 * Supplies the Singleton-scoped FeatureFlagsDataSource, which the DataSourceModule object builds
 * from the feature-flag use case and a coroutine dispatcher.
 */
package com.obdato.functional.ads.core.di;

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;
import com.obdato.functional.ads.data.datasource.local.FeatureFlagsDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Despite the parameter name ioDispatcher, the recorded qualifier is DefaultDispatcher, so the
 * data source receives the dispatcher bound under that qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.belvelix.realtor_core.di.DefaultDispatcher")
@DaggerGenerated
public abstract class DataSourceModule_ProvideFeatureFlagDataSourceFactory implements Factory<FeatureFlagsDataSource> {
  public static FeatureFlagsDataSource provideFeatureFlagDataSource(
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase, CoroutineDispatcher ioDispatcher) {
    // Each direct call reaches the module again. The single shared instance comes from the
    // component's Singleton scope, not from this method.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.INSTANCE.createFeatureFlagsDataSource(getFeatureFlagEnabledUseCase, ioDispatcher));
  }
}
