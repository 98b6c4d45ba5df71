package com.obdato.functional.search_business.domain.internal.geolocation

import com.obdato.functional.search_business.data.CurrentLocationSource
import com.obdato.functional.search_business.data.model.geolocation.CurrentLocationResultData
import com.obdato.functional.search_business.domain.model.BoundaryType
import com.obdato.functional.search_business.domain.model.Coordinate
import com.obdato.functional.search_business.domain.model.LocationSuggestionAreaType
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchLocationInfo
import com.obdato.functional.search_business.domain.model.SearchLocationInput
import com.obdato.functional.search_business.domain.model.SearchLocationMode
import com.obdato.functional.search_business.domain.model.SearchMetadata
import com.obdato.functional.search_business.domain.model.geolocation.CurrentLocationResult
import com.obdato.functional.search_business.domain.usecase.geolocation.GetCurrentLocationUseCase
import com.obdato.functional.search_business.domain.usecase.geolocation.GetMyCurrentLocationPermissionUseCase
import com.obdato.functional.search_business.utils.GeoLocationUtils
import kotlinx.coroutines.flow.first

internal class GetCurrentLocationUseCaseImpl(
    private val currentLocationSource: CurrentLocationSource,
    private val geoLocationUtils: GeoLocationUtils,
    private val getMyCurrentLocationPermissionUseCase: GetMyCurrentLocationPermissionUseCase
) : GetCurrentLocationUseCase {
    /**
     * Permission is checked before the location source is queried, so no location request is made
     * without it.
     */
    override suspend fun invoke(): CurrentLocationResult {
        if (!getMyCurrentLocationPermissionUseCase()) return CurrentLocationResult.OnMissingPermissions

        // Each data-layer outcome maps one-to-one to a domain result; only success goes on to the
        // service-area and reverse-geocode steps.
        return when (val currentLocation = currentLocationSource.getCurrentLocation()) {
            is CurrentLocationResultData.OnSuccess -> {
                currentLocationResult(currentLocation.lat, currentLocation.lon)
            }
            is CurrentLocationResultData.OnFailed -> {
                CurrentLocationResult.OnFailed(currentLocation.message, currentLocation.throwable)
            }
            is CurrentLocationResultData.Empty -> CurrentLocationResult.Empty

        }
    }

    private suspend fun currentLocationResult(
        lat: Double,
        lon: Double
    ): CurrentLocationResult {
        val coordinate = Coordinate(lat, lon)

        // Coordinates outside the service area return OnNotInUSA without building a polygon or
        // reverse geocoding.
        return if (geoLocationUtils.isInServiceArea(coordinate)) {
            // Radius passed to buildBoundingPolygon; the polygon becomes both the search features
            // and the CurrentLocation mode payload.
            val radiusInMiles = 15.4f
            val boundingFeatures = geoLocationUtils.buildBoundingPolygon(coordinate, radiusInMiles)
            // Only the first emission of the reverse-geocode flow is used; this suspends until
            // that value arrives.
            val reverseGeocodedFeatures = geoLocationUtils.getReverseGeocodeLocation(coordinate).first()

            // A null result is treated like an error, since only an explicit isError == false
            // proceeds.
            if (reverseGeocodedFeatures?.isError == false) {
                // City, state and display name may still be null here; locationTitle then becomes
                // "Area in " with an empty suffix.
                val searchLocationInput = SearchInput(
                    location = SearchLocationInput(
                        areaType = LocationSuggestionAreaType.UNKNOWN,
                        locationInfo = (SearchLocationInfo(
                            city = reverseGeocodedFeatures?.response?.city,
                            stateCode = reverseGeocodedFeatures?.response?.state,
                            slugId = geoLocationUtils.buildSearchSlug(
                                reverseGeocodedFeatures?.response?.state,
                                reverseGeocodedFeatures?.response?.city
                            )
                        )),
                        coordinates = boundingFeatures,
                        boundaryType = BoundaryType.POLYGON,
                        searchMode = SearchLocationMode.CurrentLocation(boundingFeatures),
                        locationTitle = "Area in " + (reverseGeocodedFeatures?.response?.displayName ?: "")
                    ),
                    metadata = SearchMetadata(
                        currentLocationAddress = reverseGeocodedFeatures?.response?.displayName,
                        currentLocationCoordinate = coordinate
                    )
                )
                CurrentLocationResult.OnSuccess(searchLocationInput)
            } else {
                // A reverse-geocode failure yields a generic message with no throwable, unlike
                // data-layer failures, which keep theirs.
                CurrentLocationResult.OnFailed("Unable to get current location", null)
            }
        } else {
            CurrentLocationResult.OnNotInUSA
        }
    }
}
