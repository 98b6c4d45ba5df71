/*
 * Renders the top card of a listing detail screen from a TopSectionCardViewModelUplift: price,
 * status, headline, address, bed/bath/size facts, key facts, a collapsible description and an
 * optional top-section ad. bindDataToViews is the entry point; it skips work when the same model
 * arrives again, stores the model in a field, then calls the private binders, which read that
 * field. The description keeps its measured collapsed and expanded heights in fields, shared by
 * the measuring code and the expand/collapse animations. The ad view is created during binding and
 * is paused, resumed and destroyed through lifecycle callbacks. setMortgageEstimateText must come
 * after binding, because binding hides the monthly cost text.
 */
package com.belvelix.ldplib.card.topsection

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.androidlib.view.AbstractModelView
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.ldplib.LdpContract
import com.belvelix.ldplib.R
import com.belvelix.ldplib.ad.GoogleAdType
import com.belvelix.ldplib.ad.LdpAdHelper
import com.belvelix.ldplib.cardViewModels.DescriptionCardViewModelUplift
import com.belvelix.ldplib.cardViewModels.TopSectionCardViewModelUplift
import com.belvelix.ldplib.helpers.LdpViewHelpers
import com.belvelix.ldplib.utils.WebLink
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterAdKeyValues
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.LinkIid
import com.belvelix.realtor_core.settings.RemoteConfig
import com.belvelix.realtor_core.utils.Strings

/**
 * Custom card view that also acts as a lifecycle observer, so the host must register it with a
 * Lifecycle for the ad callbacks below to run.
 */
class TopSectionCardUplift @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AbstractModelView<TopSectionCardViewModelUplift>(context, attrs),
    LifecycleObserver {

    private lateinit var keyFactsSectionLayout: LinearLayout

    private lateinit var keyFactsLeft: LinearLayout

    private lateinit var keyFactsRight: LinearLayout

    private lateinit var trackHomeValueButton: TextView

    private lateinit var adFrame: FrameLayout

    /**
     * Created only in bindAdView; null until an ad is bound, and replaced on each later ad bind.
     */
    private var adView: AdManagerAdView? = null

    private var searchFilterAdKeyValues: SearchFilterAdKeyValues? = null

    private lateinit var viewMoreButton: Button

    private var callbackListener: LdpContract.ViewChildren? = null

    /**
     * Last model that was bound; compared with getModel() so an equal model is not bound twice.
     */
    private var model: TopSectionCardViewModelUplift? = null

    /**
     * Last description model bound, kept apart from the card model so the description is rebuilt
     * only when it changes.
     */
    private var descriptionModel: DescriptionCardViewModelUplift? = null

    /**
     * Toggled by the more button; false means the text shows at most four lines.
     */
    private var descriptionExpanded = false

    private lateinit var descriptionText: TextView

    private lateinit var descriptionMoreButton: TextView

    /**
     * Height of the four-line collapsed description in pixels; 0 means not yet measured, and it is
     * measured once in updateDescriptionLines.
     */
    private var collapsedDescriptionHeight: Int = 0

    /**
     * Full description height, measured again on each expand because the width may have changed.
     */
    private var expandedDescriptionHeight: Int = 0

    /**
     * Nullable because it exists only after the headline ViewStub is inflated.
     */
    private var headlineText: TextView? = null

    private var subtitleText: TextView? = null

    private lateinit var bedsText: TextView

    private lateinit var bathsText: TextView

    private lateinit var sqftText: TextView

    private lateinit var addressText: TextView

    private lateinit var dataTable: View

    private lateinit var lotSizeText: TextView

    private lateinit var lotSizeLabelText: TextView

    private lateinit var bedsLabelText: TextView

    private lateinit var bathsLabelText: TextView

    private lateinit var sqftLabelText: TextView

    private lateinit var lotSeparatorImage: ImageView

    private lateinit var dataTableScrollView: HorizontalScrollView

    private lateinit var priceFromText: TextView

    private lateinit var propertyStatusText: AppCompatTextView

    private lateinit var priceText: TextView

    private lateinit var priceReducedText: AppCompatTextView

    private lateinit var estMonthlyCostText: AppCompatTextView

    private val views: List<View>?
        get() {
            // Yields null when there is no model or no key facts; each read builds new view
            // instances, so callers read it once and keep the list.
            val keyFacts = model?.buildKeyFacts(context) ?: return null

            return keyFacts.map { keyFact ->
                LdpViewHelpers.createKeyFactView(
                    context,
                    keyFact.text,
                    keyFact.drawableId,
                    keyFact.textViewIdToSet,
                    keyFact.iconDescription
                )
            }
        }

    override fun getMockObject(): TopSectionCardViewModelUplift? = null

    override fun getLayoutId(): Int = R.layout.top_section_card_uplift

    override fun initializeViews() {
        dataTable = findViewById(R.id.data_table)
        bedsText = findViewById(R.id.bed_text_view)
        bathsText = findViewById(R.id.bath_text_view)
        sqftText = findViewById(R.id.sqft_text_view)
        addressText = findViewById(R.id.address_text_view)
        lotSizeText = findViewById(R.id.lot_size_text_view)
        lotSizeLabelText = findViewById(R.id.lot_size_label_text_view)
        keyFactsLeft = findViewById(R.id.key_facts_left)
        keyFactsRight = findViewById(R.id.key_facts_right)
        trackHomeValueButton = findViewById(R.id.track_home_value_button)
        viewMoreButton = findViewById(R.id.view_more_link)
        bedsLabelText = findViewById(R.id.beds_label_text)
        bathsLabelText = findViewById(R.id.baths_label_text)
        sqftLabelText = findViewById(R.id.sqft_label_text)
        lotSeparatorImage = findViewById(R.id.top_section_lot_separator)
        adFrame = findViewById(R.id.top_section_tier1_ad_frame)
        keyFactsSectionLayout = findViewById(R.id.key_facts_section)
        priceFromText = findViewById(R.id.price_from_text_view)
        propertyStatusText = findViewById(R.id.property_status)
        priceText = findViewById(R.id.price_text_view)
        priceReducedText = findViewById(R.id.price_reduced_text_view_ldp_uplift)
        estMonthlyCostText = findViewById(R.id.estimated_monthly_cost_text)
        dataTableScrollView = findViewById(R.id.data_table_scroll_view)

        // Clicks are forwarded only when hosted in an Activity; see notifyViewMoreClicked.
        viewMoreButton.setOnClickListener(View.OnClickListener { notifyViewMoreClicked() })

        dataTableScrollView.isHorizontalScrollBarEnabled = false

        descriptionText = findViewById(R.id.description)
        descriptionMoreButton = findViewById(R.id.description_more_button)

        // Adds underline to the existing paint flags with a bitwise OR, keeping any flags already
        // set.
        trackHomeValueButton.paintFlags = trackHomeValueButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        trackHomeValueButton.setOnClickListener(View.OnClickListener {
            AnalyticEventBuilder()
                .setAction(Action.LDP_MY_HOME)
                .send()

            // The link is the model's home value URL with the MY_HOME_VALUE link id string
            // appended.
            val moreLink =
                getModel()?.homeValueWebUrl + LinkIid.MY_HOME_VALUE.toString()

            WebLink.openWebLink(
                context,
                moreLink,
                "Example Homes"
            )
        })
    }

    //region lifecycle events
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Safe-call because no ad exists when ads are disabled or the user opted out of tracking.
        adView?.resume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Detaches the ad from the frame before destroying it, so a destroyed ad is never left in
        // the layout; bindAdView also calls this to drop an old ad.
        adFrame.removeAllViews()
        adView?.destroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        adView?.pause()
    }
    //endregion

    private fun tintPriceReducedDrawable() {
        // getCompoundDrawables returns start, top, end, bottom; only the start drawable at index 0
        // is tinted.
        val compoundDrawables = priceReducedText.compoundDrawables
        if (compoundDrawables.size < 4) {
            return
        }
        if (compoundDrawables[0] != null) {
            // SRC_IN keeps the drawable's shape and alpha but replaces its color with the tint.
            compoundDrawables[0]?.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.price_reduced_icon_tint
                ),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    //region Description-related functions
    private fun collapseDescription() {
        // Animates through TextView.setHeight from the expanded height down to the stored
        // collapsed height over 200 ms.
        val animation = ObjectAnimator.ofInt(
            descriptionText,
            "height",
            expandedDescriptionHeight,
            collapsedDescriptionHeight
        )
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                //nothing
            }

            override fun onAnimationEnd(animation: Animator) {
                // Line limit and ellipsis are restored only at the end, so the text is not cut off
                // while the height is still shrinking.
                descriptionText.maxLines = 4
                descriptionText.ellipsize = TextUtils.TruncateAt.END
            }

            override fun onAnimationCancel(animation: Animator) {
                //nothing
            }

            override fun onAnimationRepeat(animation: Animator) {
                //nothing
            }
        })
        animation.setDuration(200).start()
    }

    private fun expandDescription() {
        // The line limit is lifted before measuring so the measured height covers the full text.
        descriptionText.maxLines = Integer.MAX_VALUE
        // Measures at the current width exactly with no height limit; the result is the height the
        // full text needs.
        descriptionText.measure(
            View.MeasureSpec.makeMeasureSpec(
                descriptionText.measuredWidth,
                View.MeasureSpec.EXACTLY
            ), View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )
        expandedDescriptionHeight = descriptionText.measuredHeight
        val animation = ObjectAnimator.ofInt(
            descriptionText,
            "height",
            collapsedDescriptionHeight,
            expandedDescriptionHeight
        )
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                //nothing
            }

            override fun onAnimationEnd(animation: Animator) {
                // Ellipsis is removed only after growing, as the four-line limit was already
                // lifted before the animation.
                descriptionText.ellipsize = null
            }

            override fun onAnimationCancel(animation: Animator) {
                //nothing
            }

            override fun onAnimationRepeat(animation: Animator) {
                //nothing
            }
        })
        animation.setDuration(200).start()
    }

    /**
     * Decides whether the more button is needed and records the collapsed height; it needs a
     * laid-out width, so bindDescriptionText calls it only once measuredWidth is known.
     */
    private fun updateDescriptionLines() {
        //get the number of lines to be displayed for this width
        descriptionText.maxLines = Integer.MAX_VALUE
        // lineCount is read with no line limit, so it is the total line count; more than four
        // lines shows the button and an end ellipsis.
        if (descriptionText.lineCount <= 4) {
            //Show the text and make the link view go away
            descriptionMoreButton.visibility = View.GONE
        } else {
            descriptionMoreButton.visibility = View.VISIBLE
            descriptionText.ellipsize = TextUtils.TruncateAt.END
        }
        descriptionText.maxLines = 4
        descriptionText.invalidate()
        // Measured again with the four-line limit so measuredHeight is the collapsed height.
        descriptionText.measure(
            View.MeasureSpec.makeMeasureSpec(
                descriptionText.measuredWidth,
                View.MeasureSpec.EXACTLY
            ), View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )
        // The collapsed height is recorded only once and then reused for later descriptions.
        if (collapsedDescriptionHeight == 0) {
            // With fewer than four lines the text's own height would be too short, so a
            // placeholder string is measured instead and the real text put back.
            if (descriptionText.lineCount < 4) {
                // measure a placeholder text to get the collapsed height
                val description = descriptionText.text
                descriptionText.text = resources.getString(R.string.description_measure_placeholder)
                descriptionText.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        descriptionText.measuredWidth,
                        View.MeasureSpec.EXACTLY
                    ), View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    )
                )
                collapsedDescriptionHeight = descriptionText.measuredHeight
                descriptionText.text = description
            } else {
                collapsedDescriptionHeight = descriptionText.measuredHeight
            }
        }
    }
    //endregion

    //region binders
    private fun bindDescription(model: DescriptionCardViewModelUplift) {
        // Reads the card model field, so bindDataToViews must assign it before calling this; new
        // plans and new plan spec homes show no description.
        if (this.model?.isNewPlan == true || this.model?.isNewPlanSpecHome == true) {
            descriptionText.visibility = View.GONE
            descriptionMoreButton.visibility = View.GONE
            return
        }

        bindDescriptionText(model)
        // Each new description starts collapsed.
        descriptionExpanded = false
        setMoreButtonClickListener()
    }

    /**
     * Resets every price view to gone; each binder then shows only what applies, and the mortgage
     * estimate stays hidden until setMortgageEstimateText runs.
     */
    private fun hidePriceViews() {
        priceFromText.visibility = View.GONE
        propertyStatusText.visibility = View.GONE
        priceReducedText.visibility = View.GONE
        estMonthlyCostText.visibility = View.GONE
        priceText.visibility = View.GONE
    }

    private fun bindAdView(model: TopSectionCardViewModelUplift) {
        // Nothing is created when the settings flag is off, so adView stays null.
        if (!mSettings.isTopSectionAdEnabled) return
        // A previous ad is removed and destroyed before a new one is made, so only one ad sits in
        // the frame.
        if (adView != null) {
            onDestroy()
        }
        adView = LdpAdHelper.createAdView(
            context,
            mSettings,
            model.ldpAdViewModel,
            GoogleAdType.TopSection(RemoteConfig.isN1DesignUpliftEnabled(context)),
            searchFilterAdKeyValues
        )
        val margin = resources.getDimensionPixelSize(R.dimen.top_section_ad_side_margin)
        // Assumes the frame's parent is a LinearLayout; margins are side, top, side and zero at
        // the bottom.
        val params = adFrame.layoutParams as LinearLayout.LayoutParams
        params.setMargins(
            margin,
            resources.getDimensionPixelSize(R.dimen.top_section_ad_top_margin),
            margin,
            0
        )
        adFrame.layoutParams = params
        adFrame.addView(adView)
    }

    private fun bindDescriptionText(model: DescriptionCardViewModelUplift) {
        val description = model.description

        if (TextUtils.isEmpty(description)) {
            descriptionText.visibility = View.GONE
            descriptionMoreButton.visibility = View.GONE
            return
        }

        descriptionText.visibility = View.VISIBLE

        // strip all leading/trailing whitespace and control characters
        val content: CharSequence? = description
        descriptionText.maxLines = Integer.MAX_VALUE
        var first = 0
        // Trims from both ends like String.trim: any char at or below space counts as whitespace.
        // For "\n  Hi \t", first moves from 0 to 3 and last from 6 to 4, giving "Hi".
        var last = content!!.length - 1
        var wasNonNewLineCharacter = false
        while (first <= last) {
            var character: Char
            var isNewLineCharacter: Boolean
            // Scans the front until a visible char is found, then switches to scanning backward
            // from the end.
            character = if (!wasNonNewLineCharacter) {
                content[first]
            } else {
                content[last]
            }
            isNewLineCharacter = character <= ' '
            if (!wasNonNewLineCharacter) {
                if (!isNewLineCharacter) {
                    wasNonNewLineCharacter = true
                } else {
                    first++
                }
            } else {
                if (!isNewLineCharacter) {
                    break
                }
                last--
            }
        }
        descriptionText.text = content.subSequence(first, last + 1).toString()
        // Once the collapsed height is known, short texts get a share of it per line: with 200 px
        // collapsed and 2 lines, height is 2 * (200 / 4) = 100 px.
        if (collapsedDescriptionHeight != 0) {
            if (descriptionText.lineCount < 4) {
                val numLines = descriptionText.lineCount
                val heightToSet = numLines * (collapsedDescriptionHeight / 4)
                descriptionText.height = heightToSet
            } else {
                //Use the collapsed height measured before
                descriptionText.height = collapsedDescriptionHeight
            }
        }

        descriptionText.invalidate()
        requestLayout()
        val showMoreText = SpannableString(resources.getString(R.string.show_more))
        showMoreText.setSpan(UnderlineSpan(), 0, showMoreText.length, 0)
        descriptionMoreButton.text = showMoreText

        // wait until on view pre draw is complete before updating view to ensure the width is available
        if (descriptionText.layout != null) {
            updateDescriptionLines()
        } else {
            descriptionText.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Returning false skips this frame while the width is still zero, so the count
                    // is never made at zero width.
                    if (descriptionText.measuredWidth <= 0) {
                        return false
                    }
                    updateDescriptionLines()
                    // Removed after its first successful run so the line count is taken only once
                    // per bind.
                    descriptionText.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            })
        }
    }

    /**
     * Order matters only in that all three run after hidePriceViews, each making its own views
     * visible.
     */
    private fun bindPrices(model: TopSectionCardViewModelUplift) {
        bindPriceText(model)
        bindPropertyStatus(model)
        bindPriceReduced(model)
    }

    private fun bindPriceReduced(model: TopSectionCardViewModelUplift) {
        // Shown only when the model flags a reduction and supplies the reduced amount; otherwise
        // the view stays hidden.
        if (model.isPriceReduced && model.latestPriceReduced != null) {
            priceReducedText.visibility = View.VISIBLE
            tintPriceReducedDrawable()
            priceReducedText.text = ListingFormatters.formatPriceWithDecimal(model.latestPriceReduced!!)
        }
    }

    private fun bindPriceText(model: TopSectionCardViewModelUplift) {
        if (model.isRental) {
            priceText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(com.obdato.android.lib.R.dimen.listing_detail_price_text_rental_uplift)
            )
        } else {
            priceText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(com.obdato.android.lib.R.dimen.listing_detail_price_text_non_rental_uplift)
            )
        }
        val estimateValue = resources.getString(R.string.estimate_value)
        val priceUnavailable = context.getString(R.string.price_unavailable)
        // Prefers the model's long price text and falls back to formatting the numeric price.
        var priceValue = model.priceLong
        if (Strings.isEmpty(priceValue)) {
            priceValue = ListingFormatters.formatListingPrice(context, model.price)
        }
        // A positive price on a listing that is not for sale and not a rental is labelled with the
        // estimate suffix.
        if (model.isNotForSale && !model.isRental && model.price > 0) {
            priceValue += " $estimateValue"
        }
        val priceLayoutParams = priceText.layoutParams as ConstraintLayout.LayoutParams
        var marginTop = resources.getDimensionPixelSize(R.dimen.price_text_top_margin)
        if (model.isNewPlan) { //format price for new plans
            if (priceValue != priceUnavailable) {
                // For new plans the price text is split on spaces and only its second word is
                // kept, with the from label shown; "A B" becomes "B".
                val priceArray = priceValue!!.split(" ").toTypedArray()
                if (priceArray.size > 1) {
                    priceValue = priceArray[1]
                    priceFromText.visibility = View.VISIBLE
                }
            }
            marginTop = resources.getDimensionPixelSize(R.dimen.price_text_top_margin_new_plan)
        }
        priceLayoutParams.setMargins(0, marginTop, 0, 0)
        priceText.layoutParams = priceLayoutParams
        priceText.includeFontPadding = true
        priceText.text = priceValue
        // Unavailable or estimate prices get the smaller unavailable text size, overriding the
        // size set above.
        if (priceValue == priceUnavailable || priceValue != null && priceValue.contains(estimateValue)) {
            priceText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(com.obdato.android.lib.R.dimen.listing_detail_price_text_unavailable_uplift)
            )
        }
        priceText.visibility = View.VISIBLE
    }

    private fun bindPropertyStatus(model: TopSectionCardViewModelUplift) {
        // The status pair carries the start icon first and the display text second.
        val propertyStatus = model.getPropertyStatusDisplay(context)
        val icon = propertyStatus.first
        val statusText = propertyStatus.second
        propertyStatusText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        propertyStatusText.text = statusText
        propertyStatusText.visibility = View.VISIBLE
    }

    private fun setMoreButtonClickListener() {
        descriptionMoreButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The label is swapped before the flag flips, so it always names the next action.
                if (descriptionExpanded) {
                    collapseDescription()
                    val showMoreText = SpannableString(resources.getString(R.string.show_more))
                    showMoreText.setSpan(UnderlineSpan(), 0, showMoreText.length, 0)
                    descriptionMoreButton.text = showMoreText
                } else {
                    expandDescription()
                    val showLessText =
                        SpannableString(resources.getString(R.string.show_less))
                    showLessText.setSpan(UnderlineSpan(), 0, showLessText.length, 0)
                    descriptionMoreButton.text = showLessText
                }
                descriptionExpanded = !descriptionExpanded
            }
        })
    }

    //endregion
    //region utilities
    private fun inflateHeadlineStub() {
        // A ViewStub can be inflated only once, so inflation happens only while either field is
        // still null.
        if (headlineText == null || subtitleText == null) {
            val stub = findViewById<View>(R.id.top_section_stub) as ViewStub
            val inflatedLayout = stub.inflate()
            headlineText = inflatedLayout.findViewById(R.id.headline_text)
            subtitleText = inflatedLayout.findViewById(R.id.subtitle_text)
        }
    }

    private fun notifyViewMoreClicked() {
        if (context is Activity) {
            callbackListener?.onViewMoreClicked()
        }
    }
    //endregion
    //region override methods
    override fun bindDataToViews() {
        // A null model hides the card; the stored model field keeps its last value.
        if (getModel() == null) {
            bindNullDataToViews()
            return
        }

        // Equality uses equals, so an equal model that is a different object is also skipped.
        if (getModel() == model) {
            return
        }
        visibility = View.VISIBLE
        model = getModel()

        // The description is rebound only when its model differs from the previous one.
        if (model?.descriptionCardViewModel != descriptionModel) {
            descriptionModel = model?.descriptionCardViewModel
            // A null description model hides the description and its toggle.
            val newDescriptionModel = descriptionModel
            if (newDescriptionModel != null) {
                bindDescription(newDescriptionModel)
            } else {
                descriptionText.visibility = View.GONE
                descriptionMoreButton.visibility = View.GONE
            }
        }
        hidePriceViews()
        // Leaves the method if the stored model is null, so nothing below is bound in that case.
        bindPrices(model ?: return)
        if (getModel()?.homeValueWebUrl != null
            && (getModel() == null || getModel()?.shouldDisplayTrackHomeValue == true)
        ) {
            trackHomeValueButton.visibility = View.VISIBLE
        } else {
            trackHomeValueButton.visibility = View.GONE
        }
        var headline: String? = null
        // The rental community name takes priority over the plan name; with neither, the headline
        // is hidden.
        if (Strings.isNonEmpty(model?.rentalCommunityName)) {
            headline = model?.rentalCommunityName
        } else if (Strings.isNonEmpty(model?.planName)) {
            headline = model?.planName
        }
        // Must run before the non-null assertions below, because the headline and subtitle views
        // come from the stub.
        inflateHeadlineStub()
        if (headline != null) {
            headlineText!!.text = headline
            headlineText!!.visibility = View.VISIBLE
        } else {
            headlineText!!.visibility = View.GONE
        }
        val advertisersText = model?.getAdvertiserText(context)

        // The advertiser subtitle shows only for non-branded, for-sale listings whose advertiser
        // text is non-empty.
        if (model?.hasBranding() == true || !Strings.isNonEmpty(advertisersText) || model?.isNotForSale == true) {
            subtitleText!!.visibility = View.GONE
        } else {
            subtitleText!!.text = advertisersText
            subtitleText!!.visibility = View.VISIBLE
        }
        //addressText
        addressText.text = model?.getDisplayAddress(context)
        //bedsText
        bedsText.text = model?.getBedsText(context)
        //bathsText
        bathsText.text = model?.baths
        //sqftText
        sqftText.text = model?.listingSquareFeetString
        //sqftLabelText
        sqftLabelText.setText(R.string.sqft_label)
        //bedsLabelText & bathsLabelText
        val resources = context.resources
        // Quantity 2 picks the plural form and 1 the singular, in locales such as English, based
        // on whether the listing has beds.
        bedsLabelText.text = resources.getQuantityText(
            R.plurals.beds_label,
            if (model?.hasBeds(context) == true) 2 else 1
        )
        bathsLabelText.text = resources.getQuantityText(
            R.plurals.baths_label,
            if (model?.hasBaths() == true) 2 else 1
        )
        //lotSizeText & lotSizeLabelText
        if (model?.isRental == true && (model?.lotSquareFeet
                ?: 0) == 0
        ) {
            if (lotSizeText.visibility == View.VISIBLE) {
                lotSizeText.visibility = View.GONE
                lotSizeLabelText.visibility = View.GONE
                lotSeparatorImage.visibility = View.GONE
            }
        } else {
            if (lotSizeText.visibility == View.GONE) {
                lotSizeText.visibility = View.VISIBLE
                lotSizeLabelText.visibility = View.VISIBLE
                lotSeparatorImage.visibility = View.VISIBLE
            }
            lotSizeLabelText.text = model?.getLotSizeLabel(context)
            lotSizeText.text = model?.getLotSizeText(context)
        }
        dataTable.visibility = View.VISIBLE
        keyFactsLeft.removeAllViews()
        keyFactsRight.removeAllViews()
        // The getter is read once here, so the views placed and the emptiness check below use the
        // same list.
        val views = views
        keyFactsLeft.visibility = View.VISIBLE
        keyFactsRight.visibility = View.VISIBLE
        val padding10 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f, resources.displayMetrics
        ).toInt()
        val padding0 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            0f, resources.displayMetrics
        ).toInt()
        // Each key fact row is 40 sp tall with 10 dp above and below; at a scale of 2 that is 80
        // px tall with 20 px margins.
        val height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            40f, resources.displayMetrics
        ).toInt()
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
        )
        params.setMargins(padding0, padding10, padding0, padding10)
        var left = true
        if (views != null) {
            for (view in views) {
                // Untagged facts alternate columns, while tagged facts always go right and do not
                // flip the column. For untagged A, tagged B, untagged C: A goes left, B right, C
                // right.
                if (left && view.tag == null) {
                    keyFactsLeft.addView(view, params)
                } else {
                    keyFactsRight.addView(view, params)
                }
                //Switch for every non-standalone (no tag) key fact
                if (view.tag == null) {
                    left = !left
                }
            }
        }
        // The key facts section hides when there are no facts or no model.
        keyFactsSectionLayout.visibility = if (views.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The ad is bound only for users not opted out of data tracking, and after every other
        // view.
        if (!mUserStore.isUserDataTrackingOptedOut) {
            bindAdView(model ?: return)
        }
    }

    override fun bindNullDataToViews() {
        visibility = View.GONE
        // Safe-calls because the headline stub may never have been inflated.
        headlineText?.visibility = View.GONE
        subtitleText?.visibility = View.GONE
        dataTable.visibility = View.GONE
        keyFactsLeft.removeAllViews()
        keyFactsRight.removeAllViews()
        hidePriceViews()
    }
    //endregion

    //region setters
    fun setCallbackListener(listener: LdpContract.ViewChildren?) {
        callbackListener = listener
    }

    /**
     * Builds the prefix, the formatted price and the suffix into one underlined, clickable text; a
     * click is forwarded to the callback listener.
     */
    fun setMortgageEstimateText(price: Long) {
        val mortgageYourPriceText = SpannableStringBuilder()
            .append(SpannableString(resources.getString(R.string.mortgage_estimate_prefix)))
            .append(
                SpannableString(
                    ListingFormatters.formatPrice(price) + resources.getString(R.string.mortgage_estimate_suffix)
                )
            )
        mortgageYourPriceText.setSpan(
            UnderlineSpan(),
            0,
            mortgageYourPriceText.length,
            0
        )
        estMonthlyCostText.setText(mortgageYourPriceText, TextView.BufferType.SPANNABLE)
        estMonthlyCostText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                callbackListener?.onMortgageEstimateClicked()
            }
        })
        // Call this after bindDataToViews, since hidePriceViews there hides this view again.
        estMonthlyCostText.visibility = View.VISIBLE
    }

    /**
     * Read only when an ad is built, so it must be set before the model is bound for the ad to use
     * these values.
     */
    fun setSearchFilterAdKeyValues(searchFilterAdKeyValues: SearchFilterAdKeyValues?) {
        this.searchFilterAdKeyValues = searchFilterAdKeyValues
    }
    //endregion

}
