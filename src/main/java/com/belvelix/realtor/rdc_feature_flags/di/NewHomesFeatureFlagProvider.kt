/*
 * Supplies the YMAL algorithm flag use case to the application-wide Hilt component by constructing
 * its implementation directly, passing in a GetFeatureFlagEnabledUseCase taken from the graph.
 */
package com.belvelix.realtor.rdc_feature_flags.di

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.GetNewHomesYmalAlgorithmFeatureFlagUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.internal.GetNewHomesYmalAlgorithmFeatureFlagUseCaseImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class NewHomesFeatureFlagProvider {

    /**
     * With no scope annotation, Dagger calls this method and builds a new implementation for every
     * injection point, and its one dependency must be bound elsewhere in the graph.
     */
    @Provides
    fun provideGetNewHomesYmalAlgorithmUseCase(
        getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase
    ): GetNewHomesYmalAlgorithmFeatureFlagUseCase =
        GetNewHomesYmalAlgorithmFeatureFlagUseCaseImpl(getFeatureFlagEnabledUseCase)
}
