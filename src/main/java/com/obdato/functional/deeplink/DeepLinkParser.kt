/*
 * Defines the single entry point that turns an incoming URI into a deep link destination.
 */
package com.obdato.functional.deeplink

import android.net.Uri

interface DeepLinkParser {
    fun parse(uri: Uri): DeepLinkParseResult
}
