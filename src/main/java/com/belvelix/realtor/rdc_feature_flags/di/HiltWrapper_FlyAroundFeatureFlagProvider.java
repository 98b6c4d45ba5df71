/*
 * Adds FlyAroundFeatureFlagProvider to the SingletonComponent by including it from this empty,
 * installed Dagger module.
 */
package com.belvelix.realtor.rdc_feature_flags.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = FlyAroundFeatureFlagProvider.class)
public final class HiltWrapper_FlyAroundFeatureFlagProvider  {

}
