/*
 * Sends any URI that has a path segment exactly equal to chat, at any depth, to the fixed Chat
 * result, without reading the host or query.
 */
package com.obdato.functional.deeplink.handler

import android.net.Uri
import com.obdato.functional.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.DeepLinkParseResult
import javax.inject.Inject

/**
 * Handles chat deep links matching the "chat" path segment.
 */
class ChatDeepLinkHandler @Inject constructor() : DeepLinkHandler {
    override fun canHandle(uri: Uri): Boolean = uri.pathSegments.contains("chat")
    override fun parse(uri: Uri): DeepLinkParseResult = DeepLinkParseResult.Chat
}
