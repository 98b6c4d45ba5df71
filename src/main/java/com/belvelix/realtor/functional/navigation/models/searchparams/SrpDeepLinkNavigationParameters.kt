/*
 * Pairs a deep link's SRP parse result with an Android Uri, and both are required to build the
 * navigation parameters.
 */
package com.belvelix.realtor.functional.navigation.models.searchparams

import android.net.Uri

import com.obdato.functional.deeplink.DeepLinkParseResult

data class SrpDeepLinkNavigationParameters(
    val parseResult: DeepLinkParseResult.SRP,
    val uri: Uri
) : SearchNavigationParameters
