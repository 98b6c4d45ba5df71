/*
 * Keeps one boolean in private shared preferences recording whether the search database migration
 * has finished; reads return false until setMigrationDone stores a value.
 */
package com.obdato.functional.search_business.data.db.migration

import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context

class MigrationPrefsUtils @Inject constructor(@ApplicationContext context: Context) {

    companion object {
        private const val MIGRATION_PREFS_NAME = "search_database_migration_prefs"
        private const val KEY_MIGRATION_DONE = "is_search_database_migration_done"
    }

    private val prefs = context.getSharedPreferences(
        MIGRATION_PREFS_NAME, Context.MODE_PRIVATE
    )

    fun isMigrationDone(): Boolean {
        return prefs.getBoolean(KEY_MIGRATION_DONE, false)
    }

    fun setMigrationDone(isDone: Boolean) {
        // apply persists in the background, while later reads in this process see the new value at
        // once.
        prefs.edit().putBoolean(KEY_MIGRATION_DONE, isDone).apply()
    }
}
