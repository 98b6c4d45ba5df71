/*
 * Holds two nullable identifiers as a Serializable value with serialVersionUID fixed at 1.
 */
package com.obdato.component.listing_detail_webview.domain.model

import java.io.Serializable

data class LexParams(
    val cid: String?,
    val lexId: String?
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1
    }
}
