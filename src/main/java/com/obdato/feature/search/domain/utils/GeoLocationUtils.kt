/*
 * Turns a coordinate into one address message that is delivered as a single-item Flow. It also
 * builds a closed square polygon around a point, and checks whether a point lies inside fixed
 * latitude/longitude boxes. The two offset helpers feed createSearchPolygon. formatAddressLine
 * feeds both reverse geocoding branches. The injected Geocoder is the only outside dependency.
 */
package com.obdato.feature.search.domain.utils

import android.graphics.RectF
import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.google.maps.android.SphericalUtil
import com.belvelix.realtor_core.extensions.secondaryAddressLine
import com.obdato.feature.search.domain.extension.toCoordinate
import com.obdato.feature.search.domain.extension.toLatLng
import com.obdato.feature.search.domain.model.ReverseGeocodeResponse
import com.obdato.functional.search_business.domain.model.Coordinate
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlin.math.abs

class GeoLocationUtils(private val geocoder: Geocoder) {
    /**
     * Each box is RectF(left = west longitude, top = south latitude, right = east longitude,
     * bottom = north latitude), so isInServiceArea passes longitude as x and latitude as y.
     */
    private val serviceAreas = arrayOf(
        RectF(-125.0f, 25.0f, -66.0f, 49.0f),
        RectF(-168.0f, 59.5f, -140.0f, 72.0f),
        RectF(-140.0f, 54.5f, -129.0f, 59.45f),
        RectF(-160.0f, 18.5f, -154.0f, 22.0f),
        RectF(144.0f, 13.1f, 145.0f, 13.7f),
        RectF(-170.859f, -14.4f, -170.531f, -14.2f),
        RectF(-67.4f, 17.875f, -65.2534f, 18.6328f),
        RectF(-64.92f, 17.64f, -64.52f, 17.8322f),
        RectF(-123.11026f,49.18465f,-123.10283f,49.18887f),
    )

    /**
     * Moves the point due east for positive meters and due west otherwise; zero meters returns the
     * same position.
     */
    private fun offsetEastWest(startPoint: Coordinate?, meters: Double): Coordinate {
        return SphericalUtil.computeOffset(
            startPoint?.toLatLng(),
            abs(meters),
            if (meters > 0) 90.0 else 270.0
        ).toCoordinate()
    }

    /**
     * Moves the point due north for positive meters and due south otherwise.
     */
    private fun offsetNorthSouth(startPoint: Coordinate?, meters: Double): Coordinate {
        return SphericalUtil.computeOffset(
            startPoint?.toLatLng(),
            abs(meters),
            if (meters > 0) 0.0 else 180.0
        ).toCoordinate()
    }

    /**
     * Joins the first address line and the secondary line with a comma and a space.
     */
    private fun formatAddressLine(address: Address): String {
        return address.getAddressLine(0) + ", " + address.secondaryAddressLine()
    }

    fun getReverseGeocodeLocation(coordinate: Coordinate): Flow<ReverseGeocodeResponse> = channelFlow {
        // API 33 and above use the listener overload. Older levels call the blocking overload
        // directly on the collector's coroutine.
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocation(coordinate.latitude, coordinate.longitude, 1,
                object : Geocoder.GeocodeListener {
                    override fun onGeocode(res: MutableList<Address>) {
                        trySend(
                            if (res.isNotEmpty()) {
                                val formattedAddress = formatAddressLine(res[0])
                                ReverseGeocodeResponse(formattedAddress, false)
                            } else {
                                // Finding no address is not an error, so isError stays false.
                                ReverseGeocodeResponse(
                                    "No address found for the location.",
                                    false
                                )
                            }
                        )
                        close()
                    }

                    override fun onError(errorMessage: String?) {
                        trySend(
                            ReverseGeocodeResponse(
                                "Error: Unable to fetch address. $errorMessage",
                                true
                            )
                        )
                        close()
                    }
                }
            )
            // The callback sends and then closes, so this suspends until that happens or the
            // collector cancels.
            awaitClose()
        } else {
            // Any exception from the blocking lookup becomes an error response that carries the
            // exception message.
            try {
                val addresses = geocoder.getFromLocation(coordinate.latitude, coordinate.longitude, 1)
                trySend(
                    if (!addresses.isNullOrEmpty()) {
                        val formattedAddress = formatAddressLine(addresses[0])
                        ReverseGeocodeResponse(formattedAddress, false)
                    } else {
                        ReverseGeocodeResponse("No address found for the location.", false)
                    }
                )
            } catch (e: Exception) {
                trySend(ReverseGeocodeResponse("Error: Unable to fetch address. ${e.message}", true))
            }
        }
        // This ends the flow after the single emission of the pre-33 branch. On the listener
        // branch the channel is already closed, so this call does nothing more.
        close()
    }

    /**
     * The north-west corner is 5000 m north then 5000 m west of the center, and the south-east
     * corner is 5000 m south then 5000 m east. The ring lists NW, NE, SE, SW and NW again. For a
     * center at (0, 0), the corners come out near (0.045, -0.045) and (-0.045, 0.045).
     */
    fun createSearchPolygon(centerCoordinate: Coordinate): List<Coordinate> {
        val radius = 5000.0
        return arrayOf(
            offsetEastWest(offsetNorthSouth(centerCoordinate, radius), -radius),
            offsetEastWest(offsetNorthSouth(centerCoordinate, -radius), radius)
        ).let { bounds ->
            listOf(
                Coordinate(bounds[0].latitude, bounds[0].longitude),
                Coordinate(bounds[0].latitude, bounds[1].longitude),
                Coordinate(bounds[1].latitude, bounds[1].longitude),
                Coordinate(bounds[1].latitude, bounds[0].longitude),
                Coordinate(bounds[0].latitude, bounds[0].longitude)
            )
        }
    }

    fun isInServiceArea(coordinate: Coordinate): Boolean {
        // RectF.contains is half-open, so a point exactly on a box's east or north edge counts as
        // outside. Coordinates are narrowed to Float before the test.
        return serviceAreas.any { it.contains(coordinate.longitude.toFloat(), coordinate.latitude.toFloat()) }
    }
}
