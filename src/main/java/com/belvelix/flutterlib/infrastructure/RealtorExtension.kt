/*
 * Base for extensions tied to one channel: subclasses register named handlers, each wrapped as a
 * FilteredMethodCall tagged with channelName, and getMethodCalls hands back the live list itself.
 */
package com.belvelix.flutterlib.infrastructure

import com.belvelix.flutterlib.embedded.base.FilteredMethodCall
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.ArrayList

abstract class RealtorExtension() {
    abstract val channelName: String

    private val filteredMethodCalls = ArrayList<FilteredMethodCall>()

    fun getMethodCalls() = filteredMethodCalls

    /**
     * Reads channelName when called, so a subclass must register only after its channelName is
     * initialized.
     */
    fun addMethodCall(name: String, action: (MethodCall, MethodChannel.Result) -> Unit) =
        filteredMethodCalls.add(FilteredMethodCall.create(channelName, name, action))
}
