package com.belvelix.ldplib.navigation

import android.net.Uri

/** The save-listing link: a route with a path segment "savelisting", as the deep link handler reads it. */
class SaveListingDeeplinks {
    fun matches(uri: Uri): Boolean = uri.pathSegments.any { it == SAVE_LISTING }

    companion object {
        const val SAVE_LISTING = "savelisting"
    }
}
