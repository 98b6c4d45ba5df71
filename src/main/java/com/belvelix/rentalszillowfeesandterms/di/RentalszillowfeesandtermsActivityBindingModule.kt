package com.belvelix.rentalszillowfeesandterms.di

import com.belvelix.rentalszillowfeesandterms.domain.usecase.GetRentalsZillowFeesAndTermsTabsUseCase
import com.belvelix.rentalszillowfeesandterms.domain.usecase.GetRentalsZillowFeesAndTermsTabsUseCaseImpl
import com.belvelix.rentalszillowfeesandterms.domain.usecase.GetRentalsZillowFeesAndTermsUnitsAvailableUseCase
import com.belvelix.rentalszillowfeesandterms.domain.usecase.GetRentalsZillowFeesAndTermsUnitsAvailableUseCaseImpl
import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsSeeMoreClickAnalyticUseCase
import com.belvelix.rentalszillowfeesandterms.domain.usecase.impl.SendRentalFeesTermsSeeMoreClickAnalyticUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Binds the rentalszillowfeesandterms interfaces that its activities and views inject to their implementations.
 */
@Module
@InstallIn(ActivityComponent::class)
internal interface RentalszillowfeesandtermsActivityBindingModule {

    @Binds
    fun bindGetRentalsZillowFeesAndTermsTabsUseCase(impl: GetRentalsZillowFeesAndTermsTabsUseCaseImpl): GetRentalsZillowFeesAndTermsTabsUseCase

    @Binds
    fun bindGetRentalsZillowFeesAndTermsUnitsAvailableUseCase(impl: GetRentalsZillowFeesAndTermsUnitsAvailableUseCaseImpl): GetRentalsZillowFeesAndTermsUnitsAvailableUseCase

    @Binds
    fun bindSendRentalFeesTermsSeeMoreClickAnalyticUseCase(impl: SendRentalFeesTermsSeeMoreClickAnalyticUseCaseImpl): SendRentalFeesTermsSeeMoreClickAnalyticUseCase
}
