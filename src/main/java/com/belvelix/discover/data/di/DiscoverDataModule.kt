package com.belvelix.discover.data.di

import com.belvelix.discover.data.repository.DiscoverRepository
import com.belvelix.discover.data.repository.DiscoverRepositoryImpl
import com.belvelix.discover.mapper.DiscoverDomainMapper
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor_core.di.IoDispatcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The discover feed's data binding: the repository fetches the feed over the network and maps it
 * with a DiscoverDomainMapper.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object DiscoverDataModule {

    @Provides
    fun provideDiscoverRepository(
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        rdcNetworking: RDCNetworking,
    ): DiscoverRepository = DiscoverRepositoryImpl(ioDispatcher, rdcNetworking, DiscoverDomainMapper())
}
