/*
 * Builds and checks the on-device SQLite schema for search records, and hands out the one data
 * access object for them. When the database opens, the delegate from createOpenDelegate either
 * creates the search_records table and a one-row bookkeeping table, or, after a migration,
 * compares the live table with the column list it expects. onOpen connects the invalidation
 * tracker to the connection. The tracker watches only search_records, so observers hear only about
 * writes to that one table. The DAO is built lazily against this database instance and then
 * reused.
 */
package com.obdato.functional.search_business.data.db.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.obdato.functional.search_business.data.db.dao.SearchRecordDao
import com.obdato.functional.search_business.data.db.dao.SearchRecordDao_Impl
import kotlin.reflect.KClass

/**
 * Concrete SearchDatabase that supplies schema version 7, its table definitions, its validation
 * and the DAO accessor. Its auto-migration hooks return nothing, so no schema change is carried
 * out through them.
 */
@Suppress("unused", "DEPRECATION")
class SearchDatabase_Impl : SearchDatabase() {
    /**
     * Kotlin's lazy uses synchronized initialization by default. Concurrent first calls therefore
     * still build exactly one SearchRecordDao_Impl bound to this database, and every later access
     * returns that same instance.
     */
    private val searchRecordDao = lazy { SearchRecordDao_Impl(this) }

    /**
     * Returns a new empty list, meaning there are no automatic migrations. The specs map passed in
     * is not read.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        mutableListOf()

    /**
     * An empty set, matching the empty getAutoMigrations, so no spec instances are required from
     * the caller.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<KClass<out AutoMigrationSpec>> =
        mutableSetOf()

    /**
     * Reports, per DAO class, which type converter classes that DAO needs. The list comes from
     * SearchRecordDao_Impl.getRequiredConverters, so a converter added there shows up in this map
     * without any edit here.
     */
    override fun getRequiredTypeConverters(): Map<KClass<*>, List<KClass<*>>> =
        mutableMapOf(SearchRecordDao::class to SearchRecordDao_Impl.getRequiredConverters())

    /**
     * The version and identityHash describe the schema this delegate writes. identityHash must
     * stay identical to the hash inserted into room_master_table in createAllTables. Both must
     * change along with any edit to the table SQL or the validation column map.
     */
    override fun createOpenDelegate(): RoomOpenDelegate =
        object : RoomOpenDelegate(version = 7, identityHash = "8bf4760483c47cda4bc77b5b65e58740", legacyIdentityHash = "f0028a87f67d2de2a8f31a4df3a619ab") {

            // Runs on a fresh database file. Every statement uses IF NOT EXISTS or INSERT OR
            // REPLACE, so rerunning it where the tables already exist neither fails nor duplicates
            // the bookkeeping row.
            override fun createAllTables(connection: SQLiteConnection) {
                // Holds one row per search. id is an AUTOINCREMENT primary key, so SQLite hands
                // out rising ids and does not reuse them after deletes. Columns are grouped by
                // prefix (metadata_, location_, filter_), plus searchTitle and sort_options. Only
                // these are NOT NULL: id, the three metadata timestamps, runCount, listingsViewed,
                // the two metadata flags and location_type. Flag columns whose names start with is
                // are stored as INTEGER. This statement and the map in validateMigration must list
                // the same names, types and nullability.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `search_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `metadata_associatedMemberId` TEXT, `metadata_clientId` TEXT, `metadata_simplifiedSort` TEXT, `metadata_createdAtTimestamp` INTEGER NOT NULL, `metadata_firstRunTimestamp` INTEGER NOT NULL, `metadata_lastRunTimestamp` INTEGER NOT NULL, `metadata_runCount` INTEGER NOT NULL, `metadata_listingsViewed` INTEGER NOT NULL, `metadata_isSavedSearchInBackend` INTEGER NOT NULL, `metadata_backendSavedSearchId` TEXT, `metadata_isRecentSearch` INTEGER NOT NULL, `metadata_filtersString` TEXT, `searchTitle` TEXT, `location_type` TEXT NOT NULL, `location_streetAddress` TEXT, `location_state` TEXT, `location_stateCode` TEXT, `location_city` TEXT, `location_county` TEXT, `location_neighborhood` TEXT, `location_zipCode` TEXT, `location_schoolId` TEXT, `location_schoolName` TEXT, `location_schoolDistrictId` TEXT, `location_schoolDistrictName` TEXT, `location_locationSlug` TEXT, `location_citySlugId` TEXT, `location_coordinates` TEXT, `location_boundaryType` TEXT, `location_areaType` TEXT, `location_commute_coordinate` TEXT, `location_commute_address` TEXT, `location_commute_timeInMinutes` INTEGER, `location_commute_transportationType` TEXT, `location_commute_isTrafficIncluded` INTEGER, `filter_propertyStatuses` TEXT, `filter_minPrice` INTEGER, `filter_maxPrice` INTEGER, `filter_minBeds` INTEGER, `filter_maxBeds` INTEGER, `filter_minBaths` REAL, `filter_maxBaths` REAL, `filter_minSqft` INTEGER, `filter_maxSqft` INTEGER, `filter_minLotSqft` INTEGER, `filter_maxLotSqft` INTEGER, `filter_minAge` INTEGER, `filter_maxAge` INTEGER, `filter_daysOnMarket` INTEGER, `filter_mlsId` TEXT, `filter_sort` TEXT, `filter_features` TEXT, `filter_mapiCommunityFeatures` TEXT, `filter_propType` TEXT, `filter_propSubType` TEXT, `filter_propStatus` TEXT, `filter_minListDate` TEXT, `filter_maxListDate` TEXT, `filter_garageSpaces` INTEGER, `filter_isReduced` INTEGER, `filter_isNewListing` INTEGER, `filter_isNewConstruction` INTEGER, `filter_isPromotionPresent` INTEGER, `filter_isNewPlan` INTEGER, `filter_isRecentlySold` INTEGER, `filter_isPending` INTEGER, `filter_isContingent` INTEGER, `filter_isForeclosure` INTEGER, `filter_hideForeclosure` INTEGER, `filter_isSeniorCommunity` INTEGER, `filter_hideSeniorCommunity` INTEGER, `filter_hasVirtualTours` INTEGER, `filter_isRecentlyRemovedFromMls` INTEGER, `filter_areDogsAllowed` INTEGER, `filter_areCatsAllowed` INTEGER, `filter_noPetsAllowed` INTEGER, `filter_noPetPolicy` INTEGER, `filter_noHoaFee` INTEGER, `filter_maxHoaFee` REAL, `filter_hoaFeeOptional` REAL, `filter_tags` TEXT, `filter_hasThreeDTours` INTEGER, `filter_availabilityDate` TEXT, `filter_excludedTags` TEXT, `filter_openHouse` INTEGER, `filter_expandedRadius` INTEGER, `filter_moveInDate` TEXT, `filter_keywords` TEXT, `filter_hasSpecials` INTEGER, `filter_acceptsApplications` INTEGER, `sort_options` TEXT)")
                // Bookkeeping table that stores the schema's identity hash, written by the next
                // statement.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on the fixed id 42 keeps at most one row: a second run
                // overwrites the stored hash instead of adding another row.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8bf4760483c47cda4bc77b5b65e58740')")
            }

            // Drops only search_records and leaves room_master_table in place. A following
            // createAllTables then overwrites that table's single row through INSERT OR REPLACE.
            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `search_records`")
            }

            // Nothing is seeded after the tables are created.
            override fun onCreate(connection: SQLiteConnection) {}

            // Attaches the tracker built by createInvalidationTracker to this connection, so
            // table-change tracking starts from an opened, fully shaped schema.
            override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            // No work is needed after migrations finish; validateMigration does the checking.
            override fun onPostMigrate(connection: SQLiteConnection) {}

            override fun onPreMigrate(connection: SQLiteConnection) {
                DBUtil.b(connection)
            }

            // Checks the live search_records table against the shape the entity expects. A
            // mismatch is reported as a failed ValidationResult carrying a description, not as an
            // exception thrown here.
            override fun validateMigration(connection: SQLiteConnection): ValidationResult {
                // Keys are column names. In each TableInfo.Column, the third argument is notNull
                // and the fourth is the column's position in the primary key. That makes id the
                // only key column (position 1), and the notNull flags mirror the CREATE statement.
                // For example, metadata_runCount is INTEGER with notNull true, matching its
                // INTEGER NOT NULL in the SQL. Every default value is null, matching SQL that
                // declares no DEFAULT.
                val columns = mapOf(
                    "id" to TableInfo.Column("id","INTEGER",true,1,null,1),
                    "metadata_associatedMemberId" to TableInfo.Column("metadata_associatedMemberId","TEXT",false,0,null,1),
                    "metadata_clientId" to TableInfo.Column("metadata_clientId","TEXT",false,0,null,1),
                    "metadata_simplifiedSort" to TableInfo.Column("metadata_simplifiedSort","TEXT",false,0,null,1),
                    "metadata_createdAtTimestamp" to TableInfo.Column("metadata_createdAtTimestamp","INTEGER",true,0,null,1),
                    "metadata_firstRunTimestamp" to TableInfo.Column("metadata_firstRunTimestamp","INTEGER",true,0,null,1),
                    "metadata_lastRunTimestamp" to TableInfo.Column("metadata_lastRunTimestamp","INTEGER",true,0,null,1),
                    "metadata_runCount" to TableInfo.Column("metadata_runCount","INTEGER",true,0,null,1),
                    "metadata_listingsViewed" to TableInfo.Column("metadata_listingsViewed","INTEGER",true,0,null,1),
                    "metadata_isSavedSearchInBackend" to TableInfo.Column("metadata_isSavedSearchInBackend","INTEGER",true,0,null,1),
                    "metadata_backendSavedSearchId" to TableInfo.Column("metadata_backendSavedSearchId","TEXT",false,0,null,1),
                    "metadata_isRecentSearch" to TableInfo.Column("metadata_isRecentSearch","INTEGER",true,0,null,1),
                    "metadata_filtersString" to TableInfo.Column("metadata_filtersString","TEXT",false,0,null,1),
                    "searchTitle" to TableInfo.Column("searchTitle","TEXT",false,0,null,1),
                    "location_type" to TableInfo.Column("location_type","TEXT",true,0,null,1),
                    "location_streetAddress" to TableInfo.Column("location_streetAddress","TEXT",false,0,null,1),
                    "location_state" to TableInfo.Column("location_state","TEXT",false,0,null,1),
                    "location_stateCode" to TableInfo.Column("location_stateCode","TEXT",false,0,null,1),
                    "location_city" to TableInfo.Column("location_city","TEXT",false,0,null,1),
                    "location_county" to TableInfo.Column("location_county","TEXT",false,0,null,1),
                    "location_neighborhood" to TableInfo.Column("location_neighborhood","TEXT",false,0,null,1),
                    "location_zipCode" to TableInfo.Column("location_zipCode","TEXT",false,0,null,1),
                    "location_schoolId" to TableInfo.Column("location_schoolId","TEXT",false,0,null,1),
                    "location_schoolName" to TableInfo.Column("location_schoolName","TEXT",false,0,null,1),
                    "location_schoolDistrictId" to TableInfo.Column("location_schoolDistrictId","TEXT",false,0,null,1),
                    "location_schoolDistrictName" to TableInfo.Column("location_schoolDistrictName","TEXT",false,0,null,1),
                    "location_locationSlug" to TableInfo.Column("location_locationSlug","TEXT",false,0,null,1),
                    "location_citySlugId" to TableInfo.Column("location_citySlugId","TEXT",false,0,null,1),
                    "location_coordinates" to TableInfo.Column("location_coordinates","TEXT",false,0,null,1),
                    "location_boundaryType" to TableInfo.Column("location_boundaryType","TEXT",false,0,null,1),
                    "location_areaType" to TableInfo.Column("location_areaType","TEXT",false,0,null,1),
                    "location_commute_coordinate" to TableInfo.Column("location_commute_coordinate","TEXT",false,0,null,1),
                    "location_commute_address" to TableInfo.Column("location_commute_address","TEXT",false,0,null,1),
                    "location_commute_timeInMinutes" to TableInfo.Column("location_commute_timeInMinutes","INTEGER",false,0,null,1),
                    "location_commute_transportationType" to TableInfo.Column("location_commute_transportationType","TEXT",false,0,null,1),
                    "location_commute_isTrafficIncluded" to TableInfo.Column("location_commute_isTrafficIncluded","INTEGER",false,0,null,1),
                    "filter_propertyStatuses" to TableInfo.Column("filter_propertyStatuses","TEXT",false,0,null,1),
                    "filter_minPrice" to TableInfo.Column("filter_minPrice","INTEGER",false,0,null,1),
                    "filter_maxPrice" to TableInfo.Column("filter_maxPrice","INTEGER",false,0,null,1),
                    "filter_minBeds" to TableInfo.Column("filter_minBeds","INTEGER",false,0,null,1),
                    "filter_maxBeds" to TableInfo.Column("filter_maxBeds","INTEGER",false,0,null,1),
                    "filter_minBaths" to TableInfo.Column("filter_minBaths","REAL",false,0,null,1),
                    "filter_maxBaths" to TableInfo.Column("filter_maxBaths","REAL",false,0,null,1),
                    "filter_minSqft" to TableInfo.Column("filter_minSqft","INTEGER",false,0,null,1),
                    "filter_maxSqft" to TableInfo.Column("filter_maxSqft","INTEGER",false,0,null,1),
                    "filter_minLotSqft" to TableInfo.Column("filter_minLotSqft","INTEGER",false,0,null,1),
                    "filter_maxLotSqft" to TableInfo.Column("filter_maxLotSqft","INTEGER",false,0,null,1),
                    "filter_minAge" to TableInfo.Column("filter_minAge","INTEGER",false,0,null,1),
                    "filter_maxAge" to TableInfo.Column("filter_maxAge","INTEGER",false,0,null,1),
                    "filter_daysOnMarket" to TableInfo.Column("filter_daysOnMarket","INTEGER",false,0,null,1),
                    "filter_mlsId" to TableInfo.Column("filter_mlsId","TEXT",false,0,null,1),
                    "filter_sort" to TableInfo.Column("filter_sort","TEXT",false,0,null,1),
                    "filter_features" to TableInfo.Column("filter_features","TEXT",false,0,null,1),
                    "filter_mapiCommunityFeatures" to TableInfo.Column("filter_mapiCommunityFeatures","TEXT",false,0,null,1),
                    "filter_propType" to TableInfo.Column("filter_propType","TEXT",false,0,null,1),
                    "filter_propSubType" to TableInfo.Column("filter_propSubType","TEXT",false,0,null,1),
                    "filter_propStatus" to TableInfo.Column("filter_propStatus","TEXT",false,0,null,1),
                    "filter_minListDate" to TableInfo.Column("filter_minListDate","TEXT",false,0,null,1),
                    "filter_maxListDate" to TableInfo.Column("filter_maxListDate","TEXT",false,0,null,1),
                    "filter_garageSpaces" to TableInfo.Column("filter_garageSpaces","INTEGER",false,0,null,1),
                    "filter_isReduced" to TableInfo.Column("filter_isReduced","INTEGER",false,0,null,1),
                    "filter_isNewListing" to TableInfo.Column("filter_isNewListing","INTEGER",false,0,null,1),
                    "filter_isNewConstruction" to TableInfo.Column("filter_isNewConstruction","INTEGER",false,0,null,1),
                    "filter_isPromotionPresent" to TableInfo.Column("filter_isPromotionPresent","INTEGER",false,0,null,1),
                    "filter_isNewPlan" to TableInfo.Column("filter_isNewPlan","INTEGER",false,0,null,1),
                    "filter_isRecentlySold" to TableInfo.Column("filter_isRecentlySold","INTEGER",false,0,null,1),
                    "filter_isPending" to TableInfo.Column("filter_isPending","INTEGER",false,0,null,1),
                    "filter_isContingent" to TableInfo.Column("filter_isContingent","INTEGER",false,0,null,1),
                    "filter_isForeclosure" to TableInfo.Column("filter_isForeclosure","INTEGER",false,0,null,1),
                    "filter_hideForeclosure" to TableInfo.Column("filter_hideForeclosure","INTEGER",false,0,null,1),
                    "filter_isSeniorCommunity" to TableInfo.Column("filter_isSeniorCommunity","INTEGER",false,0,null,1),
                    "filter_hideSeniorCommunity" to TableInfo.Column("filter_hideSeniorCommunity","INTEGER",false,0,null,1),
                    "filter_hasVirtualTours" to TableInfo.Column("filter_hasVirtualTours","INTEGER",false,0,null,1),
                    "filter_isRecentlyRemovedFromMls" to TableInfo.Column("filter_isRecentlyRemovedFromMls","INTEGER",false,0,null,1),
                    "filter_areDogsAllowed" to TableInfo.Column("filter_areDogsAllowed","INTEGER",false,0,null,1),
                    "filter_areCatsAllowed" to TableInfo.Column("filter_areCatsAllowed","INTEGER",false,0,null,1),
                    "filter_noPetsAllowed" to TableInfo.Column("filter_noPetsAllowed","INTEGER",false,0,null,1),
                    "filter_noPetPolicy" to TableInfo.Column("filter_noPetPolicy","INTEGER",false,0,null,1),
                    "filter_noHoaFee" to TableInfo.Column("filter_noHoaFee","INTEGER",false,0,null,1),
                    "filter_maxHoaFee" to TableInfo.Column("filter_maxHoaFee","REAL",false,0,null,1),
                    "filter_hoaFeeOptional" to TableInfo.Column("filter_hoaFeeOptional","REAL",false,0,null,1),
                    "filter_tags" to TableInfo.Column("filter_tags","TEXT",false,0,null,1),
                    "filter_hasThreeDTours" to TableInfo.Column("filter_hasThreeDTours","INTEGER",false,0,null,1),
                    "filter_availabilityDate" to TableInfo.Column("filter_availabilityDate","TEXT",false,0,null,1),
                    "filter_excludedTags" to TableInfo.Column("filter_excludedTags","TEXT",false,0,null,1),
                    "filter_openHouse" to TableInfo.Column("filter_openHouse","INTEGER",false,0,null,1),
                    "filter_expandedRadius" to TableInfo.Column("filter_expandedRadius","INTEGER",false,0,null,1),
                    "filter_moveInDate" to TableInfo.Column("filter_moveInDate","TEXT",false,0,null,1),
                    "filter_keywords" to TableInfo.Column("filter_keywords","TEXT",false,0,null,1),
                    "filter_hasSpecials" to TableInfo.Column("filter_hasSpecials","INTEGER",false,0,null,1),
                    "filter_acceptsApplications" to TableInfo.Column("filter_acceptsApplications","INTEGER",false,0,null,1),
                    "sort_options" to TableInfo.Column("sort_options","TEXT",false,0,null,1),
                )
                // Empty because the table declares neither foreign keys nor indices. Adding either
                // to the SQL means adding it to these sets too, or validation reports a mismatch.
                val foreignKeys = mutableSetOf<TableInfo.ForeignKey>()
                val indices = mutableSetOf<TableInfo.Index>()
                // The expected description combines the table name with the column map and the two
                // empty sets, in the order TableInfo's constructor takes them.
                val expected = TableInfo("search_records",columns,foreignKeys,indices)
                // Reads the actual columns, foreign keys and indices of search_records from the
                // connection being validated.
                val found = TableInfo.read(connection,"search_records")
                // TableInfo equality compares the table name, columns, foreign keys and indices.
                // One differing column is enough to fail: for example, a migration that leaves out
                // filter_keywords yields false. The message names the entity class and embeds the
                // expected and found descriptions side by side.
                if(!expected.equals(found)) return ValidationResult(false,"search_records(com.obdato.functional.search_business.data.db.entity.SearchRecordEntity).\n Expected:\n$expected\n Found:\n$found")
                // The message is null because there is nothing to report on success.
                return ValidationResult(true,null)
            }
        }

    /**
     * The two empty maps mean no shadow tables and no views. Only search_records is listed, so
     * change notifications cover that table alone.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "search_records")

    /**
     * Reads the lazy field: the first call builds the DAO, and all later calls return the same
     * object.
     */
    override fun searchRecordDao(): SearchRecordDao = searchRecordDao.value
}
