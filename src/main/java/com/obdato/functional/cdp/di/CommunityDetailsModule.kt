/*
 * Supplies the community details repository and the use case that builds the homes-available card
 * model. The use case is built on that repository, a mapper and the IO and main dispatchers.
 */
package com.obdato.functional.cdp.di

import com.belvelix.network.RDCNetworking
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.di.MainDispatcher
import com.obdato.functional.cdp.data.internal.CommunityDetailsRepositoryImpl
import com.obdato.functional.cdp.data.internal.mapper.CommunityDetailsMapper
import com.obdato.functional.cdp.data.repository.CommunityDetailsRepository
import com.obdato.functional.cdp.domain.GetCommunityHomesAvailableCardModelUseCase
import com.obdato.functional.cdp.domain.GetCommunityHomesAvailableCardModelUseCaseImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The community homes-available repository and card-model use case. The mapper holds no state, so
 * each of them gets its own.
 */
@Module
@InstallIn(SingletonComponent::class)
object CommunityDetailsModule {

    /**
     * Unscoped, so each injection builds a new repository over the injected RDCNetworking.
     */
    @Provides
    fun provideCommunityDetailsRepository(rdcNetworking: RDCNetworking): CommunityDetailsRepository =
        CommunityDetailsRepositoryImpl(rdcNetworking, CommunityDetailsMapper())

    @Provides
    fun provideGetCommunityHomesAvailableCardModelUseCase(
        repository: CommunityDetailsRepository,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        @MainDispatcher mainDispatcher: CoroutineDispatcher,
    ): GetCommunityHomesAvailableCardModelUseCase =
        GetCommunityHomesAvailableCardModelUseCaseImpl(repository, CommunityDetailsMapper(), ioDispatcher, mainDispatcher)
}
