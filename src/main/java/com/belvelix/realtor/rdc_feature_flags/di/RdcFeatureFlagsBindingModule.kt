package com.belvelix.realtor.rdc_feature_flags.di

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.SearchAlgoOptimizationUseCase
import com.belvelix.realtor.search.usecase.SearchAlgoOptimizationUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the rdc feature flags interfaces that the app injects to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface RdcFeatureFlagsBindingModule {

    @Binds
    fun bindSearchAlgoOptimizationUseCase(impl: SearchAlgoOptimizationUseCaseImpl): SearchAlgoOptimizationUseCase
}
