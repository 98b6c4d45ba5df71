/*
 * Hilt module installed in the ViewModel component that binds ObserveRmnModeUseCase to
 * ObserveRmnModeUseCaseImpl, so view models can inject the interface.
 */
package com.belvelix.searchresults.di

import com.belvelix.searchresults.domain.usecase.ObserveRmnModeUseCase
import com.belvelix.searchresults.domain.usecase.internal.ObserveRmnModeUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
abstract class SearchResultsModule {
    @Binds
    abstract fun bindObserveRmnModeUseCase(
        implementation: ObserveRmnModeUseCaseImpl
    ): ObserveRmnModeUseCase
}
