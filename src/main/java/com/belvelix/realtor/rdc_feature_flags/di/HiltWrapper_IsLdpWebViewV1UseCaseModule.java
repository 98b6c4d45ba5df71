/*
 * Places IsLdpWebViewV1UseCaseModule in the SingletonComponent by including it in an empty Dagger
 * module.
 */
package com.belvelix.realtor.rdc_feature_flags.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = IsLdpWebViewV1UseCaseModule.class)
public final class HiltWrapper_IsLdpWebViewV1UseCaseModule  {

}
