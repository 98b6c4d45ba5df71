package com.obdato.functional.property_business.hidden_listings.di

import com.obdato.functional.property_business.hidden_listings.HiddenListingsLocalDataSource
import com.obdato.functional.property_business.hidden_listings.data.internal.HiddenListingsLocalDataSourceImpl
import com.obdato.functional.property_business.hidden_listings.domain.internal.GetHiddenPropertiesIdsUseCaseImpl
import com.obdato.functional.property_business.hidden_listings.domain.internal.SyncOldAndNewLocalDataSourceUseCaseImpl
import com.obdato.functional.property_business.hidden_listings.domain.usecase.GetHiddenPropertiesIdsUseCase
import com.obdato.functional.property_business.hidden_listings.domain.usecase.SyncOldAndNewLocalDataSourceUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Binds the hidden listings interfaces that the app injects to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface HiddenListingsBindingModule {

    /** One in-memory set of hidden listings for the whole app, so a listing hidden on one screen stays hidden on the next. */
    @Binds
    @Singleton
    fun bindHiddenListingsLocalDataSource(impl: HiddenListingsLocalDataSourceImpl): HiddenListingsLocalDataSource

    @Binds
    fun bindGetHiddenPropertiesIdsUseCase(impl: GetHiddenPropertiesIdsUseCaseImpl): GetHiddenPropertiesIdsUseCase

    @Binds
    fun bindSyncOldAndNewLocalDataSourceUseCase(impl: SyncOldAndNewLocalDataSourceUseCaseImpl): SyncOldAndNewLocalDataSourceUseCase
}
