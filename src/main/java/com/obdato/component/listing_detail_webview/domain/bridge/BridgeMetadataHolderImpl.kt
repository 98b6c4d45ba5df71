package com.obdato.component.listing_detail_webview.domain.bridge

import javax.inject.Inject

/**
 * Volatile covers single reads and writes only; read-then-write sequences are not atomic.
 */
class BridgeMetadataHolderImpl @Inject constructor() : BridgeMetadataHolder {

    // Volatile ensures updates from any thread are immediately visible to other threads
    @Volatile
    override var metadata: String = "unknown"
}
