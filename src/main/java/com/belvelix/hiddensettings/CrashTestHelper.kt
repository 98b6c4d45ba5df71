package com.belvelix.hiddensettings

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Sets off test crashes from the hidden settings: a fatal one, thrown, or a handled one, returned
 * for the caller to throw, catch and log.
 */
@Singleton
class CrashTestHelper @Inject constructor() {

    fun triggerFatalCrash(crashType: CrashType): Nothing {
        throw triggerHandledException(crashType)
    }

    fun triggerHandledException(crashType: CrashType): Exception {
        val message = "Test crash from the hidden settings: ${crashType.displayName}"
        return when (crashType) {
            CrashType.RUNTIME_EXCEPTION -> RuntimeException(message)
            CrashType.NULL_POINTER_EXCEPTION -> NullPointerException(message)
            CrashType.ILLEGAL_STATE_EXCEPTION -> IllegalStateException(message)
        }
    }
}
