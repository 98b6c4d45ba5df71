/*
 * Gives short property names to tracking Action enum constants, so every reference goes through
 * one object. Each property is a plain alias that holds the enum value itself and adds no logic.
 * The entries fall into two groups: general event and error actions first, then milestone actions.
 */
package com.obdato.component.listing_detail_webview.domain.model.observability

import com.belvelix.realtor_core.network.tracking.enums.Action

/**
 * Each property reads an enum constant once, when the object is first accessed, so renaming a
 * property changes no tracked value.
 */
object LdpObservabilityActions {
    val loadTimeContentLoadedAction = Action.H_WEB_LDP_LOAD_TIME_CONTENT_LOADED
    val receivedErrorAction = Action.H_WEB_LDP_RECEIVED_ERROR
    val bridgeUnavailableAction = Action.H_WEB_LDP_BRIDGE_UNAVAILABLE
    val webviewInputsCreationErrorAction = Action.H_WEB_LDP_WEBVIEW_INPUTS_CREATION_ERROR
    val kasadaBlockedAction = Action.H_WEB_LDP_KASADA_BLOCKED
    val unsafeUrlBlockedAction = Action.H_WEB_LDP_UNSAFE_URL_BLOCKED
    val pageFinishedAction = Action.H_WEB_LDP_PAGE_FINISHED
    val saveListingFailedAction = Action.H_WEB_LDP_SAVE_LISTING_FAILED
    val urlParseFailedAction = Action.H_WEB_LDP_URL_PARSE_FAILED
    val unhandledWebEventAction = Action.H_WEB_LDP_UNHANDLED_WEB_EVENT
    val cookieSetupFailureAction = Action.H_WEB_LDP_COOKIE_SETUP_FAILURE
    val bridgeMessageDroppedAction = Action.H_WEB_LDP_BRIDGE_MESSAGE_DROPPED
    val resolvedPropertyIndexNullAction = Action.H_WEB_LDP_RESOLVED_PROPERTY_INDEX_NULL
    val cachePropertyFailedAction = Action.H_WEB_LDP_CACHE_PROPERTY_FAILED
    val detailsFetchErrorAction = Action.H_WEB_LDP_DETAILS_FETCH_ERROR
    val listingDetailDataMissingAction = Action.H_WEB_LDP_LISTING_DETAIL_DATA_MISSING
    val homeHrefMissingAction = Action.H_WEB_LDP_HOME_HREF_MISSING
    val reportCachePropertyErrorAction = Action.H_WEB_LDP_REPORT_CACHE_PROPERTY_ERROR
    val mapCachePropertyErrorAction = Action.H_WEB_LDP_MAP_CACHE_PROPERTY_ERROR
    val analyticsSideEffectErrorAction = Action.H_WEB_LDP_ANALYTICS_SIDE_EFFECT_ERROR
    val shareCachePropertyErrorAction = Action.H_WEB_LDP_SHARE_CACHE_PROPERTY_ERROR
    val bridgeEventProcessedAction = Action.H_WEB_LDP_BRIDGE_EVENT_PROCESSED
    val bridgeEventFailedAction = Action.H_WEB_LDP_BRIDGE_EVENT_FAILED
    val bridgeAckSentAction = Action.H_WEB_LDP_BRIDGE_ACK_SENT
    val portReplyFailedAction = Action.H_WEB_LDP_PORT_REPLY_FAILED
    val leadSubmissionSuccessAction = Action.H_WEB_LDP_LEAD_SUBMISSION_SUCCESS
    val leadSubmissionFailureAction = Action.H_WEB_LDP_LEAD_SUBMISSION_FAILURE

    /**
     * These four milestone actions match by name the four cases of LdpLoadTimeMilestone. The
     * reason string carried by FlowFailed has no place in the Action value itself.
     */
    val milestoneGetHomeCompletedAction = Action.H_WEB_LDP_MILESTONE_GET_HOME_COMPLETED
    val milestoneHostViewAppearedAction = Action.H_WEB_LDP_MILESTONE_HOST_VIEW_APPEARED
    val milestoneContentLoadedAction = Action.H_WEB_LDP_MILESTONE_CONTENT_LOADED
    val milestoneFlowFailedAction = Action.H_WEB_LDP_MILESTONE_FLOW_FAILED
}
