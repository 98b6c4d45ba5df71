package com.belvelix.searchresults.di

import com.belvelix.searchresults.domain.usecase.ObserveRmnModeUseCase
import com.belvelix.searchresults.domain.usecase.internal.ObserveRmnModeUseCaseImpl

abstract class SearchResultsModule {
    /**
     * Maps the interface to its implementation, so callers depend only on ObserveRmnModeUseCase.
     */
    abstract fun bindObserveRmnModeUseCase(
        implementation: ObserveRmnModeUseCaseImpl
    ): ObserveRmnModeUseCase
}
