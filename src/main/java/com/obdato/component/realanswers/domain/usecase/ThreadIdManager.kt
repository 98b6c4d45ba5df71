package com.obdato.component.realanswers.domain.usecase

/**
 * Thread ID management interface for RealAnswers.
 */
interface ThreadIdManager {
    /**
     * Get the thread ID.
     */
    fun getThreadId(): String

    /**
     * Clear the current thread ID.
     */
    fun clearThreadId()

    /**
     * Get the current thread ID, if any.
     */
    fun getCurrentThreadId(): String?
}
