/*
 * Keeps the last recorded app version code as a Long in a private SharedPreferences file, so it
 * survives restarts. Reads fall back to 0 when nothing has been stored yet.
 */
package com.obdato.rdc_core.appVersion.data.internal

import android.content.Context
import com.obdato.rdc_core.appVersion.data.AppVersionSharedPrefs
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AppVersionSharedPrefsImpl @Inject constructor(@ApplicationContext private val context: Context) : AppVersionSharedPrefs {

    private val prefs = context
        .getSharedPreferences(APP_VERSION_SHARED_PREFS_FILE, Context.MODE_PRIVATE)

    override fun saveAppVersionCode(appVersionCode: Long) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getAppVersionCode call right after still sees the new value.
        prefs.edit().putLong(KEY_APP_VERSION_CODE, appVersionCode).apply()
    }

    /**
     * LaunchStateManagerImpl reads the default 0 as meaning no version was ever saved.
     */
    override fun getAppVersionCode(): Long = prefs.getLong(KEY_APP_VERSION_CODE, 0)

    private companion object {
        const val APP_VERSION_SHARED_PREFS_FILE = "app_version"
        const val KEY_APP_VERSION_CODE = "app_version_code"
    }
}
