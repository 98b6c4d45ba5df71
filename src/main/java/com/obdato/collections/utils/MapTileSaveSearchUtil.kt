package com.obdato.collections.utils

import android.content.Context
import android.graphics.Bitmap
import android.location.Geocoder
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.belvelix.realtor.geocoder.RxGeoCoder
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class MapTileSaveSearchUtil(
    private val context: Context,
    private val geocoder: Geocoder
) {
    val cacheDirectory: File by lazy {
        // Created on first access. The directory is made only if it is missing.
        File(context.filesDir, "maptiles").apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }

    init {
        RxGeoCoder.init()
    }

    /**
     * Create and configure a new MapView.
     *
     * @param location The camera target for the map
     * @return Configured MapView instance
     */
    fun createMapView(location: LatLng): MapView {
        val cameraPosition = CameraPosition.fromLatLngZoom(location, 10f)
        val mapOptions = GoogleMapOptions().apply {
            compassEnabled(false)
            mapToolbarEnabled(false)
            camera(cameraPosition)
            // Lite mode renders a static map image, which suits a one-off snapshot.
            liteMode(true)
            mapType(GoogleMap.MAP_TYPE_NORMAL)
        }

        return MapView(context, mapOptions)
    }

    /**
     * Generate and save a map tile for the given location and save search.
     *
     * @param location The LatLng position of the map.
     * @param file The file to save the map tile to.
     * @return A Flow that emits a boolean indicating success or failure.
     */
    fun generateAndSaveMapTile(location: LatLng, file: File): Flow<Boolean> = callbackFlow {
        val mapView = createMapView(location)
        // The MapView must receive onCreate before getMapAsync. There is no saved state for this
        // throwaway view.
        mapView.onCreate(null)
        // The view is never attached to a window, so it has no size until it is measured and laid
        // out here. The snapshot is taken from this 512x512 layout.
        mapView.getMapAsync(fun(googleMap: GoogleMap) {
            layoutMapView(mapView)
            // Snapshot only after the tiles finish loading; an earlier snapshot could capture an
            // unrendered map.
            googleMap.setOnMapLoadedCallback(fun() {
                googleMap.snapshot(fun(bitmap: Bitmap?) {
                    val saveResult = saveBitmap(bitmap, file)
                    trySend(saveResult)
                    mapView.onDestroy()
                    // Closing after the single send ends the flow, so each call emits at most one
                    // result.
                    close()
                })
            })
        })
        // Releases the view when the collector cancels before the snapshot callback runs.
        awaitClose {
            mapView.onDestroy()
        }
    }.catch { throwable ->
        RealtorLog.e("MapTileSaveSearchUtil", "Error generating map tile", throwable)
        FirebaseNonFatalErrorHandler.logException(throwable)
        // Errors become a false result instead of propagating to the collector.
        emit(false)
    }.flowOn(Dispatchers.Main)

    /**
     * Get a map tile image for the given search ID, use cache if available, otherwise generate and cache the map tile.
     *
     * @param searchId The search ID.
     * @param description The description of the location to plot on the map.
     * @return A Flow that emits the path of the map tile image.
     */
    fun getMapTileUrl(searchId: String, description: String): Flow<String> = flowOf(getCacheFile(searchId))
        .flatMapLatest { cacheFile ->
            if (cacheFile.exists() && cacheFile.length() > 0) {
                flowOf(cacheFile.absolutePath)
            } else {
                // When the save fails, no path is emitted, so the returned flow can end without
                // any value.
                generateMapTile(description, cacheFile)
            }
        }.catch { e ->
            RealtorLog.e("MapTileSaveSearchUtil", "Error in generating map tile", e)
            // Nothing is emitted on error, so collectors get no path rather than an exception.
            FirebaseNonFatalErrorHandler.logException(e)
        }.flowOn(Dispatchers.IO)

    /**
     * Generate a map tile image for the given file.
     *
     * @param description The description of the location to plot on the map.
     * @param file The file to save the map tile to.
     * @return A Flow that emits the path of the map tile image.
     */
    fun generateMapTile(description: String, file: File): Flow<String> = getLocationFromDescription(description)
        .flatMapLatest { location ->
            generateAndSaveMapTile(location, file).filter { it }.map { file.absolutePath }
        }
        .flowOn(Dispatchers.Default)

    /**
     * Layout a MapView for size 512x512 pixels.
     *
     * @param mapView The MapView to layout.
     */
    fun layoutMapView(mapView: MapView) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(512, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(512, View.MeasureSpec.EXACTLY)

        mapView.measure(widthSpec, heightSpec)
        mapView.layout(0, 0, 512, 512)
    }

    /**
     * Paint a Bitmap to a file.
     *
     * @param bitmap The Bitmap to paint.
     * @param file The file to paint the Bitmap to.
     * @return True if the Bitmap was painted to the file, false otherwise.
     */
    fun saveBitmap(bitmap: Bitmap?, file: File): Boolean = bitmap?.let {
        try {
            val saved = FileOutputStream(file).use { out ->
                it.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }
            // This returns from saveBitmap itself, because let is inline. A null bitmap, a failed
            // compress or an IOException yields false.
            if (saved) {
                return true
            }
        } catch (e: IOException) {
            RealtorLog.e("MapTileSaveSearchUtil", "Failed to save bitmap to file", e)
            FirebaseNonFatalErrorHandler.logException(e)
        }
        // compress reports a failed write by returning false, not by throwing, so the partial
        // file is removed here after a failed compress as well as after an IOException.
        file.delete()
        return false
    } ?: false

    /**
     * Get a LatLng for a given location string.
     *
     * @param description The location string to geocode.
     * @return A Flow that emits a LatLng for the given location string.
     */
    fun getLocationFromDescription(description: String): Flow<LatLng> = callbackFlow {
        // Strips the prefix only when the text starts with exactly this case-sensitive string.
        // Otherwise the description is geocoded unchanged.
        val cleanLocation = description.removePrefix("Area in ")

        val disposable = RxGeoCoder.instance().geocode(geocoder, cleanLocation)
            .subscribe(
                { latLng ->
                    trySend(latLng)
                    close()
                },
                { error ->
                    RealtorLog.w("MapTileSaveSearchUtil", "Geocoding failed in subscribe, using default location", error)
                    // A geocoding failure still yields a location, so a tile is generated at
                    // defaultLocation.
                    trySend(defaultLocation)
                    close()
                }
            )
        awaitClose {
            disposable.dispose()
        }
    }.catch { e ->
        RealtorLog.w("MapTileSaveSearchUtil", "Geocoding failed, using default location", e)
        emit(defaultLocation)
    }.flowOn(Dispatchers.IO)

    /**
     * Util function to get the cache file reference.
     *
     * @param searchId The search ID.
     * @return The cache file reference.
     */
    fun getCacheFile(searchId: String): File = File(cacheDirectory, "${searchId}_collection.jpg")

    companion object {
        // Fallback camera target used whenever geocoding fails.
        val defaultLocation = LatLng(40.0, -75.1)
    }
}
