/*
 * Copies the asset_id and from query parameters into the given LdpData and returns it; a missing
 * parameter leaves the existing field unchanged.
 */
package com.obdato.functional.deeplink.search.ldp.processor

import android.net.Uri
import com.obdato.functional.deeplink.search.ldp.LdpData
import javax.inject.Inject

class LdpQueryProcessor @Inject constructor() {
    fun process(uri: Uri, ldpData: LdpData): LdpData =
        ldpData.apply {
            uri.getQueryParameter("asset_id")?.let { v -> assetId = v }
            uri.getQueryParameter("from")?.let { v -> from = v }
        }
}
