/*
 * Wraps web-bridge message processing with observability. It times the call to the processing use
 * case, looks up the listing vertical for the property, and publishes one tracking event per
 * message. A failure event is published for unhandled results and a processed event with the
 * timing and result type for all others. The processing result is passed back to the caller
 * unchanged, so tracking does not alter behaviour.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.observability

import android.os.SystemClock
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.component.listing_detail_webview.domain.model.ProcessWebEventResult
import com.obdato.component.listing_detail_webview.domain.model.WebMessageData
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingAction
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent
import com.obdato.component.listing_detail_webview.domain.usecase.event.ProcessWebEventUseCase
import javax.inject.Inject

class TrackBridgeEventResultUseCaseImpl @Inject constructor(
    private val processWebEventUseCase: ProcessWebEventUseCase,
    private val publishObservabilityEventUseCase: PublishObservabilityEventUseCase,
    private val getListingVerticalUseCase: GetListingVerticalUseCase
) : TrackBridgeEventResultUseCase {

    companion object {}

    override suspend fun track(
        data: WebMessageData,
        propertyIndex: PropertyIndex
    ): ProcessWebEventResult {
        // A message without an event name is still tracked, under the label "unknown".
        val eventName = data.event ?: "unknown"
        // The timer brackets only the processing call; the vertical lookup afterward is outside
        // the measured duration.
        val startMillis = SystemClock.elapsedRealtime()
        val result = processWebEventUseCase.process(data = data)
        val durationMs = SystemClock.elapsedRealtime() - startMillis
        // The vertical is read per message from the repository, and falls back to the Unknown
        // value when no listing model is found.
        val listingVertical = getListingVerticalUseCase.getListingVertical(propertyIndex)

        val trackingAction = buildTrackingAction(
            result = result,
            eventName = eventName,
            processingTimeMs = durationMs,
            propertyId = propertyIndex.propertyId,
            data = data,
            listingVertical = listingVertical
        )
        // The Boolean from publishing is not consulted, so the result is returned whether or not
        // the event went out.
        publishObservabilityEventUseCase.publishEvent(TrackingEvent(trackingAction))

        return result
    }

    private fun buildTrackingAction(
        result: ProcessWebEventResult,
        eventName: String,
        processingTimeMs: Long,
        propertyId: String,
        data: WebMessageData,
        listingVertical: String
    ): TrackingAction {
        // Failure events carry the whole message as text in rawInput, while processed events carry
        // the property id and duration instead.
        return when (result) {
            is ProcessWebEventResult.NotHandled -> TrackingAction.BridgeEventFailed(
                eventName = eventName,
                errorType = "not_handled",
                rawInput = data.toString(),
                listingVertical = listingVertical
            )
            else -> TrackingAction.BridgeEventProcessed(
                eventName = eventName,
                processingTimeMs = processingTimeMs,
                resultType = describeResult(result),
                propertyId = propertyId,
                listingVertical = listingVertical
            )
        }
    }

    private fun describeResult(
        result: ProcessWebEventResult,
    ): String {
        // The when has no else branch and is used as a value, so it covers every result type; a
        // new result type must get a label here before this compiles.
        return when (result) {
            is ProcessWebEventResult.NavigateToNativeFeature -> "NavigateToNativeFeature"
            is ProcessWebEventResult.OpenBrowser -> "OpenBrowser"
            is ProcessWebEventResult.OpenCustomTab -> "OpenCustomTab"
            is ProcessWebEventResult.TrackAnalytics -> "TrackAnalytics"
            ProcessWebEventResult.NotHandled -> "NotHandled"
        }
    }
}
