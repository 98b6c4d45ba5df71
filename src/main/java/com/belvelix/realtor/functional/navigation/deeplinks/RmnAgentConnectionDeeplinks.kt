/*
 * Matches only URIs whose path is exactly the two segments 'signup/rmn'; a missing or extra
 * segment fails the size check before any comparison.
 */
package com.belvelix.realtor.functional.navigation.deeplinks

import android.net.Uri
import javax.inject.Inject

class RmnAgentConnectionDeeplinks @Inject constructor() {
    fun isRmnAgentConnection(uri: Uri): Boolean {
        if (uri.pathSegments.size != 2) {
            return false
        }
        val pathSegmentsFound = "${uri.pathSegments[0]}/${uri.pathSegments[1]}"
        return pathSegmentsFound == RMN_AGENT_CONNECTION_PATH
    }

    companion object {
        private const val RMN_AGENT_CONNECTION_PATH = "signup/rmn"
    }
}
