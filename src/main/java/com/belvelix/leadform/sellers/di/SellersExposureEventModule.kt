/*
 * Hilt module in the singleton component that maps the parity exposure interface to its Impl, so
 * injection sites receive the Impl.
 */
package com.belvelix.leadform.sellers.di

import com.belvelix.leadform.sellers.claim_home_parity.domain.internal.TrackSellersClaimHomeParityExposureEventUseCaseImpl
import com.belvelix.leadform.sellers.claim_home_parity.domain.usecase.TrackSellersClaimHomeParityExposureEventUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface SellersExposureEventModule {

    /**
     * Dagger must be able to construct the Impl by injection, or this binding fails at compile
     * time.
     */
    @Binds
    fun bindTrackSellersClaimHomeParityExposureEventUseCase(
        impl: TrackSellersClaimHomeParityExposureEventUseCaseImpl
    ): TrackSellersClaimHomeParityExposureEventUseCase
}
