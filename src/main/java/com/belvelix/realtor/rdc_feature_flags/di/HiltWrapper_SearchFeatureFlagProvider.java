/*
 * Installs SearchFeatureFlagProvider into the singleton component by including it in this empty
 * Hilt module.
 */
package com.belvelix.realtor.rdc_feature_flags.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = SearchFeatureFlagProvider.class)
public final class HiltWrapper_SearchFeatureFlagProvider {
}
