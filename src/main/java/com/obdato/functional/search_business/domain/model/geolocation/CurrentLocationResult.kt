/*
 * Closed set of outcomes a current-location lookup can yield: success wraps a SearchInput, failure
 * holds an optional message and cause, and three payload-free objects cover the other states.
 */
package com.obdato.functional.search_business.domain.model.geolocation

import com.obdato.functional.search_business.domain.model.SearchInput

sealed class CurrentLocationResult {
    data class OnSuccess(val searchInput: SearchInput) :
        CurrentLocationResult()

    data class OnFailed(
        val message: String?,
        val throwable: Throwable?,
    ) : CurrentLocationResult()

    data object OnNotInUSA : CurrentLocationResult()
    data object OnMissingPermissions : CurrentLocationResult()
    data object Empty : CurrentLocationResult()
}
