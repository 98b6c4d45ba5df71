/*
 * Maps each direct-send interface to its implementation across the app's singleton graph. Any
 * class that injects RDCDirectSend, BatchProcessor, the context or metadata provider,
 * EventRepository, the network interfaces, Logger or CommonUtils gets the matching Impl class.
 * Every method is an abstract @Binds, so Dagger builds each Impl through its own injectable
 * constructor.
 */
package com.belvelix.di

import com.belvelix.data.eventrepository.EventRepository
import com.belvelix.data.eventrepository.internal.EventRepositoryImpl
import com.belvelix.data.network.NetworkClient
import com.belvelix.data.network.NetworkInitializer
import com.belvelix.data.network.internal.NetworkClientImpl
import com.belvelix.domain.batchprocessor.BatchProcessor
import com.belvelix.domain.batchprocessor.internal.BatchProcessorImpl
import com.belvelix.domain.contextobjectprovider.ContextObjectProvider
import com.belvelix.domain.contextobjectprovider.internal.ContextObjectProviderImpl
import com.belvelix.domain.metadataprovider.MetaDataProvider
import com.belvelix.domain.metadataprovider.internal.MetaDataProviderImpl
import com.belvelix.domain.rdcdirectsend.RDCDirectSend
import com.belvelix.domain.rdcdirectsend.internal.RDCDirectSendImpl
import com.belvelix.utils.CommonUtils
import com.belvelix.utils.internal.CommonUtilsImpl
import com.belvelix.utils.logger.Logger
import com.belvelix.utils.logger.internal.LoggerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the direct-send analytics interfaces that the app injects to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface DirectSendBindingModule {

    /**
     * An alias only: the interface resolves to whatever instance Dagger supplies for
     * RDCDirectSendImpl.
     */
    @Binds
    fun bindRDCDirectSend(impl: RDCDirectSendImpl): RDCDirectSend

    @Binds
    fun bindBatchProcessor(impl: BatchProcessorImpl): BatchProcessor

    @Binds
    fun bindContextObjectProvider(impl: ContextObjectProviderImpl): ContextObjectProvider

    @Binds
    fun bindMetaDataProvider(impl: MetaDataProviderImpl): MetaDataProvider

    @Binds
    fun bindEventRepository(impl: EventRepositoryImpl): EventRepository

    @Binds
    fun bindNetworkClient(impl: NetworkClientImpl): NetworkClient

    @Binds
    fun bindNetworkInitializer(impl: NetworkClientImpl): NetworkInitializer

    /**
     * Unscoped like the rest, so the Logger instance follows LoggerImpl's own scope.
     */
    @Binds
    fun bindLogger(impl: LoggerImpl): Logger

    @Binds
    fun bindCommonUtils(impl: CommonUtilsImpl): CommonUtils
}
