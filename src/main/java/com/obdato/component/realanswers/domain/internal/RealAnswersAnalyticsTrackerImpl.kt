/*
 * Turns RealAnswers UI happenings into analytics. Screen, error and message events become custom
 * events for New Relic. Chat and seed clicks become link events, built through
 * AnalyticEventBuilder with colon-joined link names. trackChatStarted consults ChatStartTracker
 * first and marks the visitor only after sending, so a chat start is sent at most once per stored
 * visitor id. Every public method funnels into sendCustomEvent or sendLinkEvent, and
 * sendLinkEventWithModules adds dynamic modules and elements on top.
 */
package com.obdato.component.realanswers.domain.internal

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.component.realanswers.domain.model.SeedSource
import com.obdato.component.realanswers.domain.usecase.ChatStartTracker
import com.obdato.component.realanswers.domain.usecase.RealAnswersAnalyticsTrackerUseCase
import javax.inject.Inject

/**
 * Analytics tracker for RealAnswers events:
 *
 * - Custom events for screen-level actions, sent to New Relic
 * - Link events for user clicks, with link names in
 *   `siteSection:pageName:moduleName:elementId` format
 * - Optional dynamic modules/elements for extra context
 */
internal class RealAnswersAnalyticsTrackerImpl @Inject constructor(
    private val trackerManager: RDCTrackerManager,
    private val analyticEventBuilder: AnalyticEventBuilder,
    private val chatStartTracker: ChatStartTracker,
) : RealAnswersAnalyticsTrackerUseCase {

    // ================== SCREEN EVENTS ==================

    override fun trackScreenViewed(screenName: String) {
        sendCustomEvent(Action.REALANSWERS_DRAWER_OPENED, mapOf("screen_name" to screenName))
    }

    override fun trackScreenLoaded(screenName: String) {
        sendCustomEvent(
            Action.REALANSWERS_CONVERSATION_REFRESHED,
            mapOf("screen_name" to screenName),
        )
    }

    override fun trackScreenDismissed(screenName: String) {
        sendCustomEvent(Action.REALANSWERS_FAB_TAPPED, mapOf("screen_name" to screenName))
    }

    override fun trackError(screenName: String, errorCode: Int) {
        // Attributes mix String and Int values, which is why sendCustomEvent takes Map<String,
        // Any>.
        sendCustomEvent(
            Action.REALANSWERS_WEBVIEW_ERROR,
            mapOf(
                "screen_name" to screenName,
                "error_code" to errorCode,
            ),
        )
    }

    override fun trackScreenOpened(screenName: String) {
        sendCustomEvent(Action.REALANSWERS_DRAWER_CLOSED, mapOf("screen_name" to screenName))
    }

    // ================== LINK EVENTS ==================

    /**
     * Tracks chat start once per visitorId; later starts for the same visitor are skipped.
     */
    override fun trackChatStarted(
        siteSection: String,
        pageName: String,
        entryPoint: String,
        visitorId: String,
    ) {
        // With ChatStartTrackerImpl, an empty visitorId reports not started and is never stored,
        // so each call with it sends the event again.
        val alreadyTracked = chatStartTracker.hasStarted(visitorId)
        RealtorLog.d(
            "RealAnswersAnalytics",
            "trackChatStart: siteSection=$siteSection, pageName=$pageName, entryPoint=$entryPoint, alreadyTracked=$alreadyTracked",
        )
        if (alreadyTracked) return

        // Example: siteSection home, pageName detail and entryPoint fab give the link name
        // home:detail:ai_chat:fab.
        sendLinkEvent(
            Action.REALANSWERS_CHAT_START,
            "$siteSection:$pageName:ai_chat:$entryPoint",
        )

        // Marking comes after sending, so if sending throws, the visitor stays unmarked and a
        // later call tries again.
        chatStartTracker.markStarted(visitorId)
    }

    override fun trackChatOpened(siteSection: String, pageName: String) {
        sendLinkEvent(
            Action.REALANSWERS_CHAT_CLICK,
            "$siteSection:$pageName:ai_fab:open",
        )
    }

    // ================== MESSAGE AND CHAT CLICK EVENTS ==================

    override fun trackMessageSent(screenName: String, messageLength: Int) {
        sendCustomEvent(
            Action.REALANSWERS_MESSAGE_SENT,
            mapOf(
                "screen_name" to screenName,
                "message_length" to messageLength,
            ),
        )
    }

    override fun trackSubmit(
        siteSection: String,
        pageName: String,
        submitCounter: Int,
    ) {
        // With submitCounter 3, the modules value is aiChatSubmitCounter:3 and the elements value
        // is dynamicModules:aiChatSubmitCounter:3.
        sendLinkEventWithModules(
            Action.REALANSWERS_CHAT_CLICK,
            "$siteSection:$pageName:ai_chat:submit",
            "aiChatSubmitCounter:$submitCounter",
        )
    }

    override fun trackChatClosed(siteSection: String, pageName: String) {
        sendLinkEvent(
            Action.REALANSWERS_CHAT_CLICK,
            "$siteSection:$pageName:ai_chat:close",
        )
    }

    override fun trackSeedClick(
        siteSection: String,
        pageName: String,
        position: Int,
        seedText: String,
        source: SeedSource,
    ) {
        // A 200-character seed text is cut to 80 characters for the log and to 120 for the sent
        // value; shorter texts pass whole.
        val seedId = seedText.take(SEED_ID_MAX_LENGTH)
        val seedTextDynamicElement = seedText.take(SEED_TEXT_DYNAMIC_ELEMENT_MAX_LENGTH)
        // position is taken as zero-based, so 0 becomes pos_1 in the link name.
        val pos = position + 1 // 1-based position
        // The when has no else branch, so adding a SeedSource value stops compilation here until
        // that value is given a string.
        val sourceValue = when (source) {
            SeedSource.PAGE -> "page"
            SeedSource.CHAT -> "chat"
        }
        RealtorLog.d(
            "RealAnswersAnalytics",
            "trackSeedClick: segment=$sourceValue, pos=$pos, seedPreview='$seedId'",
        )
        // Example: source CHAT at position 2, with siteSection home and pageName detail, yields
        // home:detail:ai_seed:chat:pos_3.
        sendLinkEventWithModules(
            Action.REALANSWERS_CHAT_CLICK,
            "$siteSection:$pageName:ai_seed:$sourceValue:pos_$pos",
            "seedText:$seedTextDynamicElement",
        )
    }

    // ================== PRIVATE HELPERS ==================

    /** Link event with optional dynamic modules and elements. */
    private fun sendLinkEvent(action: Action, linkName: String, dynamicModules: String? = null, dynamicElements: String? = null) {
        // The log line omits dynamic modules and elements; it writes only the action and the link
        // name.
        RealtorLog.d("RealAnswersAnalytics", "sendLinkEvent: action=$action, linkName=$linkName")
        val builder = analyticEventBuilder.newBuilder()
            .setAction(action)
            .setLinkName(linkName)

        // Null arguments are skipped, so plain link events carry no dynamic modules or elements at
        // all.
        if (dynamicModules != null) {
            builder.setDynamicModules(dynamicModules)
        }
        if (dynamicElements != null) {
            builder.setDynamicElements(dynamicElements)
        }
        // Nothing is dispatched until send, after all fields have been set.
        builder.send()
    }

    /** Link event with dynamic modules; dynamic elements repeat the value under a "dynamicModules:" prefix. */
    private fun sendLinkEventWithModules(action: Action, linkName: String, dynamicModulesValue: String) {
        sendLinkEvent(action, linkName, dynamicModules = dynamicModulesValue, dynamicElements = "dynamicModules:$dynamicModulesValue")
    }

    /** Custom event sent to New Relic. Used for REALANSWERS_* interaction events. */
    private fun sendCustomEvent(action: Action, attributes: Map<String, Any>) {
        // Every custom event is grouped under REALANSWERS and sent only to the NEW_RELIC
        // destination.
        val event = TrackingEvent.Custom(
            action = action,
            attributes = attributes,
            group = DevAnalyticGroup.REALANSWERS,
        )
        trackerManager.logEvent(event, TrackingDestination.NEW_RELIC)
    }

    companion object {
        /** Max chars of the seed text preview written to the log. */
        private const val SEED_ID_MAX_LENGTH = 80

        /** Max chars for seedText in dynamic modules (capped to avoid bloat). */
        private const val SEED_TEXT_DYNAMIC_ELEMENT_MAX_LENGTH = 120
    }
}
