/*
 * Classifies a deeplink Uri by looking only at its decoded path segments and, for web views, one
 * query parameter; the scheme and host play no part. The class holds no state.
 * HomeRouteMatcherImpl calls these predicates in a fixed order, so when two of them match the same
 * path, the earlier check there decides.
 */
package com.obdato.home.navigation

import android.net.Uri
import javax.inject.Inject

/**
 * Utility class for home feature deeplink path matching.
 * Contains no context or service dependencies -- all matching is derived from the URI path.
 */
class HomeDeeplinks @Inject constructor() {

    /**
     * Joins all segments with "/" and compares exactly, so "myaccount/saved/homes" matches but
     * "myaccount/saved/homes/1" does not.
     */
    private fun matchesFullPath(uri: Uri, path: String): Boolean = uri.pathSegments.joinToString("/") == path

    /**
     * Checks only the first segment, so "discover/anything" also matches; an empty path gives null
     * and never matches.
     */
    private fun matchesFirstSegment(uri: Uri, path: String): Boolean = uri.pathSegments.firstOrNull() == path

    fun isCollaboratorsDeeplink(uri: Uri): Boolean = matchesFullPath(uri, "myaccount/profile/collaborators")

    fun isDiscoverDeeplink(uri: Uri): Boolean = matchesFirstSegment(uri, "discover")

    fun isNewHomeDeeplink(uri: Uri): Boolean = uri.pathSegments.firstOrNull() == "newhome"

    fun isLoginDeeplink(uri: Uri): Boolean = matchesFirstSegment(uri, "login")

    fun isMortgageCalculatorDeeplink(uri: Uri): Boolean = matchesFirstSegment(uri, "mortgagecalc")

    fun isMyHomeDeeplink(uri: Uri): Boolean = matchesFirstSegment(uri, "myhome")

    fun isNotificationSettingsDeeplink(uri: Uri): Boolean = matchesFirstSegment(uri, "notificationsettings")

    fun isRmnSignupDeeplink(uri: Uri): Boolean = matchesFullPath(uri, "signup/rmn")

    fun isMyListingsSavedSearchDeeplink(uri: Uri): Boolean {
        val segments = uri.pathSegments
        return segments.size == 3 && segments[0] == "my-listings" && segments[1] == "savedsearches"
    }

    fun isToursDeeplink(uri: Uri): Boolean {
        val segments = uri.pathSegments
        return segments.size == 2 && segments[0] == "tours"
    }

    fun isSavedHomesDeeplink(uri: Uri): Boolean = matchesFullPath(uri, "myaccount/saved/homes")

    fun isSavedSearchesDeeplink(uri: Uri): Boolean =
        matchesFullPath(uri, "myaccount/saved_searches") ||
            matchesFullPath(uri, "myaccount/saved/searches")

    fun isSignupDeeplink(uri: Uri): Boolean = uri.pathSegments.size == 1 && uri.pathSegments.firstOrNull() == "signup"

    /**
     * The segment may sit at any position and is compared case-sensitively.
     */
    fun isUserFeedbackDeeplink(uri: Uri): Boolean = uri.pathSegments.any { it == "userFeedback" }

    fun isUserRatingDeeplink(uri: Uri): Boolean = uri.pathSegments.any { it == "userRating" }

    fun isWebViewDeeplink(uri: Uri): Boolean {
        // getQueryParameter throws on an opaque Uri such as mailto:x, so those are rejected before
        // the query lookup.
        if (!uri.isHierarchical) return false
        val hostOrPath = uri.pathSegments.firstOrNull().orEmpty()
        return when {
            hostOrPath == "onlinefraudalert" -> true
            hostOrPath == "sponsored" -> true
            uri.getQueryParameter("feedbacklink") != null -> true
            else -> false
        }
    }

    companion object {
        /**
         * Parsing the bare relative string gives the single path segment "newhome", which
         * isNewHomeDeeplink accepts.
         */
        val newHomeUri: Uri = Uri.parse("newhome")
    }
}
