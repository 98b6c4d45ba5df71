/*
 * Hosts a Flutter screen whose route each subclass names, and routes platform method calls to it.
 * onCreate sets this activity as root in FlutterEngineHelper and asks Flutter to launch the route,
 * and onDestroy clears it again. Between onResume and onPause, the back filter and any subclass
 * filteredCalls are registered with FilteredMethodCall. Calls not handled elsewhere reach
 * handleOtherCall, which looks them up in the map that registerHandler fills.
 */
package com.belvelix.flutterlib.embedded.base

import android.content.Context
import android.os.Bundle
import androidx.annotation.CallSuper
import com.belvelix.flutterlib.infrastructure.RealtorMethodCallHandler
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.Collections

abstract class BaseRealtorFlutterActivity() : FlutterActivity(),
    RealtorMethodCallHandler {

    /**
     * Answers the Flutter "navigate"/"callNativeBack" call by running the activity's own back
     * handling, then replying true.
     */
    private val backHandler = FilteredMethodCall("navigate", "callNativeBack") { _, result ->
        super.onBackPressed()
        result.success(true)
    }

    /**
     * Keys have the form "namespace:methodname", as registerHandler builds them, and a second
     * registration under the same key replaces the first.
     */
    private val handlers = HashMap<String, ((methodCall: MethodCall, result: MethodChannel.Result) -> Unit)>()

    @CallSuper
    override fun finish() {
        super.finish()
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FlutterEngineHelper.setRootActivity(this)
        // The route is "/" plus the "route" extra, or getRouteName() when that extra is absent, so
        // LdpActivity started without it gets "/details"; "args" is the "arguments" extra read as
        // a map, or null.
        FlutterEngineHelper.invokeMethod(
            "navigate",
            "launchEntryPoint",
            mapOf(
                "route" to "/" + (intent?.extras?.getString(
                    "route",
                    getRouteName()
                ) ?: getRouteName()),
                "args" to (intent.getSerializableExtra("arguments") as Map<*, *>?)
            )
        )
    }

    @CallSuper
    override fun onDestroy() {
        // Undoes the setRootActivity(this) call made in onCreate.
        FlutterEngineHelper.setRootActivity(null)
        super.onDestroy()
    }

    @CallSuper
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        super.onMethodCall(call, result)
    }

    abstract fun getRouteName(): String

    @CallSuper
    override fun onPause() {
        // Removes exactly the filters added in onResume, so they are active only while this
        // activity is resumed.
        FilteredMethodCall.removeFilter(backHandler)
        filteredCalls.forEach {
            FilteredMethodCall.removeFilter(it)
        }
        super.onPause()
    }

    @CallSuper
    override fun onResume() {
        FilteredMethodCall.addFilter(backHandler)
        filteredCalls.forEach {
            FilteredMethodCall.addFilter(it)
        }
        super.onResume()
    }

    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        // When this returns null, FlutterActivity creates its own engine.
        return FlutterEngineHelper.getEngine(context, NullEngineProvider)
    }

    @CallSuper
    override fun onCallFinished(arguments: Map<*, *>?, status: Boolean) {
        super.onCallFinished(arguments, status)
    }

    @CallSuper
    override fun onInitState(result: MethodChannel.Result) {
        super.onInitState(result)
    }

    // Dispatches calls to the handlers added with registerHandler.
    @CallSuper
    override fun handleOtherCall(call: MethodCall, result: MethodChannel.Result) {
        // call.method must equal a registered key exactly, such as "UserFeedback:initState"; any
        // other method gets notImplemented.
        if (handlers.containsKey(call.method)) {
            handlers[call.method]?.invoke(call, result)
        } else {
            result.notImplemented()
        }
    }

    override fun prepareAnalytics(
        builder: AnalyticEventBuilder,
        action: Action,
        extras: Map<*, *>
    ) {
        super.prepareAnalytics(builder, action, extras)
    }


    @CallSuper
    override fun handleSendAnalyticEvent(call: MethodCall, result: MethodChannel.Result): Boolean {
        return super.handleSendAnalyticEvent(call, result)
    }


    @CallSuper
    override fun disposeState(result: MethodChannel.Result) {
        super.disposeState(result)
    }

    @CallSuper
    override fun findExtra(key: String): Action.Extras? {
        return super.findExtra(key)
    }

    @CallSuper
    override fun getChannelName(): String {
        return super.getChannelName()
    }

    fun registerHandler(namespace: String, methodname: String, action: (methodCall: MethodCall, result: MethodChannel.Result) -> Unit) {
        handlers[namespace + ":" + methodname] = action
    }

    /**
     * Subclasses override this to supply filters for the resumed period; the default is none.
     */
    protected open val filteredCalls: List<FilteredMethodCall>
        get() = Collections.emptyList()
}
