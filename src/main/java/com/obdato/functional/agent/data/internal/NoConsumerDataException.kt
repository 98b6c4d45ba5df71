package com.obdato.functional.agent.data.internal

/**
 * Thrown when consumer data cannot be found.
 *
 * @see IllegalStateException
 */
class NoConsumerDataException : IllegalStateException("No consumer data found")
