package com.obdato.functional.search_business.data.db.migration.worker

import javax.inject.Inject
import com.belvelix.realtor_core.di.IoDispatcher
import androidx.lifecycle.asFlow
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import com.belvelix.realtor_core.work.WorkManagerDelegate
import com.obdato.functional.search_business.data.db.migration.MigrationPrefsUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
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
	 * Anything other than SUCCESS or FAILURE, such as IN_PROGRESS, maps to InProgress.
	 */
	private fun updateState(state: Operation.State) {
		val newState: SearchDatabaseMigrationState = when (state) {
			is Operation.State.SUCCESS -> SearchDatabaseMigrationState.Success
			is Operation.State.FAILURE -> SearchDatabaseMigrationState.Failure(state.throwable)
			else -> SearchDatabaseMigrationState.InProgress
		}

		mutableState.value = newState
	}

	override fun scheduleMigration() {
		// If the prefs already record completion, no work is enqueued and the state goes straight
		// to Success.
		if (!migrationPrefs.isMigrationDone()) {
			val request: OneTimeWorkRequest = SearchDatabaseMigrationWorker.buildWorkRequest()
			val stateLiveData = workManagerDelegate.getWorkManager().enqueue(request).state

			stateLiveData
				.asFlow()
				.onEach {
					// Each emission waits 500 ms before being published, so observers see a change
					// at least that long after WorkManager reports it.
					delay(SEARCH_DATABASE_MIGRATION_UPDATE_STATE_DELAY)

					updateState(it)
				}
				.launchIn(CoroutineScope(ioDispatcher))
		} else {
			mutableState.value = SearchDatabaseMigrationState.Success
		}
	}

	companion object {

		private const val SEARCH_DATABASE_MIGRATION_UPDATE_STATE_DELAY = 500L
	}
}
