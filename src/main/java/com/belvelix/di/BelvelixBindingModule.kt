package com.belvelix.di

import com.belvelix.domain.rdcdirectsend.RDCDirectSend
import com.belvelix.domain.rdcdirectsend.internal.RDCDirectSendImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the belvelix interfaces that the app inject to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface BelvelixBindingModule {

    @Binds
    fun bindRDCDirectSend(impl: RDCDirectSendImpl): RDCDirectSend
}
