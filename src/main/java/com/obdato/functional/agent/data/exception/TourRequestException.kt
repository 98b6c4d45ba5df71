/*
 * Two sealed runtime exceptions with fixed messages: a tour request failed, or its cancel failed.
 */
package com.obdato.functional.agent.data.exception

sealed class TourRequestException(message: String) : RuntimeException(message) {
    class TourRequestFailedException : TourRequestException("Tour request failed")
    class CancelTourRequestException : TourRequestException("Cancelling the tour request failed")
}
