package com.belvelix.flutterlib.embedded.base

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.belvelix.flutterlib.infrastructure.RealtorExtension
import com.belvelix.realtor_core.settings.IUserStore
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.lang.ref.WeakReference
import javax.inject.Provider

/**
 * Owns the one shared engine and its channel. Calls both ways are named "namespace:method":
 * a call from Flutter goes to the filter added for it (the extensions' calls, an activity's own),
 * else to the resumed root activity, else it is answered notImplemented.
 */
class FlutterEngineHelper {

    companion object {
        private const val ENGINE_ID = "realtor_engine"
        private const val CHANNEL_NAME = "realtor"

        private var engine: FlutterEngine? = null
        private var channel: MethodChannel? = null
        private var rootActivity: WeakReference<Activity>? = null
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        /** Runs once: adds the extensions' calls and caches the engine for the Flutter screens. */
        fun initFlutterEngine(context: Context, userStore: IUserStore, extensions: List<RealtorExtension>) {
            if (engine != null) return
            extensions.forEach { extension ->
                extension.getMethodCalls().forEach { FilteredMethodCall.addFilter(it) }
            }
            val created = createEngine(context, userStore)
            engine = created
            FlutterEngineCache.getInstance().put(ENGINE_ID, created)
        }

        fun createEngine(context: Context, userStore: IUserStore): FlutterEngine {
            val created = FlutterEngine(context)
            channel = MethodChannel(created.dartExecutor.binaryMessenger, CHANNEL_NAME).apply {
                setMethodCallHandler { call, result -> onMethodCall(call, result) }
            }
            return created
        }

        /** The shared engine, or what the provider gives when there is none yet. */
        fun getEngine(context: Context, provider: Provider<*>): FlutterEngine? =
            engine ?: provider.get() as FlutterEngine?

        fun getCacheEngineId(): String? = if (engine != null) ENGINE_ID else null

        fun setRootActivity(activity: Activity?) {
            rootActivity = activity?.let { WeakReference(it) }
        }

        fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
            val filter = FilteredMethodCall.find(call)
            val root = rootActivity?.get() as? MethodChannel.MethodCallHandler
            when {
                filter != null -> filter.action(call, result)
                root != null -> root.onMethodCall(call, result)
                else -> result.notImplemented()
            }
        }

        @JvmOverloads
        fun invokeMethod(
            namespace: String,
            method: String,
            arguments: Any? = null,
            result: MethodChannel.Result? = null,
        ) {
            val target = channel
            if (target == null) {
                result?.notImplemented()
            } else {
                target.invokeMethod("$namespace:$method", arguments, result)
            }
        }

        /** Like invokeMethod, from any thread: the call is made on the main thread. */
        fun sendMethod(namespace: String, method: String, arguments: Any?) {
            mainHandler.post { invokeMethod(namespace, method, arguments) }
        }

        fun sendDataToFlutter(namespace: String, method: String, arguments: Any? = null) {
            invokeMethod(namespace, method, arguments)
        }
    }
}
