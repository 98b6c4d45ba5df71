package com.belvelix.realtor.search.di

import com.belvelix.androidlib.delegation.IFtueSearchIntent
import com.belvelix.realtor.search.manager.ISearchStateManager
import com.belvelix.realtor.search.manager.SearchStateManager
import com.belvelix.realtor.search.repository.ISearchRepository
import com.belvelix.realtor.search.repository.SearchRepository
import com.belvelix.realtor.search.results.intents.FtueSearchIntent
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * One search state for the whole app: the search screens, the saved-search and notification
 * screens read and update the same criteria and results.
 */
@Module
@InstallIn(SingletonComponent::class)
object SearchStateModule {

    @Provides
    @Singleton
    fun provideSearchStateManager(): ISearchStateManager = SearchStateManager()

    @Provides
    fun provideSearchRepository(searchRepository: SearchRepository): ISearchRepository = searchRepository

    @Provides
    fun provideFtueSearchIntents(ftueSearchIntent: FtueSearchIntent): IFtueSearchIntent = ftueSearchIntent
}
