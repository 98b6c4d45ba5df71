package com.obdato.component.listing_detail_webview.domain.usecase.launchLdp

import android.net.Uri
import com.obdato.component.listing_detail_webview.domain.model.LexParams
import javax.inject.Inject

/**
 * Extracts LEX params from a URL if present.
 * Only creates params if at least one value (cid or lex_id) exists.
 */
class ExtractLexParamsUseCaseImpl @Inject constructor() : ExtractLexParamsUseCase {
    override operator fun invoke(url: String?): LexParams? {
        if (url == null) return null

        val uri = Uri.parse(url)

        // Empty values count as absent, so a bare "?cid=" with no lex_id gives null rather than
        // params holding an empty cid.
        val lexId = uri.getQueryParameter("lex_id").takeUnless { it.isNullOrEmpty() }
        val rdcCid = uri.getQueryParameter("cid").takeUnless { it.isNullOrEmpty() }

        if (lexId == null && rdcCid == null) return null

        return LexParams(cid = rdcCid, lexId = lexId)
    }
}
