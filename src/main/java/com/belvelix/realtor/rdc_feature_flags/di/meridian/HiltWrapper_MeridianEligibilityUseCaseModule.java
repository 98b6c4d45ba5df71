/*
 * Makes MeridianEligibilityUseCaseModule's bindings part of Hilt's SingletonComponent by including
 * that module; the wrapper itself declares no bindings.
 */
package com.belvelix.realtor.rdc_feature_flags.di.meridian;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = MeridianEligibilityUseCaseModule.class)
public final class HiltWrapper_MeridianEligibilityUseCaseModule {
}
