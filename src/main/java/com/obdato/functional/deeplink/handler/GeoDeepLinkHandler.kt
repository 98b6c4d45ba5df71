/*
 * Accepts every geo-scheme URI, but parse yields a Geo result only when the q text of an opaque
 * URI passes state-name checks. The flow is parse, then extractQuery, then isAddress. Multi-part
 * text goes through hasStateName and isPostalCodeNumeric, while a single part goes through
 * isStateAbbreviation. Blank or failing text gives Unknown.
 */
package com.obdato.functional.deeplink.handler

import android.net.Uri
import com.belvelix.realtor_core.javalib.utils.StateNameUtil
import com.obdato.functional.deeplink.DeepLinkParseResult
import com.obdato.functional.deeplink.OpaqueUriHandler
import java.util.Locale
import javax.inject.Inject

/**
 * Handles geo deep links matching the "geo" scheme (case-insensitive).
 */
class GeoDeepLinkHandler @Inject constructor() : OpaqueUriHandler {

    override fun canHandle(uri: Uri): Boolean =
        uri.scheme?.equals(geo, ignoreCase = true) == true

    private fun extractQuery(uri: Uri): String {
        // Only opaque URIs such as geo:0,0?q=... hold their query inside the scheme-specific part,
        // which is reparsed as its own Uri so q can be read. Hierarchical URIs return an empty
        // string.
        val schemeSpecificPart = uri.schemeSpecificPart.takeIf { uri.isOpaque }
        if (schemeSpecificPart == null) return ""
        val queryPart = Uri.parse(schemeSpecificPart)
        return queryPart.getQueryParameter("q") ?: ""
    }

    // The first word of the last comma-separated part must be a known state.
    private fun hasStateName(parts: List<String>): Boolean {
        val statePart = parts.lastOrNull() ?: return false
        val candidate = statePart.split(" ").firstOrNull { it.isNotBlank() } ?: return false
        val stateAbbreviation = candidate.uppercase(Locale.ROOT)
        // The token counts as a state only if StateNameUtil returns something different from the
        // uppercased token.
        return StateNameUtil.toStateName(stateAbbreviation) != stateAbbreviation
    }

    // When the last part has a trailing postal code, it must be all digits.
    private fun isPostalCodeNumeric(parts: List<String>): Boolean {
        val statePart = parts.lastOrNull() ?: return true
        val stateTokens = statePart.split(" ").filter { it.isNotBlank() }
        // With a single token there is no postal code, so the check passes. For "WA 98101" the
        // last token is all digits and passes, while "WA 98A01" fails.
        if (stateTokens.size < 2) return true
        return stateTokens.lastOrNull()?.all { it.isDigit() } ?: true
    }

    private fun isAddress(address: String): Boolean {
        val parts = address.split(",").mapNotNull { it.trim().takeIf { p -> p.isNotBlank() } }
        if (parts.isEmpty()) return false
        return when {
            // Both multi-part branches examine only the last part, so for "1 Main St, Seattle, WA
            // 98101" only "WA 98101" is checked.
            parts.size >= 3 -> hasStateName(parts) && isPostalCodeNumeric(parts)
            parts.size == 2 -> hasStateName(parts) && isPostalCodeNumeric(parts)
            parts.size == 1 -> isStateAbbreviation(parts.first())
            else -> false
        }
    }

    private fun isStateAbbreviation(address: String): Boolean {
        // The lone part is passed as written, without uppercasing, and must map to a non-null name
        // that differs from it.
        val fullStateName = StateNameUtil.findStateName(address)
        return fullStateName != null && fullStateName != address
    }

    override fun parse(uri: Uri): DeepLinkParseResult {
        val address = extractQuery(uri)
        if (address.isBlank()) return DeepLinkParseResult.Unknown
        return when {
            isAddress(address) -> DeepLinkParseResult.Geo(address)
            else -> DeepLinkParseResult.Unknown
        }
    }
    companion object {
        private const val geo = "geo"
    }
}
