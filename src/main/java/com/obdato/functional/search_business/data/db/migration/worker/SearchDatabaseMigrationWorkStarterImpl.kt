/*
 * Enqueues the one-time migration work unless the prefs flag says the migration is done, and
 * mirrors the work's status into a StateFlow that starts as Idle. scheduleMigration enqueues the
 * request, observes its WorkInfo LiveData as a flow on a new IO-dispatcher scope, and maps each
 * status through updateWorkState. Observers of state see InProgress, then Success or Failure. When
 * the prefs flag is already set, state goes straight to Success and no work is enqueued.
 */
package com.obdato.functional.search_business.data.db.migration.worker

import javax.inject.Inject
import com.belvelix.realtor_core.di.IoDispatcher
import androidx.lifecycle.asFlow
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import com.belvelix.realtor_core.work.WorkManagerDelegate
import com.obdato.functional.search_business.data.db.migration.MigrationPrefsUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SearchDatabaseMigrationWorkStarterImpl @Inject constructor(
	private val migrationPrefs: MigrationPrefsUtils,
	private val workManagerDelegate: WorkManagerDelegate,
	@IoDispatcher
	private val ioDispatcher: CoroutineDispatcher
) : SearchDatabaseMigrationWorkerStarter {

	private val mutableState: MutableStateFlow<SearchDatabaseMigrationState> =
		MutableStateFlow(SearchDatabaseMigrationState.Idle)

	override val state: StateFlow<SearchDatabaseMigrationState> = mutableState.asStateFlow()

	/**
	 * Anything other than SUCCEEDED, FAILED or CANCELLED, such as RUNNING, maps to InProgress.
	 */
	private fun updateWorkState(state: WorkInfo.State) {
		mutableState.value = when (state) {
			WorkInfo.State.SUCCEEDED -> SearchDatabaseMigrationState.Success
			WorkInfo.State.FAILED, WorkInfo.State.CANCELLED ->
				SearchDatabaseMigrationState.Failure(
					IllegalStateException("Search database migration ended as $state")
				)
			else -> SearchDatabaseMigrationState.InProgress
		}
	}

	override fun scheduleMigration() {
		if (!migrationPrefs.isMigrationDone()) {
			val request: OneTimeWorkRequest = SearchDatabaseMigrationWorker.buildWorkRequest()
			val workManager = workManagerDelegate.getWorkManager()
			workManager.enqueue(request)
			val stateLiveData = workManager.getWorkInfoByIdLiveData(request.id)
			// Each call creates its own scope, and that scope is cancelled only once the work
			// reaches a finished state.
			val scope = CoroutineScope(ioDispatcher)

			stateLiveData
				.asFlow()
				.filterNotNull()
				.onEach {
					// Each update waits 500 ms before it is published, so state trails WorkManager
					// by at least that long.
					delay(SEARCH_DATABASE_MIGRATION_UPDATE_STATE_DELAY)

					updateWorkState(it.state)
					// isFinished covers SUCCEEDED, FAILED and CANCELLED, so collection stops after
					// the first terminal status has been published.
					if (it.state.isFinished) scope.cancel()
				}
				.launchIn(scope)
		} else {
			mutableState.value = SearchDatabaseMigrationState.Success
		}
	}

	companion object {

		private const val SEARCH_DATABASE_MIGRATION_UPDATE_STATE_DELAY = 500L
	}
}
