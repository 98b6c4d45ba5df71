/*
 * Opens the Flutter "user_feedback" route and answers the UserFeedback initState request. The
 * reply carries the device model, OS and app versions, and the session and device ids from the
 * intent; it is sent through setData before the request is answered with true.
 */
package com.belvelix.flutterlib.embedded.feature

import android.os.Build
import android.os.Bundle
import com.belvelix.androidlib.config.AppConfig
import com.belvelix.flutterlib.embedded.base.BaseRealtorFlutterActivity
import com.belvelix.flutterlib.embedded.base.FlutterEngineHelper
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class UserFeedbackActivity : BaseRealtorFlutterActivity() {

    override fun getRouteName(): String {
        return "user_feedback"
    }

    override fun handleCustomCall(call: MethodCall, result: MethodChannel.Result): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered under "UserFeedback:initState", and onInitState is not overridden here, so
        // the base class's version still runs.
        registerHandler("UserFeedback", "initState") { methodCall, result ->
            // Missing extras fall back to empty strings
            val args: HashMap<String, String> = hashMapOf()
            args["model"] = Build.MODEL
            args["osVersion"] = "Android " + Build.VERSION.RELEASE
            args["appVersion"] = AppConfig.getAppVersion()
            args["clientSessionId"] = intent.getStringExtra("clientSessionId") ?: ""
            args["deviceId"] = intent.getStringExtra("deviceId") ?: ""

            // Send off data to flutter to display this details for the user feedback
            FlutterEngineHelper.invokeMethod(
                "UserFeedback",
                "setData",
                args
            )
            // The answer comes only after the data has been passed to setData.
            result.success(true)
        }
    }
}
