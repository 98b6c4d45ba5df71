package com.obdato.functional.agent.data.internal

/**
 * Thrown when consumer profile data cannot be found.
 *
 * @see IllegalStateException
 */
class NoConsumerProfileDataException : IllegalStateException("No consumer profile data found")
