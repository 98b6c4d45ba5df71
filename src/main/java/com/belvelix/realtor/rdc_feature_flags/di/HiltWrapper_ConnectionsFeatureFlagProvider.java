/*
 * Installs ConnectionsFeatureFlagProvider into the SingletonComponent by including it in an
 * otherwise empty Dagger module.
 */
package com.belvelix.realtor.rdc_feature_flags.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = ConnectionsFeatureFlagProvider.class)
public final class HiltWrapper_ConnectionsFeatureFlagProvider  {

}
