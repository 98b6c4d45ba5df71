/*
 * Contract for pulling optional LEX parameters out of a URL that may be null.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.launchLdp

import com.obdato.component.listing_detail_webview.domain.model.LexParams

interface ExtractLexParamsUseCase {
    operator fun invoke(url: String?): LexParams?
}
