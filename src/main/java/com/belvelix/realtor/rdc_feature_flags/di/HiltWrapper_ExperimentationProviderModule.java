/*
 * Brings ExperimentationProviderModule into the SingletonComponent through an empty module whose
 * only job is to include it.
 */
package com.belvelix.realtor.rdc_feature_flags.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = ExperimentationProviderModule.class)
public final class HiltWrapper_ExperimentationProviderModule  {

}
