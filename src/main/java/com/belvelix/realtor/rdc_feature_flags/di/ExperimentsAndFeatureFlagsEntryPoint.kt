/*
 * Exposes GetNewHomesYmalAlgorithmFeatureFlagUseCase from the singleton component so that classes
 * Hilt cannot inject directly can obtain it through EntryPoints.
 */
package com.belvelix.realtor.rdc_feature_flags.di

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.GetNewHomesYmalAlgorithmFeatureFlagUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
abstract interface ExperimentsAndFeatureFlagsEntryPoint {

    fun getNewHomesYmalAlgorithmFeatureFlagUseCase(): GetNewHomesYmalAlgorithmFeatureFlagUseCase
}
