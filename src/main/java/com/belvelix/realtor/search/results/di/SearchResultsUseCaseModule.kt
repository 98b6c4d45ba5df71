/*
 * Hilt module installed in the ViewModel component that binds the tracking use case interface to
 * its internal implementation, so each ViewModel that injects it gets the implementation.
 */
package com.belvelix.realtor.search.results.di

import com.belvelix.realtor.search.usecase.internal.TrackBuilderPromotionOnNewRelicUseCaseImpl
import com.belvelix.realtor_core.domain.usecase.TrackBuilderPromotionOnNewRelicUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

@Module
@InstallIn(ViewModelComponent::class)
abstract class SearchResultsUseCaseModule {
    /**
     * With ViewModelScoped, one instance is shared within a single ViewModel's scope.
     */
    @ViewModelScoped
    @Binds
    internal abstract fun bindTrackBuilderPromotionOnNewRelicUseCase(impl: TrackBuilderPromotionOnNewRelicUseCaseImpl): TrackBuilderPromotionOnNewRelicUseCase
}
