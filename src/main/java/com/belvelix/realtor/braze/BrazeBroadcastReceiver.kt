package com.belvelix.realtor.braze

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.braze.Constants
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import dagger.hilt.android.AndroidEntryPoint

/**
 * Receives the Braze push broadcasts. A received or dismissed push is tracked; an opened push is
 * tracked and starts the app's launcher screen with the push extras marked as coming from Braze,
 * the push's deep link as data and the web view flag, for the splash screen to route.
 */
@AndroidEntryPoint
class BrazeBroadcastReceiver : Hilt_BrazeBroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        when (intent.action) {
            Constants.BRAZE_PUSH_INTENT_NOTIFICATION_OPENED -> {
                track(Action.BRAZE_NOTIF_OPENED)
                openLaunchScreen(context, intent)
            }
            Constants.BRAZE_PUSH_INTENT_NOTIFICATION_RECEIVED -> track(Action.BRAZE_NOTIF_RECEIVED)
            Constants.BRAZE_PUSH_INTENT_NOTIFICATION_DELETED -> track(Action.BRAZE_NOTIF_DISMISSED)
            else -> RealtorLog.d(TAG, "Ignoring intent with unsupported action ${intent.action}")
        }
    }

    private fun openLaunchScreen(context: Context, intent: Intent) {
        try {
            val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
            // A receiver context has no task of its own, so NEW_TASK is needed to start an activity.
            launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP
            launchIntent.putExtras(pushExtras(intent))
            val deepLink = intent.getStringExtra(Constants.BRAZE_PUSH_DEEP_LINK_KEY)
            if (!deepLink.isNullOrBlank()) {
                launchIntent.data = Uri.parse(deepLink)
            }
            launchIntent.putExtra(
                Constants.BRAZE_PUSH_OPEN_URI_IN_WEBVIEW_KEY,
                intent.getStringExtra(Constants.BRAZE_PUSH_OPEN_URI_IN_WEBVIEW_KEY),
            )
            context.startActivity(launchIntent)
        } catch (e: Exception) {
            RealtorLog.e(TAG, "Could not open the Braze push", e)
            track(Action.BRAZE_NOTIFICATION_OPEN_ERROR)
        }
    }

    /** The push's "extra" bundle (empty when missing) with its campaign id and source "braze". */
    private fun pushExtras(intent: Intent): Bundle =
        (intent.getBundleExtra(Constants.BRAZE_PUSH_EXTRAS_KEY) ?: Bundle()).apply {
            putString(Constants.BRAZE_PUSH_CAMPAIGN_ID_KEY, intent.getStringExtra(Constants.BRAZE_PUSH_CAMPAIGN_ID_KEY))
            putString(SOURCE_KEY, SOURCE_BRAZE)
        }

    private fun track(action: Action) {
        AnalyticEventBuilder()
            .setAction(action)
            .send()
    }

    companion object {
        private const val TAG = "BrazeBroadcastReceiver"
        private const val SOURCE_KEY = "source"
        private const val SOURCE_BRAZE = "braze"
    }
}
