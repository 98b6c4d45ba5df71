package com.obdato.functional.agent.data.internal

/**
 * Thrown when consumer profile update data cannot be found.
 *
 * @see IllegalStateException
 */
class NoConsumerProfileUpdateException : IllegalStateException("No consumer profile update data found")
