package com.belvelix.rentalszillowfeesandterms.di

import com.belvelix.rentalszillowfeesandterms.data.repository.RentalsZillowFeesAndTermsRepositoryImpl
import com.belvelix.rentalszillowfeesandterms.domain.repository.RentalsZillowFeesAndTermsRepository
import com.belvelix.rentalszillowfeesandterms.domain.usecase.GetRentalsZillowFeesAndTermsUseCase
import com.belvelix.rentalszillowfeesandterms.domain.usecase.GetRentalsZillowFeesAndTermsUseCaseImpl
import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsTabClickAnalyticUseCase
import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsUnitClickAnalyticUseCase
import com.belvelix.rentalszillowfeesandterms.domain.usecase.impl.SendRentalFeesTermsTabClickAnalyticUseCaseImpl
import com.belvelix.rentalszillowfeesandterms.domain.usecase.impl.SendRentalFeesTermsUnitClickAnalyticUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Binds the rentalszillowfeesandterms interfaces that its view models inject to their implementations.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface RentalszillowfeesandtermsViewModelBindingModule {

    @Binds
    fun bindGetRentalsZillowFeesAndTermsUseCase(impl: GetRentalsZillowFeesAndTermsUseCaseImpl): GetRentalsZillowFeesAndTermsUseCase

    @Binds
    fun bindSendRentalFeesTermsTabClickAnalyticUseCase(impl: SendRentalFeesTermsTabClickAnalyticUseCaseImpl): SendRentalFeesTermsTabClickAnalyticUseCase

    @Binds
    fun bindSendRentalFeesTermsUnitClickAnalyticUseCase(impl: SendRentalFeesTermsUnitClickAnalyticUseCaseImpl): SendRentalFeesTermsUnitClickAnalyticUseCase

    @Binds
    fun bindRentalsZillowFeesAndTermsRepository(impl: RentalsZillowFeesAndTermsRepositoryImpl): RentalsZillowFeesAndTermsRepository
}
