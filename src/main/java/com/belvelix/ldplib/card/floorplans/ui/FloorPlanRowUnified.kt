/*
 * Renders a rental floor plan row. It fills the price, bed, bath, size and availability views from
 * a RentalFloorPlanModel, styles the count labels as two-typeface spans, and chooses between a
 * loaded preview image and a no-image state before setting accessibility descriptions.
 * initializeViews must run first, because it binds the lateinit image views and tints the preview
 * container background that bindDataToViews later uses. Inside bindDataToViews, the text is
 * assigned before setContentDescriptions runs, since the name and price descriptions are built
 * from the text the views already show.
 */
package com.belvelix.ldplib.card.floorplans.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.belvelix.ldplib.R
import com.belvelix.ldplib.domain.model.RentalFloorPlanModel
import com.belvelix.realtor_core.extensions.enable
import com.belvelix.realtor_core.extensions.hide
import com.belvelix.realtor_core.extensions.show
import com.belvelix.rximageloader.presentation.ui.RxImageLoader
import com.obdato.android.lib.R.font
import com.obdato.android.lib.R.style
import com.obdato.designsystems.ui.utils.createTypefaceSpan

class FloorPlanRowUnified(context: Context) : BaseFloorPlanRow(context) {
    override fun getLayoutId(): Int = R.layout.u

    companion object {
        /**
         * OR-ed into the link's existing paint flags in bindDataToViews, so any flags already set
         * stay on.
         */
        private const val FLAG_UNDERLINE = 0x8
    }

    private lateinit var previewImage: ImageButton
    private lateinit var previewImageContainer: View
    private lateinit var noImageTextView: TextView
    private lateinit var noImageView: ImageView

    /**
     * Cast to a nullable type: a null model skips every description, while a non-null model of
     * another type throws ClassCastException.
     */
    private fun setContentDescriptions() {
        (model as RentalFloorPlanModel?)?.let {
            setPlanNameDescription(it)
            setPriceDescription(it)
            setBedContentDescription(it)
            setBathContentDescription(it)
            setSqftDescription(it)
            setCheckAvailabilityDescription(it)
        }
    }

    /**
     * Joins amount and unit under separate typeface spans; e.g. amount "2" gives "2 " in the title
     * style followed by the unit string in the subtitle style. SPAN_INCLUSIVE_EXCLUSIVE makes each
     * span cover text inserted at its start but not at its end. The result is an immutable
     * SpannedString copy of the builder.
     */
    private fun buildAmountLabel(amount: String, unitResId: Int): SpannedString {
        val builder = SpannableStringBuilder()

        val amountSpan = createTypefaceSpan(
            context,
            style.floor_plan_title_v2,
            font.galano_grotesque_semi_bold,
        )
        builder.append(
            "$amount ",
            amountSpan,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )

        val unitSpan = createTypefaceSpan(
            context,
            style.floor_plan_subtitle_v2,
            font.galano_grotesque_regular,
        )
        builder.append(
            context.getString(unitResId),
            unitSpan,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )

        return SpannedString(builder)
    }

    private fun getTintedDrawable(
        @DrawableRes drawableResId: Int,
        @ColorRes colorResId: Int,
    ): Drawable? {
        // A missing drawable ends here with null, so the caller assigns a null background instead
        // of a tinted one.
        val drawable = ResourcesCompat.getDrawable(resources, drawableResId, null) ?: return null
        val color = ResourcesCompat.getColor(resources, colorResId, null)
        // The tint goes on the wrapped drawable, which is the one returned, not on the drawable
        // loaded from resources.
        val wrapped = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(wrapped, color)
        return wrapped
    }

    private fun setBathContentDescription(model: RentalFloorPlanModel) {
        // Hands the formatted count and two resource strings to formatUnavailable, which picks the
        // final description; the second string is formatted with the count.
        val baths = model.formatBaths(bathView.context)
        bathView.contentDescription = model.formatUnavailable(
            bathView.context,
            baths,
            bathView.context.resources.getString(R.string.j),
            bathView.context.resources.getString(R.string.r0, baths),
        )
    }

    private fun setBedContentDescription(model: RentalFloorPlanModel) {
        val beds = model.formatBeds(bedView.context)
        bedView.contentDescription = model.formatUnavailable(
            bedView.context,
            beds,
            bedView.context.resources.getString(R.string.k),
            bedView.context.resources.getString(R.string.s0, beds),
        )
    }

    private fun setCheckAvailabilityDescription(model: RentalFloorPlanModel) {
        checkAvailabilityLink.contentDescription = model.availabilityCtaContentDescription
    }

    private fun setPlanNameDescription(model: RentalFloorPlanModel) {
        // Reads the text already on the view, so this must run after that text has been set.
        val name = planNameView.text.toString()
        planNameView.contentDescription = model.formatUnavailable(planNameView.context, name, contentDescription = name)
    }

    private fun setPriceDescription(model: RentalFloorPlanModel) {
        val price = priceView.text.toString()
        priceView.contentDescription = model.formatUnavailable(
            priceView.context,
            price,
            priceView.context.resources.getString(R.string.p3),
            price,
        )
    }

    private fun setSqftDescription(model: RentalFloorPlanModel) {
        sqftView.contentDescription = model.sqftUnitContentDescription
    }

    private fun setPreviewImageVisibility(hasImage: Boolean) {
        // Each branch sets a matching description: the image gets a thumbnail description when
        // shown, and the container gets a no-floor-plan description when it is not.
        if (hasImage) {
            previewImage.show()
            previewImage.bindThumbnailClickListener(true)
            previewImage.enable()
            previewImage.setThumbnailDescription()
            noImageTextView.hide()
            noImageView.hide()
        } else {
            previewImage.hide()
            noImageTextView.show()
            noImageView.show()
            previewImageContainer.setNoFloorPlanDescription()
        }
    }

    override fun bindDataToViews() {
        // The base binding runs first and still runs when the model below turns out to be null.
        super.bindDataToViews()

        // A null model returns here, so the row is neither shown nor described by this method.
        val unified = model as RentalFloorPlanModel? ?: return

        priceView.text = unified.price
        bedView.text = buildAmountLabel(unified.formatBeds(context), R.string.k)
        bathView.text = buildAmountLabel(unified.formatBaths(context), R.string.j)
        sqftView.text = buildAmountLabel(unified.sqftUnitDisplay, R.string.K4)
        checkAvailabilityLink.text = unified.availabilityCtaUnitText
        checkAvailabilityLink.paintFlags = checkAvailabilityLink.paintFlags or FLAG_UNDERLINE

        val photoCount = unified.photoCount
        // An image is loaded only when the count is positive and a preview photo exists; if either
        // check fails, the row takes the no-image state.
        if (photoCount>0) {
            val photo = unified.previewPhoto
            if (photo != null) {
                RxImageLoader.load(photo)
                    .scaleType(ImageView.ScaleType.CENTER_CROP)
                    .onError { e -> setPreviewImageVisibility(false) }
                    .withContext(context)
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
        setContentDescriptions()
    }

    override fun initializeViews() {
        super.initializeViews()

        // These lateinit views are bound here; calling bindDataToViews before this throws
        // UninitializedPropertyAccessException.
        previewImage = findViewById(R.id.o2)
        previewImageContainer = findViewById(R.id.p2)
        noImageTextView = findViewById(R.id.s2)
        noImageView = findViewById(R.id.t2)

        previewImageContainer.background = getTintedDrawable(
            R.drawable.f,
            R.color.e,
        )
    }
}
