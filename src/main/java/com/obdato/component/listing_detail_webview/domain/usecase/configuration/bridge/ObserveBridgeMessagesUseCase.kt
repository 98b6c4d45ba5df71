package com.obdato.component.listing_detail_webview.domain.usecase.configuration.bridge

import com.obdato.component.listing_detail_webview.domain.model.WebMessageData
import kotlinx.coroutines.flow.SharedFlow

/**
 * Use case: Observe bridge messages from JavaScript.
 */
interface ObserveBridgeMessagesUseCase {
    /**
     * A SharedFlow never completes, so a collector runs until its coroutine is cancelled.
     */
    operator fun invoke(): SharedFlow<WebMessageData>
}
