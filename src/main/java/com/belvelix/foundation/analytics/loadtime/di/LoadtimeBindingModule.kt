package com.belvelix.foundation.analytics.loadtime.di

import com.belvelix.foundation.analytics.loadtime.LdpLoadTimeSessionHolder
import com.belvelix.foundation.analytics.loadtime.LdpLoadTimeSessionHolderImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Binds the loadtime interfaces that its view models inject to their implementations.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface LoadtimeBindingModule {

    @Binds
    fun bindLdpLoadTimeSessionHolder(impl: LdpLoadTimeSessionHolderImpl): LdpLoadTimeSessionHolder
}
