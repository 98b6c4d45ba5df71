/*
 * Suspends on a String and returns a pair of Strings, or null.
 */
package com.obdato.functional.search_business.domain.usecase

interface GetCityAndStateAutocompleteUseCase {
    suspend fun getCityAndStateAutocomplete(zipCodeRequest: String): Pair<String, String>?
}
