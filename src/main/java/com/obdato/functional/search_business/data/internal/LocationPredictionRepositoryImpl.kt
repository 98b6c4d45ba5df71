/*
 * Wraps the Places SDK: getLocationPredictions asks for autocomplete predictions limited to the
 * US, and getPlacePrediction fetches details for one place ID. Both switch to the injected IO
 * dispatcher and attach the same session token, so predictions followed by a place fetch form one
 * Places session. A successful place fetch replaces the token, so the next query starts a new
 * session.
 */
package com.obdato.functional.search_business.data.internal

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.search_business.data.LocationPredictionRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

internal class LocationPredictionRepositoryImpl @Inject constructor(
    private val placesClient: PlacesClient,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : LocationPredictionRepository {
    /**
     * Volatile so a token replaced on one IO thread is seen by calls running on another.
     */
    @Volatile
    private var sessionToken: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()

    override suspend fun getLocationPredictions(query: String): List<AutocompletePrediction> {
        return withContext(dispatcher) {
            val request = FindAutocompletePredictionsRequest
                .builder()
                .setCountries(listOf("US"))
                .setSessionToken(sessionToken)
                .setQuery(query)
                .build()

            // await suspends until the Places task completes and rethrows its failure to the
            // caller.
            placesClient.findAutocompletePredictions(request).await().autocompletePredictions
        }
    }

    override suspend fun getPlacePrediction(placeId: String): Place {
        return withContext(dispatcher) {
            // Only the listed fields are requested, so other data on the returned Place is not
            // filled.
            val request = FetchPlaceRequest.builder(
                placeId,
                listOf(
                    Place.Field.ID,
                    Place.Field.FORMATTED_ADDRESS,
                    Place.Field.DISPLAY_NAME,
                    Place.Field.LOCATION,
                    Place.Field.VIEWPORT,
                    Place.Field.WEBSITE_URI,
                    Place.Field.INTERNATIONAL_PHONE_NUMBER,
                    Place.Field.RATING,
                    Place.Field.PRICE_LEVEL,
                    Place.Field.TYPES
                )
            ).setSessionToken(sessionToken).build()
            val place = placesClient.fetchPlace(request).await().place
            // Runs only after fetchPlace succeeds; if it throws, the current token stays and later
            // queries keep using it.
            refreshSessionToken()
            place
        }
    }

    fun refreshSessionToken() {
        sessionToken = AutocompleteSessionToken.newInstance()
    }
}
