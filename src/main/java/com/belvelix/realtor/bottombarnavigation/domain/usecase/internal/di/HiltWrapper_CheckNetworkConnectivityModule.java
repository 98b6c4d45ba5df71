/*
 * Installs the bindings of CheckNetworkConnectivityModule in the singleton component by including
 * that module in this empty wrapper module.
 */
package com.belvelix.realtor.bottombarnavigation.domain.usecase.internal.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = CheckNetworkConnectivityModule.class)
public final class HiltWrapper_CheckNetworkConnectivityModule {
}
