/*
 * Closed set of navigation requests the home screen can emit; because the interface is sealed, a
 * when over it must cover every case or use else. The objects carry no data, while the classes
 * carry the Android Intent, Bundle or Uri, point of entry or identifier their destination needs.
 */
package com.obdato.home.presentation.model

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.belvelix.realtor.account.loginsignup.sellers.claimhomeparity.navigation.model.PropertySummaryModel
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry

internal sealed interface HomeViewNavigationEvent {
    data object FinishActivity : HomeViewNavigationEvent

    /**
     * propertySummaryModel defaults to null, and DirectToSignUp has this same two-field shape.
     */
    data class DirectToLogin(
        val pointOfEntry: SignUpPointOfEntry,
        val propertySummaryModel: PropertySummaryModel? = null,
    ) : HomeViewNavigationEvent

    /**
     * Unlike DirectToLogin, this case carries only an Int subtitle value and no point of entry.
     */
    data class DirectToLoginAgain(
        val subtitleText: Int
    ) : HomeViewNavigationEvent

    /**
     * All three fields default to null, so DirectToLdp() with no arguments is valid, and a
     * receiver must cope with any of them missing.
     */
    data class DirectToLdp(
        val intent: Intent? = null,
        val bundle: Bundle? = null,
        val uri: Uri? = null,
    ) : HomeViewNavigationEvent

    data class DirectToSignUp(
        val pointOfEntry: SignUpPointOfEntry,
        val propertySummaryModel: PropertySummaryModel? = null,
    ) : HomeViewNavigationEvent

    data class DirectToWebView(
        val uri: String,
        val title: String,
    ) : HomeViewNavigationEvent

    data class DirectToMyListings(val selectedTab: Int) : HomeViewNavigationEvent

    data object DirectToMortgageCalculator : HomeViewNavigationEvent

    data object DirectToNotificationSettings : HomeViewNavigationEvent

    data object DirectToRatingApp : HomeViewNavigationEvent

    data class DirectToRmnTours(val tourId: String) : HomeViewNavigationEvent

    data class DirectToRmnAgentSavedSearch(val searchId: String) :
        HomeViewNavigationEvent

    data object DirectToFeedback : HomeViewNavigationEvent

    data class DirectToRegistrationGate(val intent: Intent) : HomeViewNavigationEvent
}
