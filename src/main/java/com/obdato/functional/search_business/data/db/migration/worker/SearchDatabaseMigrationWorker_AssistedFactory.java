/*
 * Hilt's WorkManager integration uses this assisted factory type to create
 * SearchDatabaseMigrationWorker instances.
 */
package com.obdato.functional.search_business.data.db.migration.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SearchDatabaseMigrationWorker_AssistedFactory extends WorkerAssistedFactory<SearchDatabaseMigrationWorker> {
}
