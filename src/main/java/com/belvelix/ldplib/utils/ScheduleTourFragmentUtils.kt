package com.belvelix.ldplib.utils

import androidx.fragment.app.FragmentManager
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.leadform.scheduletour.ScheduleTourDialogFragment
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams
import com.belvelix.realtor_core.network.tracking.enums.PageName

/**
 * Opens the schedule-a-tour flow for a listing of the listing detail screen.
 */
object ScheduleTourFragmentUtils {
    private const val SCHEDULE_TOUR_FRAGMENT_TAG = "ScheduleTourDialogFragment"

    /**
     * Does nothing for a listing without a property, or while the flow is already showing, so a
     * second tap does not stack another dialog.
     */
    fun showScheduleTour(
        listingDetail: ListingDetailModel,
        launchSource: String?,
        lexParams: LexParams?,
        fragmentManager: FragmentManager,
    ) {
        val propertyIndex = listingDetail.propertyIndex ?: return
        if (fragmentManager.findFragmentByTag(SCHEDULE_TOUR_FRAGMENT_TAG) != null) return
        val pageName = if (listingDetail.isCommunity) PageName.CDP else PageName.LDP
        ScheduleTourDialogFragment
            .newInstance(propertyIndex, launchSource.orEmpty(), lexParams, pageName, null)
            .show(fragmentManager, SCHEDULE_TOUR_FRAGMENT_TAG)
    }
}
