package com.obdato.functional.agent.domain.util

/**
 * Abstraction for accessing Android resources in the domain layer
 */

interface ResourceProvider {
    /**
     * Get a formatted string from resources
     * @param resId The string resource ID
     * @param formatArgs Optional format arguments
     * @return The formatted string
     */
    fun getFormattedString(
        resId: Int,
        vararg formatArgs: Any
    ): String
}
