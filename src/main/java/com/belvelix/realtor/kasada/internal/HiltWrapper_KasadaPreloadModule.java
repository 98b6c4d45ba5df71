/*
 * Includes KasadaPreloadModule so that Hilt installs its bindings in the singleton component.
 */
package com.belvelix.realtor.kasada.internal;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = KasadaPreloadModule.class)
public final class HiltWrapper_KasadaPreloadModule {
}
