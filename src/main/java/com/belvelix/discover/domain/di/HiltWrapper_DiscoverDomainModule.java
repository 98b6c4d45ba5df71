/*
 * Adds DiscoverDomainModule's bindings to the application-wide singleton component.
 */
package com.belvelix.discover.domain.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = DiscoverDomainModule.class)
public final class HiltWrapper_DiscoverDomainModule {

}
