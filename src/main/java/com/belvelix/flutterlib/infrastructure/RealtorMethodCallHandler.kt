/*
 * Routes Flutter method-channel calls for a feature screen. onMethodCall tries lifecycle calls
 * first, then built-in calls, then the implementer's handleCustomCall, and passes anything still
 * unhandled to handleOtherCall. Lifecycle and finish method names are the channel name plus a
 * suffix; with the default empty name they become ":initState", ":dispose" and ":finish". The
 * built-in sendAnalyticEvent call turns a Flutter payload into an AnalyticEventBuilder event.
 * Implementers can add to that event in prepareAnalytics and observe the outcome in
 * onCallFinished.
 */
package com.belvelix.flutterlib.infrastructure

import com.belvelix.flutterlib.embedded.base.FlutterLifeCycle
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

interface RealtorMethodCallHandler : FlutterLifeCycle, MethodChannel.MethodCallHandler {

    fun handleCustomCall(
        call: MethodCall,
        result: MethodChannel.Result
    ): Boolean

    fun prepareAnalytics(
        builder: AnalyticEventBuilder,
        action: Action,
        extras: Map<*, *>
    ) {
    }

    fun disposeState(result: MethodChannel.Result) {}
    fun onCallFinished(map: Map<*, *>?, success: Boolean) {}
    fun getChannelName(): String = ""

    /**
     * Matches by exact enum constant name. An unknown key yields null and is skipped by the
     * caller.
     */
    fun findExtra(key: String): Action.Extras? = Action.Extras.values().find { it.name == key }

    fun onInitState(result: MethodChannel.Result) {}

    fun handleSendAnalyticEvent(
        call: MethodCall,
        result: MethodChannel.Result
    ): Boolean {
        // Expects the arguments to be a list of [actionName, extrasMap]. A non-list argument makes
        // this cast throw, and an empty list makes first() throw.
        val coded = (call.arguments as List<*>).toList()

        val actionName = coded.first() as String?
        val action = Action.values().find { it.name == actionName }

        val map = coded.getOrNull(1) as Map<*, *>?

        if (action == null || map == null) {
            result.success(false)
            onCallFinished(null, false)
            return false
        }

        val builder = AnalyticEventBuilder().setAction(action)

        for ((key, value) in map) {
            // A non-String key makes this cast throw.
            val extra = findExtra(key as String)
            // Only keys naming an Action.Extras constant are put on the builder. For example, a
            // map with one matching and one unknown key adds one extra, yet the full map still
            // reaches prepareAnalytics.
            if (extra != null) {
                builder.put(extra, value)
            }
        }

        prepareAndSend(builder, action, map)
        result.success(true)
        onCallFinished(map, true)

        return true
    }

    private fun prepareAndSend(
        builder: AnalyticEventBuilder,
        action: Action,
        map: Map<*, *>
    ) {
        // Implementer hooks run before send, so anything they add to the builder is included in
        // the sent event.
        prepareAnalytics(builder, action, map)
        builder.send()
    }

    fun handleOtherCall(call: MethodCall, result: MethodChannel.Result)
    fun finish()

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {

        // The || short-circuits, so once a stage returns true the later stages are not consulted.
        val handled =
            handleLifecycleCall(call, result) ||
                handleBuiltInCall(call, result) ||
                handleCustomCall(call, result)

        if (!handled) {
            handleOtherCall(call, result)
        }
    }

    private fun handleBuiltInCall(
        call: MethodCall,
        result: MethodChannel.Result
    ): Boolean {
        return when (call.method) {
            "sendAnalyticEvent" -> handleSendAnalyticEvent(call, result)

            // Among the built-ins only finish is channel-prefixed; sendAnalyticEvent matches by
            // its bare name.
            getChannelName() + ":finish" -> {
                finish()
                true
            }

            else -> false
        }
    }

    private fun handleLifecycleCall(
        call: MethodCall,
        result: MethodChannel.Result
    ) : Boolean {
        return when (call.method) {
            getChannelName() + ":initState" -> {
                onInitState(result)
                true
            }

            getChannelName() + ":dispose" -> {
                disposeState(result)
                true
            }

            else -> false
        }
    }
}
