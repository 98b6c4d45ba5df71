package com.belvelix.realtor.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.Source
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore

/**
 * Sends the app launch event of a launch through [deepLink]: from a push ([isFromPush], its source
 * types read from [dataCarrierIntent]) or a link, with the referrer, whether the OS shows the app's
 * notifications and whether the member works with a connected agent.
 */
fun trackAppLaunchEvent(
    settings: ISettings,
    userStore: IUserStore,
    isFromPush: Boolean,
    deepLink: String,
    dataCarrierIntent: Intent,
    referrer: Uri?,
    areOSNotificationsEnabled: Boolean,
    postConnectionRepository: IPostConnectionRepository,
    context: Context,
) {
    AnalyticEventBuilder()
        .setAction(Action.APP_LAUNCH)
        .setSource(if (isFromPush) Source.PUSH_NOTIFICATION else Source.DEEP_LINK)
        .setSourceType(dataCarrierIntent.getStringExtra("sourceType"))
        .setSubSourceType(dataCarrierIntent.getStringExtra("subSourceType"))
        .setAppLaunchUrl(deepLink)
        .setOSNotificationStatus(areOSNotificationsEnabled)
        .setConnectedAgentFlag(if (postConnectionRepository.isPostConnectedExperience()) "y" else "n")
        .apply { referrer?.let { setOriginalReferrer(it.toString()) } }
        .send()
}
