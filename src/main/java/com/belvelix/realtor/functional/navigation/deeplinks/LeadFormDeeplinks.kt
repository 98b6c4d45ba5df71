package com.belvelix.realtor.functional.navigation.deeplinks

import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeadFormDeeplinks @Inject constructor() {
    /*
        The schedule tour route is the single segment "schedule_tour".
     */
    fun isScheduleTour(uri: Uri): Boolean {
        return uri.pathSegments.firstOrNull() == SCHEDULE_TOUR
    }

    /*
        The lead form route is the single segment "showleadform".
     */
    fun isShowLeadForm(uri: Uri): Boolean {
        return uri.pathSegments.firstOrNull() == SHOW_LEAD_FORM
    }

    companion object {
        const val SCHEDULE_TOUR = "schedule_tour"
        const val SHOW_LEAD_FORM = "showleadform"
    }
}
