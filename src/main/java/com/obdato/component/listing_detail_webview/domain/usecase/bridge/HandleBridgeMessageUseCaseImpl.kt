/*
 * Turns one raw JSON message from the web layer into an acknowledgment JSON string and publishes
 * tracking events about it. invoke parses the text with Gson; if that fails it replies with
 * INVALID_MESSAGE and publishes both an ack-sent event and a decode-failure event. A parsed
 * message goes to the validator: a Valid result is emitted and acknowledged as a success, while an
 * Invalid result is acknowledged with the validator's code and is not emitted. Every reply is
 * built by buildAcknowledgmentJson.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.bridge

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.obdato.component.listing_detail_webview.domain.bridge.BridgeMetadataHolder
import com.obdato.component.listing_detail_webview.domain.model.WebMessageData
import com.obdato.component.listing_detail_webview.domain.model.bridge.BridgeAcknowledgment
import com.obdato.component.listing_detail_webview.domain.model.bridge.BridgeAcknowledgmentErrorCode
import com.obdato.component.listing_detail_webview.domain.model.bridge.BridgeValidationResult
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingAction
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent
import com.obdato.component.listing_detail_webview.domain.usecase.configuration.bridge.EmitBridgeMessageUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.observability.PublishObservabilityEventUseCase
import javax.inject.Inject

/**
 * Bridge message orchestrator.
 * Parses the incoming WebMessageData, validates and emits it, and builds the acknowledgment.
 */
@Instrumented
class HandleBridgeMessageUseCaseImpl @Inject constructor(
    private val validateBridgeMessageUseCase: ValidateBridgeMessageUseCase,
    private val emitBridgeMessageUseCase: EmitBridgeMessageUseCase,
    private val publishObservabilityEventUseCase: PublishObservabilityEventUseCase,
    private val bridgeMetadataHolder: BridgeMetadataHolder,
    private val gson: Gson
) : HandleBridgeMessageUseCase {
    /**
     * Echoes the message's version, callbackId and event back in the acknowledgment so the web
     * side can match the reply to its request.
     */
    private fun buildAcknowledgmentJson(
        success: Boolean,
        code: BridgeAcknowledgmentErrorCode?,
        data: WebMessageData?
    ): String {
        // Absent data or meta become empty strings. For example, a decode failure passes data =
        // null, so all three echoed fields are "" and error.code is INVALID_MESSAGE; error stays
        // null when code is null.
        val acknowledgment = BridgeAcknowledgment(
            success = success,
            meta = BridgeAcknowledgment.Meta(
                version = data?.meta?.version.orEmpty(),
                callbackId = data?.meta?.callbackId.orEmpty(),
                event = data?.event.orEmpty(),
                completedAt = System.currentTimeMillis()
            ),
            error = code?.let{ BridgeAcknowledgment.Error(code = it)  }
        )

        // completedAt holds the wall-clock milliseconds taken just before this serialization.
        return gson.toJson(acknowledgment)
    }

    /**
     * Always returns an acknowledgment string rather than throwing for bad input; only exceptions
     * from the injected collaborators can escape.
     */
    override operator fun invoke(text: String): String {
        // Try to parse message
        val data = runCatching {
            // runCatching maps any parse exception to null, so malformed JSON and a null parse
            // result both take the decode-failure path below.
            gson.fromJson(text, WebMessageData::class.java)
        }.getOrNull()

        // Early return: decode failure
        if (data == null) {
            // The error code literal equals the enum constant's name, matching the
            // result.code.name form used in the Invalid branch.
            val acknowledgmentJson = buildAcknowledgmentJson(
                success = false,
                code = BridgeAcknowledgmentErrorCode.INVALID_MESSAGE,
                data = null
            )
            // Log acknowledgment
            publishObservabilityEventUseCase.publishEvent(
                TrackingEvent(
                    TrackingAction.BridgeAckSent(
                        eventName = "",
                        callbackId = "",
                        success = false,
                        errorCode = "INVALID_MESSAGE"
                    )
                )
            )
            // Log failure with raw payload
            publishObservabilityEventUseCase.publishEvent(TrackingEvent(TrackingAction.BridgeEventFailed(
                    eventName = "",
                    errorType = "decodeFailure",
                    rawInput = text,
                    listingVertical = bridgeMetadataHolder.metadata
                ))
            )
            // The raw input and the holder's current metadata are recorded only on this path;
            // nothing is emitted.
            return acknowledgmentJson
        }

        // Validate message
        val eventName = data.event.orEmpty()
        // Both are read once and reused by both tracking branches, defaulting to "" when missing.
        val callbackId = data.meta?.callbackId.orEmpty()

        return when (val result = validateBridgeMessageUseCase.validate(data)) {
            is BridgeValidationResult.Valid -> {
                // Emission comes before the acknowledgment is built, so if emit throws, no
                // acknowledgment or success event is produced.
                emitBridgeMessageUseCase.emit(data)
                val acknowledgmentJson = buildAcknowledgmentJson(
                    success = true,
                    code = null,
                    data = data
                )
                // Log acknowledgment (success)
                publishObservabilityEventUseCase.publishEvent(
                    TrackingEvent(
                        TrackingAction.BridgeAckSent(
                            eventName = eventName,
                            callbackId = callbackId,
                            success = true,
                            errorCode = null
                        )
                    )
                )
                acknowledgmentJson
            }
            is BridgeValidationResult.Invalid -> {
                // The validator's code, such as UNSUPPORTED_EVENT for an unrecognised event name,
                // is passed through to the reply.
                val acknowledgmentJson = buildAcknowledgmentJson(
                    success = false,
                    code = result.code,
                    data = data
                )
                // Log acknowledgment (failure)
                publishObservabilityEventUseCase.publishEvent(
                    TrackingEvent(
                        TrackingAction.BridgeAckSent(
                            eventName = eventName,
                            callbackId = callbackId,
                            success = false,
                            errorCode = result.code.name
                        )
                    )
                )
                acknowledgmentJson
            }
        }
    }
}
