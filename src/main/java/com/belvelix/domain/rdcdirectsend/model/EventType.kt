/*
 * Two kinds of events in the direct-send domain: track and screen.
 */
package com.belvelix.domain.rdcdirectsend.model

enum class EventType {
    TRACK,
    SCREEN
}
