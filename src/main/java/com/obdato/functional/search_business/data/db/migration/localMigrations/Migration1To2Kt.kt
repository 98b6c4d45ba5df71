/*
 * Upgrades the search database schema from version 1 to 2; getMigration hands out one shared
 * Migration instance for that step.
 */
package com.obdato.functional.search_business.data.db.migration.localMigrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

private val migration1To2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Existing rows get NULL in the new nullable column, since no default is given.
        db.execSQL("ALTER TABLE search_records ADD COLUMN filter_isPromotionPresent INTEGER")
    }
}

fun getMigration(): Migration = migration1To2
