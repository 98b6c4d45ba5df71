package com.belvelix.flutterlib.embedded.feature

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.belvelix.flutterlib.embedded.base.FlutterEngineHelper
import com.belvelix.flutterlib.embedded.base.SimpleFlutterActivity
import java.io.Serializable

/**
 * Opens a Flutter route in the Flutter host screen. The route and arguments of the last
 * navigation stay in params; a host already showing takes them as "navigate:launchEntryPoint"
 * (the call BaseRealtorFlutterActivity makes), a new one from its "route" and "arguments" extras.
 */
class NavigateExtension {

    /** Lets a caller add its own extras to the host's intent before it starts. */
    interface IntentInterceptor {
        fun intercept(intent: Intent)
    }

    companion object {
        /** "route" and "args" of the last navigation; null until the first one. */
        var params: Map<String, Any?>? = null
            private set

        fun currentRoute(): String? = params?.get("route") as String?

        fun navigate(route: String, arguments: Map<*, *>?, context: Context) =
            navigateWithInterceptor(context, route, arguments)

        fun navigateWithInterceptor(
            context: Context,
            route: String,
            arguments: Map<*, *>? = null,
            intentInterceptor: IntentInterceptor? = null,
        ) {
            val navigation = mapOf("route" to route, "args" to arguments)
            params = navigation
            FlutterEngineHelper.invokeMethod("navigate", "launchEntryPoint", navigation)

            val intent = Intent(context, SimpleFlutterActivity::class.java)
            intent.putExtra("route", route)
            arguments?.let { intent.putExtra("arguments", HashMap(it) as Serializable) }
            intentInterceptor?.intercept(intent)
            // Outside an activity (the extensions hold the application context) a new task is needed.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
