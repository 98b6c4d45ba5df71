/*
 * Copies the optional asset_id and from query parameters onto an LdpData.
 */
package com.obdato.functional.search_business.deeplink.parser.ldp.processor

import android.net.Uri
import com.obdato.functional.search_business.deeplink.parser.ldp.LdpData

/**
 * Processor for LDP query parameters
 */
class LdpQueryProcessor {
    /**
     * Mutates and returns the same instance it was given. A missing parameter leaves the existing
     * field value unchanged.
     */
    fun applyQueryParameters(uri: Uri, ldpData: LdpData): LdpData {
        uri.getQueryParameter("asset_id")?.let {
            ldpData.assetId = it
        }
        uri.getQueryParameter("from")?.let {
            ldpData.from = it
        }
        return ldpData
    }
}
