/*
 * Contract for starting the migration and observing its progress as a StateFlow.
 */
package com.obdato.functional.search_business.data.db.migration.worker

import kotlinx.coroutines.flow.StateFlow

interface SearchDatabaseMigrationWorkerStarter {

    val state: StateFlow<SearchDatabaseMigrationState>

	fun scheduleMigration()
}
