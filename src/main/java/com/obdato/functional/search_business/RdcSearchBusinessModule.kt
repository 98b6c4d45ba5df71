package com.obdato.functional.search_business

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.search.GetAppliedFiltersExpEventUseCase
import com.obdato.functional.search_business.data.LocationSuggestionRepository
import com.obdato.functional.search_business.data.internal.AppliedFiltersExposureRepositoryImpl
import com.obdato.functional.search_business.data.internal.LocationSuggestionRepositoryImpl
import com.obdato.functional.search_business.data.internal.SearchAnalyticsGlobalRepositoryImpl
import com.obdato.functional.search_business.data.repository.AppliedFiltersExposureRepository
import com.obdato.functional.search_business.data.repository.SearchAnalyticsGlobalRepository
import com.obdato.functional.search_business.domain.events.handler.EventHandler
import com.obdato.functional.search_business.domain.events.handler.SearchAnalytics
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsImpl
import com.obdato.functional.search_business.domain.internal.AutoCompleteUseCaseImpl
import com.obdato.functional.search_business.domain.internal.GetAppliedFiltersExpEventUseCaseImpl
import com.obdato.functional.search_business.domain.internal.GetCityAndStateAutocompleteUseCaseImpl
import com.obdato.functional.search_business.domain.internal.ResetAppliedFiltersUseCaseImpl
import com.obdato.functional.search_business.domain.internal.TrackLdpDeeplinkNavigationErrorUseCaseImpl
import com.obdato.functional.search_business.domain.usecase.AutoCompleteUseCase
import com.obdato.functional.search_business.domain.usecase.GetCityAndStateAutocompleteUseCase
import com.obdato.functional.search_business.domain.usecase.ResetAppliedFiltersUseCase
import com.obdato.functional.search_business.domain.usecase.TrackLdpDeeplinkNavigationErrorUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.Multibinds

/**
 * Binds the search business interfaces that the app injects to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface RdcSearchBusinessModule {

    @Binds
    fun bindAutoCompleteUseCase(impl: AutoCompleteUseCaseImpl): AutoCompleteUseCase

    @Binds
    fun bindTrackLdpDeeplinkNavigationErrorUseCase(impl: TrackLdpDeeplinkNavigationErrorUseCaseImpl): TrackLdpDeeplinkNavigationErrorUseCase

    @Binds
    fun bindLocationSuggestionRepository(impl: LocationSuggestionRepositoryImpl): LocationSuggestionRepository

    @Binds
    fun bindResetAppliedFiltersUseCase(impl: ResetAppliedFiltersUseCaseImpl): ResetAppliedFiltersUseCase

    @Binds
    fun bindGetCityAndStateAutocompleteUseCase(impl: GetCityAndStateAutocompleteUseCaseImpl): GetCityAndStateAutocompleteUseCase

    @Binds
    fun bindSearchAnalytics(impl: SearchAnalyticsImpl): SearchAnalytics

    @Binds
    fun bindSearchAnalyticsGlobalRepository(impl: SearchAnalyticsGlobalRepositoryImpl): SearchAnalyticsGlobalRepository

    @Binds
    fun bindGetAppliedFiltersExpEventUseCase(impl: GetAppliedFiltersExpEventUseCaseImpl): GetAppliedFiltersExpEventUseCase

    @Binds
    fun bindAppliedFiltersExposureRepository(impl: AppliedFiltersExposureRepositoryImpl): AppliedFiltersExposureRepository

    /** The search event handlers that SearchAnalytics fans each event out to; the set may be empty. */
    @Multibinds
    fun bindEventHandlers(): Set<@JvmSuppressWildcards EventHandler>
}
