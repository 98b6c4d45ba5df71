/*
 * Adds GatedAvmExperimentUseCaseModule to Hilt's SingletonComponent; the class has no members and
 * only carries the InstallIn and include annotations.
 */
package com.belvelix.realtor.rdc_feature_flags.di.owners_and_sellers;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = GatedAvmExperimentUseCaseModule.class)
public final class HiltWrapper_GatedAvmExperimentUseCaseModule {
}
