/*
 * Lets Hilt supply SendAAConnectionsExposureUseCaseImpl wherever SendAAConnectionsExposureUseCase
 * is injected, in the application-wide component.
 */
package com.belvelix.connections.di

import com.belvelix.connections.domain.internal.SendAAConnectionsExposureUseCaseImpl
import com.belvelix.connections.domain.usecase.SendAAConnectionsExposureUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the connections interfaces that the app injects to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface ConnectionsBindingModule {

    /**
     * Only maps the type; Dagger must itself be able to build the impl.
     */
    @Binds
    fun bindSendAAConnectionsExposureUseCase(impl: SendAAConnectionsExposureUseCaseImpl): SendAAConnectionsExposureUseCase
}
