/*
 * Recognizes two collection deep link shapes by joining a fixed number of leading path segments
 * with '/' and comparing the result to an exact string. Each check first rejects URIs whose
 * segment count differs.
 */
package com.belvelix.realtor.functional.navigation.deeplinks

import android.net.Uri
import javax.inject.Inject

class CollectionsDeeplinks @Inject constructor() {
    fun isRmnCollections(uri: Uri): Boolean {
        // The count must match exactly, so 'myaccount/saved/collections/42' has four segments and
        // fails before any comparison.
        if (uri.pathSegments.size != RMN_COLLECTIONS_SIZE) {
            return false
        }

        val collectionsPathSegments =
            "${uri.pathSegments[0]}/${uri.pathSegments[1]}/${uri.pathSegments[2]}"
        return collectionsPathSegments == RMN_COLLECTIONS
    }

    fun isRmnAgentSharedCollections(uri: Uri): Boolean {
        if (uri.pathSegments.size != RMN_AGENT_SHARED_COLLECTIONS_SIZE) {
            return false
        }

        val collectionsPathSegments =
            "${uri.pathSegments[0]}/${uri.pathSegments[1]}"
        return collectionsPathSegments == RMN_AGENT_SHARED_COLLECTIONS
    }

    companion object {
        const val RMN_COLLECTIONS_SIZE = 3
        const val RMN_COLLECTIONS = "myaccount/saved/collections"
        const val RMN_AGENT_SHARED_COLLECTIONS_SIZE = 2
        const val RMN_AGENT_SHARED_COLLECTIONS = "rmn/customer-shared-collections"
    }
}
