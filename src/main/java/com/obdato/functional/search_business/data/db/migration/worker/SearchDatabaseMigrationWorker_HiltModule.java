/*
 * This module puts the migration worker's assisted factory into Hilt's map of worker factories.
 */
package com.obdato.functional.search_business.data.db.migration.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(SingletonComponent.class)
public interface SearchDatabaseMigrationWorker_HiltModule {
  /**
   * The map key is the worker's fully qualified class name. The Hilt worker factory looks up
   * builders by that name, so the key must match the class exactly.
   */
  @Binds
  @IntoMap
  @StringKey("com.obdato.functional.search_business.data.db.migration.worker.SearchDatabaseMigrationWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      SearchDatabaseMigrationWorker_AssistedFactory factory);
}
