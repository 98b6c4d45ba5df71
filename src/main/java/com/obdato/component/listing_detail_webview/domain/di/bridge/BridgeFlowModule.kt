package com.obdato.component.listing_detail_webview.domain.di.bridge

import com.obdato.component.listing_detail_webview.domain.model.WebMessageData
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

object BridgeFlowModule {

    fun createSharedFlow(): MutableSharedFlow<WebMessageData> {
        // No replay; past 16 buffered items the oldest is dropped, so emit never suspends.
        return MutableSharedFlow<WebMessageData>(
            replay = 0,
            extraBufferCapacity = 16,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

}
