package com.obdato.functional.search_business.utils

import android.graphics.RectF
import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.google.maps.android.SphericalUtil
import com.belvelix.realtor_core.javalib.utils.StateNameUtil
import com.obdato.functional.search_business.domain.model.Coordinate
import com.obdato.functional.search_business.domain.model.geolocation.ReverseGeocodeDetails
import com.obdato.functional.search_business.domain.model.geolocation.ReverseGeocodeResponse
import com.obdato.functional.search_business.extensions.latLngToCoordinate
import com.obdato.functional.search_business.extensions.toLatLng
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlin.math.pow

/**
 * Wraps a Geocoder for reverse lookups. The offset, polygon, service-area and slug helpers never
 * touch the geocoder.
 */
class GeoLocationUtils(private val geocoder: Geocoder) {
    companion object

    // long, lat, long, lat
    private val serviceAreas =
        arrayOf(
            RectF(-125.000000f, 25.000000f, -66.000000f, 49.000000f),
            // alaska
            RectF(-168.000000f, 59.5f, -140.000000f, 72.000000f),
            // alaska panhandle
            RectF(-140.000000f, 54.5f, -129.000000f, 59.45f),
            // hawaii
            RectF(-160.000000f, 18.5f, -154.000000f, 22.000000f),
            // guam
            RectF(144.000000f, 13.1f, 145.000000f, 13.7f),
            // American Samoa
            RectF(
                -170.859000f,
                -14.400000f,
                -170.531000f,
                -14.2000f,
            ),
            // Puerto Rico
            RectF(-67.400000f, 17.875f, -65.253400f, 18.6328f),
            // Saint Croix
            RectF(-64.92f, 17.64f, -64.52f, 17.8322f),
            // Vancouver
            RectF(-123.11026f, 49.18465f, -123.10283f, 49.18887f),
        )

    /**
     * Offset a Lat/Lng by a given distance in the East/West direction.
     *
     * @param startPoint - starting Lat/Lng
     * @param meters     - distance to offset, also use negative values to go the opposite way
     * @return new LatLng where shifted amount of meters
     */
    private fun offsetEastWest(
        startPoint: Coordinate?,
        meters: Double,
        zoomLevel: Float?,
    ): Coordinate {
        // A null start yields (0.0, 0.0) instead of throwing. buildBoundingPolygon always passes a
        // non-null point.
        if (startPoint == null) {
            return Coordinate(0.0, 0.0)
        }
        var meters = meters
        // Worked example: at zoom 15 the divisor is 156543.03392 / 32768 ≈ 4.777, so 5000 becomes
        // ≈ 1046.6 m. At zoom 10 it becomes ≈ 32.7 m, so the offset grows with zoom.
        if (zoomLevel != null) {
            // scale the distance by the map resolution at this zoom level
            meters /= (156543.03392 / 2.0.pow(zoomLevel.toDouble()))
        }
        val absMeters = Math.abs(meters)
        val east = meters > 0
        // computeOffset takes a non-negative distance, so the sign only picks the heading. Zero
        // goes west by zero metres, which leaves the point unchanged.
        val degreesFromNorth = if (east) 90 else 270
        val newPoint = SphericalUtil.computeOffset(startPoint.toLatLng(), absMeters, degreesFromNorth.toDouble())
        return newPoint.latLngToCoordinate()
    }

    /**
     * Offset a Lat/Lng by a given distance in the North/South direction.
     *
     * @param startPoint - starting Lat/Lng
     * @param meters     - distance to offset, also use negative values to go the opposite way
     * @return new LatLng where shifted amount of meters
     */
    private fun offsetNorthSouth(
        startPoint: Coordinate?,
        meters: Double,
        zoomLevel: Float?,
    ): Coordinate {
        if (startPoint == null) {
            return Coordinate(0.0, 0.0)
        }
        var meters = meters
        if (zoomLevel != null) {
            // Same divisor as east/west, so both directions are scaled alike at any latitude.
            val scale = 156543.03392 / 2.0.pow(zoomLevel.toDouble())
            meters /= scale
        }
        val absMeters = Math.abs(meters)
        val north = meters > 0
        val degreesFromNorth = if (north) 0 else 180
        val newPoint = SphericalUtil.computeOffset(startPoint.toLatLng(), absMeters, degreesFromNorth.toDouble())
        return newPoint.latLngToCoordinate()
    }

    fun buildBoundingPolygon(
        centerCoordinate: Coordinate,
        zoomLevel: Float?,
    ): List<Coordinate> {
        val meters = 5000
        val centerLatLng = centerCoordinate
        val northLatLng = offsetNorthSouth(centerLatLng, meters.toDouble(), zoomLevel)
        // The east/west shift starts from the already-shifted latitude, not the centre. With zoom
        // null this is 5 km north then 5 km west, giving the north-west corner.
        val topLatLng = offsetEastWest(northLatLng, -meters.toDouble(), zoomLevel)
        val southLatLng = offsetNorthSouth(centerLatLng, -meters.toDouble(), zoomLevel)
        // The mirror of the above: 5 km south then 5 km east, giving the south-east corner.
        val bottomLatLng = offsetEastWest(southLatLng, meters.toDouble(), zoomLevel)
        // Corners run NW, NE, SE, SW and repeat NW, so the ring is closed (first point equals
        // last).
        val boundingPolygon =
            listOfNotNull<Coordinate>(
                Coordinate(topLatLng.lat, topLatLng.lon),
                Coordinate(topLatLng.lat, bottomLatLng.lon),
                Coordinate(bottomLatLng.lat, bottomLatLng.lon),
                Coordinate(bottomLatLng.lat, topLatLng.lon),
                Coordinate(topLatLng.lat, topLatLng.lon),
            )
        return boundingPolygon
    }

    fun isInServiceArea(coordinate: Coordinate): Boolean {
        for (region in serviceAreas) {
            // Longitude is x and latitude is y. RectF.contains includes the min edges and excludes
            // the max edges. Coordinates are narrowed to Float (about 1e-5° resolution here)
            // before comparing.
            if (region.contains(
                    coordinate.lon.toFloat(),
                    coordinate.lat.toFloat(),
                )
            ) {
                return true
            }
        }
        return false
    }

    private fun buildAddressLabel(address: Address): String {
        val state = StateNameUtil.convertStateName(address.adminArea)
        // If locality, subLocality or postalCode is null, string interpolation writes the text
        // "null" into the label.
        val locality = address.locality ?: address.subLocality
        // build location
        return "$locality, ${address.postalCode}, $state"
    }

    /**
     * Get address from coordinate
     * Note:
     * The Geocoder methods getFromLocation and getFromLocationName can return UI-blocking network calls.
     * These methods should not be used on the main thread.
     *
     * @return address information for the given coordinate.
     */
    fun getReverseGeocodeLocation(coordinate: Coordinate): Flow<ReverseGeocodeResponse?> =
        channelFlow {
            // first geocode coordinate into address
            var geocodeAddress: ReverseGeocodeResponse?

            // call the appropriate method based on SDK version, on the device
            if (Build.VERSION.SDK_INT >= 33) {
                // On API 33+ the result arrives on this listener asynchronously, not from the call
                // itself.
                val geocodeListener =
                    object : Geocoder.GeocodeListener {
                        override fun onGeocode(res: MutableList<Address>) {
                            if (res.isNotEmpty()) {
                                val addressText = buildAddressLabel(res[0])
                                val locality = res[0].locality ?: res[0].subLocality ?: ""
                                val state = StateNameUtil.convertStateName(res[0].adminArea) ?: ""
                                // label is the overall formatted text
                                geocodeAddress = ReverseGeocodeResponse(
                                    ReverseGeocodeDetails(addressText, locality, state),
                                    false,
                                    res[0],
                                )
                            } else {
                                // An empty result is not an error: the flag stays false and the
                                // address is null.
                                geocodeAddress = ReverseGeocodeResponse(
                                    ReverseGeocodeDetails("No address found for the location.", "", ""),
                                    false,
                                    null,
                                )
                            }
                            // trySend does not suspend, so it can be called from the callback
                            // thread. channelFlow's default buffer holds this single value.
                            trySend(geocodeAddress)
                            close()
                        }

                        override fun onError(errorMessage: String?) {
                            // The second argument is true only in the error branches.
                            geocodeAddress = ReverseGeocodeResponse(
                                ReverseGeocodeDetails("Error: Unable to fetch address. $errorMessage", "", ""),
                                true,
                                null,
                            )
                            trySend(geocodeAddress)
                            close()
                        }
                    }

                // API 33+
                this@GeoLocationUtils.geocoder.getFromLocation(
                    coordinate.lat,
                    coordinate.lon,
                    1,
                    geocodeListener,
                )
                // Without awaitClose the block would finish and close the channel before the
                // callback fires. The listener sends and then closes, so the flow completes after
                // its single value.
                awaitClose { }
                close()
            } else {
                // older API levels use the blocking call
                try {
                    // This is a blocking call, run in the collector's context, so collection must
                    // happen off the main thread. Any exception is turned into an error response
                    // below.
                    val addresses =
                        this@GeoLocationUtils.geocoder.getFromLocation(
                            coordinate.lat,
                            coordinate.lon,
                            1,
                        )
                    if (addresses != null && addresses.isNotEmpty()) {
                        val firstAddress = addresses[0]
                        val addressText = buildAddressLabel(firstAddress)
                        val locality = firstAddress.locality ?: ""
                        val state = StateNameUtil.convertStateName(firstAddress.adminArea) ?: ""
                        // label is the overall formatted text
                        geocodeAddress = ReverseGeocodeResponse(
                            ReverseGeocodeDetails(addressText, locality, state),
                            false,
                            addresses[0],
                        )
                    } else {
                        geocodeAddress = ReverseGeocodeResponse(
                            ReverseGeocodeDetails("No address found for the location.", "", ""),
                            false,
                            null,
                        )
                    }
                } catch (exception: Exception) {
                    // return error response
                    geocodeAddress = ReverseGeocodeResponse(
                        ReverseGeocodeDetails("Error: Unable to fetch address. ${exception.message}", "", ""),
                        true,
                        null,
                    )
                }
                // Exactly one value is sent on this path, whichever branch ran. close() then
                // completes the flow.
                trySend(geocodeAddress)
                close()
            }
        }

    /**
     * Given GeocoderAddress text parts, the method builds a Slug value
     *
     * @param city                  - city
     * @param state                 - state
     * @param formattedLocationText - formattedLocationText
     * @return Slug
     */
    fun buildSearchSlug(
        city: String?,
        state: String?,
        formattedLocationText: String? = null,
    ): String {
        // Both parts are required. Empty strings count as present; only null falls back.
        if (city != null && state != null) {
            // replace spaces with a hyphen in the city name
            val cityNoHyphens = city.replace(" ", "-")
            // we need to replace a word with abbreviation and vice-versa for state to return a
            // Slug SRP
            val stateAbbr = StateNameUtil.convertStateName(state)
            // Only spaces become hyphens. For example, "New York" gives "New-York_" followed by
            // the converted state.
            return "${cityNoHyphens}_$stateAbbr"
        }
        // if we don't have a valid address, revert to the formatted location text
        return formattedLocationText ?: ""
    }
}
