/*
 * Provides one app-wide Room database for map options and makes its three DAOs available for Hilt
 * injection. Each DAO provider takes that singleton database, so all the DAOs share the same
 * database instance and file.
 */
package com.belvelix.functional.rdc_map.data.di

import android.content.Context
import androidx.room.Room
import com.belvelix.functional.rdc_map.data.local.room.dao.MapOptionsConfigDao
import com.belvelix.functional.rdc_map.data.local.room.dao.MapOptionsSelectionDao
import com.belvelix.functional.rdc_map.data.local.room.dao.SchoolOptionsSelectionDao
import com.belvelix.functional.rdc_map.data.local.room.database.MapDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Provide the database dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
class RoomDatabaseModule {

    /**
     * The data is stored in "MapDatabase.db". When the schema version changes and there is no
     * matching migration, Room drops and recreates the tables, so stored configs and selections
     * are lost instead of the app failing to open the database.
     */
    @Provides
    @Singleton
    fun provideMapDatabase(@ApplicationContext applicationContext: Context): MapDatabase =
        Room.databaseBuilder(applicationContext, MapDatabase::class.java, "MapDatabase.db")
            .fallbackToDestructiveMigration()
            .build()

    @Provides
    @Singleton
    fun provideMapOptionsConfigDao(mapDatabase: MapDatabase): MapOptionsConfigDao =
        mapDatabase.mapOptionsConfigDao()

    @Provides
    @Singleton
    fun provideMapOptionsSelectionDao(mapDatabase: MapDatabase): MapOptionsSelectionDao =
        mapDatabase.mapOptionsSelectionDao()

    @Provides
    @Singleton
    fun provideSchoolOptionsSelectionDao(mapDatabase: MapDatabase): SchoolOptionsSelectionDao =
        mapDatabase.schoolOptionsSelectionDao()
}
