/*
 * Supplies the Room database and what is built on it to Hilt's singleton component. AppDatabase
 * and SearchRoomDataSource are scoped to that component, so each is provided once. The three DAOs
 * are unscoped and are read off the injected AppDatabase on every injection. The next-step data
 * source comes from its own getInstance() with the application context and takes nothing else from
 * the graph.
 */
package com.belvelix.database

import android.content.Context
import com.belvelix.database.room.dao.NotificationDao
import com.belvelix.database.room.dao.NotificationSettingsDao
import com.belvelix.database.room.dao.PropertyDao
import com.belvelix.database.room.database.AppDatabase
import com.belvelix.database.room.datasource.RmnNextStepInteractionDataSource
import com.belvelix.database.room.datasource.SearchRoomDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hands the app's Room database, its DAOs and the search and next-step data sources built on it to
 * the graph.
 */
@Module
@InstallIn(SingletonComponent::class)
class RealtorDatabaseModule {

    /**
     * Because of the singleton scope, AppDatabase.getInstance() is reached once for the
     * component's lifetime.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        AppDatabase.getInstance(context)

    @Provides
    @Singleton
    fun provideSearchRoomDataSource(
        @ApplicationContext context: Context,
        database: AppDatabase
    ): SearchRoomDataSource {
        // The one instance getInstance() hands out, built on the same AppDatabase singleton.
        SearchRoomDataSource.setContext(context)
        // setContext() runs first, so the context is in place before getInstance() is asked for
        // the instance.
        return SearchRoomDataSource.getInstance()
    }

    @Provides
    fun provideNotificationDao(database: AppDatabase): NotificationDao = database.notificationDao

    @Provides
    fun provideNotificationSettingsDao(database: AppDatabase): NotificationSettingsDao =
        database.notificationSettingsDao

    @Provides
    fun providePropertyDao(database: AppDatabase): PropertyDao = database.propertyDao

    @Provides
    fun provideRmnNextStepInteractionDataSource(@ApplicationContext context: Context): IRmnNextStepInteractionDataSource =
        RmnNextStepInteractionDataSource.getInstance(context)
}
