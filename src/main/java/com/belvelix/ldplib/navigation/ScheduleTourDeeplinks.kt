package com.belvelix.ldplib.navigation

import android.net.Uri
import com.belvelix.realtor.functional.navigation.deeplinks.LeadFormDeeplinks

/** The schedule-tour link: a route whose first path segment is "schedule_tour". */
class ScheduleTourDeeplinks {
    fun matches(uri: Uri): Boolean = LeadFormDeeplinks().isScheduleTour(uri)
}
