/*
 * Hilt module that binds GetListingPromotionsConfigUseCase to its implementation in the singleton
 * component. Classes that inject the interface receive GetListingPromotionsConfigUseCaseImpl, and
 * any scope comes from that class.
 */
package com.belvelix.realtor.rdc_feature_flags.di

import com.belvelix.realtor.rdc_feature_flags.domain.internal.GetListingPromotionsConfigUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetListingPromotionsConfigUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class GetListingPromotionsConfigUseCaseModule {

    @Binds
    abstract fun bindGetListingPromotionsConfigUseCase(
        impl: GetListingPromotionsConfigUseCaseImpl,
    ): GetListingPromotionsConfigUseCase
}
