/*
 * A Hilt module in the activity component that maps each fees-and-terms interface to its
 * implementation with @Binds, so classes injected in an activity can ask for the interface. Dagger
 * builds each implementation itself, so each one must be constructible by injection. App code
 * never calls these abstract methods. The bindings are visible only in the activity component and
 * its child components, not to singleton-scoped classes.
 */
package com.belvelix.rentalszillowfeesandterms.di

import com.belvelix.rentalszillowfeesandterms.data.repository.RentalsZillowFeesAndTermsRepositoryImpl
import com.belvelix.rentalszillowfeesandterms.domain.mapper.CurrencyFormatMapper
import com.belvelix.rentalszillowfeesandterms.domain.mapper.RentalsZillowFeesAndTermsQueryMapper
import com.belvelix.rentalszillowfeesandterms.domain.mapper.ZillowFeesAndTermsTabMapper
import com.belvelix.rentalszillowfeesandterms.domain.mapper.ZillowFeesAndTermsUnitsAvailableMapper
import com.belvelix.rentalszillowfeesandterms.domain.mapper.impl.CurrencyFormatMapperImpl
import com.belvelix.rentalszillowfeesandterms.domain.mapper.impl.RentalsZillowFeesAndTermsQueryMapperImpl
import com.belvelix.rentalszillowfeesandterms.domain.mapper.impl.ZillowFeesAndTermsTabMapperImpl
import com.belvelix.rentalszillowfeesandterms.domain.mapper.impl.ZillowFeesAndTermsUnitsAvailableMapperImpl
import com.belvelix.rentalszillowfeesandterms.domain.repository.RentalsZillowFeesAndTermsRepository
import com.belvelix.rentalszillowfeesandterms.domain.usecase.GetPluralsResourcesUseCase
import com.belvelix.rentalszillowfeesandterms.domain.usecase.GetRentalsZillowFeesAndTermsTabsUseCase
import com.belvelix.rentalszillowfeesandterms.domain.usecase.GetRentalsZillowFeesAndTermsTabsUseCaseImpl
import com.belvelix.rentalszillowfeesandterms.domain.usecase.GetRentalsZillowFeesAndTermsUnitsAvailableUseCase
import com.belvelix.rentalszillowfeesandterms.domain.usecase.GetRentalsZillowFeesAndTermsUnitsAvailableUseCaseImpl
import com.belvelix.rentalszillowfeesandterms.domain.usecase.GetStringResourcesUseCase
import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsSeeMoreClickAnalyticUseCase
import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsTabClickAnalyticUseCase
import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsUnitClickAnalyticUseCase
import com.belvelix.rentalszillowfeesandterms.domain.usecase.impl.GetPluralsResourcesUseCaseImpl
import com.belvelix.rentalszillowfeesandterms.domain.usecase.impl.GetStringResourcesUseCaseImpl
import com.belvelix.rentalszillowfeesandterms.domain.usecase.impl.SendRentalFeesTermsSeeMoreClickAnalyticUseCaseImpl
import com.belvelix.rentalszillowfeesandterms.domain.usecase.impl.SendRentalFeesTermsTabClickAnalyticUseCaseImpl
import com.belvelix.rentalszillowfeesandterms.domain.usecase.impl.SendRentalFeesTermsUnitClickAnalyticUseCaseImpl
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

    /**
     * Only the see-more, tab and unit click analytics use cases are bound in this module. Any
     * other use case interface needs a binding somewhere before it can be injected.
     */
    @Binds
    fun bindSendRentalFeesTermsSeeMoreClickAnalyticUseCase(impl: SendRentalFeesTermsSeeMoreClickAnalyticUseCaseImpl): SendRentalFeesTermsSeeMoreClickAnalyticUseCase

    @Binds
    fun bindSendRentalFeesTermsTabClickAnalyticUseCase(impl: SendRentalFeesTermsTabClickAnalyticUseCaseImpl): SendRentalFeesTermsTabClickAnalyticUseCase

    @Binds
    fun bindSendRentalFeesTermsUnitClickAnalyticUseCase(impl: SendRentalFeesTermsUnitClickAnalyticUseCaseImpl): SendRentalFeesTermsUnitClickAnalyticUseCase

    /**
     * Any injected class that asks for one of these mapper interfaces gets the implementation
     * named here. Binding the same interface twice in one component is a Dagger error.
     */
    @Binds
    fun bindZillowFeesAndTermsTabMapper(impl: ZillowFeesAndTermsTabMapperImpl): ZillowFeesAndTermsTabMapper

    @Binds
    fun bindZillowFeesAndTermsUnitsAvailableMapper(impl: ZillowFeesAndTermsUnitsAvailableMapperImpl): ZillowFeesAndTermsUnitsAvailableMapper

    @Binds
    fun bindGetPluralsResourcesUseCase(impl: GetPluralsResourcesUseCaseImpl): GetPluralsResourcesUseCase

    @Binds
    fun bindGetStringResourcesUseCase(impl: GetStringResourcesUseCaseImpl): GetStringResourcesUseCase

    @Binds
    fun bindRentalsZillowFeesAndTermsQueryMapper(impl: RentalsZillowFeesAndTermsQueryMapperImpl): RentalsZillowFeesAndTermsQueryMapper

    /**
     * With no scope annotation on the binding, whether instances are shared depends on any scope
     * on the implementation class itself.
     */
    @Binds
    fun bindRentalsZillowFeesAndTermsRepository(impl: RentalsZillowFeesAndTermsRepositoryImpl): RentalsZillowFeesAndTermsRepository

    @Binds
    fun bindCurrencyFormatMapper(impl: CurrencyFormatMapperImpl): CurrencyFormatMapper
}
