/*
 * Declares how deep links become app actions. Methods returning Unit act on the link directly. The
 * others return an Intent for the caller to start, nullable where no destination may result.
 */
package com.belvelix.realtor.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

interface IDeepLinkProcessor {
    fun handleShowLeadFormBrazeInAppDeepLink(uri: Uri)
    fun handleScheduleTourBrazeInAppDeepLink(uri: Uri)
    fun handleUserLoginSignUpDeepLink(activity: Activity?, loginType: String): Intent?
    fun handleOnlineFraudAlertDeepLink(uri: Uri)
    fun getWebViewIntent(uri: Uri, activity: Activity, title: String): Intent
    /**
     * In Kotlin, overrides inherit this false default and cannot redeclare it, so callers may omit
     * the flag.
     */
    fun handleAgentConnectionDeepLink(
        uri: Uri,
        activity: Activity,
        isFotcSearchRewriteEnable: Boolean = false
    ): Intent?

    fun handleUserRatingBrazeInAppDeepLink(activity: Activity)
    fun handleUserFeedbackBrazeInAppDeepLink(uri: Uri)
    fun handleShowCommuteSearchPanelBrazeInAppDeepLink(uri: Uri)
    fun handleSaveListingBrazeInAppDeepLink(uri: Uri)
    fun handleMortgageCalcDeepLink(context: Context)
    fun handleSponsoredDeepLink(uri: Uri)
    /**
     * The return type is non-null, so every implementation must produce an Intent for any URI it
     * is given.
     */
    fun handleLdpDeepLink(uri: Uri): Intent
    fun handleSavedHomesDeepLinks(uri: Uri, activity: Activity?): Intent?
    fun handleFeedbackDeepLink(uri: Uri, activity: Activity): Intent
    fun handleCoBuyerInvitationDeepLink(uri: Uri, activity: Activity?): Intent?
    fun handleFallbackDeeplink(): Intent?
    fun handleNotificationSettingsDeepLink(activity: Activity)
    fun handleSaveSearchBrazeInAppDeepLink(uri: Uri)
}
