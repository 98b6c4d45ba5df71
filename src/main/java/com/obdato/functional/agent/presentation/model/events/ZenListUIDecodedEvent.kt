/*
 * Turns a JSON message string into one of a sealed set of typed events. Each event carries the
 * fields copied from the message plus a UseCaseProvider, from which it lazily takes the one use
 * case that matches it. The companion's parseMessage is the entry point: Gson maps the text to
 * ZenMessageData, and a when on its type picks the subclass. Unmatched types and any failure while
 * decoding yield UnknownMessageReceived. The same provider instance is handed unchanged to every
 * event built, and no event shown here runs its use case itself.
 */
package com.obdato.functional.agent.presentation.model.events

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.obdato.functional.agent.domain.model.AnalyticsData
import com.obdato.functional.agent.domain.model.ZenMessageData
import com.obdato.functional.agent.domain.usecase.GetListingDetailUseCase
import com.obdato.functional.agent.domain.usecase.HandleAppLiveUseCase
import com.obdato.functional.agent.domain.usecase.HandleFeedViewUseCase
import com.obdato.functional.agent.domain.usecase.HandleNewChatUseCase
import com.obdato.functional.agent.domain.usecase.HandleTourViewUseCase
import com.obdato.functional.agent.domain.usecase.HandleUrlNavigationUseCase
import com.obdato.functional.agent.domain.usecase.HandleZenAnalyticsUseCase
import com.obdato.functional.agent.domain.usecase.NavigateToLdpViewUseCase
import com.obdato.functional.agent.domain.usecase.NavigateToSearchUseCase

/**
 * Every subclass overrides type with the raw message type it was built from, so an event can still
 * be logged or compared by that string; the one exception is "parsing_error", set only by the
 * catch in parseMessage.
 */
sealed class ZenListUIDecodedEvent(open val type: String) {

    data class AppLiveRequested(
        private val useCaseProvider: UseCaseProvider,
        override val type: String,
    ) : ZenListUIDecodedEvent(type) {
        /**
         * The by lazy delegate reads useCaseProvider only on first access and caches the result
         * per event instance. Because useCaseProvider is a constructor property, it takes part in
         * the data class equals and hashCode, while the lazy property does not.
         */
        val appLiveUseCase by lazy { useCaseProvider.appLiveUseCase }

        companion object
    }

    data class SearchRequested(
        private val useCaseProvider: UseCaseProvider,
        override val type: String,
    ) : ZenListUIDecodedEvent(type) {
        val navigateToSearchUseCase by lazy { useCaseProvider.navigateToSearchUseCase }

        companion object
    }

    /**
     * Both ids are copied straight from the decoded message, so either may be null when the JSON
     * omits it.
     */
    data class ChatRequested(
        val listingId: String?,
        val propertyId: String?,
        private val useCaseProvider: UseCaseProvider,
        override val type: String,
    ) : ZenListUIDecodedEvent(type) {
        val listingDetailUseCase by lazy { useCaseProvider.listingDetailUseCase }

        companion object
    }

    data class NewChatRequested(
        private val useCaseProvider: UseCaseProvider,
        override val type: String,
    ) : ZenListUIDecodedEvent(type) {
        private val newChatUseCase by lazy { useCaseProvider.newChatUseCase }

        companion object
    }

    /**
     * name and analyticsData come from the message's name and payload fields. Both are nullable,
     * so an analytics message without a payload still produces this event.
     */
    data class AnalyticsRequested(
        private val useCaseProvider: UseCaseProvider,
        override val type: String,
        val name: String?,
        val analyticsData: AnalyticsData?
    ) : ZenListUIDecodedEvent(type) {
        val zenAnalyticsUseCase by lazy { useCaseProvider.zenAnalyticsUseCase }

        companion object
    }

    /**
     * Holds the same two ids as ChatRequested, but listingId is private here, so outside code can
     * read only propertyId.
     */
    data class ListingViewRequested(
        private val listingId: String?,
        val propertyId: String?,
        private val useCaseProvider: UseCaseProvider,
        override val type: String,
    ) : ZenListUIDecodedEvent(type) {
        val navigateToLdpViewUseCase by lazy { useCaseProvider.navigateToLdpViewUseCase }

        companion object
    }

    /**
     * tourId comes from the message's tourId field and is null when absent.
     */
    data class TourViewRequested(
        val tourId: String?,
        private val useCaseProvider: UseCaseProvider,
        override val type: String,
    ) : ZenListUIDecodedEvent(type) {
        val handleTourViewUseCase by lazy { useCaseProvider.tourViewUseCase }

        companion object
    }

    /**
     * parseMessage fills tourType from the message's tourId field, because ZenMessageData supplies
     * no separate tour type. It draws on the same tourViewUseCase as TourViewRequested.
     */
    data class ToursViewRequested(
        private val tourType: String?,
        private val useCaseProvider: UseCaseProvider,
        override val type: String,
    ) : ZenListUIDecodedEvent(type) {
        private val toursViewUseCase by lazy { useCaseProvider.tourViewUseCase }

        companion object
    }

    data class UrlViewRequested(
        private val url: String?,
        private val useCaseProvider: UseCaseProvider,
        override val type: String,
    ) : ZenListUIDecodedEvent(type) {
        private val urlNavigationUseCase by lazy { useCaseProvider.urlNavigationUseCase }

        companion object
    }

    /**
     * groupId and savedFilterId are passed through independently, so either, both or neither may
     * be null.
     */
    data class FeedViewRequested(
        val groupId: String?,
        val savedFilterId: String?,
        private val useCaseProvider: UseCaseProvider,
        override val type: String,
    ) : ZenListUIDecodedEvent(type) {
        val feedViewUseCase by lazy { useCaseProvider.feedViewUseCase }

        companion object
    }

    /**
     * Takes no UseCaseProvider, so it is the only event with no use case attached. Its type is
     * either the unmatched message type or "parsing_error".
     */
    data class UnknownMessageReceived(override val type: String) : ZenListUIDecodedEvent(type)

    /**
     * Has a single property per use case. tourViewUseCase serves both TourViewRequested and
     * ToursViewRequested, and UnknownMessageReceived uses none.
     */
    interface UseCaseProvider {
        val listingDetailUseCase: GetListingDetailUseCase
        val appLiveUseCase: HandleAppLiveUseCase
        val feedViewUseCase: HandleFeedViewUseCase
        val urlNavigationUseCase: HandleUrlNavigationUseCase
        val navigateToLdpViewUseCase: NavigateToLdpViewUseCase
        val zenAnalyticsUseCase: HandleZenAnalyticsUseCase
        val newChatUseCase: HandleNewChatUseCase
        val navigateToSearchUseCase: NavigateToSearchUseCase
        val tourViewUseCase: HandleTourViewUseCase
    }

    @Instrumented
    companion object {
        // decodes a JSON message into the matching event; unknown types and parse failures become UnknownMessageReceived
        fun parseMessage(
            messageContent: String,
            gson: Gson,
            useCaseProvider: UseCaseProvider,
        ): ZenListUIDecodedEvent {
            // The try spans both the Gson call and the building of the event, so an exception from
            // either step ends up as the same parsing_error result.
            return try {
                // Malformed JSON makes Gson throw here, and that exception is caught below.
                // Well-formed JSON that lacks a field leaves that field null rather than failing.
                val parsedMessage = gson.fromJson(messageContent, ZenMessageData::class.java)
                // Type strings are matched exactly and case-sensitively. For example,
                // "zen_app_live" falls to else and yields UnknownMessageReceived with type
                // "zen_app_live".
                when (parsedMessage.type) {
                    "ZEN_LISTING_CHAT" -> ChatRequested(
                        listingId = parsedMessage.listingId,
                        propertyId = parsedMessage.propertyId,
                        useCaseProvider = useCaseProvider,
                        type = parsedMessage.type,
                    )

                    "ZEN_APP_LIVE" -> AppLiveRequested(
                        useCaseProvider = useCaseProvider,
                        type = parsedMessage.type,
                    )

                    "ZEN_LISTING_VIEW" -> ListingViewRequested(
                        listingId = parsedMessage.listingId,
                        propertyId = parsedMessage.propertyId,
                        useCaseProvider = useCaseProvider,
                        type = parsedMessage.type,
                    )

                    "ZEN_NEW_CHAT" -> NewChatRequested(
                        useCaseProvider = useCaseProvider,
                        type = parsedMessage.type,
                    )

                    "ZEN_TOUR_VIEW" -> TourViewRequested(
                        tourId = parsedMessage.tourId,
                        useCaseProvider = useCaseProvider,
                        type = parsedMessage.type,
                    )

                    "ZEN_TOURS_VIEW" -> ToursViewRequested(
                        tourType = parsedMessage.tourId,
                        useCaseProvider = useCaseProvider,
                        type = parsedMessage.type,
                    )

                    "ZEN_ANALYTICS" -> AnalyticsRequested(
                        useCaseProvider = useCaseProvider,
                        type = parsedMessage.type,
                        name = parsedMessage.name,
                        analyticsData = parsedMessage.payload
                    )

                    "ZEN_SEARCH_HOMES" -> SearchRequested(
                        useCaseProvider = useCaseProvider,
                        type = parsedMessage.type,
                    )

                    "ZEN_FEED_VIEW" -> FeedViewRequested(
                        groupId = parsedMessage.groupId,
                        savedFilterId = parsedMessage.savedFilterId,
                        useCaseProvider = useCaseProvider,
                        type = parsedMessage.type,
                    )

                    "ZEN_URL_VIEW" -> UrlViewRequested(
                        url = parsedMessage.url,
                        useCaseProvider = useCaseProvider,
                        type = parsedMessage.type,
                    )

                    else -> UnknownMessageReceived(type = parsedMessage.type)
                }
            } catch (e: Exception) {
                // The exception itself is dropped, so callers can detect a failure only by this
                // fixed type string, not by its cause.
                UnknownMessageReceived(type = "parsing_error")
            }
        }
    }
}
