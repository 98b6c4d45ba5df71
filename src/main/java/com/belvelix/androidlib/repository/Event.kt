package com.belvelix.androidlib.repository

import java.util.Objects

/**
 * These are events that will propagate to various screens/views
 */
class Event(val action: EventAction, vararg val receiver: ObservationLocation) {

    /**
     * Set by markConsumed and never reset.
     */
    private var consumed = false

    /**
     * Via the observation objects, this indicates that the views are done
     * updating and have seen the event so the event can be assumed to be consumed
     */
    fun markConsumed() {
        consumed = true
    }

    /**
     * Query whether this event has been processed by all
     * potential consumers that need it.
     */
    fun isConsumed() = consumed

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Event

        // Equality uses the consumed flag and the receivers. The action is not compared.
        if (consumed != other.consumed) return false
        if (!receiver.contentEquals(other.receiver)) return false

        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(consumed, receiver.contentHashCode())
    }


}
