/*
 * Binds the saved listings use cases by interface for view models. ViewModelComponent descends
 * from SingletonComponent, so these Impls can also inject the bindings from
 * SavedListingsDataBindingModule.
 */
package com.obdato.functional.property_business.saved_listings.di

import com.obdato.functional.property_business.saved_listings.domain.internal.CreateSavedListingUseCaseImpl
import com.obdato.functional.property_business.saved_listings.domain.internal.DeleteSavedListingUseCaseImpl
import com.obdato.functional.property_business.saved_listings.domain.internal.GetSavedListingsUseCaseImpl
import com.obdato.functional.property_business.saved_listings.domain.internal.RefreshSavedListingsUseCaseImpl
import com.obdato.functional.property_business.saved_listings.domain.usecase.CreateSavedListingUseCase
import com.obdato.functional.property_business.saved_listings.domain.usecase.DeleteSavedListingUseCase
import com.obdato.functional.property_business.saved_listings.domain.usecase.GetSavedListingsUseCase
import com.obdato.functional.property_business.saved_listings.domain.usecase.RefreshSavedListingsUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Binds the saved listings interfaces that its view models inject to their implementations.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface SavedListingsViewModelBindingModule {

    /**
     * RefreshSavedListingsUseCase is also bound in SavedListingsBindingModule. That one sits in
     * ActivityComponent, a sibling of ViewModelComponent, so the two bindings never meet and do
     * not clash.
     */
    @Binds
    fun bindRefreshSavedListingsUseCase(impl: RefreshSavedListingsUseCaseImpl): RefreshSavedListingsUseCase

    @Binds
    fun bindGetSavedListingsUseCase(impl: GetSavedListingsUseCaseImpl): GetSavedListingsUseCase

    @Binds
    fun bindCreateSavedListingUseCase(impl: CreateSavedListingUseCaseImpl): CreateSavedListingUseCase

    /**
     * No binding here adds a scope, and any Impl bound here is available only inside a view
     * model's graph.
     */
    @Binds
    fun bindDeleteSavedListingUseCase(impl: DeleteSavedListingUseCaseImpl): DeleteSavedListingUseCase
}
