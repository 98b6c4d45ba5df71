/*
 * Puts the Room event database into the singleton graph and exposes its DAO, so callers inject the
 * DAO rather than building the database.
 */
package com.belvelix.di

import android.content.Context
import androidx.room.Room
import com.belvelix.data.eventdatabase.EventDao
import com.belvelix.data.eventdatabase.internal.EventDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object EventDatabaseModule {

    /**
     * Unscoped, so each injection asks the shared database instance for its DAO.
     */
    @Provides
    fun provideEventDao(database: EventDatabase): EventDao {
        return database.getEventDao()
    }

    @Provides
    @Singleton
    fun provideEventDatabase(@ApplicationContext context: Context): EventDatabase {
        // Singleton scope keeps a single database instance, backed by the file
        // direct_send_database, for the whole app.
        return Room.databaseBuilder(
            context,
            EventDatabase::class.java,
            "direct_send_database"
        ).build()
    }
}
