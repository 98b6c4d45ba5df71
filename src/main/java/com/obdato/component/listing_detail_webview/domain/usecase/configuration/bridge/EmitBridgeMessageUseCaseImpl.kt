/*
 * Pushes messages from the JavaScript bridge into the shared @BridgeMessageFlow, the same flow
 * that ObserveBridgeMessagesUseCaseImpl exposes to collectors, without ever suspending the caller.
 * When the flow cannot take a message at once, the message is dropped and a BridgeMessageDropped
 * tracking event is published instead.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.configuration.bridge

import com.obdato.component.listing_detail_webview.domain.di.bridge.BridgeMessageFlow
import com.obdato.component.listing_detail_webview.domain.model.WebMessageData
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingAction
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent
import com.obdato.component.listing_detail_webview.domain.usecase.observability.PublishObservabilityEventUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Implementation for emitting bridge messages.
 * Uses non-blocking tryEmit().
 */
class EmitBridgeMessageUseCaseImpl @Inject constructor(
    private val publishObservabilityEventUseCase: PublishObservabilityEventUseCase,
    @BridgeMessageFlow private val bridgeMessageFlow: MutableSharedFlow<WebMessageData>,
) : EmitBridgeMessageUseCase {
    /**
     * tryEmit returns false when the flow cannot accept the value without suspending. The message
     * is then lost, and the tracking event carries only its string form.
     */
    override fun emit(data: WebMessageData) {
        // Use non-blocking tryEmit
        if (!bridgeMessageFlow.tryEmit(data)) {
            // Buffer is full - drop message and publish a tracking event
            publishObservabilityEventUseCase.publishEvent(
                TrackingEvent(
                    TrackingAction.BridgeMessageDropped(
                        message = data.toString(),
                    ),
                ),
            )
        }
    }
}
