package com.belvelix.flutterlib.embedded.feature.feedback

import android.content.Context
import com.belvelix.flutterlib.embedded.base.FlutterEngineHelper
import com.belvelix.flutterlib.embedded.feature.NavigateExtension
import com.belvelix.realtor_core.javalib.messages.UserFeedbackMessage
import com.belvelix.realtor_core.settings.IUserStore
import org.greenrobot.eventbus.EventBus

/**
 * The feedback form is the Flutter route user_feedback. Opening it posts the app's details
 * (AppConfig.getAppInfo) as a sticky UserFeedbackMessage, which the Flutter host takes when it
 * starts and hands to the form with the same "UserFeedback:setData" fields UserFeedbackActivity
 * sends from its extras.
 */
class UserFeedbackExtension {

    companion object {
        fun launch(context: Context, userStore: IUserStore, appInfo: Map<String, String>) {
            EventBus.getDefault().postSticky(UserFeedbackMessage(appInfo))
            NavigateExtension.navigate("/user_feedback", null, context)
        }

        fun openUserFeedback(context: Context, userStore: IUserStore, appInfo: Map<String, String>) =
            launch(context, userStore, appInfo)

        /** Missing details are sent as empty strings. */
        fun submitFeedback(context: Context, userStore: IUserStore, deviceInfo: Map<String, String>?) {
            val info = deviceInfo ?: emptyMap()
            FlutterEngineHelper.invokeMethod(
                "UserFeedback",
                "setData",
                hashMapOf(
                    "model" to (info["client_device_model"] ?: ""),
                    "osVersion" to "Android " + (info["os_version"] ?: ""),
                    "appVersion" to (info["app_version"] ?: ""),
                    "clientSessionId" to (info["client_session_id"] ?: ""),
                    "deviceId" to (info["client_visitor_id"] ?: ""),
                )
            )
        }

        fun sendDeviceInfoForUserFeedback(context: Context, userStore: IUserStore, deviceInfo: Map<String, String>?) =
            submitFeedback(context, userStore, deviceInfo)
    }
}
