/*
 * Installs the bindings of DiscoverDataModule in the singleton component, which lasts as long as
 * the application.
 */
package com.belvelix.discover.data.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = DiscoverDataModule.class)
public final class HiltWrapper_DiscoverDataModule {

}
