/*
 * Shows one listing pinned on a full-screen map. start puts the PropertyIndex into the intent.
 * onCreate sets the layout, back handling and toolbar, then finds or adds a SupportMapFragment and
 * waits for its map. When the map is ready, showListing reads the index back, looks up the listing
 * in the injected repository and titles the toolbar with the address. If the coordinates are
 * valid, it also drops a marker and moves the camera to it.
 */
package com.belvelix.ldplib.card.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.R
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The listing's map on the whole screen: the listing's pin on a map that can be panned and zoomed.
 */
@AndroidEntryPoint
class FullScreenMapActivity : Hilt_FullScreenMapActivity() {

    @Inject
    lateinit var listingDetailRepository: ListingDetailRepository

    companion object {
        private const val KEY_PROPERTY_INDEX = "LDP_PROPERTY_INDEX"
        /**
         * Zoom level used when centring on the listing.
         */
        private const val LISTING_ZOOM = 15f

        /**
         * The view-type and covid-layer flags pick map card layers, which this map does not draw.
         */
        fun start(
            context: Context,
            options: ActivityOptionsCompat?,
            propertyIndex: PropertyIndex?,
            viewTypeHasChanged: Boolean,
            shouldShowCovidLayer: Boolean,
        ) {
            val intent = Intent(context, FullScreenMapActivity::class.java)
                .putExtra(KEY_PROPERTY_INDEX, propertyIndex)
            // Options may be null, which gives a launch without a transition bundle.
            ContextCompat.startActivity(context, intent, options?.toBundle())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_map)
        EdgeToEdgeHelper.applyOnAppCompatActivity(
            this,
            findViewById(android.R.id.content),
            R.color.m
        )
        // Back finishes the activity, just as the toolbar's navigation button does.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
        findViewById<Toolbar>(R.id.full_screen_map_toolbar).apply {
            setNavigationIcon(R.drawable.i)
            setNavigationContentDescription(R.string.i)
            setNavigationOnClickListener { finish() }
        }

        // After recreation the fragment manager already holds the map fragment, so it is reused.
        // Only a first create adds a new one, which keeps two maps from stacking in the container.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.full_screen_map_container) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.full_screen_map_container, it)
                    .commit()
            }
        // The map arrives asynchronously, so showListing runs only once it is ready.
        mapFragment.getMapAsync { showListing(it) }
    }

    private fun showListing(map: GoogleMap) {
        val propertyIndex = intent.getSerializableExtra(KEY_PROPERTY_INDEX) as? PropertyIndex
        // When the repository has no listing for the index, this returns early and leaves the map
        // empty and the toolbar untitled.
        val listingDetail = listingDetailRepository.getListingDetailModel(propertyIndex) ?: return
        findViewById<Toolbar>(R.id.full_screen_map_toolbar).title = listingDetail.addressLine
        // Invalid coordinates keep the title but skip the marker and the camera move, so the map
        // stays at its default view.
        if (!listingDetail.isLatLongValid) {
            return
        }
        val position = LatLng(listingDetail.latLong.latitude, listingDetail.latLong.longitude)
        map.addMarker(MarkerOptions().position(position).title(listingDetail.addressLine))
        // moveCamera jumps without animation, straight to zoom 15 on the pin.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, LISTING_ZOOM))
    }
}
