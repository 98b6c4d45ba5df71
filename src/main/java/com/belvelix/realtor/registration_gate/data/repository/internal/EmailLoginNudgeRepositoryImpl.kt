/*
 * Tracks whether an email login nudge is pending, using one long preference with three meanings: 0
 * (unset) is not pending, -1 is pending, and a positive value is the time clear() last ran.
 * setPending() marks it pending unless clear() ran within the last 24 hours. isPending() checks
 * only for -1.
 */
package com.belvelix.realtor.registration_gate.data.repository.internal

import com.belvelix.realtor.registration_gate.domain.repository.EmailLoginNudgeRepository
import com.belvelix.realtor_core.domain.SettingsDataStoreInterface
import javax.inject.Inject

class EmailLoginNudgeRepositoryImpl @Inject constructor(
    private val settingsDataStore: SettingsDataStoreInterface,
) : EmailLoginNudgeRepository {

    override suspend fun setPending() {
        val current = settingsDataStore.readLongPreference(KEY_NUDGE_STATE_MS, NOT_PENDING)
        // The default 0 and an existing -1 both land here, so re-marking an already pending nudge
        // is harmless.
        if (current <= NOT_PENDING) {
            settingsDataStore.writeLongPreference(KEY_NUDGE_STATE_MS, PENDING)
            return
        }
        val now = System.currentTimeMillis()
        // Example: cleared at 1,000,000 ms and called at 50,000,000 ms gives 49,000,000, which is
        // under the 86,400,000 window, so it stays cleared.
        if (now - current < SUPPRESSION_WINDOW_MS) {
            // Within suppression window; do not overwrite
            return
        }
        settingsDataStore.writeLongPreference(KEY_NUDGE_STATE_MS, PENDING)
    }

    override suspend fun isPending(): Boolean {
        return settingsDataStore.readLongPreference(KEY_NUDGE_STATE_MS, NOT_PENDING) == PENDING
    }

    override suspend fun clear() {
        settingsDataStore.writeLongPreference(KEY_NUDGE_STATE_MS, System.currentTimeMillis())
    }

    companion object {
        const val KEY_NUDGE_STATE_MS = "email_login_nudge_state_ms"
        const val NOT_PENDING = 0L
        const val PENDING = -1L
        const val SUPPRESSION_WINDOW_MS = 24L * 60 * 60 * 1000 // 24 hours in milliseconds
    }
}
