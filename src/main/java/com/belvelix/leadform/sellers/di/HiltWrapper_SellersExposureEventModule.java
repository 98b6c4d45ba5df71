/*
 * Adds the bindings of SellersExposureEventModule to the singleton component by listing it as an
 * included module.
 */
package com.belvelix.leadform.sellers.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = SellersExposureEventModule.class)
public final class HiltWrapper_SellersExposureEventModule {
}
