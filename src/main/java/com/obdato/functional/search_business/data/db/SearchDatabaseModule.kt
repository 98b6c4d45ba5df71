/*
 * This Hilt module lives in the singleton component. It builds one Room database file,
 * search_database, which the DAO provider and the migration repository then share. The database
 * and its DAO are singletons. The migration repository is unscoped, so each injection builds a new
 * one. Each new repository gets the shared DAO and a new SearchMigrationDataMapper made from
 * GeoLocationUtils.
 */
package com.obdato.functional.search_business.data.db

import android.content.Context
import androidx.room.Room
import com.obdato.functional.search_business.data.db.dao.SearchRecordDao
import com.obdato.functional.search_business.data.db.database.SearchDatabase
import com.obdato.functional.search_business.data.db.migration.SearchDatabaseMigrationRepository
import com.obdato.functional.search_business.data.db.migration.SearchDatabaseMigrationRepositoryImpl
import com.obdato.functional.search_business.data.db.migration.mapper.SearchMigrationDataMapper
import com.obdato.functional.search_business.data.db.migration.localMigrations.MIGRATION_1_2
import com.obdato.functional.search_business.data.db.migration.localMigrations.MIGRATION_2_3
import com.obdato.functional.search_business.data.db.migration.localMigrations.MIGRATION_3_4
import com.obdato.functional.search_business.data.db.migration.localMigrations.MIGRATION_4_5
import com.obdato.functional.search_business.data.db.migration.localMigrations.MIGRATION_5_6
import com.obdato.functional.search_business.data.db.migration.localMigrations.MIGRATION_6_7
import com.obdato.functional.search_business.utils.GeoLocationUtils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Builds the search records database with its local migrations, and hands out its DAO and the
 * repository that migrates the old database into it.
 */
@Module
@InstallIn(SingletonComponent::class)
internal class SearchDatabaseModule {

    /**
     * Each migration upgrades one version step, and Room chains them, so a file stored at version
     * 1 runs through all six. If a step is missing from this list, Room cannot open a database
     * stored at that version, because no destructive fallback is configured here.
     */
    @Provides
    @Singleton
    fun provideSearchDatabase(@ApplicationContext appContext: Context): SearchDatabase =
        Room.databaseBuilder(appContext, SearchDatabase::class.java, "search_database")
            .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7)
            .build()

    /**
     * Because this is a singleton scope, every injection gets the DAO of the single database
     * instance.
     */
    @Provides
    @Singleton
    fun provideSearchRecordDao(searchDatabase: SearchDatabase): SearchRecordDao =
        searchDatabase.searchRecordDao()

    /** The background migration moves the old database's searches into this one. */
    @Provides
    fun provideSearchDatabaseMigrationRepository(
        @ApplicationContext appContext: Context,
        searchRecordDao: SearchRecordDao,
        geoLocationUtils: GeoLocationUtils
    ): SearchDatabaseMigrationRepository =
        SearchDatabaseMigrationRepositoryImpl(appContext, searchRecordDao, SearchMigrationDataMapper(geoLocationUtils))
}
