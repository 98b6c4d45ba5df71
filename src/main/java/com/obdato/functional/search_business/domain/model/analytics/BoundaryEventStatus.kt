/*
 * Pairs each of three boundary outcomes with its own event string.
 */
package com.obdato.functional.search_business.domain.model.analytics

enum class BoundaryEventStatus(val eventString: String) {
    SUCCESS("boundarySuccess"),
    INVALID("boundaryInvalid"),
    FAILURE("boundaryFailure")
}
