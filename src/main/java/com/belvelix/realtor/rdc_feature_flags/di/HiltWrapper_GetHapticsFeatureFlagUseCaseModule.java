/*
 * Places GetHapticsFeatureFlagUseCaseModule in the SingletonComponent by including it in an empty
 * module that adds nothing else.
 */
package com.belvelix.realtor.rdc_feature_flags.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = GetHapticsFeatureFlagUseCaseModule.class)
public final class HiltWrapper_GetHapticsFeatureFlagUseCaseModule  {

}
