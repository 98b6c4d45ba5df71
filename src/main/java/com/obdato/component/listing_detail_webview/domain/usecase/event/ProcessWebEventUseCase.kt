/*
 * Contract that processes either a URL or a bridge message into a ProcessWebEventResult. Both
 * arguments default to null.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.event

import com.obdato.component.listing_detail_webview.domain.model.ProcessWebEventResult
import com.obdato.component.listing_detail_webview.domain.model.WebMessageData

interface ProcessWebEventUseCase {
    suspend fun process(
        url: String? = null,
        data: WebMessageData? = null,
    ): ProcessWebEventResult
}
