package com.belvelix.realtor.main.menu.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.belvelix.androidlib.presentation.ui.util.ViewUtil
import com.belvelix.functional.rdc_map.util.LatLongUtils
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.search.criteria.FormSearchCriteria
import com.belvelix.realtor.util.AsyncGeocoder
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.JvmStatic

@Instrumented
object MapTileSaveSearchUtil {

    /**
     * Falls back to DEFAULT_LATLNG when no coordinate is given or LatLongUtils cannot convert it,
     * then centers a lite-mode normal map there at zoom 10.
     */
    private fun getMapFromAddressAndSave(mapTileView: ImageView, latLong: LatLong?, tileFile: File) {
        var latLng: LatLng
        latLng = if (latLong != null) {
            LatLongUtils.toLatLng(latLong) ?: DEFAULT_LATLNG
        } else {
            DEFAULT_LATLNG
        }
        val cameraPosition = CameraPosition.fromLatLngZoom(latLng, 10f)
        val options = GoogleMapOptions().compassEnabled(false).mapToolbarEnabled(false)
                .camera(cameraPosition).liteMode(true).mapType(GoogleMap.MAP_TYPE_NORMAL)
        val mapView = MapView(mapTileView.context, options)
        // post runs the MapView setup on the view's UI thread, since the caller may be the
        // geocoder callback.
        mapTileView.post {
            mapView.onCreate(null)
            mapView.getMapAsync(OnMapReadyCallback { googleMap ->
                val width = 256
                val height = 256
                mapView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
                mapView.layout(0, 0, width, height)
                // The snapshot is taken only after the map reports it has loaded, so the captured
                // bitmap includes the drawn map.
                googleMap.setOnMapLoadedCallback {
                    googleMap.snapshot { bitmap: Bitmap? ->
                        try {
                            // A failed write removes the partial file; an IOException is also logged. The
                            // snapshot is still shown.
                            if (bitmap != null) {
                                // compress reports a failed write by returning false, not by throwing.
                                val saved = FileOutputStream(tileFile).use { out ->
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                                }
                                if (!saved) {
                                    tileFile.delete()
                                }
                            }
                        } catch (e: IOException) {
                            tileFile.delete()
                            RealtorLog.e(IOException("Map Tile failed to save", e))
                        }
                        // The snapshot is shown with 8dp rounded corners, the same treatment
                        // getMapTile gives to cached tiles.
                        val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mapTileView.resources, bitmap)
                        circularBitmapDrawable.setCornerRadius(ViewUtil.dpToPx(mapTileView.resources, 8).toFloat())
                        mapTileView.post { mapTileView.setImageDrawable(circularBitmapDrawable) }
                    }
                }
            })
        }
    }

    @JvmStatic
    fun getMapTile(formSearchCriteria: FormSearchCriteria, mapTileView: ImageView) {
        // Tiles are cached as <searchId>.jpg under filesDir/maptiles. mkdir creates only that last
        // folder.
        val tileName = formSearchCriteria.searchId
        val tilesDir = File(mapTileView.context.filesDir, MAP_TILES_FOLDER)
        if (!tilesDir.exists()) {
            tilesDir.mkdir()
        }
        val tileFile = File(tilesDir, "$tileName.jpg")
        // A cached tile is decoded and shown right away on the calling thread, with 8dp corners.
        if (tileFile.exists()) {
            val myBitmap = BitmapFactoryInstrumentation.decodeFile(tileFile.path)
            val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mapTileView.resources, myBitmap)
            circularBitmapDrawable.setCornerRadius(ViewUtil.dpToPx(mapTileView.resources, 8).toFloat())
            mapTileView.setImageDrawable(circularBitmapDrawable)
        } else {
            // With no cached tile, a background thread geocodes the search description after
            // removing any "Area in " text. A failed geocode does nothing, so no tile is saved and
            // a later call tries again. An IOException from the geocode call is logged twice, once
            // as a message and once as the exception.
            Thread {
                val description = formSearchCriteria.description
                val address = description.replace("Area in ", "")
                try {
                    AsyncGeocoder.getInstance().geocode(address, object : AsyncGeocoder.OnLatLong {
                        override fun onFailure() {}
                        override fun onLatLong(latLong: LatLong?) {
                            getMapFromAddressAndSave(mapTileView, latLong, tileFile)
                        }
                    })
                } catch (e: IOException) {
                    RealtorLog.e(MapTileSaveSearchUtil::class.java.name, e.message)
                    RealtorLog.e(e)
                }
            }.start()
        }
    }

    /**
     * Deletes cached tiles by id. A null context skips every id, and a missing tiles folder ends
     * the loop at the first id. A null id is formatted as "null.jpg".
     */
    fun deleteMapTiles(context: Context?, ids: Array<String?>) {
        for (id in ids) {
            if (context != null) {
                val tilesDir = File(context.filesDir, MAP_TILES_FOLDER)
                if (!tilesDir.exists()) {
                    break
                }
                val tileFile = File(tilesDir, "$id.jpg")
                if (tileFile.exists()) {
                    tileFile.delete()
                }
            }
        }
    }
}
