/*
 * Renders one MightAlsoLikeListingModel as a card inside a FrameLayout inflated from the layout id
 * passed to the constructor. setModel stores the model and calls invalidate, which this class
 * overrides to rerun updateViews before the normal redraw, so each invalidate with a model set
 * repopulates every field from scratch. Each populate step works only through the optional child
 * views found in inflate and shows, hides or fills its own view, and setDividers then reads the
 * resulting visibility and text. The photo URL is cached as a view tag so that repeated
 * invalidates skip reloading an unchanged image, and the selection checkbox forwards each change
 * to the registered listener together with the current model.
 */
package com.belvelix.leadform.presentation.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.belvelix.androidlib.presentation.ui.view.IModelView
import com.belvelix.androidlib.presentation.ui.view.PropertyStatusBadge
import com.belvelix.androidlib.search.views.OnMightAlsoLikeSelectionChangedListener
import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.rximageloader.presentation.ui.RxImageLoader
import com.obdato.android.lib.R

/**
 * The layout behind layoutId must contain R.id.listingImageView, because inflate casts that lookup
 * to a non-null ImageView and the cast fails on null; every other id may be missing, leaving its
 * field null and making the matching populate step skip or do nothing.
 */
class MightAlsoLikeListingView(
    mContext: Context,
    val layoutId: Int,
    private var mUserStore: IUserStore?,
    private var mSettings: ISettings?
) : FrameLayout(mContext), IModelView<MightAlsoLikeListingModel> {

    /**
     * Current model; it stays null until setModel is called, and while it is null updateViews does
     * nothing.
     */
    private var mListing: MightAlsoLikeListingModel? = null
    private var listingImageView: ImageView? = null
    private var topOverlay: View? = null
    private var bottomOverlay: View? = null
    private var fullCardOverlay: View? = null
    private var dollarSignTextView: TextView? = null
    private var priceTextView: TextView? = null
    private var rentalPriceSuffix: TextView? = null
    private var bedroomCountTextView: TextView? = null
    private var bathroomCountTextView: TextView? = null
    private var squareFootTextView: TextView? = null
    private var addressTextView: TextView? = null
    private var blankRecordIndicatorTextView: TextView? = null
    private var agentLabelTextView: TextView? = null
    private var statusBadge: PropertyStatusBadge? = null
    private var priceDownBadgeImageView: ImageView? = null
    private var listingSelectionCheckbox: CheckBox? = null
    private var mPageName: PageName? = null
    private var selectionListener: OnMightAlsoLikeSelectionChangedListener? = null



    /**
     * Records only whether the layout has a badge view; the badge itself is always hidden.
     */
    private var isStatusbadgeDisplayed = false

    init {
        inflate()
    }

    /**
     * Clearing the photo tag here matters: a load that failed and landed here will be attempted
     * again on the next populate, even with the same URL, instead of being skipped by the tag
     * check.
     */
    private fun applyPhotoComingSoonImage() {
        cancelLoadingImage()
        listingImageView?.apply {
            setImageResource(R.drawable.srp_uplift_no_image_background)
            setTag(
                R.id.photo_tag, null
            )
        }
    }


    /**
     * Relies on listingImageView being non-null, which the cast in inflate ensures once
     * construction has finished.
     */
    private fun cancelLoadingImage() {
        RxImageLoader.clearImage(listingImageView as View)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun inflate() {
        val vi = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with this as root attaches the layout to the card and returns the card itself,
        // so the later findViewById calls on view and on this search the same tree.
        val view = vi.inflate(layoutId, this)
        listingImageView = view.findViewById<View>(R.id.listingImageView) as ImageView
        topOverlay = findViewById(R.id.image_overlay_top)
        listingSelectionCheckbox = findViewById(R.id.listingSelectionCheckbox)
        statusBadge = findViewById(R.id.statusBadge)
        bottomOverlay = findViewById(R.id.image_overlay)
        fullCardOverlay = findViewById(R.id.full_card_overlay)
        dollarSignTextView = findViewById(R.id.dollarSignTextView)
        priceTextView = findViewById(R.id.priceTextView)
        rentalPriceSuffix = findViewById(R.id.rentalPriceSuffixBadge)
        bedroomCountTextView = findViewById(R.id.bedroomCountTextView)
        bathroomCountTextView = findViewById(R.id.bathroomCountTextView)
        squareFootTextView = findViewById(R.id.squareFootTextView)
        addressTextView = findViewById(R.id.address_text_view)
        blankRecordIndicatorTextView = findViewById(R.id.blankRecordIndicator)
        priceDownBadgeImageView = findViewById(R.id.priceDownBadge)
        agentLabelTextView = findViewById(R.id.agent_text_view)

        // The listener receives the model, not the checked state, and fires for taps and for
        // programmatic changes through setListingSelectionCheckboxChecked and
        // toggleListingSelectionCheckbox; with no model set the change is dropped.
        listingSelectionCheckbox?.setOnCheckedChangeListener { _, _ ->
            mListing?.let {
                selectionListener?.onSelectionChanged(it)
            }
        }
    }

    private fun populateAddress() {
        if (addressTextView == null) {
            return
        }
        val address = getModel()?.address

        // A null or empty address hides the view rather than leaving stale text from an earlier
        // model visible.
        if (address != null && address.isNotEmpty()) {
            addressTextView?.visibility = View.VISIBLE

            addressTextView?.text = address
            addressTextView?.contentDescription = address
            addressTextView?.isFocusable = true
        } else {
            addressTextView?.visibility = View.GONE
        }
    }

    private fun populateAgentLabel() {

        // A null or empty name hides the label; otherwise the name fills the placeholder in the
        // agent label string.
        var consentingPartyName = getModel()?.consentingParty?.fullName
        if (consentingPartyName.isNullOrEmpty()) {
            agentLabelTextView?.visibility = View.GONE
        } else {
            agentLabelTextView?.text =
                resources.getString(com.belvelix.leadform.R.string.jepsen_ymal_agent_label, consentingPartyName)
            agentLabelTextView?.visibility = View.VISIBLE
        }
    }

    private fun populateBathroomSection() {
        if (bathroomCountTextView == null) {
            return
        }
        val numBaths = mListing?.bathDisplay

        if (numBaths != null && numBaths.isNotEmpty()) {
            bathroomCountTextView?.visibility = View.VISIBLE
            // Same rule as bedrooms: empty or null text hides the view, so setDividers will not
            // add a separator before it.
            bathroomCountTextView?.text = mListing!!.bathDisplay
        } else {
            bathroomCountTextView?.visibility = View.GONE
        }
    }

    private fun populateBedroomSection() {
        if (bedroomCountTextView == null) {
            return
        }

        val numBeds = mListing?.bedsDisplay
        if (numBeds != null && numBeds.isNotEmpty()) {
            bedroomCountTextView?.visibility = View.VISIBLE
            bedroomCountTextView?.text = mListing!!.bedsDisplay
        } else {
            bedroomCountTextView?.visibility = View.GONE
        }
    }

    private fun populateBlankRecordIndicator() {
        // Hidden for every model; this card never shows the indicator.
        blankRecordIndicatorTextView?.visibility = View.GONE
    }

    private fun populateListingImage() {
        listingImageView?.apply {

            val key = R.id.photo_tag
            val externalPhotoUrl = mListing?.photoUrl
            val tag = getTag(key)
            // The tag holds the URL of the last requested load. For example, setting the same
            // model twice makes the second pass return here, which exits populateListingImage
            // entirely and skips setOverlayVisibility, since the first pass already showed the
            // overlays.
            if (tag != null && tag == externalPhotoUrl) {
                // Photo url is not changed
                return
            } else {
                val photoUrl = mListing?.photoUrl
                // Load image if possible, otherwise show 'Photo Coming Soon' image
                if (photoUrl != null) {
                    visibility = View.VISIBLE
                    contentDescription = mListing!!.photoDescription
                    isFocusable = true

                    RxImageLoader.load(photoUrl)
                        .sizeMultiplier(0.1f)
                        .withContext(context)
                        .scaleType(ImageView.ScaleType.CENTER_CROP)
                        .onError() {
                            applyPhotoComingSoonImage()
                        }
                        .transform {

                            it

                        }
                        .into(this)
                    // The tag is written as soon as the load is requested, before it completes; if
                    // the load errors, applyPhotoComingSoonImage clears it again.
                    setTag(key, externalPhotoUrl)
                } else {
                    applyPhotoComingSoonImage()
                }
            }
        }
        setOverlayVisibility()
    }

    private fun populatePriceReducedImageView() {
        // Hidden for every model, whatever its price history.
        priceDownBadgeImageView?.visibility = View.GONE
    }

    private fun populatePriceSection() {
        if (priceTextView == null) {
            return
        }

        priceTextView?.visibility = View.VISIBLE
        val price = mListing?.price

        // Off-market listings show the contact-for-price text even when a price exists, for
        // example "$500,000" becomes contact-for-price, and both the dollar sign and the rental
        // suffix are hidden.
        if (price.isNullOrEmpty() || mListing?.isOffMarket == true) {
            priceTextView?.text = priceTextView?.resources?.getString(R.string.contact_for_price)
            dollarSignTextView?.visibility = View.GONE
            rentalPriceSuffix?.visibility = View.GONE
        } else {
            // Community listings put the raw price into the from-low-price string and hide the
            // separate dollar sign and suffix views.
            val priceText = if (mListing?.isCommunity == true) {
                dollarSignTextView?.visibility = View.GONE
                rentalPriceSuffix?.visibility = View.GONE
                priceTextView?.context?.getString(R.string.from_low_price, price)
            } else {
                var tempPriceText = price
                if (tempPriceText != null) {
                    // The "$" is stripped only when a separate dollar-sign view exists to show it,
                    // and "/mo" only for for-rent listings that have a suffix view. For example, a
                    // for-rent "$2,500/mo" becomes "2,500" with both views visible, while without
                    // a dollar-sign view the "$" stays in the text.
                    dollarSignTextView?.let {
                        tempPriceText = tempPriceText?.replace("\$", "")
                        it.visibility = View.VISIBLE
                    }
                    rentalPriceSuffix?.let {
                        if (mListing?.propertyStatus == PropertyStatus.for_rent) {
                            tempPriceText = tempPriceText?.replace("/mo", "")
                            it.visibility = View.VISIBLE
                        } else {
                            it.visibility = View.GONE
                        }
                    }
                }
                tempPriceText
            }
            priceTextView?.text = priceText
        }
    }

    private fun populateSqft() {
        if (squareFootTextView == null) {
            return
        }

        val listingValue = mListing
        listingValue?.apply {
            // A land property without square foot information hides the square foot
            if (propertyType == PropertyType.land && sqftDisplay?.isEmpty() == true) {
                squareFootTextView?.visibility = View.GONE
                return
            }

            // If no sq ft information is available, do not show square foot
            if (!sqftDisplay.isNullOrEmpty() && sqftDisplay != "0.0 ") {
                val sqFootText = listingValue.sqftDisplay

                squareFootTextView?.visibility = View.VISIBLE
                squareFootTextView?.text = sqFootText
            } else {
                squareFootTextView?.visibility = View.GONE
            }
        }
    }

    private fun populateStatusBadge() {
        isStatusbadgeDisplayed = statusBadge != null
        // Hidden for every model, whatever its status.
        statusBadge?.visibility = View.GONE
    }

    private fun setDividers() {
        // Bedrooms get a separator only when both are shown and bathrooms also have text, and
        // bathrooms only when both are shown and square footage has text. For example, "3 bd",
        // "2 ba" and "1,200 sqft" become "3 bd · 2 ba · 1,200 sqft".
        bedroomCountTextView?.let {
            // Set a divider between bedroom, bathroom, and sq ft if necessary so long as they contain text
            if (it.visibility == View.VISIBLE && !it.text.isNullOrEmpty()) {
                bathroomCountTextView?.let { bathroomView ->
                    if (bathroomView.visibility == View.VISIBLE && !bathroomView.text.isNullOrEmpty()) {
                        // Appending does not pile up across invalidates, because
                        // populateBedroomSection resets this text from the model before each call.
                        it.text = it.text.toString() + " \u00b7 "
                    }
                }
            }
        }
        bathroomCountTextView?.let { bathroomView ->
            if (bathroomView.visibility == View.VISIBLE && bathroomView.text.isNotEmpty()) {
                squareFootTextView?.let { squareFootView ->
                    if (squareFootView.visibility == View.VISIBLE && !squareFootView.text.isNullOrEmpty()) {
                        bathroomView.text =
                            bathroomView.text.toString() + " \u00b7 "
                    }
                }
            }
        }
    }

    /**
     * invalidate runs updateViews synchronously, so the card shows the new model as soon as this
     * returns; returning this allows chained calls.
     */
    private fun setListing(listing: MightAlsoLikeListingModel?): MightAlsoLikeListingView {
        mListing = listing

        invalidate()

        return this
    }

    /**
     * Both image overlays are shown for every listing, whether the photo or the placeholder is
     * displayed.
     */
    private fun setOverlayVisibility() {
        topOverlay?.visibility = View.VISIBLE
        bottomOverlay?.visibility = View.VISIBLE
    }

    // Set displayed information based on the selected listing (this gets called on invalidate)
    private fun updateViews() {
        // A null model leaves the card showing whatever the previous model put there.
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

            // Dividers must be set after all of the elements on the card have been populated
            setDividers()
            // Runs after setDividers because the agent label is not part of the separator chain.
            populateAgentLabel()
        }
    }

    /**
     * Repopulating before super.invalidate means each explicit invalidate redraws current model
     * data.
     */
    override fun invalidate() {
        updateViews()
        super.invalidate()
    }

    /**
     * CheckBox notifies its listener only when the state actually changes, so setting the value it
     * already has does not reach selectionListener.
     */
    fun setListingSelectionCheckboxChecked(checked: Boolean): MightAlsoLikeListingView {
        listingSelectionCheckbox?.isChecked = checked

        return this
    }


    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    fun setOnSelectionChangedListener(listener: OnMightAlsoLikeSelectionChangedListener) {
        this.selectionListener = listener
    }

    fun setPageName(pageName: PageName?) {
        mPageName = pageName
    }


    /**
     * Toggling always changes the state, so the selection listener fires whenever a model is set.
     */
    fun toggleListingSelectionCheckbox() {
        listingSelectionCheckbox?.toggle()
    }

    override fun getModel(): MightAlsoLikeListingModel? {
        return mListing
    }

    /**
     * Passing null clears the stored model, but the card keeps its current content because
     * updateViews skips a null model.
     */
    override fun setModel(model: MightAlsoLikeListingModel?) {
        setListing(model)
    }
}
