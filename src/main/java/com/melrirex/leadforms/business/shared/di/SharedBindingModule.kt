/*
 * Maps six interfaces onto their Impl classes for the ViewModelComponent. Five are use cases: one
 * saves a listing as contacted, two read and update saved lead-form input values, and two submit
 * rental and new-homes email leads. The sixth is the new-homes request-a-tour lead repository.
 * Each @Binds method only aliases a type, so Dagger must still be able to build every Impl itself,
 * for example through an injectable constructor.
 */
package com.melrirex.leadforms.business.shared.di

import com.melrirex.leadforms.business.new_homes.requestatour.data.repository.NewHomesRequestATourSubmitLeadRepository
import com.melrirex.leadforms.business.new_homes.requestatour.data.repository.NewHomesRequestATourSubmitLeadRepositoryImpl
import com.melrirex.leadforms.business.shared.domain.internal.NewHomesEmailLeadSubmissionUseCase
import com.melrirex.leadforms.business.shared.domain.internal.NewHomesEmailLeadSubmissionUseCaseImpl
import com.melrirex.leadforms.business.shared.domain.internal.RentalEmailLeadSubmissionUseCase
import com.melrirex.leadforms.business.shared.domain.internal.RentalEmailLeadSubmissionUseCaseImpl
import com.melrirex.leadforms.business.shared.domain.internal.SaveListingToContactedUseCase
import com.melrirex.leadforms.business.shared.domain.internal.SaveListingToContactedUseCaseImpl
import com.melrirex.leadforms.business.shared.domain.internal.UpdateSavedLeadFormInputValuesUseCase
import com.melrirex.leadforms.business.shared.domain.internal.UpdateSavedLeadFormInputValuesUseCaseImpl
import com.melrirex.leadforms.shared.domain.usecase.GetSavedLeadFormInputValuesUseCase
import com.melrirex.leadforms.shared.domain.usecase.GetSavedLeadFormInputValuesUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Binds the shared interfaces that its view models inject to their implementations.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface SharedBindingModule {

    /**
     * These bindings live only in the ViewModelComponent, so asking for one of these interfaces
     * from a wider scope does not resolve unless it is bound there too.
     */
    @Binds
    fun bindSaveListingToContactedUseCase(impl: SaveListingToContactedUseCaseImpl): SaveListingToContactedUseCase

    @Binds
    fun bindUpdateSavedLeadFormInputValuesUseCase(impl: UpdateSavedLeadFormInputValuesUseCaseImpl): UpdateSavedLeadFormInputValuesUseCase

    @Binds
    fun bindGetSavedLeadFormInputValuesUseCase(impl: GetSavedLeadFormInputValuesUseCaseImpl): GetSavedLeadFormInputValuesUseCase

    @Binds
    fun bindRentalEmailLeadSubmissionUseCase(impl: RentalEmailLeadSubmissionUseCaseImpl): RentalEmailLeadSubmissionUseCase

    @Binds
    fun bindNewHomesEmailLeadSubmissionUseCase(impl: NewHomesEmailLeadSubmissionUseCaseImpl): NewHomesEmailLeadSubmissionUseCase

    /**
     * This is the only repository here, so any Impl above that needs it can be given it inside
     * this same component.
     */
    @Binds
    fun bindNewHomesRequestATourSubmitLeadRepository(
        impl: NewHomesRequestATourSubmitLeadRepositoryImpl,
    ): NewHomesRequestATourSubmitLeadRepository
}
