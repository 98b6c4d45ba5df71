/*
 * Models what a web view screen shows as a closed set of states. The base constructor defaults the
 * URL, token and bridge name to empty strings and the callbacks to null, and every state except
 * ShowingContent inherits those defaults. ShowingContent fills in the web fields and adds optional
 * scripts for page load and disposal, while the search, detail, tour and chat states carry an
 * Intent instead.
 */
package com.obdato.functional.agent.presentation.model.states

import android.content.Intent
import com.belvelix.realtor_core.models.TourNavigationSource
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo

/**
 * tourDate and navigationSource are private here, so no caller can read them from any state, and
 * only ShowingContent passes values up for them.
 */
sealed class RmnWebViewState(
    open val initialUrl: String? = "",
    open val accessToken: String? = "",
    open val bridgeName: String? = "",
    open val onMessageReceived: ((String) -> Unit)? = null,
    private val tourDate: String? = null,
    private val navigationSource: TourNavigationSource? = null,
    open val onShouldOverrideUrlLoading: ((String) -> Boolean)? = null,
) {
    data object Idle : RmnWebViewState()
    data object Loading : RmnWebViewState()

    /**
     * As a data class, its equality and copy include the callback lambdas, so two states built
     * with different lambda instances compare unequal.
     */
    data class ShowingContent(
        override val initialUrl: String,
        override val accessToken: String?,
        override val bridgeName: String,
        override val onMessageReceived: ((String) -> Unit)? = null,
        private val tourDate: String? = null,
        private val navigationSource: TourNavigationSource? = null,
        override val onShouldOverrideUrlLoading: ((String) -> Boolean)? = null,
        /** Optional JS to evaluate after page load */
        val onPageLoadScript: String? = null,
        /** Optional JS to evaluate on disposal */
        val onDisposeScript: String? = null,
    ) : RmnWebViewState(
        initialUrl = initialUrl,
        accessToken = accessToken,
        bridgeName = bridgeName,
        onMessageReceived = onMessageReceived,
        tourDate = tourDate,
        navigationSource = navigationSource,
        onShouldOverrideUrlLoading = onShouldOverrideUrlLoading
    )

    data object Error : RmnWebViewState()

    data class ShowingSearchResults(
        val searchIntent: Intent
    ) : RmnWebViewState()

    data class ShowingLdp(
        val intent: Intent?
    ) : RmnWebViewState()

    data class ShowingChat(
        val propertyInfo: RmnPropertyInfo,
        val intent: Intent?,
        val modalTriggerOverride: String?
    ) : RmnWebViewState()

    data class ShowingTourDetail(
        val intent: Intent?
    ) : RmnWebViewState()
}
