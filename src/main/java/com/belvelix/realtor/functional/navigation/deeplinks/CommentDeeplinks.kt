/*
 * Matches comment deep links by checking only that the first path segment is 'comment'; later
 * segments and the host are never examined.
 */
package com.belvelix.realtor.functional.navigation.deeplinks

import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommentDeeplinks @Inject constructor() {
    /*
    * comment deeplink is like this: "www.realty.example/comment/{GEN_ID}"
     */
    fun isComment(uri: Uri): Boolean {
        val rmnAgentType = uri.pathSegments.firstOrNull()
        return rmnAgentType == COMMENT
    }

    companion object {
        const val COMMENT = "comment"
    }
}
