/*
 * Resolves string resources through the injected application Context, filling the resource's
 * format placeholders with the supplied arguments.
 */
package com.obdato.functional.agent.domain.util

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Implementation of ResourceProvider that uses Android Context
 */
class ResourceProviderImpl @Inject constructor(@ApplicationContext private val context: Context) : ResourceProvider {

    override fun getFormattedString(resId: Int, vararg formatArgs: Any): String {
        // The vararg array is spread again so each argument fills its own placeholder.
        return context.getString(resId, *formatArgs)
    }
}
