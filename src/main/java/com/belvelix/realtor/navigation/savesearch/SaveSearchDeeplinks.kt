/*
 * Tells whether a URI's first path segment names save-search.
 */
package com.belvelix.realtor.navigation.savesearch

import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SaveSearchDeeplinks @Inject constructor() {

    companion object {
        const val SAVE_SEARCH = "savesearch"
    }

    fun isSaveSearch(uri: Uri): Boolean {
        // A URI with no path segments gives null here, so false.
        return uri.pathSegments.firstOrNull() == SAVE_SEARCH
    }

}
