/*
 * Registers Overridable handlers by name and hands one URI to all of them, along with the stored
 * context.
 */
package com.belvelix.realtor.test

import android.content.Context
import android.net.Uri

class OverridingManager(val context: Context) {

    private val overriders = HashMap<String, Overridable>()

    fun addOverrider(vararg overridable: Overridable): OverridingManager {
        // A handler whose name is already registered replaces the earlier one.
        overridable.forEach { overriders[it.name()] = it }
        return this

    }

    fun getOverrider(name: String): Overridable? {
        return overriders[name]
    }

    fun performOverride(uri: Uri) {
        // Handlers run in HashMap order, not in registration order.
        overriders.values.forEach { overridable ->
            overridable.override(context, uri)

        }
    }


}
