/*
 * Exposes the shared @BridgeMessageFlow, which EmitBridgeMessageUseCaseImpl writes into, to
 * collectors of bridge messages.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.configuration.bridge

import com.obdato.component.listing_detail_webview.domain.di.bridge.BridgeMessageFlow
import com.obdato.component.listing_detail_webview.domain.model.WebMessageData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Implementation for observing bridge messages.
 */
class ObserveBridgeMessagesUseCaseImpl @Inject constructor(
    @BridgeMessageFlow private val bridgeMessageFlow: MutableSharedFlow<WebMessageData>,
) : ObserveBridgeMessagesUseCase {
    /**
     * asSharedFlow wraps the same flow as read-only, so collectors see every emitted message but
     * cannot emit themselves.
     */
    override fun invoke(): SharedFlow<WebMessageData> = bridgeMessageFlow.asSharedFlow()
}
