package com.belvelix.realtor.kasada.internal

import com.belvelix.realtor.kasada.KasadaPreloader
import com.belvelix.realtor.kasada.ui.KasadaWebViewFactory

/**
 * Binds [KasadaPreloader], [KasadaWebViewFactory] and [KasadaPreloadRepository]
 * to their implementations.
 */
interface KasadaPreloadModule {
    /**
     * Each extension receiver is the implementation; its return type is the interface it is bound
     * to.
     */
    fun KasadaPreloaderImpl.bindKasadaPreloader(): KasadaPreloader

    fun KasadaWebViewFactoryImpl.bindKasadaWebViewFactory(): KasadaWebViewFactory

    fun KasadaPreloadRepositoryImpl.bindKasadaPreloadRepository(): KasadaPreloadRepository
}
