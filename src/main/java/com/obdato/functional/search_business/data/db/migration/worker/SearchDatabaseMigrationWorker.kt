/*
 * Runs the migration of old data into the new search database as a Hilt-injected coroutine worker,
 * and records completion in the prefs flag. doWork returns success at once when the flag is
 * already set. Otherwise it calls the repository and turns the Boolean result into a work result,
 * so the flag is written only after a successful migration. buildWorkRequest supplies the tagged
 * one-time request that the starter enqueues.
 */
package com.obdato.functional.search_business.data.db.migration.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.obdato.functional.search_business.data.db.migration.MigrationPrefsUtils
import com.obdato.functional.search_business.data.db.migration.SearchDatabaseMigrationRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class SearchDatabaseMigrationWorker @AssistedInject constructor(
	@Assisted appContext: Context,
	@Assisted workerParams: WorkerParameters,
	private val searchDatabaseMigrationRepository: SearchDatabaseMigrationRepository,
	private val migrationPrefs: MigrationPrefsUtils
) : CoroutineWorker(appContext = appContext, params = workerParams) {

	/**
	 * Only a true result from migrateOldDataToNewSearchDatabase sets the done flag. False leaves it unset, so a later
	 * scheduleMigration enqueues the work again.
	 */
	private fun Boolean.toWorkResult(): Result {
		return if (this) {
			migrationPrefs.setMigrationDone(true)

			Result.success()
		} else {
			Result.failure()
		}
	}

	override suspend fun doWork(): Result {
		return if (migrationPrefs.isMigrationDone()) {
			Result.success()
		} else {
			try {
				searchDatabaseMigrationRepository.migrateOldDataToNewSearchDatabase().toWorkResult()
			} catch (e: Exception) {
				Result.failure()
			}
		}
	}

	companion object {
		private const val SEARCH_MIGRATION_WORK_MANAGER_TAG = "SEARCH_MIGRATION_WORK_MANAGER_TAG"

		fun buildWorkRequest(): OneTimeWorkRequest {
			return OneTimeWorkRequest
				.Builder(SearchDatabaseMigrationWorker::class.java)
				.addTag(SEARCH_MIGRATION_WORK_MANAGER_TAG)
				.build()
		}
	}
}
