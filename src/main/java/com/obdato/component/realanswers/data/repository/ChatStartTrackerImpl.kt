/*
 * Records which visitor ids have started a chat. The ids are kept in a private preferences file as
 * one pipe-joined string that holds at most 500 ids, and the oldest id is dropped first.
 * hasStarted reads this list and markStarted rewrites it. Both methods are synchronized on the
 * instance, so no other call can interleave with markStarted's read-modify-write.
 */
package com.obdato.component.realanswers.data.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.obdato.component.realanswers.domain.usecase.ChatStartTracker
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

internal class ChatStartTrackerImpl @Inject constructor(@ApplicationContext private val context: Context) : ChatStartTracker {

    private val prefsLazy = lazy {
        context.getSharedPreferences("realanswers_chat_start", Context.MODE_PRIVATE)
    }
    private val prefs: SharedPreferences get() = prefsLazy.value

    @Synchronized
    override fun hasStarted(visitorId: String): Boolean {
        // The list's own key is rejected so that getBoolean is never asked for that String entry,
        // which SharedPreferences would reject with a ClassCastException.
        if (visitorId.isEmpty() || visitorId == TRACKED_VISITORS_KEY) return false
        // Also honours a boolean flag stored under the visitor id itself.
        return getTrackedVisitors().contains(visitorId) ||
            prefs.getBoolean(visitorId, false)
    }

    @Synchronized
    override fun markStarted(visitorId: String) {
        if (visitorId.isEmpty() || visitorId == TRACKED_VISITORS_KEY) return
        val tracked = getTrackedVisitors().toMutableList()
        if (tracked.contains(visitorId)) return

        tracked.add(visitorId)
        // Eviction is oldest first: with 500 ids stored, adding a 501st removes index 0 and leaves
        // 500.
        while (tracked.size > MAX_TRACKED_VISITORS) {
            tracked.removeAt(0)
        }
        prefs.edit { putString(TRACKED_VISITORS_KEY, tracked.joinToString(DELIMITER)) }
    }

    private fun getTrackedVisitors(): List<String> {
        val saved = prefs.getString(TRACKED_VISITORS_KEY, null) ?: return emptyList()
        // A stored empty string means no ids, since splitting it would yield one empty id.
        return if (saved.isEmpty()) emptyList() else saved.split(DELIMITER)
    }

    companion object {
        private const val MAX_TRACKED_VISITORS = 500
        private const val TRACKED_VISITORS_KEY = "tracked_visitors"
        private const val DELIMITER = "|"
    }
}
