package com.obdato.functional.deeplink.handler

import android.net.Uri
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.DeepLinkParseResult
import javax.inject.Inject

class RmnAgentSavedSearchDeepLinkHandler @Inject constructor(
    private val userStore: IUserStore
) : DeepLinkHandler {

    companion object {}

    override fun canHandle(uri: Uri): Boolean {
        val pathSegments = uri.pathSegments
        return isRmnPathSegments(pathSegments)
    }

    /**
     * Matches only "my-listings/savedsearches/{slug}" with exactly three segments. Nothing may
     * follow the slug.
     */
    private fun isRmnPathSegments(pathSegments: List<String>): Boolean {
        // Check if the path has enough segments to match the "my-listings/savedsearches/{slug}" pattern
        if (pathSegments.size != 3) {
            return false
        }
        // Verify that the first two parts match the static parts of the path
        val staticPartsMatch = "my-listings/savedsearches".split("/") == pathSegments.take(2)
        return staticPartsMatch
    }

    override fun parse(uri: Uri): DeepLinkParseResult {
        // canHandle guarantees three segments, so last() is the slug and cannot throw on an empty
        // list.
        val slug = uri.pathSegments.last()
        val isLoggedIn = userStore.isActiveUser() == false

        return DeepLinkParseResult.RmnAgentSavedSearch(slug, isLoggedIn)
    }
}
