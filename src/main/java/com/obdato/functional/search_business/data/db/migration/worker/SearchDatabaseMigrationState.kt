/*
 * The four states a search database migration can report, with Failure carrying the error that
 * ended it.
 */
package com.obdato.functional.search_business.data.db.migration.worker

sealed class SearchDatabaseMigrationState {

	data object Idle : SearchDatabaseMigrationState()

	data object Success : SearchDatabaseMigrationState()

	data object InProgress : SearchDatabaseMigrationState()

	data class Failure(val throwable: Throwable) : SearchDatabaseMigrationState()
}
