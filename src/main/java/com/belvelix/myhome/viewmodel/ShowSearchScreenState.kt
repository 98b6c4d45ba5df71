/*
 * Sealed set of states for a search-and-claim flow: showing or closing search, returning to
 * MyHome, clearing a web view for a slug, a successful claim carrying an optional extended URL,
 * and showing login.
 */
package com.belvelix.myhome.viewmodel

import com.belvelix.realtor.account.loginsignup.sellers.claimhomeparity.navigation.model.PropertySummaryModel

sealed class ShowSearchScreenState {
    data class ShowSearchScreen(
        val show: Boolean,
        val compareAgents: Boolean
    ) : ShowSearchScreenState()

    object CloseSearchScreen : ShowSearchScreenState()

    data class ShowMyHomeScreen(
        val addressSlug: String?,
        val compareAgents: Boolean
    ) : ShowSearchScreenState()

    data class ClearWebView(
        val addressSlug: String
    ) : ShowSearchScreenState()

    data class HomeClaimedSuccessfully(
        val addressSlug: String?,
        val compareAgents: Boolean,
        val extendedUrlWithSlugId: String?
    ) : ShowSearchScreenState()

    /**
     * The summary defaults to null, so login can be shown without a property.
     */
    data class ShowLoginScreen(
        val propertySummaryModel: PropertySummaryModel? = null
    ) : ShowSearchScreenState()
}
