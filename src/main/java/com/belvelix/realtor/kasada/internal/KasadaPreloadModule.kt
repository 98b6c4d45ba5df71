package com.belvelix.realtor.kasada.internal

import com.belvelix.realtor.kasada.KasadaPreloader
import com.belvelix.realtor.kasada.ui.KasadaWebViewFactory
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds [KasadaPreloader], [KasadaWebViewFactory] and [KasadaPreloadRepository]
 * to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
interface KasadaPreloadModule {
    /**
     * Each parameter is the implementation; its return type is the interface it is bound to.
     */
    @Binds
    fun bindKasadaPreloader(impl: KasadaPreloaderImpl): KasadaPreloader

    @Binds
    fun bindKasadaWebViewFactory(impl: KasadaWebViewFactoryImpl): KasadaWebViewFactory

    @Binds
    fun bindKasadaPreloadRepository(impl: KasadaPreloadRepositoryImpl): KasadaPreloadRepository
}
