/*
 * Matches only URIs whose path is the single segment mortgagecalc, ignoring case, so /MortgageCalc
 * also matches; it returns the fixed MortgageCalculator result.
 */
package com.obdato.functional.deeplink.handler

import android.net.Uri
import com.obdato.functional.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.DeepLinkParseResult
import javax.inject.Inject

/**
 * Handles mortgage calculator deep links matching the "mortgagecalc" path segment.
 */
class MortgageCalcDeepLinkHandler @Inject constructor() : DeepLinkHandler {
    override fun canHandle(uri: Uri): Boolean =
        uri.pathSegments.size == 1 && uri.pathSegments.first()
            .equals("mortgagecalc", ignoreCase = true)

    override fun parse(uri: Uri): DeepLinkParseResult = DeepLinkParseResult.MortgageCalculator
}
