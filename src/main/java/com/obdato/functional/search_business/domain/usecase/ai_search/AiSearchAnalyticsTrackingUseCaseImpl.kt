/*
 * Turns AI search tracking requests into analytics events, but only while the AI search flag is
 * on. Each handled action is mapped to one SearchAnalyticsEvent and dispatched through
 * SearchAnalytics. Missing values are filled in from the current SearchManager state. Exposure is
 * handed to the exposure use case, and any other action is logged as an exception instead of being
 * dispatched.
 */
package com.obdato.functional.search_business.domain.usecase.ai_search

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.events.handler.SearchAnalytics
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent
import com.obdato.functional.search_business.domain.model.analytics.AiSearchTracking
import com.obdato.functional.search_business.domain.usecase.ai_search.internal.AiSearchExposureEventUseCase
import javax.inject.Inject

class AiSearchAnalyticsTrackingUseCaseImpl @Inject constructor(
    private val searchAnalytics: SearchAnalytics,
    private val getAiSearchFeatureFlagUseCase: GetAiSearchFeatureFlagUseCase,
    private val searchManager: SearchManager,
    private val aiSearchExposureEventUseCase: AiSearchExposureEventUseCase,
) : AiSearchAnalyticsTrackingUseCase {

    /**
     * Each call leads to at most one dispatch, one exposure attempt or one logged exception.
     * Nothing is returned.
     */
    override fun track(aiSearchTracking: AiSearchTracking) {
        // The flag is read on every call before the action is looked at. With the flag off,
        // exposure and out-of-scope actions are dropped silently, with nothing logged.
        if (!getAiSearchFeatureFlagUseCase()) return
        when (aiSearchTracking.action) {
            Action.AI_SEARCH_BOX_CLICK -> {
                // The link name goes through a string template, so a null linkName is sent as the
                // text "null" rather than being left out.
                searchAnalytics.dispatch(
                    SearchAnalyticsEvent.AiSearchBoxClickEvent(
                        action = aiSearchTracking.action,
                        event = aiSearchTracking.event,
                        linkName = "${aiSearchTracking.linkName}",
                    )
                )
            }

            // The filter state is read live at dispatch time rather than taken from the tracking
            // object, so the omitted terms match the search as it stands when the dismissal is
            // tracked.
            Action.AI_SEARCH_BOX_DISMISS -> {
                // omittedTerms is null when the current search has no AI search filters.
                searchAnalytics.dispatch(
                    SearchAnalyticsEvent.AiSearchBoxDismissEvent(
                        action = aiSearchTracking.action,
                        event = aiSearchTracking.event,
                        linkName = "${aiSearchTracking.linkName}",
                        searchUserEnteredText = "${aiSearchTracking.searchUserEnteredText}",
                        omittedTerms = searchManager.state.value.filters.aiFilters?.unmatchedTerms,
                    )
                )
            }

            Action.AI_SEARCH_AUTOCOMPLETE -> {
                // Fall back to the search type of the current search location
                val actualSearchType = aiSearchTracking.searchType
                    ?: searchManager.state.value.location.areaType.serverKey

                // Missing text fields default to an empty string, while rank, omitted terms and
                // keywords pass through even when null. Omitted terms are kept only when the
                // resolved search type equals "morpheus". For example, a null searchType with a
                // location whose server key is "morpheus" still keeps them.
                searchAnalytics.dispatch(
                    SearchAnalyticsEvent.AiSearchAutoCompleteEvent(
                        action = aiSearchTracking.action,
                        event = aiSearchTracking.event,
                        searchBox = aiSearchTracking.searchBox ?: "",
                        searchType = actualSearchType,
                        searchCategory = aiSearchTracking.searchCategory ?: "",
                        searchQuery = aiSearchTracking.searchQuery ?: "",
                        searchSuggestionRank = aiSearchTracking.searchSuggestionRank,
                        searchUserEnteredText = aiSearchTracking.searchUserEnteredText ?: "",
                        searchFilterOne = aiSearchTracking.searchFilterOne ?: "",
                        omittedTerms = if (actualSearchType == "morpheus") aiSearchTracking.omittedTerms else null,
                        openTextKeywords = aiSearchTracking.openTextKeywords,
                    )
                )
            }

            Action.AI_SEARCH_CLEAR_CLICK -> {
                // Only the link name is sent, as both the link and the label. The request's action
                // and event are not passed on.
                searchAnalytics.dispatch(
                    SearchAnalyticsEvent.AiSearchClearFiltersEvent(
                        linkName = "${aiSearchTracking.linkName}",
                        labelName = "${aiSearchTracking.linkName}",
                    )
                )
            }

            Action.AI_SEARCH_EXPOSURE -> {
                // No fields from the request are forwarded, and the exposure use case decides
                // whether anything is actually recorded.
                aiSearchExposureEventUseCase()
            }

            else -> RealtorLog.logException(
                IllegalStateException(
                    "AI search tracker use case was asked to track ${aiSearchTracking.action} but it's out of scope"
                ),
                aiSearchTracking.action,
                DevAnalyticGroup.SEARCH,
                "AI search tracker use case was asked to track ${aiSearchTracking.action} but it's out of scope"
            )
        }
    }
}
