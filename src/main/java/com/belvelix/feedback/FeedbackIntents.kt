package com.belvelix.feedback

import android.app.Application
import android.content.Intent
import com.belvelix.feedback.presentation.ui.FeedbackActivity

/**
 * Builds intents that open the [FeedbackActivity].
 *
 * @param application the [android.app.Application]
 */
class FeedbackIntents(
    private val application: Application,
) {

    /**
     * Creates an intent to the corresponding [FeedbackActivity]
     *
     * @param listingAddress the optional listing address to pre-fill the [FeedbackActivity]
     * @param listingId the optional listing ID to pre-fill the [FeedbackActivity]
     * @param propertyId the optional property ID to pre-fill the [FeedbackActivity]
     * @param planId the optional plan ID to pre-fill the [FeedbackActivity]
     * @param isReportingScam whether or not the user is reporting a scam to pre-fill the [FeedbackActivity]
     * @param fromLdp whether or not the user is coming from LDP to pre-fill the [FeedbackActivity]
     * @return an intent to Feedback Activity
     */
    fun createFeedbackIntent(
        listingAddress: String? = null,
        listingId: String? = null,
        propertyId: String? = null,
        planId: String? = null,
        isReportingScam: Boolean = false,
        fromLdp: Boolean = false,
    ): Intent {
        // The class is named inside this application's own package, so the intent can only resolve
        // to FeedbackActivity in this app.
        return Intent().apply {
            setClassName(application.packageName, FeedbackActivity::class.java.name)
            // Every extra is put even when its value is null, so each key is always present. A
            // null argument is stored as a null value under its key.
            putExtra("LISTING_ADDRESS", listingAddress)
            putExtra("LISTING_ID", listingId)
            putExtra("PROPERTY_ID", propertyId)
            putExtra("PLAN_ID", planId)
            // Boolean extras default to false, which means a plain feedback form with no scam
            // report and no LDP origin.
            putExtra("IS_REPORTING_SCAM", isReportingScam)
            putExtra("FROM_LDP", fromLdp)
        }
    }
}
