/*
 * Turns a free-text location query into a city and state-code pair by querying the location
 * suggestion repository on the injected IO dispatcher and keeping only a postal-code match with
 * both fields filled.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.network.data.models.AutocompleteDataModel
import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.search_business.data.LocationSuggestionRepository
import com.obdato.functional.search_business.domain.usecase.GetCityAndStateAutocompleteUseCase
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Returns the city and state code of the first postal-code suggestion for a query,
 * or null when there is none, the lookup fails or it takes longer than 2.5 seconds.
 */
class GetCityAndStateAutocompleteUseCaseImpl @Inject constructor(
    private val repository: LocationSuggestionRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : GetCityAndStateAutocompleteUseCase {

    override suspend fun getCityAndStateAutocomplete(query: String): Pair<String, String>? {
        return try {
            withContext(ioDispatcher) {
                // On expiry, withTimeoutOrNull returns null instead of throwing, so a slow lookup
                // ends the same way as a missing match.
                withTimeoutOrNull(2_500L) {
                    val model = AutocompleteDataModel(searchText = query)
                    val suggestion = repository
                        .getLocationSuggestions(model)
                        .suggestions
                        .firstOrNull { it.areaType == "postal_code" }

                    val city = suggestion?.city
                    val state = suggestion?.stateCode
                    // A postal-code match with a null or blank field still yields null; for
                    // example, city "Austin" with stateCode "" gives null.
                    if (city.isNullOrBlank() || state.isNullOrBlank()) {
                        null
                    } else {
                        city to state
                    }
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that coroutine cancellation keeps working; otherwise the
            // catch-all below would swallow it.
            throw e
        } catch (e: Throwable) {
            // Any other repository error is reported as null, the same as no match.
            null
        }
    }
}
