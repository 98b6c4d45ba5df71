package com.obdato.component.listing_detail_webview.domain.usecase.launchLdp

import com.obdato.component.listing_detail_webview.domain.model.WebViewTypeParams
import kotlinx.coroutines.flow.Flow

/**
 * An abstraction for retrieving Full HomeDetails for a listing
 */
interface GetFullHomeLdpDetailsUseCase {
    /**
     * The Flow's element type is unconstrained, so collectors have to cast what it emits.
     */
    operator fun invoke(params: WebViewTypeParams): Flow<*>
}
