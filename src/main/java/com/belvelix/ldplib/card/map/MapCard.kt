package com.belvelix.ldplib.card.map

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.belvelix.androidlib.presentation.ui.view.AbstractModelCardView
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.R
import com.belvelix.ldplib.cardViewModels.MapCardViewModel
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.enums.TravelMode
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import dagger.Lazy
import kotlinx.coroutines.launch

/**
 * The listing's location card: its address and neighborhood, the map layers the user chose in
 * settings, and the last commute time. No map tiles are drawn here; a tap opens the full-screen
 * map, and the commute link the commute time dialog.
 */
class MapCard(
    context: Context,
    attrs: AttributeSet?
) : AbstractModelCardView<MapCardViewModel>(context, attrs) {

    /**
     * What the map card calls back into. The listing detail host implements it.
     */
    interface MapCardListener {
        fun requestLocationPermission()

        fun onCalculatedCommuteTime(propertyIndex: PropertyIndex?)

        fun openFullScreenMapActivity(
            mapCard: MapCard,
            latLong: LatLong,
            propertyIndex: PropertyIndex,
            showScheduleAShowingOption: Boolean,
            isHotlyViewedPdpFlow: Boolean
        )
    }

    var mapCardListener: MapCardListener? = null

    /** Where the commute dialog's calculations are asked; the card list hands it in. */
    var listingDetailRepository: Lazy<ListingDetailRepository>? = null

    // Set from initializeViews, which the base class calls during construction.
    private lateinit var addressView: TextView
    private lateinit var neighborhoodView: TextView
    private lateinit var layersView: TextView
    private lateinit var commuteTimeView: TextView
    private lateinit var myLocationView: TextView

    override fun getKeyName(): String = "map_card_key"

    override fun getLayoutId(): Int = R.layout.map_card

    override fun isExpandable(): Boolean = false

    override fun getMockObject(): MapCardViewModel? = null

    override fun initializeViews() {
        addressView = findViewById(R.id.map_card_address)
        neighborhoodView = findViewById(R.id.map_card_neighborhood)
        layersView = findViewById(R.id.map_card_layers)
        commuteTimeView = findViewById(R.id.map_card_commute_time)
        myLocationView = findViewById(R.id.map_card_my_location)
        myLocationView.setOnClickListener { mapCardListener?.requestLocationPermission() }
        setOnClickListener {
            val model = getModel() ?: return@setOnClickListener
            model.propertyIndex?.let { mapCardListener?.openFullScreenMapActivity(this, model.latLong, it, false, false) }
        }
        findViewById<View>(R.id.map_card_commute).setOnClickListener {
            val model = getModel() ?: return@setOnClickListener
            (context as? FragmentActivity)?.let { showCommuteDialog(it, model) }
        }
    }

    /**
     * The commute dialog of the listing: each calculation asks the server for the travel time to
     * the typed destination, and once applied the card shows the last one.
     */
    private fun showCommuteDialog(activity: FragmentActivity, model: MapCardViewModel) {
        val dialog = CommuteTimeDialog.newInstanceWithCommuteTime(model.addressLong, model.mCommuteTime)
        dialog.setCallback(object : CommuteTimeDialog.DialogCallback {
            override fun onAttached() = Unit

            override fun onCalculate(destinationAddress: String, travelMode: TravelMode) {
                val propertyId = model.propertyIndex?.propertyId ?: return
                val repository = listingDetailRepository?.get() ?: return
                activity.lifecycleScope.launch {
                    model.updateCommuteTime(
                        runCatching { repository.getCommuteTime(propertyId, destinationAddress, travelMode) }.getOrNull())
                    dialog.displayCommuteTime(model.mCommuteTime)
                }
            }

            override fun onCancel() = Unit

            override fun onDismissed() = Unit

            override fun onApply() = setModel(model)

            override fun onLocationUnavailable() = Unit
        })
        dialog.show(activity.supportFragmentManager, CommuteTimeDialog::class.java.simpleName)
    }

    override fun bindDataToViews() {
        val model = getModel()
        if (!model.hasValidLatLong) {
            bindNullDataToViews()
            return
        }
        visibility = View.VISIBLE
        addressView.text = model.addressLong
        neighborhoodView.text = model.neighborhood
        neighborhoodView.visibility = if (model.neighborhood.isNullOrBlank()) View.GONE else View.VISIBLE
        initializeLayers()

        val commuteTime = model.mCommuteTime
        if (commuteTime.isNullOrBlank()) {
            commuteTimeView.visibility = View.GONE
        } else {
            commuteTimeView.text = context.getString(R.string.map_card_commute_time, commuteTime)
            commuteTimeView.visibility = View.VISIBLE
            mapCardListener?.onCalculatedCommuteTime(model.propertyIndex)
        }
    }

    override fun bindNullDataToViews() {
        visibility = View.GONE
    }

    /**
     * Shows the satellite and school layers as the settings have them, so a return from the layer
     * settings screen shows the current choice.
     */
    fun initializeLayers() {
        val settings = mSettings
        val layers = mutableListOf<String>()
        if (settings?.isMapCardSatelliteEnabled == true) {
            layers.add(context.getString(R.string.map_card_satellite_layer))
        }
        if (settings?.isMapCardSchoolLayerEnabled == true) {
            layers.add(context.getString(R.string.map_card_schools_layer))
        }
        layersView.text = layers.joinToString(", ")
        layersView.visibility = if (layers.isEmpty()) View.GONE else View.VISIBLE
    }
}
