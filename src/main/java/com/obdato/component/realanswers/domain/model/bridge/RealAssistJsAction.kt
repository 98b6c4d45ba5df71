package com.obdato.component.realanswers.domain.model.bridge

import org.json.JSONObject

/**
 * Typed representation of every JavaScript action the RealAssist bridge
 * understands. Each message is a JSON object whose `action` field names the action.
 *
 * Parsing is tolerant:
 * - Action aliases (`navigateToSRP` vs `navigate`, `closeChat` vs `close`)
 *   are normalized to the same variant.
 * - Missing required fields fall back to [ParseError] rather than crashing.
 */
sealed class RealAssistJsAction {
    /** Navigate to a URL. */
    data class Navigate(
        val url: String,
    ) : RealAssistJsAction()

    /** Open a URL. */
    data class OpenUrl(
        val url: String,
    ) : RealAssistJsAction()

    /** New offset reported for the floating action button. */
    data class FabOffsetUpdate(
        val offset: Float,
    ) : RealAssistJsAction()

    /** Forward a chat message. */
    data class ForwardMessageToChat(
        val message: String,
    ) : RealAssistJsAction()

    /** Open the chat surface. */
    data object OpenChat : RealAssistJsAction()

    /** Close the chat surface. */
    data object Close : RealAssistJsAction()

    /** Focus the in-chat input. */
    data object FocusOnInput : RealAssistJsAction()

    /** Refresh the chat surface. */
    data object Refresh : RealAssistJsAction()

    /** A user clicked a seed chip at [position] with [seedText]. */
    data class SeedClick(
        val position: Int,
        val seedText: String,
    ) : RealAssistJsAction()

    /** The initialization timed out. */
    data object InitTimeout : RealAssistJsAction()

    /** JSON parsed but the `action` field is unrecognized. */
    data class Unknown(
        val action: String,
    ) : RealAssistJsAction()

    /**
     * JSON could not be parsed or a known action is missing a required field.
     * [rawJson] holds the original message.
     */
    data class ParseError(
        val action: String,
        val rawJson: String,
        val cause: Throwable? = null,
    ) : RealAssistJsAction()
}

private val siteUrlPattern = Regex("^https?://(?:www\\.)?listings\\.example/")

private fun JSONObject.parseNavigate(json: String): RealAssistJsAction =
    optString("url").ifEmpty { optString("href") }.ifEmpty { null }?.let { raw ->
        RealAssistJsAction.Navigate(url = raw.replace(siteUrlPattern, "move-rdc://www.listings.example/"))
    } ?: RealAssistJsAction.ParseError("navigate", json)

/**
 * Unlike navigate, the URL is passed on unchanged.
 */
private fun JSONObject.parseOpenUrl(json: String): RealAssistJsAction =
    (optString("url").ifEmpty { optString("href") }.ifEmpty { null })?.let { RealAssistJsAction.OpenUrl(url = it) }
        ?: RealAssistJsAction.ParseError("openUrl", json)

private fun JSONObject.parseNavigateToLdp(json: String): RealAssistJsAction =
    optString("propertyId").ifEmpty { null }?.let { id ->
        val normalizedId = if (id.startsWith("M")) id else "M$id"
        RealAssistJsAction.Navigate(
            url = "move-rdc://www.listings.example/realestateandhomes-detail/$normalizedId",
        )
    } ?: RealAssistJsAction.ParseError("navigateToLDP", json)

private fun JSONObject.parseForwardMessageToChat(json: String): RealAssistJsAction =
    optString("message").ifEmpty { null }?.let { RealAssistJsAction.ForwardMessageToChat(message = it) }
        ?: RealAssistJsAction.ParseError("forwardMessageToChat", json)

private fun JSONObject.parseFabOffsetUpdate(json: String): RealAssistJsAction {
    // Distinguish "explicit 0 offset" from "field absent": a missing or
    // non-numeric field yields NaN, a present-but-zero field returns 0.0.
    // Reject NaN and Infinity.
    val raw = if (has("offset")) optDouble("offset", Double.NaN) else Double.NaN
    // A finite double can still overflow Float, e.g. 1e39 becomes Infinity, so the check below
    // tests the Float rather than the double.
    val f = raw.toFloat()
    return if (raw.isNaN() || f.isInfinite()) {
        RealAssistJsAction.ParseError("fabOffsetUpdate", json)
    } else {
        RealAssistJsAction.FabOffsetUpdate(offset = f)
    }
}

private fun JSONObject.parseSeedClick(json: String): RealAssistJsAction {
    // Only a numeric "position" counts; a missing or non-numeric value is a parse error.
    val position = (opt("position") as? Number)?.toInt()
    val seedText = optString("seedText", "")
    return if (position == null || seedText.isEmpty()) {
        RealAssistJsAction.ParseError("onSeedClick", json)
    } else {
        RealAssistJsAction.SeedClick(position = position, seedText = seedText)
    }
}

/** Parses a raw bridge message into a [RealAssistJsAction]; invalid JSON yields [RealAssistJsAction.ParseError]. */
fun parseAction(json: String): RealAssistJsAction {
    val obj =
        try {
            JSONObject(json)
        } catch (t: Throwable) {
            // The action name is unknown at this point, so the error carries an empty one.
            return RealAssistJsAction.ParseError(action = "", rawJson = json, cause = t)
        }
    // A missing "action" gives "" and so yields Unknown rather than ParseError.
    val name = obj.optString("action", "")
    return when (name) {
        "navigate", "navigateToSRP" -> obj.parseNavigate(json)
        "navigateToLDP" -> obj.parseNavigateToLdp(json)
        "openUrl" -> obj.parseOpenUrl(json)
        "openChat" -> RealAssistJsAction.OpenChat
        "close", "closeChat" -> RealAssistJsAction.Close
        "focusOnInput" -> RealAssistJsAction.FocusOnInput
        "fabOffsetUpdate" -> obj.parseFabOffsetUpdate(json)
        "refresh" -> RealAssistJsAction.Refresh
        "forwardMessageToChat" -> obj.parseForwardMessageToChat(json)
        "onSeedClick" -> obj.parseSeedClick(json)
        "initTimeout" -> RealAssistJsAction.InitTimeout
        "" -> RealAssistJsAction.Unknown(action = "")
        else -> RealAssistJsAction.Unknown(action = name)
    }
}
