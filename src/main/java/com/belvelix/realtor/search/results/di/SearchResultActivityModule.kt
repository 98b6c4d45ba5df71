/*
 * Hilt module installed in the activity component that supplies the search results screen's
 * listing adapters, two qualified ViewModelProvider factories and a use case binding. None of the
 * provider methods carries a scope annotation, so each injection point gets a new instance. The
 * two factories share one type, and the @Named qualifiers built from the companion constants keep
 * them apart; the activity's injected fields must use the same constants.
 */
package com.belvelix.realtor.search.results.di

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.androidlib.search.views.RealEstateListingView
import com.belvelix.realtor.adapter.DefaultHiddenListingAdapter
import com.belvelix.realtor.adapter.DefaultSavedListingAdapter
import com.belvelix.realtor.di.FOTCRegistrationGate
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedListingUseCase
import com.belvelix.realtor.registration_gate.domain.usecase.TrackRegistrationGateExposureEventUseCase
import com.belvelix.realtor.search.usecase.internal.TrackBuilderPromotionOnNewRelicUseCaseImpl
import com.belvelix.realtor_core.domain.usecase.TrackBuilderPromotionOnNewRelicUseCase
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.repositories.hidelisting.HideListingCountViewModel
import com.belvelix.repositories.hidelisting.HideListingViewModel
import com.belvelix.repositories.hidelisting.IHideListingRepository
import com.belvelix.repositories.suppressedlisting.ViewModelProviderFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Named

/**
 * The search results screen's listing adapters and hidden-listing view model factories, each
 * built for the activity that asks for it.
 */
@Module
@InstallIn(ActivityComponent::class)
class SearchResultActivityModule {

    /**
     * The activity context is cast to LifecycleOwner; an activity that is not one throws
     * ClassCastException here.
     */
    @Provides
    fun provideHiddenListingAdapter(
        @ActivityContext context: Context,
        repository: IHideListingRepository,
    ): RealEstateListingView.HiddenListingAdapter {
        // The adapter follows the activity's lifecycle.
        return DefaultHiddenListingAdapter(context, (context as LifecycleOwner).lifecycle, repository)
    }

    @Provides
    fun provideSavedListingAdapter(
        @ActivityContext context: Context,
        savedListingsManager: SavedListingsManager,
        userStore: IUserStore,
        @FOTCRegistrationGate
        getRegistrationGateForSavedListingUseCase: GetRegistrationGateForSavedListingUseCase,
        trackRegistrationGateExposureEventUseCase: TrackRegistrationGateExposureEventUseCase,
    ): RealEstateListingView.SavedListingAdapter {
        // The saved-listing adapter is built from the activity context plus the saved-listings
        // manager, user store and both registration gate use cases; the gate use case is the one
        // qualified with @FOTCRegistrationGate.
        return DefaultSavedListingAdapter(
            null,
            context = context,
            savedListingsManager = savedListingsManager,
            userStore = userStore,
            getRegistrationGateForSavedListingUseCase = getRegistrationGateForSavedListingUseCase,
            trackRegistrationGateExposureEventUseCase = trackRegistrationGateExposureEventUseCase,
        )
    }

    @Provides
    @Named(SUPPRESSED_LISTING_COUNT)
    fun provideSuppressedListingCountViewModelProviderFactory(
        repository: IHideListingRepository,
    ): ViewModelProvider.Factory {
        // Each call creates a new HideListingCountViewModel and wraps it in the factory.
        return ViewModelProviderFactory(HideListingCountViewModel(repository))
    }

    @Provides
    @Named(SUPPRESSED_LISTING)
    fun provideSuppressedListingViewModelProviderFactory(
        repository: IHideListingRepository,
    ): ViewModelProvider.Factory {
        // Each call creates a new HideListingViewModel and wraps it in the factory.
        return ViewModelProviderFactory(HideListingViewModel(repository))
    }

    /**
     * Binds the interface to its implementation, so callers depend only on the interface.
     */
    @Provides
    internal fun provideTrackBuilderPromotionOnNewRelicUseCase(
        impl: TrackBuilderPromotionOnNewRelicUseCaseImpl,
    ): TrackBuilderPromotionOnNewRelicUseCase = impl

    /**
     * Qualifier names shared by the providers here and the fields that inject them.
     */
    companion object {
        const val SUPPRESSED_LISTING_COUNT = "suppressedListingCountViewModelFactory"
        const val SUPPRESSED_LISTING = "suppressedListingViewModelFactory"
    }
}
