package com.belvelix.realtor.logger.experimentation

import com.belvelix.realtor.logger.RealtorLog
import com.optimizely.ab.OptimizelyRuntimeException
import com.optimizely.ab.error.ErrorHandler

/**
 * Logs the experimentation SDK's errors under the given tag instead of throwing them, so a bad
 * config or unknown key never crashes the app.
 */
class DefaultExperimentationErrorHandler(private val tag: String) : ErrorHandler {

    override fun <T : OptimizelyRuntimeException> handleError(exception: T) {
        RealtorLog.e(tag, exception.message, exception)
    }
}
