/*
 * Keeps one thread id in a private preferences file. getThreadId returns the stored id or creates
 * and stores one. clearThreadId removes it, so the next getThreadId creates a fresh id.
 * getCurrentThreadId always replaces the stored id with a new random UUID.
 */
package com.obdato.component.realanswers.data.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.obdato.component.realanswers.domain.usecase.ThreadIdManager
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject

internal class ThreadIdManagerImpl @Inject constructor(@ApplicationContext private val context: Context) : ThreadIdManager {

    private val prefsLazy = lazy {
        context.getSharedPreferences("realanswers_thread_id", Context.MODE_PRIVATE)
    }
    private val prefs: SharedPreferences get() = prefsLazy.value

    @Synchronized
    override fun getThreadId(): String {
        // Calling the synchronized getCurrentThreadId from here does not deadlock, because the JVM
        // monitor is reentrant for the thread that already holds it.
        return prefs.getString(KEY_THREAD_ID, null) ?: getCurrentThreadId()
    }

    @Synchronized
    override fun clearThreadId() {
        prefs.edit { remove(KEY_THREAD_ID) }
    }

    @Synchronized
    override fun getCurrentThreadId(): String {
        val threadId = UUID.randomUUID().toString()
        prefs.edit { putString(KEY_THREAD_ID, threadId) }
        return threadId
    }

    companion object {
        private const val KEY_THREAD_ID = "thread_id"
    }
}
