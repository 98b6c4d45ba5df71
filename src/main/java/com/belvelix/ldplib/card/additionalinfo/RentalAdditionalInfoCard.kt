/*
 * Renders a rental listing's additional-info card with up to two advertiser sections and, for
 * MLS-type listings, extra source attribution lines. Taps on those sections lead to a phone dial,
 * a verified-badge info sheet or a browser link. The base card calls initializeViews to find the
 * two sections, then bindDataToViews. That hands the model to setupAttribution, which switches on
 * the contact container type to choose the advertiser roles and verified flags for
 * bindAdvertisers. One action listener is rebuilt on each bind and shared by both sections, and it
 * reads cardModel to pick the analytics event for a link click. setListingDetailRepository must be
 * called before a phone tap; setCallback is optional and is held weakly.
 */
package com.belvelix.ldplib.card.additionalinfo

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.braze.support.StringUtils
import com.belvelix.androidlib.util.Phone
import com.belvelix.androidlib.view.AbstractModelCardView
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.ldplib.LdpContract.ViewChildren
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.R
import com.belvelix.ldplib.domain.model.RentalAdditionalInfoCardModel
import com.belvelix.ldplib.utils.TrackingUtil
import com.belvelix.ldplib.utils.WebLink
import com.belvelix.ldplib.view.RentalAdvertiserInfoSectionView
import com.belvelix.leadform.listener.DialPhoneClickListener
import com.belvelix.realtor_core.extensions.hide
import com.belvelix.realtor_core.extensions.show
import com.belvelix.realtor_core.hammerlytics.consumers.mapi.LinkType
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalAdvertiserType
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalContactInfoContainer
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalContactInfoContainerType
import com.belvelix.realtor_core.models.moveanalytictracking.ClickAction
import com.belvelix.realtor_core.models.moveanalytictracking.ClickPosition
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.obdato.designsystems.InfoBottomSheetDialogFragment
import dagger.Lazy
import java.lang.ref.WeakReference

class RentalAdditionalInfoCard(context: Context, attrs: AttributeSet) :
    AbstractModelCardView<RentalAdditionalInfoCardModel>(context, attrs) {

    /**
     * A weak reference, so the card does not keep the host alive. Dismiss events are dropped once
     * the host has been collected or if setCallback was never called.
     */
    private var callbackReference: WeakReference<ViewChildren>? = null

    /**
     * The model from the last bind, kept so onWebLinkClicked can pick its tracking event by
     * container type.
     */
    private var cardModel: RentalAdditionalInfoCardModel? = null

    /**
     * This is lateinit and is only read in dialPhone. A phone tap before
     * setListingDetailRepository throws UninitializedPropertyAccessException.
     */
    private lateinit var repo: Lazy<ListingDetailRepository>

    private lateinit var primaryAdvertiser: RentalAdvertiserInfoSectionView

    private lateinit var secondaryAdvertiser: RentalAdvertiserInfoSectionView

    /**
     * Built in setupAttribution before any section is bound, because bindAdvertisers hands it to
     * both sections.
     */
    private lateinit var advertiserOnActionListener: RentalAdvertiserInfoSectionView.OnActionListener

    override fun getMockObject(): Nothing? = null
    override fun getKeyName(): String? = null
    override fun getLayoutId(): Int = R.layout.rental_additional_info_card
    override fun isExpandable(): Boolean = false

    override fun onCardExpanded() = Unit

    override fun onCardCollapsed() = Unit

    override fun initializeViews() {
        primaryAdvertiser = findViewById(R.id.primary_advertiser)
        secondaryAdvertiser = findViewById(R.id.secondary_advertiser)
    }

    override fun bindDataToViews() {
        setupAttribution(model)
    }

    override fun bindNullDataToViews() {
        // no-op
    }

    fun setListingDetailRepository(repo: Lazy<ListingDetailRepository>) {
        this.repo = repo
    }

    fun setCallback(callback: ViewChildren) {
        callbackReference = WeakReference(callback)
    }

    /**
     * Each container type chooses which advertiser roles fill the primary and secondary sections
     * and which one may show a verified badge. A null model does nothing, but it still clears
     * cardModel, so later link taps do nothing.
     */
    private fun setupAttribution(model: RentalAdditionalInfoCardModel?) {
        cardModel = model
        if (model != null) {
            // This must come before the type switch, since every branch ends in bindAdvertisers,
            // which reads this field.
            advertiserOnActionListener = createAdvertiserOnActionListener()
            when (model.contactInfoContainer.type) {
                RentalContactInfoContainerType.PREMIUM_PMC -> {
                    setupRentalsPremiumPmcAttribution(model.contactInfoContainer)
                }
                RentalContactInfoContainerType.ILS_FEATURED -> {
                    setupRentalsIlsFeaturedAttribution(model.contactInfoContainer)
                }
                RentalContactInfoContainerType.AVAIL -> {
                    setupRentalsAvailAttribution(model.contactInfoContainer)
                }
                RentalContactInfoContainerType.MLS -> {
                    setupRentalsMlsAttribution(model.contactInfoContainer)
                }
                RentalContactInfoContainerType.CRMLS -> {
                    setupRentalsCrmlsAttribution(model.contactInfoContainer)
                }
                RentalContactInfoContainerType.ILS_OTHER -> {
                    setupRentalsIlsOtherAttribution(model.contactInfoContainer)
                }
                RentalContactInfoContainerType.ZILLOW -> {
                    setupRentalsZillowAttribution(model.contactInfoContainer)
                }
            }
        }
    }

    /**
     * Premium PMC uses the provider as primary and the manager as secondary. Only the manager
     * carries the container's verified flag.
     */
    private fun setupRentalsPremiumPmcAttribution(container: RentalContactInfoContainer) {
        bindAdvertisers(
            container = container,
            primaryAdvertiserType = RentalAdvertiserType.PROVIDER,
            secondaryAdvertiserType = RentalAdvertiserType.MANAGER,
            primaryAdvertiserIsVerified = false,
            secondaryAdvertiserIsVerified = container.verified
        )
    }

    /**
     * ILS featured listings show the provider and manager with no verified badge on either.
     */
    private fun setupRentalsIlsFeaturedAttribution(container: RentalContactInfoContainer) {
        bindAdvertisers(
            container = container,
            primaryAdvertiserType = RentalAdvertiserType.PROVIDER,
            secondaryAdvertiserType = RentalAdvertiserType.MANAGER,
            primaryAdvertiserIsVerified = false,
            secondaryAdvertiserIsVerified = false
        )
    }

    /**
     * Same roles as ILS featured, also with no badge.
     */
    private fun setupRentalsIlsOtherAttribution(container: RentalContactInfoContainer) {
        bindAdvertisers(
            container = container,
            primaryAdvertiserType = RentalAdvertiserType.PROVIDER,
            secondaryAdvertiserType = RentalAdvertiserType.MANAGER,
            primaryAdvertiserIsVerified = false,
            secondaryAdvertiserIsVerified = false
        )
    }

    /**
     * Same roles and badge rule as premium PMC, with the badge on the manager only.
     */
    private fun setupRentalsAvailAttribution(container: RentalContactInfoContainer) {
        bindAdvertisers(
            container = container,
            primaryAdvertiserType = RentalAdvertiserType.PROVIDER,
            secondaryAdvertiserType = RentalAdvertiserType.MANAGER,
            primaryAdvertiserIsVerified = false,
            secondaryAdvertiserIsVerified = container.verified
        )
    }

    /**
     * MLS uses the lister as primary with the verified flag, and the broker as secondary with no
     * badge. After that it fills the attribution text lines.
     */
    private fun setupRentalsMlsAttribution(container: RentalContactInfoContainer) {
        bindAdvertisers(
            container = container,
            primaryAdvertiserType = RentalAdvertiserType.LISTER,
            secondaryAdvertiserType = RentalAdvertiserType.BROKER,
            primaryAdvertiserIsVerified = container.verified,
            secondaryAdvertiserIsVerified = false
        )

        // This local shadows the secondaryAdvertiser section view and holds the broker model
        // instead. The location line is only touched when a broker entry with a non-null location
        // exists, and then it goes through StringUtils.ifNonEmpty.
        val secondaryAdvertiser = container.advertisers[RentalAdvertiserType.BROKER]

        secondaryAdvertiser?.let { rentalAdvertiser ->
            val location = rentalAdvertiser.location
            location?.let { nonNullLocation ->
                StringUtils.ifNonEmpty(nonNullLocation) {
                    setTextViewFromResource(R.id.broker_location, R.string.broker_location, it)
                }
            }
        }

        // Source name, property id and disclaimer each appear only when their value is non-null. A
        // null value leaves the matching view as it was.
        setTextViewFromResource(
            textViewId = R.id.source_name,
            stringResId = R.string.source_name,
            value = container.sourceName
        )

        setTextViewFromResource(
            textViewId = R.id.property_id,
            stringResId = R.string.property_id,
            value = container.propertyId
        )

        setTextViewFromResource(
            textViewId = R.id.source_disclaimer,
            stringResId = R.string.source_disclaimer,
            value = container.sourceDisclaimer
        )
    }

    private fun setupRentalsCrmlsAttribution(container: RentalContactInfoContainer) {
        setupRentalsMlsAttribution(container)
        setTextViewFromResource(
            textViewId = R.id.days_on_mls,
            stringResId = R.string.days_on_mls,
            value = container.daysOnMLS
        )

        setTextViewText(
            textViewId = R.id.source_copyright,
            title = container.sourceCopyright
        )
    }

    /**
     * Zillow uses the same roles and badge rule as premium PMC.
     */
    private fun setupRentalsZillowAttribution(container: RentalContactInfoContainer) {
        bindAdvertisers(
            container = container,
            primaryAdvertiserType = RentalAdvertiserType.PROVIDER,
            secondaryAdvertiserType = RentalAdvertiserType.MANAGER,
            primaryAdvertiserIsVerified = false,
            secondaryAdvertiserIsVerified = container.verified
        )
    }

    /**
     * Formats the resource with the value as its one argument. For example, days_on_mls with
     * daysOnMLS 12 shows that resource formatted with 12. A null value passes a null title on, so
     * the view is left unchanged.
     */
    private fun setTextViewFromResource(textViewId: Int, stringResId: Int, value: Any?) {
        value?.let { nonNullValue ->
            setTextViewText(
                textViewId = textViewId,
                title = resources.getString(stringResId, nonNullValue)
            )
        } ?: setTextViewText(
            textViewId = textViewId,
            title = null
        )
    }

    // Sets the title and shows the view; a null title leaves the view untouched.
    private fun setTextViewText(textViewId: Int, title: String?) {
        title?.let { nonNullTitle ->
            findViewById<TextView>(textViewId).apply {
                text = nonNullTitle
                show()
            }
        }
    }

    /**
     * Looks up each role in the container's advertisers map. A missing role leaves its section
     * untouched. A primary with an empty name is hidden, while a secondary with an empty name is
     * simply not bound. For example, an MLS container with lister "A" and broker "" binds the
     * primary with the badge set to container.verified and leaves the secondary as it was.
     */
    private fun bindAdvertisers(
        container: RentalContactInfoContainer,
        primaryAdvertiserType: RentalAdvertiserType,
        secondaryAdvertiserType: RentalAdvertiserType,
        primaryAdvertiserIsVerified: Boolean,
        secondaryAdvertiserIsVerified: Boolean
    ) {
        container.advertisers[primaryAdvertiserType]?.let { primaryAdvertiserModel ->
            if (primaryAdvertiserModel.name.isNotEmpty()) {
                primaryAdvertiser.bind(
                    model = primaryAdvertiserModel,
                    onActionListener = advertiserOnActionListener,
                    shouldShowVerifiedBadge = primaryAdvertiserIsVerified
                )
            } else {
                primaryAdvertiser.hide()
            }
        }

        container.advertisers[secondaryAdvertiserType]?.let { secondaryAdvertiserModel ->
            if (secondaryAdvertiserModel.name.isNotEmpty()) {
                // The secondary section is shown before binding, since only this path makes it
                // visible.
                secondaryAdvertiser.show()
                secondaryAdvertiser.bind(
                    model = secondaryAdvertiserModel,
                    onActionListener = advertiserOnActionListener,
                    shouldShowVerifiedBadge = secondaryAdvertiserIsVerified
                )
            }
        }
    }

    /**
     * One listener serves both sections and forwards each action to the card's own handlers.
     */
    private fun createAdvertiserOnActionListener(): RentalAdvertiserInfoSectionView.OnActionListener {
        return object : RentalAdvertiserInfoSectionView.OnActionListener {
            override fun onPhoneClicked(number: String) {
                dialPhone(number)
            }

            /**
             * The position is tracked before the sheet opens. The sheet's two dismiss paths each
             * notify the host only if the weak callback still resolves.
             */
            override fun onVerifiedBadgeClicked() {
                TrackingUtil.trackPosition(
                    ClickPosition.ADDITIONAL_INFO.position
                )

                // Showing the sheet casts the card's context to AppCompatActivity, so any other
                // context type throws ClassCastException here.
                InfoBottomSheetDialogFragment.newInstance(
                    headerText = resources.getString(R.string.verified_badge_info_title),
                    contentText = resources.getString(R.string.verified_badge_info_message),
                    onDismissListener = { _ ->
                        callbackReference?.let { reference ->
                            reference.get()?.let { callback ->
                                callback.onInfoDialogDismissed(
                                    ClickPosition.ADDITIONAL_INFO.position
                                )
                            }
                        }
                    },
                    verifiedBadgeDismissListener = object : InfoBottomSheetDialogFragment.DismissListener {
                        override fun onDismiss() {
                            callbackReference?.let { reference ->
                                reference.get()?.let { callback ->
                                    callback.onVerifiedBadgeDismissed()
                                }
                            }
                        }
                    }
                ).show(
                    (context as AppCompatActivity).supportFragmentManager,
                    "INFO_FRAGMENT"
                )
            }

            /**
             * If cardModel is null, the tap neither tracks nor opens the browser. Otherwise one
             * tracking call is chosen by type, or none for Zillow.
             */
            override fun onWebLinkClicked(url: String, trackingName: String) {
                cardModel?.let { model ->
                    when (model.contactInfoContainer.type) {
                        RentalContactInfoContainerType.PREMIUM_PMC -> {
                            trackPremiumPmcWebsiteClick()
                        }
                        RentalContactInfoContainerType.ILS_OTHER -> {
                            trackBrokerLinkClick()
                        }
                        RentalContactInfoContainerType.ILS_FEATURED -> {
                            // The tracking name becomes part of the click action; see
                            // trackListingSourceClick.
                            trackListingSourceClick(
                                listingSource = trackingName
                            )
                        }
                        RentalContactInfoContainerType.MLS -> {
                            trackBrokerLinkClick()
                        }
                        RentalContactInfoContainerType.CRMLS -> {
                            trackBrokerLinkClick()
                        }
                        RentalContactInfoContainerType.AVAIL -> {
                            trackBrokerLinkClick()
                        }
                        RentalContactInfoContainerType.ZILLOW -> Unit // no-op
                    }
                    // The browser opens after tracking for every type, Zillow included.
                    WebLink.openWebLinkInBrowser(context, url)
                }
            }
        }
    }

    /**
     * An empty number or a device without phone support makes the tap do nothing. The lead,
     * advertiser, repository, user store and settings all come from the bound model. The repo
     * field comes from setListingDetailRepository.
     */
    private fun dialPhone(number: String) {
        if (Phone.isPhoneSupportAvailable(context) && number.length > 0) {
            val leadSubmissionModel =
                model.leadSubmissionModel
            val leadAdvertiserModel =
                model.leadAdvertiserModel
            val propertyRepository =
                model.listingDetailRepository
            val userStore = model.userStore
            val settings = model.settings
            val dialPhoneClickListener = DialPhoneClickListener(
                leadSubmissionModel,
                leadAdvertiserModel,
                false,
                propertyRepository,
                userStore,
                settings,
                createDialPhoneListener(),
                "ldp:additional-info-section:lead-cta-phone",
                PageName.LDP,
                number,
                repo,
                context
            )

            // The listener is run at once with this card as the clicked view rather than being
            // attached to a view.
            dialPhoneClickListener.onClick(this)
        }
    }

    /**
     * Nothing is saved on contact. The open-dialer hook ignores isAgent and always sends the phone
     * lead CTA event.
     */
    private fun createDialPhoneListener(): DialPhoneClickListener.IDialPhoneListener {
        return object : DialPhoneClickListener.IDialPhoneListener {
            override fun saveContactedListing(propertyIndex: PropertyIndex?) {
                // no-op
            }

            override fun trackOpenPhoneDialerEvent(isAgent: Boolean) {
                trackPhoneLeadCtaClick()
            }
        }
    }

    private fun trackPhoneLeadCtaClick() {
        val builder = AnalyticEventBuilder()

        builder.setAction(Action.LDP_ADDITIONAL_INFO_SECTION_LEAD_CTA_PHONE)

        builder.send()
    }

    /**
     * Reuses the ILS source link event with LinkType.PREMIUM_PMC_WEBSITE as the click action
     * string.
     */
    private fun trackPremiumPmcWebsiteClick() {
        trackIlsSourceLinkClick(LinkType.PREMIUM_PMC_WEBSITE)
    }

    /**
     * Used for ILS other, MLS, CRMLS and avail links, under the "for_rent" site section.
     */
    private fun trackBrokerLinkClick() {
        AnalyticEventBuilder()
            .setAction(Action.AGENT_PROFILE_OR_BROKER_WEBLINK_CLICK)
            .setSiteSection("for_rent")
            .setPosition(ClickPosition.ADDITIONAL_INFO.position)
            .setClickAction(ClickAction.BROKER_LINK.action)
            .send()
    }

    /**
     * The click action joins the listing-source action and the tracking name with an underscore.
     * For example, tracking name "abc" gives "<listing source action>_abc".
     */
    private fun trackListingSourceClick(listingSource: String) {
        trackIlsSourceLinkClick(
            "${ClickAction.LISTING_SOURCE.action}_$listingSource"
        )
    }

    /**
     * Shared by the premium PMC and listing-source clicks, so both report the "for_rent:ldp"
     * section and the additional-info position.
     */
    private fun trackIlsSourceLinkClick(clickAction: String) {
        AnalyticEventBuilder()
            .setAction(Action.LDP_ILS_SOURCE_LINK_CLICK)
            .setSiteSection("for_rent:ldp")
            .setPosition(ClickPosition.ADDITIONAL_INFO.position)
            .setClickAction(clickAction)
            .send()
    }
}
