package com.obdato.functional.agent.presentation.model.events

import com.belvelix.realtor.functional.navigation.deeplink.builders.WebViewDeepLinkTarget
import com.belvelix.realtor.functional.navigation.model.MyListingsDestination
import com.belvelix.realtor_core.models.TourNavigationSource
import com.obdato.functional.agent.presentation.constants.RmnWebViewConstants.FramingMessages

/**
 * UI events for RMN WebView functional module.
 * Represents user interactions and lifecycle events from the WebView display.
 */
sealed class RmnWebViewEvent {
    /**
     * Initialize the RMN WebView with tour data.
     *
     * @property tourId Unique tour identifier
     * @property tourDate Tour date, null if no specific date
     * @property navigationSource Source screen that triggered the navigation
     */
    data class InitializeTours(
        val tourId: String,
        val tourDate: String?,
        val navigationSource: TourNavigationSource
    ) : RmnWebViewEvent()

    /**
     * Initialize the RMN WebView from a WebViewDeepLinkTarget deep link.
     *
     * @property target The deep link target
     */
    data class InitializeFromDeepLink(
        val target: WebViewDeepLinkTarget
    ) : RmnWebViewEvent()

    /**
     * Initialize the MyListings WebView.
     */
    data object InitializeMyListings : RmnWebViewEvent()

    /**
     * Initialize the MyListings WebView with a specific destination.
     */
    data class InitializeMyListingsWithDestination(
        val destination: MyListingsDestination
    ) : RmnWebViewEvent()

    /**
     * Initialize the chat WebView with JavaScript commands.
     *
     * @property onPageLoadScript JavaScript command to execute after page loads
     * @property onDisposeScript JavaScript command to execute when view is disposed
     */
    data class InitializeChat(
        val onPageLoadScript: String = FramingMessages.zenChatOpenScript,
        val onDisposeScript: String = FramingMessages.zenChatClosedScript
    ) : RmnWebViewEvent()

    /**
     * Page loading completed successfully.
     */
    data object PageLoadCompleted : RmnWebViewEvent()

    /**
     * WebView URL changed during navigation.
     */
    data class PageUrlChanged(val url: String) : RmnWebViewEvent()

    /**
     * Error dialog dismissed by user.
     */
    data object DismissErrorDialog : RmnWebViewEvent()

    /**
     * Bottom sheet dismissed.
     */
    data object DismissBottomSheet : RmnWebViewEvent()
}
