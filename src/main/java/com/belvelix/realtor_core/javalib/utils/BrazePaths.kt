/*
 * Checks whether a Uri's path matches any of a fixed set of path fragments.
 */
package com.belvelix.realtor_core.javalib.utils

import android.net.Uri

object BrazePaths {
    private val allowedPaths: Set<String> = setOf(
        "savesearch",
        "savelisting",
        "userRating",
        "discover",
        "myaccount/saved/homes",
        "userFeedback",
        "myhome"
    )

    /**
     * Matching is by substring, so a path such as /x/myaccount/saved/homes/1 matches because it
     * contains an allowed fragment. A null path returns false.
     */
    fun isBrazePath(uri: Uri): Boolean {
        val path = uri.path
        return path?.let { currentPath ->
            allowedPaths.any { allowedPath ->
                currentPath.contains(allowedPath)
            }
        } ?: false
    }
}
