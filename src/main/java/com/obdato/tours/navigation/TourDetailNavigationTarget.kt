/*
 * Navigation target that opens TourDetailActivity for one tour, with an optional date and the
 * source the user came from.
 */
package com.obdato.tours.navigation

import android.content.Context
import android.content.Intent
import com.belvelix.realtor.functional.navigation.IntentNavigationTarget
import com.belvelix.realtor_core.models.TourNavigationSource
import com.obdato.tours.presentation.ui.activity.TourDetailActivity
import java.util.Date

class TourDetailNavigationTarget(
    private val context: Context,
    private val tourId: String,
    private val tourDate: Date?,
    private val navigationSource: TourNavigationSource
) : IntentNavigationTarget() {

    /**
     * A getter, so each read builds a fresh intent.
     */
    override val intent: Intent get() {
        return TourDetailActivity.createIntent(context, tourId, tourDate, navigationSource)
            .apply {
            // Starting an activity from a non-activity context, such as an application context,
            // requires this flag.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
