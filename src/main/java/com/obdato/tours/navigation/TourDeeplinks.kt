package com.obdato.tours.navigation

import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TourDeeplinks @Inject constructor() {
    /*
        A tour route starts with the "tour_detail" path segment; the tour comes in its query
        (tourId, navigationSource).
     */
    fun isTourDeeplink(uri: Uri): Boolean = uri.pathSegments.firstOrNull() == TOUR_DETAIL

    companion object {
        const val TOUR_DETAIL = "tour_detail"
    }
}
