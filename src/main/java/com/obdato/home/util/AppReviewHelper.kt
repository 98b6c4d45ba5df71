package com.obdato.home.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.belvelix.realtor.logger.RealtorLog

/**
 * Shows the Play Store in app review flow with fallback to the app listing.
 */
object AppReviewHelper {

    private fun openPlayStoreListing(activity: Activity) {
        val packageName = activity.packageName
        val uri = Uri.parse("market://details?id=$packageName")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Without this check, a device with no handler for market: links would throw
        // ActivityNotFoundException; here nothing opens instead.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }

    private fun onReviewTaskComplete(
        manager: ReviewManager,
        activity: Activity,
        task: Task<ReviewInfo>
    ) {
        when {
            // The launch result is not observed, because Play may decide to show no dialog at all.
            task.isSuccessful -> manager.launchReviewFlow(activity, task.result)
            else -> {
                task.exception?.let { RealtorLog.e(it) }
                // On failure the user is still sent to the store listing, so the review prompt
                // never just vanishes.
                openPlayStoreListing(activity)
            }
        }
    }

    fun requestReview(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity.applicationContext)

        manager.requestReviewFlow().addOnCompleteListener { task ->
            onReviewTaskComplete(manager, activity, task)
        }
    }
}
