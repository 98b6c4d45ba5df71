package com.obdato.functional.agent.domain.util

import android.content.Context

/**
 * Implementation of ResourceProvider that uses Android Context
 */
class ResourceProviderImpl(private val context: Context) : ResourceProvider {

    /**
     * The spread operator passes each format argument separately. Without it the whole array
     * becomes one argument.
     */
    override fun getFormattedString(resId: Int, vararg formatArgs: Any): String {
        return context.getString(resId, *formatArgs)
    }
}
