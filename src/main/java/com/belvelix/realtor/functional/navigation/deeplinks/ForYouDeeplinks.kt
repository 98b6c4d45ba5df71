/*
 * Recognizes For You deep links by the first path segment alone. For example, /foryou/abc matches,
 * while /home/foryou and an empty path do not.
 */
package com.belvelix.realtor.functional.navigation.deeplinks

import android.net.Uri

class ForYouDeeplinks {
    fun isForYou(uri: Uri): Boolean {
        val pathList = uri.pathSegments
        return (pathList.firstOrNull() == FOR_YOU_MAIN)
    }

    companion object {
        const val FOR_YOU_MAIN = "foryou"
    }
}
