/*
 * Hilt module in the singleton component that binds both rent-specials use case interfaces to
 * their implementations. Callers inject the interfaces, and Hilt builds each implementation
 * through its @Inject constructor.
 */
package com.belvelix.leadform.rentspecials.di

import com.belvelix.leadform.rentspecials.domain.SubmitRentSpecialsLeadUseCase
import com.belvelix.leadform.rentspecials.domain.SubmitRentSpecialsLeadUseCaseImpl
import com.belvelix.leadform.rentspecials.domain.ValidateRentSpecialsFormUseCase
import com.belvelix.leadform.rentspecials.domain.ValidateRentSpecialsFormUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RentSpecialsUseCaseModule {

    @Binds
    abstract fun bindValidateRentSpecialsFormUseCase(
        impl: ValidateRentSpecialsFormUseCaseImpl
    ): ValidateRentSpecialsFormUseCase

    @Binds
    abstract fun bindSubmitRentSpecialsLeadUseCase(
        impl: SubmitRentSpecialsLeadUseCaseImpl
    ): SubmitRentSpecialsLeadUseCase
}
