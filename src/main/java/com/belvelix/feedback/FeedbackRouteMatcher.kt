package com.belvelix.feedback

import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.NavigationTarget
import com.belvelix.realtor.functional.navigation.RouteMatcher
import com.obdato.home.navigation.HomeDeeplinks

/**
 * Route Matcher used in the Feedback Home domain
 */
class FeedbackRouteMatcher(
    private val feedbackIntents: FeedbackIntents,
    private val feedbackDeeplinks: HomeDeeplinks,
) : RouteMatcher {

    /**
     * Determines if a [NavigationRequest] is an explicit request for the feedback home screen route
     * (e.g. the explicit deep link).
     */
    override fun match(navigationRequest: NavigationRequest): NavigationTarget? {
        return if (feedbackDeeplinks.isUserFeedbackDeeplink(navigationRequest.route)) {
            // A deep link carries no listing context, so every pre-fill argument keeps its null or
            // false default.
            val intent = feedbackIntents.createFeedbackIntent()
            FeedbackNavigationTarget(intent)
        } else {
            // Returning null leaves the request for other matchers to handle.
            null
        }
    }

    /**
     * Determines whether or not to continue using this [RouteMatcher] on a specific
     * [NavigationTarget].
     */
    override fun match(target: NavigationTarget): Boolean {
        // Only targets this matcher built are claimed.
        return target is FeedbackNavigationTarget
    }
}
