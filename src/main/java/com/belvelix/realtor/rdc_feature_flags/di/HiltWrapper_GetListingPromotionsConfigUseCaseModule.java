/*
 * Adds GetListingPromotionsConfigUseCaseModule to the SingletonComponent by including it from this
 * empty module, which adds no bindings.
 */
package com.belvelix.realtor.rdc_feature_flags.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = GetListingPromotionsConfigUseCaseModule.class)
public final class HiltWrapper_GetListingPromotionsConfigUseCaseModule  {

}
