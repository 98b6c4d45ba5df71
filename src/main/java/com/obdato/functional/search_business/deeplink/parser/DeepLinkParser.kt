package com.obdato.functional.search_business.deeplink.parser

import android.net.Uri
import com.obdato.functional.deeplink.DeepLinkParseResult

/**
 * Interface for parsing deep link URIs into strongly-typed results
 */
interface DeepLinkParser {
    /**
     * Parse the given URI into a DeepLinkParseResult
     */
    fun parse(uri: Uri): DeepLinkParseResult
}
