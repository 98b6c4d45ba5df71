/*
 * Declares a suspending contract that turns WebViewLaunchData into WebViewContainerInputs,
 * returning the outcome wrapped in a Result.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.webview

import com.obdato.component.listing_detail_webview.domain.model.WebViewLaunchData
import com.obdato.component.listing_detail_webview.presentation.ui.webview.contracts.io.WebViewContainerInputs

interface CreateWebViewInputsUseCase {
    suspend fun createInputs(
        launchData: WebViewLaunchData
    ): Result<WebViewContainerInputs>
}
