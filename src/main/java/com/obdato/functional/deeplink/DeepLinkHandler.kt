/*
 * Declares a contract for checking whether a URI can be handled and parsing it into a result.
 */
package com.obdato.functional.deeplink

import android.net.Uri

interface DeepLinkHandler {

    fun parse(uri: Uri): DeepLinkParseResult

    fun canHandle(uri: Uri): Boolean
}
