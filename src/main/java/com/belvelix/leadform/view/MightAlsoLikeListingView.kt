/*
 * Renders one recommended listing card from a MightAlsoLikeListingModel and reports checkbox
 * changes for that listing. The constructor inflates layoutId into the view itself and caches each
 * child it finds. An id absent from the layout stays null, and the populate step for it then skips
 * that part. setModel stores the listing and calls invalidate, which reruns updateViews, so every
 * redraw request rebinds all fields in a fixed order.
 */
package com.belvelix.leadform.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.belvelix.androidlib.search.views.OnMightAlsoLikeSelectionChangedListener
import com.belvelix.androidlib.view.IModelView
import com.belvelix.androidlib.view.PropertyStatusBadge
import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel
import com.belvelix.leadform.R_2
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.rximageloader.presentation.ui.RxImageLoader
import com.obdato.android.lib.R

class MightAlsoLikeListingView(
    mContext: Context,
    val layoutId: Int,
    userStore: IUserStore?,
    settings: ISettings?
) : FrameLayout(mContext), IModelView<MightAlsoLikeListingModel> {
    private var isStatusbadgeDisplayed = false
    private var bottomOverlay: View? = null
    private var mListing: MightAlsoLikeListingModel? = null
    private var mUserStore: IUserStore? = userStore
    private var mSettings: ISettings? = settings
    private var listingImageView: ImageView? = null
    private var selectionListener: OnMightAlsoLikeSelectionChangedListener? = null
    private var statusBadge: PropertyStatusBadge? = null
    private var priceTextView: TextView? = null
    private var dollarSignTextView: TextView? = null
    private var priceDownBadgeImageView: ImageView? = null
    private var rentalPriceSuffix: TextView? = null
    private var bedroomCountTextView: TextView? = null
    private var bathroomCountTextView: TextView? = null
    private var squareFootTextView: TextView? = null
    private var addressTextView: TextView? = null
    private var blankRecordIndicatorTextView: TextView? = null
    private var topOverlay: View? = null
    private var fullCardOverlay: View? = null
    private var listingSelectionCheckbox: CheckBox? = null
    private var agentLabelTextView: TextView? = null
    private var mPageName: PageName? = null

    override fun getModel(): MightAlsoLikeListingModel? {
        return mListing
    }

    /**
     * Cancels any pending load before setting the placeholder, and clears the photo tag so that a
     * later bind with the same URL tries the load again.
     */
    private fun applyPhotoComingSoonImage() {
        val imageView = listingImageView
        cancelLoadingImage()
        if (imageView != null) {
            imageView.setImageResource(R.drawable.srp_uplift_no_image_background)
            imageView.setTag(R.id.photo_tag, null)
        }
    }

    private fun cancelLoadingImage() {
        val imageView: ImageView? = listingImageView
        RxImageLoader.cancel(imageView as View)
    }

    /**
     * Every invalidate, whether from the framework or a caller, rebinds the card from mListing
     * before the normal redraw.
     */
    public override fun invalidate() {
        updateViews()
        super.invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun inflate() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this as root attaches the inflated views to this FrameLayout, so the
        // findViewById calls below made on the view itself find them.
        val view = inflater.inflate(layoutId, this)
        listingImageView = view.findViewById<ImageView>(R.id.listingImageView)
        topOverlay = findViewById<View>(R.id.image_overlay_top)
        listingSelectionCheckbox = findViewById<CheckBox>(R.id.listingSelectionCheckbox)
        statusBadge = findViewById<View>(R.id.statusBadge) as PropertyStatusBadge?
        bottomOverlay = findViewById<View>(R.id.image_overlay)
        fullCardOverlay = findViewById<View>(R.id.full_card_overlay)
        dollarSignTextView = findViewById<View>(R.id.dollarSignTextView) as TextView?
        priceTextView = findViewById<View>(R.id.priceTextView) as TextView?
        rentalPriceSuffix = findViewById<View>(R.id.rentalPriceSuffixBadge) as TextView?
        bedroomCountTextView = findViewById<View>(R.id.bedroomCountTextView) as TextView?
        bathroomCountTextView = findViewById<View>(R.id.bathroomCountTextView) as TextView?
        squareFootTextView = findViewById<View>(R.id.squareFootTextView) as TextView?
        addressTextView = findViewById<View>(R.id.address_text_view) as TextView?
        blankRecordIndicatorTextView =
            findViewById<View>(R.id.blankRecordIndicator) as TextView?
        priceDownBadgeImageView = findViewById<View>(R.id.priceDownBadge) as ImageView?
        agentLabelTextView = findViewById<View>(R.id.agent_text_view) as TextView?
        listingSelectionCheckbox?.setOnCheckedChangeListener { _, _ ->
            val listing = mListing
            // The listener fires on any change of the checkbox, including programmatic ones from
            // setListingSelectionCheckboxChecked and toggleListingSelectionCheckbox. Nothing is
            // reported until both a listing and a selection listener are set.
            if (listing != null && selectionListener != null) {
                selectionListener!!.onSelectionChanged(listing)
            }
        }
    }

    private fun populateAddress() {
        val addressTextView = addressTextView ?: return
        val listing = getModel() ?: return
        val address = listing.a()
        // A null or empty value hides the view.
        if (address != null && address.isNotEmpty()) {
            addressTextView.visibility = VISIBLE
            addressTextView.text = address
            // The same string doubles as the content description, and being focusable lets
            // accessibility navigation stop on the address.
            addressTextView.contentDescription = address
            addressTextView.isFocusable = true
        } else {
            addressTextView.visibility = GONE
        }
    }

    private fun populateAgentLabel() {
        val fullName = getModel()?.d()?.getFullName()
        // The view is hidden unless the model, its d() value and that value's full name are all
        // present and the name is non-empty. Otherwise the name is inserted into a formatted
        // string resource.
        if (!(getModel() != null && getModel()!!.d() != null && fullName != null && fullName.isNotEmpty())) {
            agentLabelTextView?.visibility = GONE
            return
        }
        val agentLabelTextView = agentLabelTextView ?: return

        agentLabelTextView.text = resources.getString(
            R_2.string.jepsen_ymal_agent_label,
            getModel()?.d()?.getFullName() ?: ""
        )
        agentLabelTextView.visibility = VISIBLE
    }

    private fun populateBathroomSection() {
        val bathroomCountTextView = bathroomCountTextView ?: return
        // Hidden when there is no listing or b() is null or empty; otherwise that text is shown as
        // is.
        if (mListing != null && mListing!!.b() != null && mListing!!.b()!!.length > 0) {
            bathroomCountTextView.visibility = VISIBLE
            bathroomCountTextView.text = mListing!!.b()
        } else {
            bathroomCountTextView.visibility = GONE
        }
    }

    private fun populateBedroomSection() {
        val bedroomCountTextView = bedroomCountTextView ?: return
        // Same rule as the bathroom section above, applied to c().
        if (mListing != null && mListing!!.c() != null && mListing!!.c()!!.length > 0) {
            bedroomCountTextView.visibility = VISIBLE
            bedroomCountTextView.text = mListing!!.c()
        } else {
            bedroomCountTextView.visibility = GONE
        }
    }

    private fun populateBlankRecordIndicator() {
        val blankRecordIndicatorTextView = blankRecordIndicatorTextView ?: return
        // Hides the indicator whatever the listing holds.
        blankRecordIndicatorTextView.visibility = GONE
    }

    private fun populateListingImage() {
        val imageView = listingImageView
        if (imageView != null) {
            val photoUrl = if (mListing == null) null else mListing!!.photoUrl
            // The tag records the URL whose load was last started. The placeholder path clears it,
            // and so does a failed load.
            val currentTag = imageView.getTag(R.id.photo_tag)
            // Same photo already shown, nothing to reload
            if (currentTag != null && currentTag == photoUrl) {
                return
            }
            val url = mListing?.photoUrl
            if (url != null) {
                imageView.visibility = VISIBLE
                imageView.contentDescription = mListing!!.h()
                imageView.isFocusable = true
                // Loads a subsampled image cropped to fill the view; the content description comes
                // from h().
                RxImageLoader.load(url)
                    .subSampleScale(0.1f)
                    .with(imageView.context)
                    .setScaleType(ImageView.ScaleType.CENTER_CROP)
                    .onFailure {
                        applyPhotoComingSoonImage()
                    }
                    .onSuccess {
                        it
                    }
                    .into(imageView)
                // The tag is set right after the load starts, so rebinding the same URL, for
                // example on each invalidate, returns early instead of loading again.
                imageView.setTag(R.id.photo_tag, photoUrl)
            } else {
                applyPhotoComingSoonImage()
            }
        }
        // Runs on every path except the early return for an unchanged photo. In that case the
        // overlays keep the visibility set by the earlier bind.
        setOverlayVisibility()
    }

    private fun populatePriceReducedImageView() {
        // Hides the price-reduced badge on every bind.
        priceDownBadgeImageView?.visibility = View.GONE
    }

    private fun populatePriceSection() {
        val priceTextView = priceTextView ?: return
        priceTextView.visibility = VISIBLE
        // A price is shown only when i() is non-empty and o() is false. Otherwise the view shows
        // the contact-for-price string, and both the dollar sign and the rental suffix are hidden.
        var price = if (mListing != null && mListing!!.i() != null && mListing!!.i()!!
                .isNotEmpty()
                && !(mListing != null && mListing!!.o())
        ) {
            mListing!!.i()
        } else {
            priceTextView.text = priceTextView.resources.getString(R.string.contact_for_price)
            dollarSignTextView?.visibility = GONE
            rentalPriceSuffix?.visibility = GONE
            return
        }
        // When the layout has a separate dollar sign view, the symbol is stripped from the text
        // and shown in that view instead. A for-rent listing likewise moves its per-month text to
        // the suffix view. Example: "$2,500/mo" for rent, with both views present, becomes "2,500"
        // between the two.
        if (dollarSignTextView != null) {
            price = price!!.replace("$", "")
            dollarSignTextView?.visibility = VISIBLE
        }
        if (rentalPriceSuffix != null) {
            if (mListing!!.propertyStatus == PropertyStatus.for_rent) {
                price = price!!.replace("/mo", "")
                rentalPriceSuffix?.visibility = VISIBLE
            } else {
                rentalPriceSuffix?.visibility = GONE
            }
        }
        priceTextView.text = price
    }

    private fun populateSqft() {
        val squareFootTextView = squareFootTextView ?: return
        // With no listing the view keeps its previous state, but updateViews only calls this when
        // a listing is set.
        if (mListing != null) {
            if (mListing!!.j() == PropertyType.land) {
                val sqFtBad = mListing!!.k()
                if (sqFtBad != null && sqFtBad.length == 0) {
                    squareFootTextView.visibility = GONE
                }
            }
            val sqFtRaw = mListing!!.k()
            // Shown only when k() is non-empty and not exactly "0.0 " with the trailing space. Any
            // other value, including "0.0" without the space, is displayed as is.
            if (sqFtRaw != null && sqFtRaw.isNotEmpty() && mListing!!.k() != "0.0 ") {
                squareFootTextView.visibility = VISIBLE
                squareFootTextView.text = mListing!!.k()
            } else {
                squareFootTextView.visibility = GONE
            }
        }
    }

    private fun populateStatusBadge() {
        statusBadge?.let {
            isStatusbadgeDisplayed = true
            it.visibility = View.GONE
        }
    }

    /**
     * Appends " · " after bedrooms when both are shown and bathrooms has text, and after bathrooms
     * when both are shown and square feet has text. For example, "3 bd" becomes "3 bd · ".
     */
    private fun setDividers() {
        // Reads the visibility and text left by the bedroom, bathroom and square foot steps, so it
        // must run after them. Those steps reset the visible texts on each bind, so dividers do
        // not pile up across repeated invalidates.
        val bedroomTextView = bedroomCountTextView
        val bathroomTextView = bathroomCountTextView
        val squareFootTextView = squareFootTextView
        if (bedroomTextView != null && bedroomTextView.visibility == VISIBLE && bedroomTextView.text.isNotEmpty() && bathroomTextView != null && bathroomTextView.visibility == VISIBLE && bathroomTextView.text != null && bathroomTextView.text.isNotEmpty()) {
            bedroomTextView.text = bedroomTextView.text.toString() + " " + "\u00B7" + " "
        }
        if (bathroomTextView != null && bathroomTextView.visibility == VISIBLE && bathroomTextView.text.isNotEmpty() && squareFootTextView != null && squareFootTextView.visibility == VISIBLE && squareFootTextView.text != null && squareFootTextView.text.isNotEmpty()) {
            bathroomTextView.text = bathroomTextView.text.toString() + " " + "\u00B7" + " "
        }
    }

    private fun setListing(listing: MightAlsoLikeListingModel?): MightAlsoLikeListingView {
        mListing = listing
        // invalidate performs the rebind, so storing the listing and redrawing happen in one call;
        // the view is returned for chaining.
        invalidate()
        return this
    }

    private fun setOverlayVisibility() {
        topOverlay?.visibility = VISIBLE
        bottomOverlay?.visibility = VISIBLE
    }

    private fun updateViews() {
        // A null listing leaves every view as the last bind left it, so setModel(null) does not
        // clear the card.
        if (mListing != null) {
            populateBlankRecordIndicator()
            populateAddress()
            populateBedroomSection()
            populateBathroomSection()
            populateSqft()
            populateListingImage()
            populatePriceSection()
            populateStatusBadge()
            populatePriceReducedImageView()
            setDividers()
            populateAgentLabel()
        }
    }

    fun setListingSelectionCheckboxChecked(checked: Boolean): MightAlsoLikeListingView {
        // Goes through the checked-change listener set in inflate, so an actual change of state
        // here is reported to the selection listener.
        listingSelectionCheckbox?.isChecked = checked
        return this
    }

    /**
     * Set a [OnMightAlsoLikeSelectionChangedListener] to be notified when Listing selection is changed.
     */
    fun setOnSelectionChangedListener(listener: OnMightAlsoLikeSelectionChangedListener) {
        // Replaces any earlier listener, since only one is held.
        selectionListener = listener
    }

    override fun setModel(model: MightAlsoLikeListingModel?) {
        setListing(model)
    }

    fun setPageName(pageName: PageName?) {
        mPageName = pageName
    }

    fun toggleListingSelectionCheckbox() {
        // Flipping the checkbox also notifies the selection listener when a listing is set.
        listingSelectionCheckbox?.toggle()
    }

    init {
        // Runs at construction, so the child views are looked up once and cached before any model
        // is bound.
        inflate()
    }
}
