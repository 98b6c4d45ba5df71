/*
 * Deep link entry point; parseResult defaults to DeepLinkParseResult.Unknown when callers omit it.
 */
package com.belvelix.realtor.functional.navigation.deeplink

import android.net.Uri
import com.obdato.functional.deeplink.DeepLinkParseResult

interface DeepLinkNavigator {
    suspend fun navigate(sourceUri: Uri, parseResult: DeepLinkParseResult = DeepLinkParseResult.Unknown)
}
