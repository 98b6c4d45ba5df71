package com.belvelix.flutterlib.embedded.base

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Handles one call, named "channel:method" on the engine's channel, while it is added as a
 * filter. The filter added last wins when two handle the same call.
 */
class FilteredMethodCall(
    val channel: String,
    val method: String,
    val action: (MethodCall, MethodChannel.Result) -> Unit,
) {

    fun matches(call: MethodCall): Boolean = call.method == "$channel:$method"

    companion object {
        private val filters = ArrayList<FilteredMethodCall>()

        fun create(channel: String, method: String, action: (MethodCall, MethodChannel.Result) -> Unit) =
            FilteredMethodCall(channel, method, action)

        @Synchronized
        fun addFilter(filter: FilteredMethodCall) {
            filters.add(filter)
        }

        @Synchronized
        fun removeFilter(filter: FilteredMethodCall) {
            filters.remove(filter)
        }

        @Synchronized
        fun find(call: MethodCall): FilteredMethodCall? = filters.lastOrNull { it.matches(call) }
    }
}
