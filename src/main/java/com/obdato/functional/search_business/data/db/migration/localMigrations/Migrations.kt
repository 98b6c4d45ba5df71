/*
 * Room schema migrations for the search_records table, each object moving the database up one
 * version from 1 to 7. When Room opens an older database it runs the matching steps in ascending
 * order, so a version 3 database runs 3_4, then 4_5, then 5_6, then 6_7, each seeing the schema
 * the previous step left. Every step except 5_6 only appends nullable columns, so existing rows
 * read NULL in them. Step 5_6 inspects the live column list, builds a replacement table that has
 * filter_keywords instead of keywords, copies every row across and swaps the tables.
 */
package com.obdato.functional.search_business.data.db.migration.localMigrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds filter_isPromotionPresent as a nullable INTEGER with no default, so rows saved before
 * version 2 hold NULL there.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE search_records ADD COLUMN filter_isPromotionPresent INTEGER")
    }
}

/**
 * Adds filter_expandedRadius as a nullable INTEGER; existing rows get NULL, and the column is
 * later copied as-is by the 5_6 rebuild.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE search_records ADD COLUMN filter_expandedRadius INTEGER")
    }
}

/**
 * Adds filter_moveInDate as nullable TEXT; the 5_6 copy selects this column by name, so it must
 * exist by then or that INSERT fails.
 */
val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE search_records ADD COLUMN filter_moveInDate TEXT")
    }
}

/**
 * Adds a top-level keywords TEXT column; 5_6 later removes it and moves its values into
 * filter_keywords when that column is absent.
 */
val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE search_records ADD COLUMN keywords TEXT")
    }
}

/**
 * Rebuilds the table because SQLite's ALTER TABLE in older releases has no DROP COLUMN, so
 * removing keywords means copying the rows into a new table without that column.
 */
val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Read the existing column names of search_records
        val cursor = db.query("PRAGMA table_info(search_records)")
        val existingColumns = mutableListOf<String>()
        while (cursor.moveToNext()) {
            val columnIndex = cursor.getColumnIndex("name")
            // getColumnIndex returns -1 when the result set has no such field, so this guard skips
            // the read instead of passing -1 to getString.
            if (columnIndex != -1) {
                existingColumns.add(cursor.getString(columnIndex))
            }
        }
        // The cursor is closed before the table is rebuilt, so it is not still open while the
        // following statements create, fill and drop tables.
        cursor.close()
        
        // These two flags are what allow this step to cope with tables that have keywords,
        // filter_keywords, both or neither, as decided in the when block below.
        val hasKeywordsColumn = existingColumns.contains("keywords")
        val hasFilterKeywordsColumn = existingColumns.contains("filter_keywords")
        
        // Rebuild the table:
        // 1. Create a new table without keywords column (with all other columns)
        // 2. Copy data
        // 3. Drop the old table
        // 4. Rename new table to old table name
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS search_records_new (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                metadata_associatedMemberId TEXT,
                metadata_clientId TEXT,
                metadata_simplifiedSort TEXT,
                metadata_createdAtTimestamp INTEGER NOT NULL,
                metadata_firstRunTimestamp INTEGER NOT NULL,
                metadata_lastRunTimestamp INTEGER NOT NULL,
                metadata_runCount INTEGER NOT NULL,
                metadata_listingsViewed INTEGER NOT NULL,
                metadata_isSavedSearchInBackend INTEGER NOT NULL,
                metadata_backendSavedSearchId TEXT,
                metadata_isRecentSearch INTEGER NOT NULL,
                metadata_filtersString TEXT,
                searchTitle TEXT,
                location_type TEXT NOT NULL,
                location_streetAddress TEXT,
                location_state TEXT,
                location_stateCode TEXT,
                location_city TEXT,
                location_county TEXT,
                location_neighborhood TEXT,
                location_zipCode TEXT,
                location_schoolId TEXT,
                location_schoolName TEXT,
                location_schoolDistrictId TEXT,
                location_schoolDistrictName TEXT,
                location_locationSlug TEXT,
                location_citySlugId TEXT,
                location_coordinates TEXT,
                location_boundaryType TEXT,
                location_areaType TEXT,
                location_commute_coordinate TEXT,
                location_commute_address TEXT,
                location_commute_timeInMinutes INTEGER,
                location_commute_transportationType TEXT,
                location_commute_isTrafficIncluded INTEGER,
                filter_propertyStatuses TEXT,
                filter_minPrice INTEGER,
                filter_maxPrice INTEGER,
                filter_minBeds INTEGER,
                filter_maxBeds INTEGER,
                filter_minBaths REAL,
                filter_maxBaths REAL,
                filter_minSqft INTEGER,
                filter_maxSqft INTEGER,
                filter_minLotSqft INTEGER,
                filter_maxLotSqft INTEGER,
                filter_minAge INTEGER,
                filter_maxAge INTEGER,
                filter_daysOnMarket INTEGER,
                filter_mlsId TEXT,
                filter_sort TEXT,
                filter_features TEXT,
                filter_mapiCommunityFeatures TEXT,
                filter_propType TEXT,
                filter_propSubType TEXT,
                filter_propStatus TEXT,
                filter_minListDate TEXT,
                filter_maxListDate TEXT,
                filter_garageSpaces INTEGER,
                filter_isReduced INTEGER,
                filter_isNewListing INTEGER,
                filter_isNewConstruction INTEGER,
                filter_isPromotionPresent INTEGER,
                filter_isNewPlan INTEGER,
                filter_isRecentlySold INTEGER,
                filter_isPending INTEGER,
                filter_isContingent INTEGER,
                filter_isForeclosure INTEGER,
                filter_hideForeclosure INTEGER,
                filter_isSeniorCommunity INTEGER,
                filter_hideSeniorCommunity INTEGER,
                filter_hasVirtualTours INTEGER,
                filter_isRecentlyRemovedFromMls INTEGER,
                filter_areDogsAllowed INTEGER,
                filter_areCatsAllowed INTEGER,
                filter_noPetsAllowed INTEGER,
                filter_noPetPolicy INTEGER,
                filter_noHoaFee INTEGER,
                filter_maxHoaFee REAL,
                filter_hoaFeeOptional REAL,
                filter_tags TEXT,
                filter_hasThreeDTours INTEGER,
                filter_availabilityDate TEXT,
                filter_excludedTags TEXT,
                filter_openHouse INTEGER,
                filter_expandedRadius INTEGER,
                filter_moveInDate TEXT,
                filter_keywords TEXT,
                sort_options TEXT
            )
        """)
        
        // Determine the source column for filter_keywords
        // Priority: filter_keywords > keywords > NULL
        val filterKeywordsSource = when {
            // When filter_keywords already exists its values are kept, even if keywords also
            // exists; the chosen name is spliced into the SELECT text as a column reference rather
            // than bound as a parameter.
            hasFilterKeywordsColumn -> "filter_keywords"
            // For a table that has keywords but no filter_keywords, the SELECT reads "keywords as
            // filter_keywords", so a row with keywords 'pool' ends up with filter_keywords 'pool'.
            // With neither column it becomes "NULL as filter_keywords". The INSERT has no column
            // list, so the SELECT order must match the CREATE order column for column, and every
            // other column it names must already exist in search_records.
            hasKeywordsColumn -> "keywords"
            else -> "NULL"
        }

        // Copy all data, taking filter_keywords from the chosen source
        db.execSQL("""
            INSERT INTO search_records_new
            SELECT
                id,
                metadata_associatedMemberId,
                metadata_clientId,
                metadata_simplifiedSort,
                metadata_createdAtTimestamp,
                metadata_firstRunTimestamp,
                metadata_lastRunTimestamp,
                metadata_runCount,
                metadata_listingsViewed,
                metadata_isSavedSearchInBackend,
                metadata_backendSavedSearchId,
                metadata_isRecentSearch,
                metadata_filtersString,
                searchTitle,
                location_type,
                location_streetAddress,
                location_state,
                location_stateCode,
                location_city,
                location_county,
                location_neighborhood,
                location_zipCode,
                location_schoolId,
                location_schoolName,
                location_schoolDistrictId,
                location_schoolDistrictName,
                location_locationSlug,
                location_citySlugId,
                location_coordinates,
                location_boundaryType,
                location_areaType,
                location_commute_coordinate,
                location_commute_address,
                location_commute_timeInMinutes,
                location_commute_transportationType,
                location_commute_isTrafficIncluded,
                filter_propertyStatuses,
                filter_minPrice,
                filter_maxPrice,
                filter_minBeds,
                filter_maxBeds,
                filter_minBaths,
                filter_maxBaths,
                filter_minSqft,
                filter_maxSqft,
                filter_minLotSqft,
                filter_maxLotSqft,
                filter_minAge,
                filter_maxAge,
                filter_daysOnMarket,
                filter_mlsId,
                filter_sort,
                filter_features,
                filter_mapiCommunityFeatures,
                filter_propType,
                filter_propSubType,
                filter_propStatus,
                filter_minListDate,
                filter_maxListDate,
                filter_garageSpaces,
                filter_isReduced,
                filter_isNewListing,
                filter_isNewConstruction,
                filter_isPromotionPresent,
                filter_isNewPlan,
                filter_isRecentlySold,
                filter_isPending,
                filter_isContingent,
                filter_isForeclosure,
                filter_hideForeclosure,
                filter_isSeniorCommunity,
                filter_hideSeniorCommunity,
                filter_hasVirtualTours,
                filter_isRecentlyRemovedFromMls,
                filter_areDogsAllowed,
                filter_areCatsAllowed,
                filter_noPetsAllowed,
                filter_noPetPolicy,
                filter_noHoaFee,
                filter_maxHoaFee,
                filter_hoaFeeOptional,
                filter_tags,
                filter_hasThreeDTours,
                filter_availabilityDate,
                filter_excludedTags,
                filter_openHouse,
                filter_expandedRadius,
                filter_moveInDate,
                $filterKeywordsSource as filter_keywords,
                sort_options
            FROM search_records
        """)
        
        // Drop the old table
        db.execSQL("DROP TABLE search_records")
        
        // Rename the new table to the original name
        db.execSQL("ALTER TABLE search_records_new RENAME TO search_records")
    }
}

/**
 * Adds two nullable INTEGER filter columns to the table produced by the 5_6 rebuild; existing rows
 * read NULL for both.
 */
val MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Add new filter columns
        db.execSQL("ALTER TABLE search_records ADD COLUMN filter_hasSpecials INTEGER")
        // Each ALTER TABLE can add only one column, so the second new column needs its own
        // statement.
        db.execSQL("ALTER TABLE search_records ADD COLUMN filter_acceptsApplications INTEGER")
    }
}
