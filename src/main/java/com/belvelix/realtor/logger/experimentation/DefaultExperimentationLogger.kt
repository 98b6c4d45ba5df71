/*
 * Turns SLF4J logging calls into RealtorLog calls. LegacyAbstractLogger funnels every level's
 * overloads into handleNormalizedLoggingCall, which formats the message and picks the RealtorLog
 * method. All five isXEnabled checks answer true, so no line is filtered here.
 */
package com.belvelix.realtor.logger.experimentation

import com.belvelix.realtor.logger.RealtorLog
import org.slf4j.Marker
import org.slf4j.event.Level
import org.slf4j.helpers.LegacyAbstractLogger
import org.slf4j.helpers.MessageFormatter

/**
 * Hands the experimentation SDK's log lines to RealtorLog under the given tag. Trace lines go out
 * as debug.
 */
class DefaultExperimentationLogger(private val tag: String) : LegacyAbstractLogger() {

    init {
        // name is the logger name field the abstract base keeps, so getName() returns the tag.
        name = tag
    }

    override fun isTraceEnabled() = true

    override fun isDebugEnabled() = true

    override fun isInfoEnabled() = true

    override fun isWarnEnabled() = true

    override fun isErrorEnabled() = true

    override fun getFullyQualifiedCallerName(): String? = null

    override fun handleNormalizedLoggingCall(
        level: Level,
        marker: Marker?,
        messagePattern: String?,
        arguments: Array<out Any?>?,
        throwable: Throwable?
    ) {
        // basicArrayFormat fills each {} in the pattern with the next argument in turn; for
        // example "bucketed {} into {}" with ["u1", "v2"] gives "bucketed u1 into v2".
        val message = MessageFormatter.basicArrayFormat(messagePattern, arguments)
        // Each of the five levels is covered, both with and without a throwable, so no line is
        // dropped by the when.
        when (level) {
            Level.ERROR -> if (throwable != null) RealtorLog.e(tag, message, throwable) else RealtorLog.e(tag, message)
            Level.WARN -> if (throwable != null) RealtorLog.w(tag, message, throwable) else RealtorLog.w(tag, message)
            Level.INFO -> if (throwable != null) RealtorLog.i(tag, message, throwable) else RealtorLog.i(tag, message)
            Level.DEBUG, Level.TRACE -> if (throwable != null) RealtorLog.d(tag, message, throwable) else RealtorLog.d(tag, message)
        }
    }
}
