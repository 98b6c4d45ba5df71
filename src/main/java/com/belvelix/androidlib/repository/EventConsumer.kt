package com.belvelix.androidlib.repository

/**
 * The boolean result tells the dispatcher whether this consumer handled the event.
 */
interface EventConsumer {

    /*
    method returns true if it was consumed, false otherwise
     */
    fun consumeEvent(event: Event): Boolean
}
