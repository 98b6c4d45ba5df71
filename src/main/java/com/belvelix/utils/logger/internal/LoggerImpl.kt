package com.belvelix.utils.logger.internal

import android.util.Log
import com.belvelix.utils.logger.Logger
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Writes to logcat while enabled. One instance, so the switch set at initialisation holds for
 * every class that logs.
 */
@Singleton
internal class LoggerImpl @Inject constructor() : Logger {

    @Volatile
    private var enabled = false

    override fun isEnabled(): Boolean = enabled

    override fun setEnabled(isEnabled: Boolean) {
        enabled = isEnabled
    }

    override fun d(tag: String, message: String) {
        if (enabled) Log.d(tag, message)
    }

    override fun e(tag: String, message: String) {
        if (enabled) Log.e(tag, message)
    }
}
