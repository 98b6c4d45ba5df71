/*
 * Lists every destination a deep link can resolve to, as variants of one sealed interface, so a
 * `when` over the result can be exhaustive. Variants that need input carry it as fields. Fixed
 * screens with no input are data objects without state.
 */
package com.obdato.functional.deeplink

import com.belvelix.realtor_core.javalib.model.AuthLaunchSource

/**
 * Represents the parsed result of a deep link URI.
 *
 * Each destination carries the data it needs, so callers get a type-safe result.
 */
sealed interface DeepLinkParseResult {
    data class Geo(val address: String) : DeepLinkParseResult

    data class RmnAgentSavedSearch(
        val searchId: String,
        val requiresAuth: Boolean
    ) : DeepLinkParseResult

    /**
     * The auth launch source defaults to the agent-connection deep link value, so callers only
     * pass it when they need a different source.
     */
    data class RmnAgentConnection(
        val requiresAuth: Boolean,
        val inviteGuid: String,
        val authLaunchSource: AuthLaunchSource = AuthLaunchSource.RMN_AGENT_CONNECTION_DEEPLINK
    ) : DeepLinkParseResult

    data class Sponsored(val uri: String) : DeepLinkParseResult

    data class FeedbackLink(val uri: String) : DeepLinkParseResult

    /**
     * Unlike the other variants that carry only a URI, this one also carries a title string.
     */
    data class WebViewRedirect(val uri: String, val title: String) : DeepLinkParseResult

    data object CommuteSearchPanel : DeepLinkParseResult

    data object MortgageCalculator : DeepLinkParseResult

    data class RmnTours(val tourId: String) : DeepLinkParseResult

    data class OnlineFraudAlert(val uri: String) : DeepLinkParseResult

    data object Login : DeepLinkParseResult

    data object SignUp : DeepLinkParseResult

    data object MyHome : DeepLinkParseResult

    data object UserRating : DeepLinkParseResult

    data object NotificationSettings : DeepLinkParseResult

    /**
     * LDP, SaveListing and SRP hold interface-typed data, so any implementation of those
     * interfaces can be passed through unchanged.
     */
    data class LDP(val data: LdpDeepLinkData) : DeepLinkParseResult

    data class SaveListing(val data: SaveListingDeepLinkData) : DeepLinkParseResult

    data class SRP(val data: SrpDeepLinkData) : DeepLinkParseResult

    data object SavedHomes : DeepLinkParseResult

    data object Chat : DeepLinkParseResult

    data object ScheduleTour : DeepLinkParseResult

    /**
     * As with the agent connection, the co-buyer variant defaults its own auth launch source.
     */
    data class CoBuyer(
        val requiresAuth: Boolean,
        val authLaunchSource: AuthLaunchSource = AuthLaunchSource.DEEPLINK_COBUYER
    ) : DeepLinkParseResult

    data object SaveSearch : DeepLinkParseResult

    data class RecentSearch(val searchId: String) : DeepLinkParseResult

    data object LeadForm : DeepLinkParseResult

    data object SavedSearches : DeepLinkParseResult

    data object UserFeedback : DeepLinkParseResult

    data object Discover : DeepLinkParseResult

    // Fallback for unrecognized or malformed deep links
    data object Unknown : DeepLinkParseResult
}
