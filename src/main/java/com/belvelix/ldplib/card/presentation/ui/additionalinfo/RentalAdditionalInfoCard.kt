/*
 * Shows who advertised a rental listing and lets the user call, open links or learn about the
 * verified badge. Binding casts the card's model to RentalAdditionalInfoCardModel, caches it, and
 * picks a per-container-type setup that fills up to two RentalAdvertiserInfoSectionView sections
 * and, for MLS-style types, extra source text views. Both sections share one action listener. That
 * listener routes phone taps through DialPhoneClickListener, tracks and opens link taps, and shows
 * an info bottom sheet for the badge. The repository and callback come in through setters; the
 * repository must be set before any phone tap, and the callback is held weakly.
 */
package com.belvelix.ldplib.card.presentation.ui.additionalinfo

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.braze.support.StringUtils
import com.belvelix.androidlib.presentation.ui.view.AbstractModelCardView
import com.belvelix.androidlib.util.Phone
import com.belvelix.ldplib.LdpContract
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.R
import com.belvelix.ldplib.domain.model.RentalAdditionalInfoCardModel
import com.belvelix.ldplib.utils.TrackingUtil
import com.belvelix.ldplib.utils.WebLink
import com.belvelix.ldplib.view.RentalAdvertiserInfoSectionView
import com.belvelix.leadform.listener.DialPhoneClickListener
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.extensions.hide
import com.belvelix.realtor_core.extensions.show
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalAdvertiserType
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalContactInfoContainer
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalContactInfoContainerType
import com.belvelix.realtor_core.legacyAnalytics.consumers.mapi.LinkType
import com.belvelix.realtor_core.models.moveanalytictracking.ClickAction
import com.belvelix.realtor_core.models.moveanalytictracking.ClickPosition
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.obdato.designsystems.InfoBottomSheetDialogFragment
import dagger.Lazy
import java.lang.ref.WeakReference

/**
 * This card displays the LDP attribution (i.e which advertiser the listing
 * was posted by) for rental properties.
 *
 * |Container Type          |Attribution 1     |Verification |Attribution 2          |Verification |
 * |------------------------|------------------|-------------|-----------------------|-------------|
 * |PREMIUM_PMC             |PROVIDER          |-            |MANAGER                |verified     |
 * |CRMLS                   |LISTER            |verified     |BROKER                 |-            |
 * |MLS                     |LISTER            |verified     |BROKER                 |-            |
 * |AVAIL                   |PROVIDER          |-            |MANAGER                |verified     |
 * |ZILLOW                  |PROVIDER          |-            |MANAGER                |verified     |
 * |ILS_FEATURED            |PROVIDER          |-            |MANAGER                |-            |
 * |ILS_OTHER               |PROVIDER          |-            |MANAGER                |-            |
 *
 * "verified" means the attribution takes the container's verified flag.
 */
class RentalAdditionalInfoCard(context: Context, attrs: AttributeSet) : AbstractModelCardView<Any>(context, attrs) {

    /**
     * Cached by setupAttribution so the link listener can read the container type at click time;
     * it stays null until the first bind.
     */
    private var model: RentalAdditionalInfoCardModel? = null

    /**
     * Passed to DialPhoneClickListener, so setListingDetailRepository must run before a phone tap
     * or this lateinit access throws.
     */
    private lateinit var repo: Lazy<ListingDetailRepository>

    private lateinit var primaryAdvertiser: RentalAdvertiserInfoSectionView

    private lateinit var secondaryAdvertiser: RentalAdvertiserInfoSectionView

    /**
     * Built in setupAttribution before any section is bound, because setupAdvertisers hands it to
     * both sections.
     */
    private lateinit var advertiserOnActionListener: RentalAdvertiserInfoSectionView.OnActionListener

    /**
     * Held weakly so the card does not keep the callback alive; once it has been collected, the
     * bottom sheet's button and dismiss events are dropped.
     */
    private var callbackReference: WeakReference<LdpContract.ViewChildren>? = null

    override fun getLayoutId() = R.layout.d1

    override fun initializeViews() {
        primaryAdvertiser = findViewById(R.id.k7)
        secondaryAdvertiser = findViewById(R.id.J8)
    }

    /**
     * Formats the string resource with the value as its argument; a null value leaves the view
     * untouched.
     */
    private fun setTextFromResource(textViewId: Int, stringId: Int, value: Any?) {
        setTextOrHide(textViewId, value?.let { resources.getString(stringId, it) })
    }

    /**
     * Only ever shows the view: a null value leaves its current text and visibility as they were.
     */
    private fun setTextOrHide(textViewId: Int, value: String?) {
        value?.let {
            val textView = findViewById<TextView>(textViewId)
            textView.text = it
            textView.show()
        }
    }

    /**
     * The model is stored even when null, and a null model skips all setup.
     */
    private fun setupAttribution(model: RentalAdditionalInfoCardModel?) {
        this.model = model

        model?.let {
            // A fresh listener is made on every bind.
            advertiserOnActionListener = createAdvertiserOnActionListener()

            with(it.rentalContactInfoContainer) {
                when (type) {
                    RentalContactInfoContainerType.PREMIUM_PMC -> setupRentalsPremiumPmcAttribution(this)
                    RentalContactInfoContainerType.CRMLS -> setupRentalsCrmlsAttribution(this)
                    RentalContactInfoContainerType.MLS -> setupRentalsMlsAttribution(this)
                    RentalContactInfoContainerType.AVAIL -> setupRentalsAvailAttribution(this)
                    RentalContactInfoContainerType.ZILLOW -> setupRentalsZillowAttribution(this)
                    RentalContactInfoContainerType.ILS_FEATURED -> setupRentalsIlsFeaturedAttribution(this)
                    RentalContactInfoContainerType.ILS_OTHER -> setupRentalsIlsOtherAttribution(this)
                }
            }
        }
    }

    private fun createAdvertiserOnActionListener() = object : RentalAdvertiserInfoSectionView.OnActionListener {
        override fun onPhoneCall(number: String) {
            callPhone(number)
        }

        // Nothing happens, not even opening the link, while no model has been bound.
        override fun onLinkClick(url: String, trackingName: String) {
            model?.let { model ->
                when (model.rentalContactInfoContainer.type) {
                    RentalContactInfoContainerType.CRMLS -> trackBrokerLinkClick()
                    RentalContactInfoContainerType.MLS -> trackBrokerLinkClick()
                    RentalContactInfoContainerType.AVAIL -> trackBrokerLinkClick()
                    RentalContactInfoContainerType.PREMIUM_PMC -> trackPremiumPmcWebsiteClick()
                    // Only ILS_FEATURED uses the section's trackingName, as a suffix of the click
                    // action.
                    RentalContactInfoContainerType.ILS_FEATURED -> trackListingSourceClick(trackingName)
                    RentalContactInfoContainerType.ILS_OTHER -> trackBrokerLinkClick()

                    // Zillow links are not tracked
                    RentalContactInfoContainerType.ZILLOW -> {}

                }
                // The link opens only after the tracking event is sent.
                WebLink.openWebLinkInBrowser(context, url)
            }
        }

        override fun onVerifiedBadgeClicked() {
            // Tracks the tap, then shows the explanation sheet; the sheet's button and dismiss
            // events go to the weakly held callback.
            TrackingUtil.sendForRentVerifiedBadgeClickEvent(ClickPosition.ADDITIONAL_INFO.position)

            val fragment = InfoBottomSheetDialogFragment.newInstance(
                header = resources.getString(R.string.c4),
                body = resources.getString(R.string.b4),
                clickListener = {
                    callbackReference?.get()?.onInfoSheetButtonClick(ClickPosition.ADDITIONAL_INFO.position)
                },
                dismissListener = object : InfoBottomSheetDialogFragment.DismissListener {
                    override fun onDismiss() {
                        callbackReference?.get()?.onInfoSheetDismissed()
                    }
                }
            )
            // Requires the view's context to be an AppCompatActivity; the cast throws otherwise.
            fragment.show(
                (context as AppCompatActivity).supportFragmentManager,
                INFO_FRAGMENT
            )
        }
    }

    /**
     * Saving the contacted listing is left empty here. Every dialer open is tracked as the same
     * additional-info phone click, whether or not isAgentPhone is set.
     */
    private fun createDialPhoneListener() = object : DialPhoneClickListener.IDialPhoneListener {
        override fun saveContactedListing(propertyIndex: PropertyIndex?) {
        }

        override fun trackOpenPhoneDialerEvent(isAgentPhone: Boolean) {
            trackPhoneClick()
        }
    }

    /**
     * Does nothing on devices without phone support or when the number is empty. Otherwise it
     * builds a DialPhoneClickListener from the lead and user data on the current model and fires
     * it at once.
     */
    private fun callPhone(phoneNumber: String) {
        if (!Phone.isPhoneSupportAvailable(context)) {
            return
        }
        if (phoneNumber.isNotEmpty()) {
            DialPhoneClickListener(
                (getModel() as RentalAdditionalInfoCardModel).leadSubmissionModel,
                (getModel() as RentalAdditionalInfoCardModel).leadAdvertiserModel,
                false,
                (getModel() as RentalAdditionalInfoCardModel).userHistory,
                (getModel() as RentalAdditionalInfoCardModel).userStore,
                (getModel() as RentalAdditionalInfoCardModel).settings,
                createDialPhoneListener(),
                SOURCE_ADDITIONAL_INFO_SECTION_PHONE,
                PageName.LDP,
                phoneNumber,
                repo,
                context
            ).onClick(this)
        }
    }

    /**
     * Looks each advertiser type up in the container's map. If the primary is present but its name
     * is empty, the primary section is hidden; if it is absent, the section's visibility is left
     * alone. The secondary section is only ever shown here, never hidden. For example, an MLS
     * container whose LISTER name is "" hides the primary, and the secondary shows if BROKER has a
     * name.
     */
    private fun setupAdvertisers(
        rentalContactInfoContainer: RentalContactInfoContainer,
        advertiser1Type: RentalAdvertiserType,
        advertiser2Type: RentalAdvertiserType,
        advertiser1Verified: Boolean,
        advertiser2Verified: Boolean
    ) {
        val advertiser1 = rentalContactInfoContainer.advertisers[advertiser1Type]
        if (advertiser1 != null) {
            if (advertiser1.name.isNotEmpty()) {
                primaryAdvertiser.show()
                primaryAdvertiser.bind(advertiser1, advertiserOnActionListener, advertiser1Verified)
            } else primaryAdvertiser.hide()
        }

        val advertiser2 = rentalContactInfoContainer.advertisers[advertiser2Type]
        if (advertiser2 != null && advertiser2.name.isNotEmpty()) {
            secondaryAdvertiser.show()
            secondaryAdvertiser.bind(advertiser2, advertiserOnActionListener, advertiser2Verified)
        }
    }

    /**
     * AVAIL, ZILLOW and PREMIUM_PMC share this layout: PROVIDER unverified, and MANAGER taking the
     * container's verified flag.
     */
    private fun setupRentalsAvailAttribution(rentalContactInfoContainer: RentalContactInfoContainer) {
        setupAdvertisers(
            rentalContactInfoContainer,
            RentalAdvertiserType.PROVIDER,
            RentalAdvertiserType.MANAGER,
            false,
            rentalContactInfoContainer.verified
        )
    }

    private fun setupRentalsZillowAttribution(rentalContactInfoContainer: RentalContactInfoContainer) {
        setupAdvertisers(
            rentalContactInfoContainer,
            RentalAdvertiserType.PROVIDER,
            RentalAdvertiserType.MANAGER,
            false,
            rentalContactInfoContainer.verified
        )
    }

    private fun setupRentalsPremiumPmcAttribution(rentalContactInfoContainer: RentalContactInfoContainer) {
        setupAdvertisers(
            rentalContactInfoContainer,
            RentalAdvertiserType.PROVIDER,
            RentalAdvertiserType.MANAGER,
            false,
            rentalContactInfoContainer.verified
        )
    }

    private fun setupRentalsCrmlsAttribution(rentalContactInfoContainer: RentalContactInfoContainer) {
        setupRentalsMlsAttribution(rentalContactInfoContainer)
        setTextFromResource(
            R.id.F1,
            R.string.W3,
            rentalContactInfoContainer.daysOnMLS
        )
        setTextOrHide(R.id.Y8, rentalContactInfoContainer.sourceCopyright)
    }

    /**
     * Both ILS types show no verified badge on either section.
     */
    private fun setupRentalsIlsFeaturedAttribution(rentalContactInfoContainer: RentalContactInfoContainer) {
        setupAdvertisers(
            rentalContactInfoContainer,
            RentalAdvertiserType.PROVIDER,
            RentalAdvertiserType.MANAGER,
            false,
            false
        )
    }

    private fun setupRentalsIlsOtherAttribution(rentalContactInfoContainer: RentalContactInfoContainer) {
        setupAdvertisers(
            rentalContactInfoContainer,
            RentalAdvertiserType.PROVIDER,
            RentalAdvertiserType.MANAGER,
            false,
            false
        )
    }

    /**
     * The LISTER takes the container's verified flag; the BROKER is never shown as verified.
     */
    private fun setupRentalsMlsAttribution(rentalContactInfoContainer: RentalContactInfoContainer) {
        setupAdvertisers(
            rentalContactInfoContainer,
            RentalAdvertiserType.LISTER,
            RentalAdvertiserType.BROKER,
            rentalContactInfoContainer.verified,
            false
        )
        // The broker location line is filled only when the location is non-null and non-empty.
        rentalContactInfoContainer.advertisers[RentalAdvertiserType.BROKER]?.location?.let { location ->
            StringUtils.ifNonEmpty(location) {
                setTextFromResource(
                    R.id.x0,
                    R.string.U3,
                    it
                )
            }
        }
        // Each of these lines is formatted from a string resource and filled only when its value
        // is non-null.
        setTextFromResource(
            R.id.a9,
            R.string.Y3,
            rentalContactInfoContainer.sourceName
        )
        setTextFromResource(
            R.id.p7,
            R.string.X3,
            rentalContactInfoContainer.propertyId
        )
        setTextFromResource(
            R.id.Z8,
            R.string.V3,
            rentalContactInfoContainer.sourceDisclaimer
        )
    }

    private fun trackPhoneClick() {
        AnalyticEventBuilder()
            .setAction(Action.LDP_ADDITIONAL_INFO_SECTION_LEAD_CTA_PHONE)
            .send()
    }

    /**
     * Shared by the ILS and PREMIUM_PMC link events; they differ only in the click action passed
     * in.
     */
    private fun trackIlsSourceClick(clickAction: String) {
        AnalyticEventBuilder()
            .setAction(Action.LDP_ILS_SOURCE_LINK_CLICK)
            .setSiteSection("for_rent:ldp")
            .setPosition(ClickPosition.ADDITIONAL_INFO.position)
            .setClickAction(clickAction)
            .send()
    }

    private fun trackListingSourceClick(actionName: String) {
        // The click action is the LISTING_SOURCE value, an underscore, then the link's
        // trackingName.
        trackIlsSourceClick("${ClickAction.LISTING_SOURCE.value}_$actionName")
    }

    private fun trackPremiumPmcWebsiteClick() {
        trackIlsSourceClick(LinkType.PREMIUM_PMC_WEBSITE)
    }

    /**
     * Used for the CRMLS, MLS, AVAIL and ILS_OTHER links, under the "for_rent" site section rather
     * than "for_rent:ldp".
     */
    private fun trackBrokerLinkClick() {
        AnalyticEventBuilder()
            .setAction(Action.AGENT_PROFILE_OR_BROKER_WEBLINK_CLICK)
            .setSiteSection("for_rent")
            .setPosition(ClickPosition.ADDITIONAL_INFO.position)
            .setClickAction(ClickAction.BROKER_LINK.value)
            .send()
    }

    override fun isExpandable(): Boolean = false

    /**
     * A null model passes the nullable cast, but any other model type throws a ClassCastException.
     */
    override fun bindDataToViews() {
        setupAttribution(getModel() as RentalAdditionalInfoCardModel?)
    }

    /**
     * Views filled by an earlier bind are not cleared on a null bind.
     */
    override fun bindNullDataToViews() {
        // NOOP
    }

    override fun getMockObject() = null

    override fun getKeyName(): String? = null

    fun setListingDetailRepository(repo: Lazy<ListingDetailRepository>) {
        this.repo = repo
    }

    fun setCallback(callback: LdpContract.ViewChildren) {
        callbackReference = WeakReference(callback)
    }

    companion object {
        /**
         * Passed to DialPhoneClickListener as the lead source for phone taps from this card.
         */
        const val SOURCE_ADDITIONAL_INFO_SECTION_PHONE = "ldp:additional-info-section:lead-cta-phone"
        /**
         * Tag used when showing the verified-badge bottom sheet in the activity's fragment
         * manager.
         */
        private const val INFO_FRAGMENT = "INFO_FRAGMENT"
    }
}
