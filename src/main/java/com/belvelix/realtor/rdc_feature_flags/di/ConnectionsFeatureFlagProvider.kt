package com.belvelix.realtor.rdc_feature_flags.di

import com.belvelix.realtor.rdc_feature_flags.domain.internal.connections.GetAAConnectionsExpDataImplUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.connections.GetAAConnectionsExpDataUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt dependency injection module that provides feature flag providers for the Connections domain.
 *
 * This module is responsible for binding feature flag use cases related to
 * the AA Connections functionality to their implementations.
 *
 * Installed in [SingletonComponent] to maintain application-wide use case instances.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ConnectionsFeatureFlagProvider {

    /**
     * Binds the interface for retrieving feature flags used by the AA
     * Connections module to its implementation.
     *
     * @param impl The concrete implementation of [GetAAConnectionsExpDataImplUseCase].
     * @return An instance of [GetAAConnectionsExpDataUseCase] for injection.
     */
    @Binds
    internal abstract fun bindGetAAConnectionsFeatureFlagEnabledUseCase(
        impl: GetAAConnectionsExpDataImplUseCase
    ): GetAAConnectionsExpDataUseCase
}
