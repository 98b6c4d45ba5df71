/*
 * Maps a JSON message to a ZenlistMessage by matching its resource and event strings. Account get
 * and updated carry the unread count, and any unmatched pair becomes Unknown.
 */
package com.obdato.functional.agent.data.service

import com.google.gson.JsonObject

/**
 * Parse Zenlist message from JSON
 */
internal fun JsonObject.toZenlistMessage(): ZenlistMessage {
    val resource = this.get("resource")?.asString
    val event = this.get("event")?.asString
    // A missing unread_count becomes 0 and a negative count is clamped, so -3 yields 0 while 5
    // stays 5.
    val unreadCount = maxOf(0, this.get("unread_count")?.asInt ?: 0)

    return when {
        resource == "account" && event == "get" ->
            ZenlistMessage.AccountGet(unreadCount)
        resource == "account" && event == "updated" ->
            ZenlistMessage.AccountUpdated(unreadCount)
        resource == "message" && event == "added" ->
            ZenlistMessage.MessageAdded
        else -> ZenlistMessage.Unknown
    }
}
