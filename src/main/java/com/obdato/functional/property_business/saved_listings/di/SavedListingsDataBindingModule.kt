/*
 * Puts the saved listings repository and local data source in SingletonComponent, apart from the
 * use case bindings that live in the view model and activity components.
 */
package com.obdato.functional.property_business.saved_listings.di

import com.obdato.functional.property_business.saved_listings.SavedListingsLocalDataSource
import com.obdato.functional.property_business.saved_listings.data.internal.SavedListingsLocalDataSourceImpl
import com.obdato.functional.property_business.saved_listings.data.internal.SavedListingsRepositoryImpl
import com.obdato.functional.property_business.saved_listings.data.repository.SavedListingsRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the one saved listings repository and its local store that every screen shares.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface SavedListingsDataBindingModule {

    @Binds
    fun bindSavedListingsRepository(impl: SavedListingsRepositoryImpl): SavedListingsRepository

    /**
     * The use case Impls bound in child components can also inject this.
     */
    @Binds
    fun bindSavedListingsLocalDataSource(impl: SavedListingsLocalDataSourceImpl): SavedListingsLocalDataSource
}
