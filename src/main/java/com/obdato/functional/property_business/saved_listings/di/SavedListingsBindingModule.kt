package com.obdato.functional.property_business.saved_listings.di

import com.obdato.functional.property_business.saved_listings.domain.internal.RefreshSavedListingsUseCaseImpl
import com.obdato.functional.property_business.saved_listings.domain.usecase.RefreshSavedListingsUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Binds the saved listings interfaces that its activities and fragments inject to their implementations.
 */
@Module
@InstallIn(ActivityComponent::class)
internal interface SavedListingsBindingModule {

    @Binds
    fun bindRefreshSavedListingsUseCase(impl: RefreshSavedListingsUseCaseImpl): RefreshSavedListingsUseCase
}
