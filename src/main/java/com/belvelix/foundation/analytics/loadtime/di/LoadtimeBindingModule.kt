package com.belvelix.foundation.analytics.loadtime.di

import com.belvelix.foundation.analytics.loadtime.LdpLoadTimeSessionHolder
import com.belvelix.foundation.analytics.loadtime.LdpLoadTimeSessionHolderImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the loadtime interfaces that its view models and the listing web view's routing inject to
 * their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface LoadtimeBindingModule {

    @Binds
    fun bindLdpLoadTimeSessionHolder(impl: LdpLoadTimeSessionHolderImpl): LdpLoadTimeSessionHolder
}
