package com.obdato.functional.agent.presentation.constants

/**
 * Constants for RMN WebView functionality
 */
object RmnWebViewConstants {

    /**
     * Each script becomes, for example,
     * window.postMessage(JSON.stringify({type:"ZEN_CHAT_OPEN"}),"*"); with only a type field.
     */
    object FramingMessages {
        // JavaScript code for posting framing messages to the WebView
        val zenChatOpenScript = String.format(
            "window.postMessage(JSON.stringify({type:\"%s\"}),\"*\");",
            "ZEN_CHAT_OPEN",
        )
        val zenChatClosedScript = String.format(
            "window.postMessage(JSON.stringify({type:\"%s\"}),\"*\");",
            "ZEN_CHAT_CLOSED",
        )
    }
}
