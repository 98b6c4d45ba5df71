package com.obdato.functional.search_business.deeplink

import android.net.Uri
import com.obdato.functional.deeplink.DeepLinkParseResult

/**
 * Interface for handling specific deep link types
 */
interface DeepLinkHandler {
    /**
     * Check if this handler can process the given URI
     */
    fun canHandle(uri: Uri): Boolean

    /**
     * Parse the URI into a result
     */
    fun parse(uri: Uri): DeepLinkParseResult
}
