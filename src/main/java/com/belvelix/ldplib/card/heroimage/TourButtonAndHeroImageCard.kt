/*
 * Shows the listing's hero photo, its photo count, and buttons for the 3D and virtual tours, and
 * passes each tap to the page's Listener. initializeViews looks up the views once and wires the
 * photo, count and virtual tour taps. bindDataToViews fills the views from the model each time one
 * is set, and bindNullDataToViews hides the whole card. The 3D tour tap is wired at bind time
 * because it needs the propertyIndex of the current model.
 */
package com.belvelix.ldplib.card.heroimage

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belvelix.androidlib.presentation.ui.view.AbstractModelCardView
import com.belvelix.ldplib.R
import com.belvelix.ldplib.domain.model.TourButtonAndHeroImageCardModel
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.rximageloader.presentation.ui.RxImageLoader

/**
 * The top of the listing page: the listing's first photo with its photo count, and the buttons of
 * its 3D and virtual tours. Each opens what the listing page's [Listener] opens for it.
 */
class TourButtonAndHeroImageCard(
    context: Context,
    attrs: AttributeSet?
) : AbstractModelCardView<TourButtonAndHeroImageCardModel>(context, attrs) {

    /** What the photo and the tour buttons open. */
    interface Listener {
        fun onHeroPhotosClick()

        fun on3DToursClick(propertyIndex: PropertyIndex)

        fun onVirtualTourClick()
    }

    /**
     * Null until the host sets it; each tap goes through a safe call, so a tap before then does
     * nothing.
     */
    var listener: Listener? = null

    // Set from initializeViews, which the base class calls during construction.
    private lateinit var heroImageView: ImageView
    private lateinit var photoCountView: TextView
    private lateinit var threeDTourView: TextView
    private lateinit var virtualTourView: TextView

    override fun getKeyName(): String = "tour_button_and_hero_image_card_key"

    override fun getLayoutId(): Int = R.layout.tour_button_and_hero_image_card

    override fun isExpandable(): Boolean = false

    override fun getMockObject(): TourButtonAndHeroImageCardModel? = null

    override fun initializeViews() {
        heroImageView = findViewById(R.id.hero_image)
        photoCountView = findViewById(R.id.hero_photo_count)
        threeDTourView = findViewById(R.id.hero_3d_tour)
        virtualTourView = findViewById(R.id.hero_virtual_tour)
        // The photo and the count both open the photo gallery.
        heroImageView.setOnClickListener { listener?.onHeroPhotosClick() }
        photoCountView.setOnClickListener { listener?.onHeroPhotosClick() }
        virtualTourView.setOnClickListener { listener?.onVirtualTourClick() }
    }

    override fun bindDataToViews() {
        val model = getModel()
        visibility = View.VISIBLE
        val photos = model.photos
        // With no photos, firstOrNull gives null, and the loader is handed null as the address.
        RxImageLoader.load(photos.firstOrNull()?.href).with(context).into(heroImageView)
        // The plural form is chosen by the count, which is also the format argument; for example,
        // 12 photos gives the form for 12 with 12 filled in.
        photoCountView.text = resources.getQuantityString(R.plurals.ldp_hero_photo_count, photos.size, photos.size)
        photoCountView.visibility = if (photos.isEmpty()) View.GONE else View.VISIBLE
        val propertyIndex = model.propertyIndex
        // Hidden unless the flag is set and an index exists, because the tap needs the index.
        threeDTourView.visibility = if (model.hasThreeDTours && propertyIndex != null) View.VISIBLE else View.GONE
        // Replaces the listener from an earlier bind, so the tap uses this model's index.
        threeDTourView.setOnClickListener { propertyIndex?.let { listener?.on3DToursClick(it) } }
        // Shown only for a non-null, non-blank URL; the URL itself is not passed to the listener.
        virtualTourView.visibility = if (model.virtualTourUrl.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    override fun bindNullDataToViews() {
        visibility = View.GONE
    }
}
