/*
 * Starts the embedded Flutter feature screens from native Android code. Each open method builds an
 * explicit Intent for one screen, packs that screen's inputs as extras, and hands the intent to
 * launchIntent. Most screens also get a "route" extra naming the Flutter page to show. Several
 * launchers act only when context.isFlutterEnabled() returns true and otherwise do nothing. Flags
 * given to setFlags are kept on the instance and applied to every later launch from it, so a
 * caller can chain setFlags before an open call.
 */
package com.belvelix.flutterlib.infrastructure

import android.content.Context
import android.content.Intent
import com.belvelix.flutterlib.embedded.feature.MortgageCalculatorActivity
import com.belvelix.flutterlib.embedded.feature.ProblemReporterActivity
import com.belvelix.flutterlib.embedded.feature.UserFeedbackActivity
import com.belvelix.flutterlib.embedded.feature.cashback.CashBackActivity
import com.belvelix.flutterlib.embedded.feature.cashback.CashBackLink
import com.belvelix.flutterlib.embedded.feature.pcx.ChatActivity
import com.belvelix.flutterlib.embedded.feature.pcx.PostConnectedActivity
import com.belvelix.flutterlib.embedded.feature.pcx.PreConnectedActivity
import com.belvelix.javalib.model.ListingDetail
import com.belvelix.realtor_core.javalib.model.SimpleAnalyticData
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.network.tracking.enums.PageName

class FlutterLauncher {
    /**
     * Intent flags added to every launch from this instance; 0 means none are added. The value
     * stays in effect across calls until setFlags is called again.
     */
    private var flags: Int = 0

    /**
     * Replaces the stored flags rather than combining with them, and returns this instance so a
     * call like setFlags(x).openChat(...) can be chained.
     */
    fun setFlags(flags: Int): FlutterLauncher {
        this.flags = flags
        return this
    }

    fun openMortgageCalculator(
        context: Context,
        zip: String?
    ) {
        val intent = Intent(context, MortgageCalculatorActivity::class.java)
        // When zip is null the extra is left out entirely, so the screen sees a missing key rather
        // than a null value.
        zip?.let {
            intent.putExtra("zip", it)
        }
        // Unlike the guarded launchers below, this method and openChat start their activity
        // without an isFlutterEnabled check.
        launchIntent(context, intent, flags)
    }

    fun openChat(
        context: Context,
        propertyId: String?,
        webUrl: String?,
        address: String?,
        simpleAnalyticData: SimpleAnalyticData,
    ) {
        val intent = Intent(context, ChatActivity::class.java)
        // Nullable values are still put, so these keys are present with null values when the
        // arguments are null.
        intent.putExtra("propertyId", propertyId)
        intent.putExtra("webUrl", webUrl)
        intent.putExtra("address", address)
        intent.putExtra("analyticData", simpleAnalyticData)
        launchIntent(context, intent, flags)
    }

    fun openPostConnected(
        context: Context,
        fullName: String?,
        brokerName: String?,
        photoUrl: String?,
        phoneNumber: String?,
        webUrl: String?,
        address: String?,
        agentPhotoUrl: String?,
        simpleAnalyticData: SimpleAnalyticData,
        complaintEnabled: Boolean,
        propertyId: String?
    ) {
        // Delegates with fixed defaults: empty fulfillmentId, bio and areasServed, and no listing,
        // entity or SRP params. isAgentProfile is false, so the route is always PostScheduleTour.
        // assignmentId is taken from the analytic data.
        openPostConnectedActivity(
            context = context,
            fullName = fullName,
            brokerName = brokerName,
            photoUrl = photoUrl,
            phoneNumber = phoneNumber,
            webUrl = webUrl,
            address = address,
            agentPhotoUrl = agentPhotoUrl,
            fulfillmentId = "",
            simpleAnalyticData = simpleAnalyticData,
            complaintEnabled = complaintEnabled,
            propertyId = propertyId,
            bio = "",
            areasServed = "",
            assignmentId = simpleAnalyticData.assignmentId,
            listingDetail = null,
            realtyEntity = null,
            srpTrackingParams = null,
            isAgentProfile = false
        )
    }

    fun openPostConnectedActivity(
        context: Context,
        fullName: String?,
        brokerName: String?,
        photoUrl: String?,
        phoneNumber: String?,
        bio: String?,
        areasServed: String,
        webUrl: String?,
        address: String?,
        agentPhotoUrl: String?,
        fulfillmentId: String?,
        assignmentId: String?,
        simpleAnalyticData: SimpleAnalyticData,
        realtyEntity: RealtyEntity?,
        listingDetail: ListingDetail?,
        srpTrackingParams: Map<String, String>?,
        complaintEnabled: Boolean,
        isAgentProfile: Boolean,
        propertyId: String?
    ) {
        // When isFlutterEnabled returns false nothing is launched and the call returns silently.
        if (context.isFlutterEnabled()) {
            val intent = Intent(context, PostConnectedActivity::class.java)
            intent.action = "android.intent.action.RUN"
            // The route selects the Flutter page: isAgentProfile true gives AgentProfile, and
            // false gives PostScheduleTour.
            intent.putExtra(
                "route", when {
                    isAgentProfile -> "AgentProfile"
                    else -> "PostScheduleTour"
                }
            )
            intent.putExtra("fullName", fullName)
            intent.putExtra("brokerName", brokerName)
            intent.putExtra("phoneNumber", phoneNumber)
            intent.putExtra("bio", bio)
            intent.putExtra("areasServed", areasServed)
            intent.putExtra("photoUrl", photoUrl)
            intent.putExtra("webUrl", webUrl)
            intent.putExtra("address", address)
            intent.putExtra("analyticData", simpleAnalyticData)
            intent.putExtra("realtyEntity", realtyEntity)
            intent.putExtra("listingDetail", listingDetail)
            intent.putExtra("agentPhotoUrl", agentPhotoUrl)
            intent.putExtra("fulfillmentId", fulfillmentId)
            intent.putExtra("assignmentId", assignmentId)
            intent.putExtra("complaintEnabled", complaintEnabled)
            intent.putExtra("propertyId", propertyId)
            // The map is copied into a HashMap because Intent extras need a Serializable value,
            // which the Map interface doesn't promise. A null map leaves the key out.
            srpTrackingParams?.let {
                intent.putExtra(
                    "srpTrackingParams",
                    HashMap(srpTrackingParams)
                )
            }
            launchIntent(context, intent, flags)
        }
    }

    fun openPreConnected(
        context: Context,
        listingDetail: ListingDetail,
        address: String?,
        simpleAnalyticData: SimpleAnalyticData,
        userPhoneNumber: String?,
        launchSource: String,
        pageName: PageName,
        cid: String?,
        lexAdvertisingId: Int?,
        lexAssetId: String?
    ) {
        if (context.isFlutterEnabled()) {
            val intent = Intent(context, PreConnectedActivity::class.java)
            intent.action = "android.intent.action.RUN"
            intent.putExtra("route", "PreScheduleTour")
            // The photo and web URLs come from listingDetail (its canonicalWebUrl) rather than
            // from separate arguments, while listingDetail itself is also sent whole.
            intent.putExtra("photoUrl", listingDetail.photoUrl)
            intent.putExtra("webUrl", listingDetail.canonicalWebUrl)
            intent.putExtra("address", address)
            intent.putExtra("analyticData", simpleAnalyticData)
            intent.putExtra("userPhoneNumber", userPhoneNumber)
            intent.putExtra("listingDetail", listingDetail)
            intent.putExtra("launchSource", launchSource)
            intent.putExtra("pageName", pageName)
            intent.putExtra("CID", cid)
            intent.putExtra("LEX_ADVERTISING_ID", lexAdvertisingId)
            intent.putExtra("LEX_ASSET_ID", lexAssetId)

            launchIntent(context, intent, flags)
        }
    }

    fun openCashBack(
        context: Context,
        cashBackLink: CashBackLink
    ) {
        if (context.isFlutterEnabled()) {
            val intent = Intent(context, CashBackActivity::class.java)
            intent.putExtra("route", "CashBack")
            // Only the link's name is sent, as a string, not the CashBackLink object.
            intent.putExtra("link", cashBackLink.name)
            launchIntent(context, intent, flags)
        }
    }

    fun openUserFeedback(context: Context, clientSessionId: String, deviceId: String) {
        if (context.isFlutterEnabled()) {
            val intent = Intent(context, UserFeedbackActivity::class.java)
            intent.putExtra("route", "user_feedback")
            intent.putExtra("clientSessionId", clientSessionId)
            intent.putExtra("deviceId", deviceId)
            launchIntent(context, intent, flags)
        }
    }

    fun openProblemReporter(
        context: Context,
        clientSessionId: String,
        deviceId: String,
        listingAddress: String,
        listingId: String,
        propertyId: String,
        planId: String
    ) {
        if (context.isFlutterEnabled()) {
            val intent = Intent(context, ProblemReporterActivity::class.java)
            intent.putExtra("route", "problem_reporter")
            intent.putExtra("clientSessionId", clientSessionId)
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("listingAddress", listingAddress)
            intent.putExtra("listingId", listingId)
            intent.putExtra("propertyId", propertyId)
            intent.putExtra("planId", planId)
            launchIntent(context, intent, flags)
        }
    }

    /**
     * Shared final step of every open method. It ORs a nonzero flag value into the intent, then
     * starts the activity from the given context.
     */
    private fun launchIntent(context: Context, intent: Intent, intentFlags: Int) {
        if (intentFlags != 0) {
            intent.addFlags(intentFlags)
        }

        // startActivity returns Unit, so nothing is passed back. Any exception it throws, such as
        // ActivityNotFoundException, propagates to the caller.
        return context.startActivity(intent)
    }
}
