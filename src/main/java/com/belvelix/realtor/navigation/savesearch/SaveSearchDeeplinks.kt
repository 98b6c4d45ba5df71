package com.belvelix.realtor.navigation.savesearch

import android.net.Uri

class SaveSearchDeeplinks {

    companion object {
        const val SAVE_SEARCH = "savesearch"
    }

    fun isSaveSearch(uri: Uri): Boolean {
        // Only the first path segment counts; an empty path returns false.
        return uri.pathSegments.firstOrNull() == SAVE_SEARCH
    }

}
