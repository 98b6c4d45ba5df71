/*
 * Declares one readable and writable metadata string for implementations to hold.
 */
package com.obdato.component.listing_detail_webview.domain.bridge

interface BridgeMetadataHolder {
    var metadata: String
}
