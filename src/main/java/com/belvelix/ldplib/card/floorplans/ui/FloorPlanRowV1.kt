/*
 * Binds a rental floor plan model into a row with a rounded preview image. The base bind runs
 * first, then the price and availability link are set. Next, the preview is either loaded
 * asynchronously or replaced by a no-image placeholder. Finally, each stat view gets an
 * accessibility description. setPreviewImageVisibility is the single switch between the image and
 * placeholder states, used both during binding and when a load fails. The description helpers read
 * the text the views hold when updateContentDescriptions runs, and they check getLayoutId to
 * decide whether a stat's text view or its container receives the description.
 */
package com.belvelix.ldplib.card.floorplans.ui

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.belvelix.ldplib.R
import com.belvelix.ldplib.domain.model.RentalFloorPlanModel
import com.belvelix.realtor_core.extensions.enable
import com.belvelix.realtor_core.extensions.hide
import com.belvelix.realtor_core.extensions.show
import com.belvelix.rximageloader.presentation.ui.RxImageLoader

/**
 * Open so FloorPlanRowV2 can reuse this binding with its own layout. The four lateinit views are
 * set in initializeViews, which must have run before bindDataToViews.
 */
open class FloorPlanRowV1(context: Context) : BaseFloorPlanRow(context) {
    private lateinit var noImageTextView: TextView
    private lateinit var noImageView: ImageView
    private lateinit var previewImage: ImageButton
    private lateinit var previewImageContainer: View

    override fun bindDataToViews() {
        super.bindDataToViews()

        val model = model as RentalFloorPlanModel? ?: return

        priceView.text = model.formattedPrice

        // getCheckAvailabilityText falls back to a default string, so unlike FloorPlanRow this
        // always replaces and underlines the link text.
        checkAvailabilityLink.text = getCheckAvailabilityText(model.checkAvailabilityText, context)
        checkAvailabilityLink.paintFlags =
            checkAvailabilityLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        val numberOfPlans = model.photoCount
        // The image is requested only when photoCount is positive and a URL exists. For example,
        // photoCount 2 with a null URL still shows the placeholder.
        if (numberOfPlans > 0) {
            val imageUrl = model.floorPlanPhotoUrl
            if (imageUrl != null) {
                // The load finishes asynchronously. The row switches to the image state right
                // away, and onFailure flips it back to the placeholder if loading fails.
                RxImageLoader.load(imageUrl)
                    .setScaleType(ImageView.ScaleType.CENTER_CROP)
                    .onFailure {
                        onPreviewLoadError(it)
                    }
                    .with(context)
                    .into(previewImage)

                previewImageContainer.enable()
                setPreviewImageVisibility(true)
            } else {
                setPreviewImageVisibility(false)
            }
        } else {
            setPreviewImageVisibility(false)
        }

        show()

        // Runs after the price and other texts are bound, because every description is built from
        // view text.
        updateContentDescriptions()
    }

    private fun onPreviewLoadError(it: Throwable) {
        setPreviewImageVisibility(false)
    }

    private fun updateContentDescriptions() {
        // Uses the same null guard as bindDataToViews, so a null model leaves all descriptions
        // unchanged.
        val rentalFloorPlanModel = model as RentalFloorPlanModel? ?: return
        setPlanNameContentDescription(rentalFloorPlanModel)
        setPriceContentDescription(rentalFloorPlanModel)
        setBedContentDescription(rentalFloorPlanModel)
        setBathContentDescription(rentalFloorPlanModel)
        setSqftContentDescription(rentalFloorPlanModel)
    }

    override fun initializeViews() {
        super.initializeViews()
        previewImage = findViewById(R.id.floor_plan_image_view)
        previewImageContainer = findViewById(R.id.floor_plan_image_view_container)
        noImageTextView = findViewById(R.id.floor_plan_no_image_text)
        noImageView = findViewById(R.id.floor_plan_no_image_view)

        // The rounded background is tinted once per view setup, not on every bind. If the drawable
        // resource resolves to null, the container background is cleared.
        val bgDrawable = getTintedDrawable(R.drawable.shape_super_rounded, R.color.floorplan_rounded_bg_squircle)

        previewImageContainer.background = bgDrawable
    }

    override fun getLayoutId(): Int = R.layout.floor_plan_row_v1

    private fun getTintedDrawable(drawableId: Int, colorId: Int): Drawable? {
        // Returns null when the resource can't be loaded. Otherwise the drawable is wrapped so
        // DrawableCompat can apply the tint to the wrapper.
        val vectorDrawable = ResourcesCompat.getDrawable(resources, drawableId, null) ?: return null

        val colorValue = ResourcesCompat.getColor(resources, colorId, null)
        val bedDrawable = DrawableCompat.wrap(vectorDrawable)
        DrawableCompat.setTint(bedDrawable, colorValue)

        return bedDrawable
    }

    private fun setBathContentDescription(rentalFloorPlanModel: RentalFloorPlanModel) {
        // The text always comes from the bath text view, but the description goes on its container in older layouts
        val bathView: View = if (getLayoutId() == R.layout.floor_plan_row_v2) {
            bathView
        } else {
            this.findViewById(
                R.id.bath_view_container)
        }

        // The text is read from the property, not the local, because the local may be the
        // container chosen for older layouts.
        val bathDescription = this.bathView.text.toString()
        val bathLessonLearned = bathView.context.resources.getString(R.string.baths)
        // The model gets three strings: the raw text, the unit word, and a formatted backup. How
        // they combine is decided by getContentDescription.
        val bathBackupDescription = bathView.context.resources.getString(R.string.floor_plan_bath, bathDescription)

        bathView.contentDescription = rentalFloorPlanModel.getContentDescription(
            bathView.context,
            bathDescription,
            bathLessonLearned,
            bathBackupDescription
        )
    }

    private fun setBedContentDescription(rentalFloorPlanModel: RentalFloorPlanModel) {
        // Uses the same split as the bath helper: the v2 layout describes the text view itself,
        // and the others describe the bed container.
        val bedView: View = if (getLayoutId() == R.layout.floor_plan_row_v2) this.bedView else this.findViewById(R.id.bed_view_container)

        val bedDescription = this.bedView.text.toString()
        val bedLessonLearned = bedView.context.resources.getString(R.string.beds)
        val bedBackupDescription = bedView.context.resources.getString(R.string.floor_plan_bed_string, bedDescription)

        bedView.contentDescription = rentalFloorPlanModel.getContentDescription(
            bedView.context,
            bedDescription,
            bedLessonLearned,
            bedBackupDescription
        )
    }

    private fun setPlanNameContentDescription(rentalFloorPlanModel: RentalFloorPlanModel) {
        val planNameView = planNameView
        val planNameDescription = planNameView.getText().toString()
        // A plan name has no unit string, so the backup is the text itself and the unit argument
        // keeps its default.
        val planNameBackupDescription = planNameDescription

        planNameView.contentDescription = rentalFloorPlanModel.getContentDescription(
            planNameView.context,
            planNameDescription,
            fallback = planNameBackupDescription
        )
    }

    private fun setPriceContentDescription(rentalFloorPlanModel: RentalFloorPlanModel) {
        val priceView = priceView
        val priceDescription = priceView.getText().toString()
        val priceLessonLearned = priceView.context.resources.getString(R.string.price)
        // Price passes its own text unformatted as the backup, unlike bed, bath and square feet,
        // which wrap theirs in a format string.
        val priceBackupDescription = priceDescription

        priceView.contentDescription = rentalFloorPlanModel.getContentDescription(
            priceView.context,
            priceDescription,
            priceLessonLearned,
            priceBackupDescription
        )
    }

    private fun setSqftContentDescription(rentalFloorPlanModel: RentalFloorPlanModel) {
        // Square feet follows the bed and bath pattern: the text view in the v2 layout, otherwise
        // its container.
        val sqftView: View = if (getLayoutId() == R.layout.floor_plan_row_v2) sqftView else this.findViewById(R.id.sqft_view_container)
        val sqftDescription = this.sqftView.getText().toString()
        val sqftLessonLearned = sqftView.context.resources.getString(R.string.square_feet)
        val sqftBackupDescription = sqftView.context.resources.getString(R.string.floor_plan_square_feet, sqftDescription)

        sqftView.contentDescription = rentalFloorPlanModel.getContentDescription(
            sqftView.context,
            sqftDescription,
            sqftLessonLearned,
            sqftBackupDescription
        )
    }

    /**
     * True shows and wires the image, then hides both placeholder views. False hides the image,
     * shows both placeholder views and binds the placeholder on the container.
     */
    private fun setPreviewImageVisibility(hasImage: Boolean) {
        if (hasImage) {
            previewImage.show()
            previewImage.bindThumbnailClickListener(true)
            previewImage.enable()
            previewImage.bindPreviewImage()
            noImageTextView.hide()
            noImageView.hide()
        } else {
            previewImage.hide()
            noImageTextView.show()
            noImageView.show()
            previewImageContainer.bindNoImagePlaceholder()
        }
    }

    companion object {
        /**
         * Returns the given text only when it is non-null and non-empty. For example, null and ""
         * both return the check_availability resource string.
         */
        fun getCheckAvailabilityText(text: String?, context: Context): String {
            val defaultText = context.resources.getString(R.string.check_availability)
            return if (text == null)
                defaultText
            else {
                if (text.isNotEmpty())
                    text
                else
                    defaultText
            }
        }
    }
}
