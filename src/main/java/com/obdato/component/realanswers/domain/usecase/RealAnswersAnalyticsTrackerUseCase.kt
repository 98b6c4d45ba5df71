package com.obdato.component.realanswers.domain.usecase

import com.obdato.component.realanswers.domain.model.SeedSource

/**
 * Interface for tracking RealAnswers analytics events
 */
interface RealAnswersAnalyticsTrackerUseCase {
    fun trackScreenLoaded(
        screenName: String
    )

    fun trackScreenOpened(
        screenName: String
    )

    fun trackScreenViewed(
        screenName: String
    )

    fun trackScreenDismissed(
        screenName: String
    )

    /** Fired when the user taps a seed/suggestion chip */
    fun trackSeedClick(
        siteSection: String,
        pageName: String,
        position: Int,
        seedText: String,
        source: SeedSource
    )

    fun trackMessageSent(
        screenName: String,
        messageLength: Int
    )

    fun trackError(
        screenName: String,
        errorCode: Int
    )

    /**
     * Tracked once per visitorId; entryPoint names where the chat was started from.
     */
    fun trackChatStarted(
        siteSection: String,
        pageName: String,
        entryPoint: String,
        visitorId: String
    )

    fun trackChatOpened(
        siteSection: String,
        pageName: String
    )

    fun trackChatClosed(
        siteSection: String,
        pageName: String
    )

    /**
     * submitCounter is passed through as given.
     */
    fun trackSubmit(
        siteSection: String,
        pageName: String,
        submitCounter: Int
    )
}
