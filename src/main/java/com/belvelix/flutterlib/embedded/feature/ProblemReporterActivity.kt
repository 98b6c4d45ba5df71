/*
 * Opens the Flutter "problem_reporter" route and answers its initState request with device, app
 * and listing details. onInitState is left empty. Instead, onCreate registers a handler that
 * builds a map of strings from Build, AppConfig and the intent extras, pushes it to the engine
 * through setData, and then replies true to the request.
 */
package com.belvelix.flutterlib.embedded.feature

import android.os.Build
import android.os.Bundle
import com.belvelix.androidlib.config.AppConfig
import com.belvelix.flutterlib.embedded.base.BaseRealtorFlutterActivity
import com.belvelix.flutterlib.embedded.base.FlutterEngineHelper
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class ProblemReporterActivity : BaseRealtorFlutterActivity() {

    override fun getRouteName(): String {
        return "problem_reporter"
    }

    override fun handleCustomCall(call: MethodCall, result: MethodChannel.Result): Boolean {
        return false
    }

    override fun onInitState(result: MethodChannel.Result) {
        // The data is sent from the "initState" handler registered in onCreate instead
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored under the key "ProblemReporter:initState", so it runs only for a call whose
        // method is exactly that string.
        registerHandler("ProblemReporter", "initState") { methodCall, result ->
            // Missing extras fall back to empty strings

            val args: HashMap<String, String> = hashMapOf()
            args["model"] = Build.MODEL
            // A release of "14" gives "Android 14".
            args["osVersion"] = "Android " + Build.VERSION.RELEASE
            args["appVersion"] = AppConfig.getAppVersion()
            args["clientSessionId"] = intent.getStringExtra("clientSessionId") ?: ""
            args["deviceId"] = intent.getStringExtra("deviceId") ?: ""
            args["listingAddress"] = intent.getStringExtra("listingAddress") ?: ""
            args["listingId"] = intent.getStringExtra("listingId") ?: ""
            args["propertyId"] = intent.getStringExtra("propertyId") ?: ""
            args["planId"] = intent.getStringExtra("planId") ?: ""

            // Send off data to flutter to display this details for the problem report
            FlutterEngineHelper.invokeMethod(
                "ProblemReporter",
                "setData",
                args
            )
            // The reply is sent only after setData has been invoked.
            result.success(true)
        }
    }
}
