/*
 * Hilt module installed in the singleton component that maps SearchAlgoUseCase to
 * SearchAlgoUseCaseImpl through @Binds, so Hilt must also be able to construct the implementation
 * itself.
 */
package com.belvelix.realtor.search.di

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.SearchAlgoUseCase
import com.belvelix.realtor.search.usecase.SearchAlgoUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class SearchAlgoModule {

    /**
     * Wherever SearchAlgoUseCase is injected, Hilt supplies
     * SearchAlgoUseCaseImpl.
     */
    @Binds
    abstract fun bindSearchAlgoUseCase(
        searchAlgoUseCaseImpl: SearchAlgoUseCaseImpl
    ): SearchAlgoUseCase
}
