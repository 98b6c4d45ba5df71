package com.obdato.component.listing_detail_webview.domain.bridge

/**
 * Volatile covers single reads and writes only; read-then-write sequences are not atomic.
 */
class BridgeMetadataHolderImpl : BridgeMetadataHolder {

    // Volatile ensures updates from any thread are immediately visible to other threads
    @Volatile
    override var metadata: String = "unknown"
}
