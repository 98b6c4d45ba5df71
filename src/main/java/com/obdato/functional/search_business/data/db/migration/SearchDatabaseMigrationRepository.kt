/*
 * Declares the contract for copying old search data into the new search database.
 */
package com.obdato.functional.search_business.data.db.migration

interface SearchDatabaseMigrationRepository {
    suspend fun migrateOldDataToNewSearchDatabase(): Boolean
}
