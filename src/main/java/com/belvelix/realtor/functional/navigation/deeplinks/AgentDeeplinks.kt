package com.belvelix.realtor.functional.navigation.deeplinks

import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AgentDeeplinks @Inject constructor() {
    /*
        The agent deeplink starts with the "agent-affiliation" path segment.
        Example: "agent-affiliation/agent-url/12345"
     */
    fun isAgent(uri: Uri): Boolean {
        // Only the first segment is compared, so "agent-affiliation/agent-url/12345" matches
        // regardless of trailing segments.
        val rmnAgentType = uri.pathSegments.firstOrNull()
        return rmnAgentType == AGENT_AFFILIATION
    }

    companion object {
        const val AGENT_AFFILIATION = "agent-affiliation"
    }
}
