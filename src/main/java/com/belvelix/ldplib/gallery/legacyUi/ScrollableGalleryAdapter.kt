/*
 * Feeds a RecyclerView with one photo category of a listing, with optional rows around the photos:
 * a text ad at the top, an augmented-text row, an image disclaimer, a display ad, a lead-form slot
 * and, for rentals, a request-a-tour card. No row list is stored; each position's type is worked
 * out from flags and counts each time, so getItemCount, getItemViewType and photoIndexForPosition
 * must agree on the same layout. Photo rows load their images and report each finished load, and
 * the first time every photo has loaded or failed, a module impression is requested. That
 * impression is sent once the row in the lead-form slot is on screen. The experience state and the
 * edge-to-edge flag both feed isTopAdEnabled, which moves every row after the top.
 */
package com.belvelix.ldplib.gallery.legacyUi

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.quararo.rentalrequesttour.presentation.model.createCarouselDates
import com.quararo.rentalrequesttour.presentation.ui.component.RentalRequestATourDateCarousel
import com.quararo.rentalrequesttour.presentation.ui.component.RentalRequestATourDateCarouselData
import com.quararo.rentalrequesttour.presentation.vm.RequestATourEntryPoint
import com.google.android.gms.ads.LoadAdError
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.googleads.IGoogleAds
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.R
import com.belvelix.ldplib.ad.GalleryInterstitialAd
import com.belvelix.ldplib.ad.GoogleAdType
import com.belvelix.ldplib.ad.LdpAdHelper
import com.belvelix.ldplib.callbacks.IGalleryItemClickListener
import com.belvelix.ldplib.domain.model.CubicasaFloorplan
import com.belvelix.ldplib.domain.model.GalleryCardModel
import com.belvelix.ldplib.domain.model.LdpPhotoModel
import com.belvelix.ldplib.domain.usecase.TrackBlueLinksExposureEventUseCase
import com.belvelix.ldplib.gallery.models.RmnExperienceState
import com.belvelix.ldplib.gallery.presentation.ui.ScrollableGalleryActivity
import com.belvelix.ldplib.gallery.presentation.ui.components.AugmentedListView
import com.belvelix.ldplib.gallery.presentation.ui.components.GalleryImageDisclaimerView
import com.belvelix.ldplib.gallery.presentation.viewmodel.IScheduleTourLeadCallBack
import com.belvelix.ldplib.helpers.AnalyticsHelper
import com.belvelix.ldplib.mapper.RmnPropertyInfoMapper
import com.belvelix.ldplib.presentation.ui.CubicasaScrollableGalleryImage
import com.belvelix.leadform.ILeadFormCallback
import com.belvelix.leadform.presentation.ui.view.LeadFormCard
import com.belvelix.leadform.presentation.viewmodel.LeadFormCardViewModel
import com.belvelix.leadform.util.LeadFormDataMapper
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetNewHomesStickyFooterExperimentEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetPhotoGalleryLeadFormExperimentUseCase
import com.belvelix.realtor_core.extensions.dpToPx
import com.belvelix.androidlib.util.gone
import com.belvelix.androidlib.util.inflate
import com.belvelix.realtor_core.extensions.inflateView
import com.belvelix.androidlib.util.visible
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.javalib.model.ListingImageInfo
import com.belvelix.realtor_core.javalib.model.activity.ActivityRequestEnum
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterAdKeyValues
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.rximageloader.presentation.ui.RxImageLoader
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.ui.components.AgentProfileSectionFactory
import com.obdato.functional.agent.presentation.ui.components.LdpOpenHouseButtonFactory
import com.obdato.functional.agent.presentation.ui.components.RmnHoverButtonContainer
import dagger.Lazy
import java.lang.ref.WeakReference

/**
 * Most constructor values are passed straight into the holders built in onCreateViewHolder. The
 * adapter itself keeps the row layout logic, the impression counters and the few holders it must
 * reach later.
 */
class ScrollableGalleryAdapter(
    private val activity: Activity,
    private val listingDetail: ListingDetailModel,
    private val category: Int,
    private val leadFormCallback: ILeadFormCallback,
    private val scheduleTourLeadCallBack: IScheduleTourLeadCallBack,
    private val isLargeScreen: Boolean,
    private val leadUserHistory: Lazy<ISmarterLeadUserHistory>,
    private val listingDetailRepository: Lazy<ListingDetailRepository>,
    private val leadFormDataMapper: LeadFormDataMapper,
    private val userStore: IUserStore,
    private val settings: ISettings,
    private val googleAds: IGoogleAds,
    private val adCategory: String?,
    private var isEdgeToEdge: Boolean,
    private val isAdEnabled: Boolean,
    private val lexParams: LexParams?,
    private val aeParams: AeParams?,
    private val searchFilterAdKeyValues: SearchFilterAdKeyValues?,
    private val isTextAdForCategoryEnabled: Boolean,
    private val isAmazonAdsEnabled: Boolean,
    private val isAugmentedGalleryEnabled: Boolean,
    private val experimentationManager: ExperimentationManager,
    private val rdcTrackerManager: RDCTrackerManager,
    private val isRentalsRequestATourEnabled: Boolean,
    private val rmnPropertyInfoMapper: RmnPropertyInfoMapper,
    private var experienceState: RmnExperienceState,
    private val newHomesStickyFooterUseCase: GetNewHomesStickyFooterExperimentEnabledUseCase,
    private val photoGalleryLeadFormUseCase: GetPhotoGalleryLeadFormExperimentUseCase,
    private val galleryItemClickListener: IGalleryItemClickListener? = null,
    private val trackBlueLinksUseCase: TrackBlueLinksExposureEventUseCase? = null,
    private val leadFormCardViewModel: LeadFormCardViewModel? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // categorizedPhotosWithAll is indexed by category, so category must be a valid index into that
    // list or construction throws; each entry pairs a category key with its photo list.
    private val photos = listingDetail.galleryCardModel.categorizedPhotosWithAll[category].second
    private val categoryKey = listingDetail.galleryCardModel.categorizedPhotosWithAll[category].first
    // This is null when the category key has no entry; every "has augmented row" check treats null
    // and empty alike.
    // The map holds each category's detailed texts (HomeDataMapper), which AugmentedListView shows.
    @Suppress("UNCHECKED_CAST")
    private val augmentedTexts = listingDetail.photoCategoryMap[categoryKey] as? List<String>
    // Handed to each AugmentedTextHolder at creation; setInfoState swaps the adapter's reference,
    // but holders created earlier keep the state they were given.
    private var infoState: MutableState<Boolean> = mutableStateOf(false)

    // Passed to a LeadFormHolder only when that holder is created, so setLeadFormInteractor has to
    // run before the lead-form row is first created for the interactor to reach the card.
    private var leadFormInteractorRef: WeakReference<LeadFormCard.RVLeadFormInteractor>? = null
    // Set only when the lead-form slot gets a LeadFormHolder; for the schedule-tour and RMN
    // variants, or before the row exists, getLeadFormCard returns null.
    private var leadFormHolder: LeadFormHolder? = null
    // The row whose on-screen state gates the module impression. It is set for
    // ScheduleTourLeadHolder and LeadFormHolder and stays null for the two RMN holders, in which
    // case trackVisibleExposure returns at once.
    private var sectionHolder: SectionViewHolder? = null

    init {
        // ItemHolder reads its slot back from itemId, which holds getItemId only with stable ids.
        setHasStableIds(true)
    }

    // viewedPositions holds photo indices, not adapter positions, so a photo that is rebound after
    // recycling is counted only once.
    private var impressionRequested = false
    private var viewedPhotoCount = 0
    private val viewedPositions = mutableSetOf<Int>()

    // Called by ItemHolder after each image load ends, whether it succeeded or failed. Example
    // with 3 photos: indices 0, 1, 0, 2 move the count to 1, 2, 2, 3, and the third distinct index
    // triggers markModuleVisible. Once impressionRequested is true, later calls only add to the
    // set.
    fun onPhotoViewed(position: Int) {
        if (!viewedPositions.add(position)) return
        viewedPhotoCount++
        if (viewedPhotoCount >= photoCount() && !impressionRequested) {
            markModuleVisible()
        }
    }

    // Records that the impression is wanted and tries to send it right away; if the section is off
    // screen, the flag stays set so a later trackVisibleExposure call can still send it.
    fun markModuleVisible() {
        impressionRequested = true
        trackVisibleExposure()
    }

    // Sends the module impression and the blue-links exposure only when a section holder exists,
    // the host has not recorded the impression, it was requested, and the section view is visible.
    // When the host is not a ScrollableGalleryActivity, the already-tracked check is skipped.
    fun trackVisibleExposure() {
        val holder = sectionHolder ?: return
        val scrollableGalleryActivity = activity as? ScrollableGalleryActivity
        if (scrollableGalleryActivity?.hasTrackedModuleImpression() == true) return
        if (impressionRequested && isViewVisible(holder.itemView)) {
            sendModuleImpression()
            trackBlueLinksUseCase?.trackBlueLinksExposure(listingDetail)
        }
    }

    private fun photoCount(): Int = photos.size

    // Used only for rentals that show the tour card, where the last slots are the tour card, the
    // lead form and, with the top ad, the display ad. Every other position is typed as a photo, so
    // this layout never yields disclaimer or floor-plan rows.
    private fun trailingItemType(position: Int): Int {
        return when {
            position == itemCount - 1 -> RENTALS_REQUEST_A_TOUR
            position == itemCount - 2 -> LEAD_FORM
            position == itemCount - 3 && isTopAdEnabled() -> AD
            else -> PHOTO
        }
    }

    // sectionCount is the lead form, plus the display ad when the top ad is on, plus the text ad
    // when text ads are on as well. Example: top ad and text ad on, augmented texts present, 5
    // photos, a for-sale listing with a disclaimer, not a rental: 1 + 5 + 3 + 0 + 1 = 10 rows.
    override fun getItemCount(): Int {
        val augmentedCount = if (isAugmentedGalleryEnabled && !augmentedTexts.isNullOrEmpty()) 1 else 0
        val sectionCount = if (isTopAdEnabled() && isTextAdForCategoryEnabled) 3
        else if (isTopAdEnabled()) 2
        else 1
        return augmentedCount + photos.size + sectionCount +
            (if (shouldShowRentalTour()) 1 else 0) +
            (if (hasListingDescription()) 1 else 0)
    }

    // Ids equal positions, so ItemHolder.itemId gives the click handler the adapter position the
    // row was bound at.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Checks run in order and the first match wins. In the 10-row example: 0 is the text ad, 1 the
    // augmented row, 2 to 6 the photos, 7 the disclaimer (itemCount - 3), 8 the display ad and 9
    // the lead form. Without the top text ad, the augmented row takes position 0 through the lead
    // or first-position check.
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 && isTopAdEnabled() && isTextAdForCategoryEnabled -> TEXT_AD
            isAugmentedLeadPosition(position) -> AUGMENTED_TEXT
            isAugmentedFirstPosition(position) -> AUGMENTED_TEXT
            isAugmentedSecondPosition(position) -> AUGMENTED_TEXT
            shouldShowRentalTour() -> trailingItemType(position)
            position == itemCount - 1 -> LEAD_FORM
            position == itemCount - 2 && isTopAdEnabled() -> AD
            isDescriptionPosition(position) -> ITEM_IMAGE_DISCLAIMER
            isFloorPlanPosition(position) -> CUBICASA_FLOORPLAN
            else -> PHOTO
        }
    }

    // Null unless the lead-form slot was created as a LeadFormHolder.
    fun getLeadFormCard(): LeadFormCard? = leadFormHolder?.getLeadFormCard()

    // Base for rows that need no position to bind; onBindViewHolder makes them span all columns
    // before calling bind.
    abstract class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind()
    }

    // AugmentedTextHolder and CubicasaFloorplanHolder do not extend SectionViewHolder, so they get
    // their own full-span branches.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SectionViewHolder -> {
                setFullSpan(holder)
                holder.bind()
            }
            is ItemHolder -> {
                // The photo index already skips the leading text-ad and augmented rows, so it
                // indexes photos directly.
                val photoPosition = photoIndexForPosition(position)
                val showHoverButton = isRoomCategoryPhoto(photoPosition)
                // The button is hidden on every bind so a recycled row never shows the previous
                // photo's button; bindPhoto turns it on once the image load ends.
                holder.hoverState.value = ItemHolder.HoverButtonState(
                    showButton = false,
                    propertyId = listingDetail.propertyIndex?.propertyId,
                    photoHref = photos[photoPosition].href
                )
                holder.bindPhoto(photoPosition, showHoverButton)
                // The 4 dp bottom gap is added only outside a staggered grid.
                if (holder.itemView.layoutParams !is StaggeredGridLayoutManager.LayoutParams) {
                    holder.itemView.setPadding(0, 0, 0, 4.dpToPx)
                }
            }
            is AugmentedTextHolder -> {
                setFullSpan(holder)
                holder.bindView(holder.itemView)
            }
            is CubicasaFloorplanHolder -> {
                setFullSpan(holder)
                // With no Cubicasa floor plan the holder stays unbound; isFloorPlanPosition picks
                // this type only when the listing has one.
                listingDetail.cubicasaFloorplan?.let { holder.bindFloorplan(it) }
            }
        }
    }

    // The lead-form slot's variant is chosen here, when the holder is created; rebinding an
    // existing holder after a state change does not change which variant it is.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            LEAD_FORM -> {
                // Four outcomes: schedule tour plus RMN eligibility gives RmnScheduleTourHolder,
                // schedule tour alone gives ScheduleTourLeadHolder, RMN eligibility alone gives
                // AgentProfileSectionHolder, and anything else gives a full LeadFormHolder.
                if (listingDetail.galleryCardModel.doShowScheduleTour) {
                    if (isRmnScheduleTourEligible()) {
                        val view = parent.inflate(R.layout.g1, false)
                        val propertyInfo = rmnPropertyInfoMapper.map(listingDetail)
                        return RmnScheduleTourHolder(view, propertyInfo)
                    }

                    val view = parent.inflate(R.layout.g0, false)
                    return ScheduleTourLeadHolder(view, scheduleTourLeadCallBack, lexParams).also {
                        // The schedule-tour button row becomes the row checked for impression
                        // visibility.
                        sectionHolder = it
                    }
                }

                if (isRmnScheduleTourEligible()) {
                    val view = parent.inflate(R.layout.g1, false)
                    val propertyInfo = rmnPropertyInfoMapper.map(listingDetail)
                    // Same layout as the RMN schedule-tour row, filled by a different factory.
                    return AgentProfileSectionHolder(view, propertyInfo)
                }

                val view = parent.inflate(R.layout.f0, false)
                val holder = LeadFormHolder(
                    view,
                    listingDetail,
                    leadFormCallback,
                    leadUserHistory,
                    listingDetailRepository,
                    leadFormDataMapper,
                    userStore,
                    settings,
                    lexParams,
                    aeParams,
                    experimentationManager,
                    rdcTrackerManager,
                    leadFormInteractorRef,
                    newHomesStickyFooterUseCase,
                    trackBlueLinksUseCase,
                    leadFormCardViewModel
                )
                // Both references are kept: leadFormHolder serves getLeadFormCard and
                // sectionHolder serves the visibility check.
                leadFormHolder = holder
                sectionHolder = holder
                return holder
            }
            AD -> {
                val adView = parent.inflate(R.layout.j1, false)
                return AdHolder(adView, settings, listingDetail.galleryCardModel, googleAds, adCategory, searchFilterAdKeyValues, isAmazonAdsEnabled)
            }
            TEXT_AD -> {
                val categoryView = parent.inflate(R.layout.o1, false)
                return TextAdHolder(categoryView, settings, listingDetail.galleryCardModel, adCategory, searchFilterAdKeyValues)
            }
            AUGMENTED_TEXT -> {
                val categoryView = parent.inflate(R.layout.k1, false)
                // Gets the infoState instance current at creation time.
                return AugmentedTextHolder(categoryView, augmentedTexts, infoState)
            }
            RENTALS_REQUEST_A_TOUR -> {
                val view = parent.inflateView(R.layout.n1)
                return RentalsRequestATourHolder(view, listingDetail, shouldShowRentalTour())
            }
            ITEM_IMAGE_DISCLAIMER -> {
                // Built on a bare ComposeView, not an inflated layout.
                return ImageDisclaimerHolder(ComposeView(parent.context), listingDetail.imageDisclaimer)
            }
            CUBICASA_FLOORPLAN -> {
                val view = parent.inflate(R.layout.l1, false)
                return CubicasaFloorplanHolder(view, galleryItemClickListener)
            }
            else -> {
                // PHOTO rows use this layout. The text-ad and augmented-row flags are captured
                // now, and onClick uses them to turn itemId into a gallery start index.
                val view = parent.inflate(R.layout.m1, false)
                return ItemHolder(
                    activity,
                    view,
                    listingDetail,
                    photos,
                    category,
                    isLargeScreen,
                    isEdgeToEdge,
                    lexParams,
                    aeParams,
                    searchFilterAdKeyValues,
                    isTopAdEnabled() && isTextAdForCategoryEnabled,
                    isAmazonAdsEnabled,
                    isAugmentedGalleryEnabled,
                    isAugmentedGalleryEnabled && !augmentedTexts.isNullOrEmpty(),
                    this
                )
            }
        }
    }

    // Asks the image loader to clear the photo view when a photo row is recycled, before it is
    // bound to another photo.
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ItemHolder) {
            val imageView = holder.itemView.findViewById<View>(R.id.S2)
            RxImageLoader.clearImage(imageView)
        }
    }

    // Only staggered-grid layout params carry a full-span flag; with any other layout manager this
    // does nothing.
    private fun setFullSpan(holder: RecyclerView.ViewHolder) {
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

    // A view counts as visible only when it is shown, has a non-zero height, and
    // getGlobalVisibleRect reports a visible area with positive height.
    private fun isViewVisible(view: View): Boolean {
        if (!view.isShown || view.height == 0) return false

        var parent = view.parent
        while (parent != null && parent !is RecyclerView) {
            parent = parent.parent
        }

        val rect = Rect()
        if (view.getGlobalVisibleRect(rect) && rect.height() > 0) {
            return true
        }
        return false
    }

    // Changes isTopAdEnabled and so the row layout; no change notification is sent here, and
    // existing ItemHolders keep the edge-to-edge value they were created with.
    fun setEdgeToEdge(edgeToEdge: Boolean) {
        isEdgeToEdge = edgeToEdge
    }

    fun setInfoState(state: MutableState<Boolean>) {
        infoState = state
    }

    // Photo row. It captures the adapter's layout flags at creation and keeps the adapter to
    // report finished image loads.
    class ItemHolder(
        private val activity: Activity,
        private val view: View,
        private val listingDetail: ListingDetailModel,
        private val photoList: List<LdpPhotoModel>,
        private val category: Int,
        private val isLargeScreen: Boolean,
        private val isEdgeToEdge: Boolean,
        private val lexParams: LexParams?,
        private val aeParams: AeParams?,
        private val searchFilterAdKeyValues: SearchFilterAdKeyValues?,
        private val hasGalleryTopAd: Boolean,
        private val isAmazonAdsEnabled: Boolean,
        private val isAugmentedFullScreenGalleryEnabled: Boolean,
        private val hasPropertyDetailSection: Boolean,
        private val adapter: ScrollableGalleryAdapter
    ) : RecyclerView.ViewHolder(view), View.OnClickListener {

        data class HoverButtonState(
            val showButton: Boolean = false,
            val propertyId: String? = null,
            val photoHref: String? = null
        )

        /**
         * Read inside the composition, so each new value recomposes the hover button.
         */
        val hoverState = mutableStateOf(HoverButtonState())

        init {
            view.setOnClickListener(this)

            /**
             * The composition survives detaching and is disposed only when the view tree's
             * lifecycle is destroyed, which keeps recycled rows composed.
             */
            val composeView = view.findViewById<ComposeView>(R.id.X7)
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            /**
             * The activity must implement ViewModelStoreOwner or this cast throws; a lifecycle
             * owner is attached only if the activity is one.
             */
            composeView.setViewTreeViewModelStoreOwner(activity as ViewModelStoreOwner)
            (activity as? LifecycleOwner)?.let { composeView.setViewTreeLifecycleOwner(it) }
            composeView.setContent {
                val state = hoverState.value
                RmnHoverButtonContainer(
                    state.showButton,
                    state.propertyId,
                    state.photoHref
                )
            }
        }

        /**
         * position is a photo index, not an adapter position.
         */
        fun bindPhoto(position: Int, showHoverButton: Boolean) {
            // Outside edge-to-edge mode, the image gets a fixed height from resources and is
            // center-cropped.
            if (!isEdgeToEdge) {
                view.findViewById<ImageView?>(R.id.S2)?.apply {
                    this.layoutParams.height =
                        view.context.resources.getDimensionPixelOffset(R.dimen.i)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
            }

            val listingImageInfo = ListingImageInfo(photoList[position].href)
            // Large screens request the larger image size from the same listing href.
            val resizableListingImgUrl = if (isLargeScreen) {
                listingImageInfo.largeUrl
            } else {
                listingImageInfo.mediumUrl
            }

            RxImageLoader.load(resizableListingImgUrl)
                .withContext(view.context)
                .onError {
                    // A failed load still reveals the hover button and still counts as viewed, so
                    // one broken image does not hold back the impression.
                    hoverState.value = hoverState.value.copy(showButton = showHoverButton)
                    // Loads are counted only when the photo-gallery lead-form experiment use case
                    // returns a non-null value.
                    if (adapter.photoGalleryLeadFormUseCase() != null) {
                        adapter.onPhotoViewed(position)
                    }
                }
                .onSuccess { bitmap ->
                    hoverState.value = hoverState.value.copy(
                        showButton = showHoverButton
                    )
                    if (adapter.photoGalleryLeadFormUseCase() != null) {
                        adapter.onPhotoViewed(position)
                    }
                    // Hands the loaded bitmap back unchanged.
                    bitmap
                }
                .into(view.findViewById(R.id.S2))
        }

        override fun onClick(view: View) {
            // Both branches pass one more than the photo index in every flag combination. Example:
            // text ad on, augmented row present, itemId 4 means photo 2; the text ad keeps 4 and
            // the augmented row takes 1 off, giving 3. The second branch uses the same-package
            // FullScreenGalleryActivity and also passes isAmazonAdsEnabled.
            if (isAugmentedFullScreenGalleryEnabled) {
                val intent = com.belvelix.ldplib.gallery.presentation.ui.FullScreenGalleryActivity.createIntent(
                    view.context,
                    listingDetail.propertyIndex,
                    listingDetail.isRental,
                    listingDetail.galleryCardModel.isEmailLeadButtonVisible,
                    listingDetail.galleryCardModel.isPhoneLeadButtonVisible,
                    (if (hasGalleryTopAd) itemId.toInt() else itemId.toInt() + 1).let { if (hasPropertyDetailSection) it - 1 else it },
                    category,
                    lexParams,
                    aeParams,
                    searchFilterAdKeyValues
                )
                // The request code lets the host activity match the result when the gallery
                // closes.
                activity.startActivityForResult(intent, ActivityRequestEnum.FULL_SCREEN_GALLERY_ACTIVITY.code)
                val propertyStatusForTracking = PropertyStatus.getPropertyStatusForTracking(listingDetail.propertyStatus)
                AnalyticsHelper.trackFullScreenEnter(propertyStatusForTracking)
            } else {
                val intent = FullScreenGalleryActivity.createIntent(
                    view.context,
                    listingDetail.propertyIndex,
                    listingDetail.isRental,
                    listingDetail.galleryCardModel.isEmailLeadButtonVisible,
                    listingDetail.galleryCardModel.isPhoneLeadButtonVisible,
                    (if (hasGalleryTopAd) itemId.toInt() else itemId.toInt() + 1).let { if (hasPropertyDetailSection) it - 1 else it },
                    category,
                    lexParams,
                    aeParams,
                    searchFilterAdKeyValues,
                    isAmazonAdsEnabled
                )
                activity.startActivityForResult(intent, ActivityRequestEnum.FULL_SCREEN_GALLERY_ACTIVITY.code)
                val propertyStatusForTracking = PropertyStatus.getPropertyStatusForTracking(listingDetail.propertyStatus)
                AnalyticsHelper.trackFullScreenEnter(propertyStatusForTracking)
            }
        }
    }

    private fun shouldShowRentalTour(): Boolean =
        isRentalsRequestATourEnabled && listingDetail.isRental

    /**
     * TextAdHolder, which displays the gallery top ad
     */
    class TextAdHolder(private val view: View, private val settings: ISettings, private val model: GalleryCardModel, private val categoryName: String?, private val searchFilterAdKeyValues: SearchFilterAdKeyValues?) : SectionViewHolder(view) {
        /**
         * Rebinding would otherwise add one more ad view to the frame each time.
         */
        private var boundAd: View? = null

        override fun bind() {
            if (boundAd != null) return
            // A failed load hides the frame and a successful load shows it again.
            view.findViewById<FrameLayout?>(R.id.b)?.let { adView ->
                adView.addView(
                    LdpAdHelper.createGalleryAdView(
                        view.context,
                        settings,
                        model.ldpAdViewModel,
                        GoogleAdType.GalleryTopAd(),
                        searchFilterAdKeyValues,
                        object : LdpAdHelper.BaseAdsListener() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                adView.gone()
                            }

                            override fun onAdLoaded() {
                                adView.visible()
                            }
                        },
                        categoryName.orEmpty()
                    ).also { boundAd = it }
                )
            }
        }
    }

    /**
     * AdHolder, which contains behavior to be applied to bind AdView to tiles
     */
    class AdHolder(private val view: View, private val settings: ISettings, private val model: GalleryCardModel, private val googleAds: IGoogleAds, private val adCategory: String?, private val searchFilterAdKeyValues: SearchFilterAdKeyValues?, private val isAmazonAdsEnabled: Boolean) : SectionViewHolder(view) {
        /**
         * Looked up once, on first use; the ad listener shows or hides this container, not the
         * frame that holds the ad.
         */
        private val adContainer by lazy {
            view.findViewById<LinearLayout>(R.id.F2)
        }

        private var boundAd: View? = null

        override fun bind() {
            // Same guard as the text ad: the ad view is created and added only on the first bind.
            if (boundAd != null) return
            view.findViewById<FrameLayout>(R.id.I8).apply {
                addView(
                    googleAds.createAdView(
                        view.context,
                        settings, model.ldpAdViewModel, true, true, adCategory, ScrollableGalleryAdListener(adContainer),
                        searchFilterAdKeyValues,
                        isAmazonAdsEnabled,
                        GoogleAdType.VerticalPhotoGalleryAd()
                    ).also { boundAd = it }
                )
            }
        }
    }

    /**
     * Shows the augmented category texts of the gallery
     */
    class AugmentedTextHolder(view: View, private val categoryTexts: List<String>?, private val infoState: MutableState<Boolean>) : RecyclerView.ViewHolder(view) {
        /**
         * Reads from the view passed in, which onBindViewHolder passes as itemView; with null
         * texts the view is left as inflated.
         */
        fun bindView(view: View) {
            view.findViewById<AugmentedListView>(R.id.o0).apply {
                categoryTexts?.let {
                    this.model = it
                    this.clickedMoreInfoState = infoState
                }
            }
        }
    }

    /**
     * LeadFormHolder, which binds the inline lead form card
     */
    class LeadFormHolder(view: View, private val listingDetail: ListingDetailModel, private val interactionHandler: ILeadFormCallback, private val leadUserHistory: Lazy<ISmarterLeadUserHistory>, private val listingDetailRepository: Lazy<ListingDetailRepository>, private val leadFormDataMapper: LeadFormDataMapper, private val userStore: IUserStore, private val settings: ISettings, private val lexParams: LexParams?, private val aeParams: AeParams?, private val experimentationManager: ExperimentationManager, private val rdcTrackerManager: RDCTrackerManager, interactor: WeakReference<LeadFormCard.RVLeadFormInteractor>?, private val newHomesStickyFooterUseCase: GetNewHomesStickyFooterExperimentEnabledUseCase?, private val trackBlueLinksUseCase: TrackBlueLinksExposureEventUseCase?, private val leadFormCardViewModel: LeadFormCardViewModel?) : SectionViewHolder(view) {
        /**
         * Weak reference; if the interactor has been collected, bind skips wiring it.
         */
        private var interactorRef: WeakReference<LeadFormCard.RVLeadFormInteractor>? = interactor
        private val leadFormCard: LeadFormCard = view.findViewById(R.id.s4)

        /**
         * Every setter runs on each bind, so a rebind resets the card from listingDetail and the
         * injected dependencies.
         */
        override fun bind() {
            leadFormCard.apply {
                setLeadFormCardViewModel(leadFormCardViewModel)
                setPropertyStatus(listingDetail.leadFormCardModel.propertyStatus)
                setExperimentationManager(experimentationManager)
                setRdcTrackerManager(rdcTrackerManager)
                setModular(true)
                hideHeroImage()
                setDependencies(leadUserHistory, listingDetailRepository, leadFormDataMapper)
                setUserStore(userStore)
                setSettings(settings)
                setPageName(PageName.LDP)
                setModel(listingDetail.leadFormCardModel)
                setOriginId("ldp:photo_gallery_listview_inline:lead_cta_email")
                setCallbackListener(interactionHandler)
                setLexTrackingData("gallery", lexParams, aeParams)
                interactorRef?.get()?.apply {
                    leadFormCard.setLeadFormCardRecyclerViewInteractor(this)
                }
                applyStickyFooterMargin(this)
            }
        }

        fun getLeadFormCard(): LeadFormCard = leadFormCard

        /**
         * Only new-home listings with the sticky-footer experiment on get a 100 dp bottom margin;
         * reassigning layoutParams makes the view apply the new margin.
         */
        private fun applyStickyFooterMargin(leadFormCard: LeadFormCard) {
            val isEnabled = listingDetail.isNewHome && newHomesStickyFooterUseCase?.invoke() == true
            if (isEnabled) {
                leadFormCard.layoutParams = (leadFormCard.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.apply {
                        bottomMargin = 100.dpToPx
                    }
            }
        }
    }

    // Takes effect only for lead-form holders created after this call.
    fun setLeadFormInteractor(interactor: WeakReference<LeadFormCard.RVLeadFormInteractor>?) {
        leadFormInteractorRef = interactor
    }

    // Checked again here so a direct call does not send twice. The activity records the impression
    // only when a non-empty link name was sent.
    fun sendModuleImpression() {
        val scrollableGalleryActivity = activity as? ScrollableGalleryActivity
        if (scrollableGalleryActivity?.hasTrackedModuleImpression() == true) return

        val linkName = listingDetail.galleryCardModel.leadFormModuleImpressionLinkName
        if (linkName.isNotEmpty()) {
            AnalyticEventBuilder()
                .setAction(Action.VERTICAL_GALLERY_MODULE_IMPRESSION)
                .setLinkName(linkName)
                .send()
            scrollableGalleryActivity?.setModuleImpressionTracked()
        }
    }

    // Equal states are ignored; otherwise every row is rebound, since hover buttons, ad placement
    // and the lead-form variant all read this state.
    fun setExperienceState(newState: RmnExperienceState) {
        if (experienceState == newState) return
        experienceState = newState
        notifyItemRangeChanged(0, itemCount)
    }

    // True only while content is shown with the RMN flag, a post-connected experience and opt-out
    // ads set, and the listing is for sale, off market, recently sold or not lead-form eligible.
    // When true, isTopAdEnabled is false, so both the text ad and the display ad drop out.
    private fun isOptOutAdVisible(): Boolean {
        val state = experienceState
        if (state !is RmnExperienceState.DisplayingContent) return false
        return state.isRmnFlagEnabled &&
            state.rmnExperience.postConnected &&
            (listingDetail.isForSale || listingDetail.isOffMarket || listingDetail.isRecentlySold || !isLeadFormEligible(listingDetail)) &&
            state.rmnExperience.optOutAds
    }

    // MLS-link new-home products are never eligible; other listings are eligible unless they are
    // new plan or spec homes, which qualify only when non-BDX and not builder-purchased.
    private fun isLeadFormEligible(listingDetail: ListingDetailModel): Boolean {
        if (listingDetail.isNewHomesMlsLinkProduct) return false

        return !listingDetail.isNewPlanOrSpecHome ||
            (listingDetail.isNewPlanOrSpecHomeNonBDX && listingDetail.isNotBuilderPurchasedProduct)
    }

    private fun isTopAdEnabled(): Boolean {
        // Reads the mutable isEdgeToEdge and experienceState, so the row count and types can
        // differ between two calls.
        return isAdEnabled && isEdgeToEdge && !isOptOutAdVisible()
    }

    /**
     * Whether the position holds a photo typed as a floor plan while the listing has a Cubicasa floor plan.
     */
    private fun isFloorPlanPosition(position: Int): Boolean {
        // Section rows map to indices outside the photo list, and the range check fails before
        // photos is read.
        val photoPosition = photoIndexForPosition(position)
        return photoPosition in photos.indices &&
            listingDetail.cubicasaFloorplan != null &&
            photos[photoPosition].type == "Floor plan"
    }

    // Maps an adapter position to its photo index, skipping the leading text ad and augmented rows.
    private fun photoIndexForPosition(position: Int): Int {
        // Example: with the text ad and the augmented row, position 2 maps to photo 0; with
        // neither, the position is the index.
        return when {
            isTopAdEnabled() && isTextAdForCategoryEnabled -> {
                if (isAugmentedGalleryEnabled && !augmentedTexts.isNullOrEmpty()) position - 2 else position - 1
            }
            else -> {
                if (isAugmentedGalleryEnabled && !augmentedTexts.isNullOrEmpty()) position - 1 else position
            }
        }
    }

    // The three augmented checks cover: position 0 when text ads are on but the top ad is off,
    // position 0 when text ads are off, and position 1, after the text ad, when both are on.
    private fun isAugmentedLeadPosition(position: Int): Boolean {
        return position == 0 && !isTopAdEnabled() &&
            !augmentedTexts.isNullOrEmpty() && isTextAdForCategoryEnabled && isAugmentedGalleryEnabled
    }

    private fun isAugmentedFirstPosition(position: Int): Boolean {
        return position == 0 && !isTextAdForCategoryEnabled &&
            !augmentedTexts.isNullOrEmpty() && isAugmentedGalleryEnabled
    }

    private fun isAugmentedSecondPosition(position: Int): Boolean {
        return position == 1 && isTopAdEnabled() &&
            !augmentedTexts.isNullOrEmpty() && isTextAdForCategoryEnabled && isAugmentedGalleryEnabled
    }

    // Shows the given container when the ad loads and hides it when loading fails; a null
    // container is ignored.
    private class ScrollableGalleryAdListener(
        private val adView: View?
    ) : GalleryInterstitialAd.AdsListener() {
        override fun onAdFailedToLoad(error: LoadAdError) {
            adView?.visibility = View.GONE
        }

        override fun onAdLoaded() {
            adView?.visibility = View.VISIBLE
        }
    }

    /**
     * RentalsRequestATourHolder, which represents the 'Request a Tour' card at the end
     * of the gallery for rental listings. Uses Compose to render a reusable
     * RentalRequestATourDateCarousel composable with the date carousel UI.
     */
    class RentalsRequestATourHolder(
        view: View,
        private val listingDetail: ListingDetailModel,
        private val isEnabled: Boolean
    ) : SectionViewHolder(view) {
        private val composeView: ComposeView = view.findViewById(R.id.N7)

        override fun bind() {
            composeView.apply {
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                // When disabled, the view keeps its inflated visibility and no content is set.
                if (isEnabled) {
                    visibility = View.VISIBLE
                    setContent {
                        val leadFormCardModel = listingDetail.leadFormCardModel
                        // The carousel shows DEFAULT_NUMBER_OF_DAYS dates.
                        val carouselDates = createCarouselDates(
                            days = DEFAULT_NUMBER_OF_DAYS
                        )

                        RentalRequestATourDateCarousel(
                            modifier = Modifier.background(white),
                            data = RentalRequestATourDateCarouselData(
                                propertyIndex = listingDetail.propertyIndex,
                                address = listingDetail.addressLine.orEmpty(),
                                dates = carouselDates,
                                leadFormCardModel = leadFormCardModel,
                                entryPoint = RequestATourEntryPoint.PhotoGallery
                            ),
                            horizontalPadding = 20.dp
                        )
                    }
                }
            }
        }
    }

    // Not a SectionViewHolder; onBindViewHolder sets full span and binds it with the listing's
    // floor plan.
    class CubicasaFloorplanHolder(
        view: View,
        private val galleryItemListener: IGalleryItemClickListener?
    ) : RecyclerView.ViewHolder(view) {
        private val composeView = view.findViewById<ComposeView>(R.id.s1)

        @Composable
        fun renderFloorplan(floorplan: CubicasaFloorplan) {
            CubicasaScrollableGalleryImage(
                thumbnailUrl = floorplan.thumbnail,
                onFloorplanClicked = { onFloorplanClicked(floorplan) }
            )
        }

        /**
         * Without a listener, floor-plan taps do nothing.
         */
        private fun onFloorplanClicked(floorplan: CubicasaFloorplan) {
            galleryItemListener?.onFloorplanClicked(floorplan)
        }

        fun bindFloorplan(model: CubicasaFloorplan) {
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // Each bind replaces the composition with the given floor plan.
            composeView.setContent { renderFloorplan(model) }
        }
    }

    class ImageDisclaimerHolder(
        private val composeView: ComposeView,
        private val imageDisclaimer: String?
    ) : SectionViewHolder(composeView) {
        override fun bind() {
            // A null or empty disclaimer hides the row instead of composing it.
            if (imageDisclaimer == null || imageDisclaimer.isEmpty()) {
                composeView.visibility = View.GONE
            } else {
                composeView.setContent { GalleryImageDisclaimerView(imageDisclaimer) }
            }
        }
    }

    class RmnScheduleTourHolder(
        rootView: View,
        private val propertyInfo: RmnPropertyInfo
    ) : SectionViewHolder(rootView) {
        private val composeView: ComposeView = rootView.findViewById(R.id.V7)

        override fun bind() {
            LdpOpenHouseButtonFactory.create(composeView, propertyInfo, true)
        }
    }

    class AgentProfileSectionHolder(
        rootView: View,
        private val propertyInfo: RmnPropertyInfo
    ) : SectionViewHolder(rootView) {
        private val composeView: ComposeView = rootView.findViewById(R.id.V7)

        override fun bind() {
            AgentProfileSectionFactory.create(composeView, propertyInfo)
        }
    }

    class ScheduleTourLeadHolder(
        view: View,
        private val scheduleTourLeadCallBack: IScheduleTourLeadCallBack,
        private val lexParams: LexParams?
    ) : SectionViewHolder(view) {
        private val button: Button = view.findViewById(R.id.c8)

        override fun bind() {
            // Each bind replaces the click listener; a tap hands lexParams to the schedule-tour
            // callback.
            button.setOnClickListener {
                scheduleTourLeadCallBack.onScheduleTourLeadResult(lexParams)
            }
        }
    }

    // pos is a photo index. The hover button appears only while content is shown with
    // showRmnHoverButton, and only for photos whose category exactly matches a name in
    // ROOM_CATEGORIES.
    private fun isRoomCategoryPhoto(pos: Int): Boolean {
        val state = experienceState
        if (state !is RmnExperienceState.DisplayingContent) return false
        if (!state.showRmnHoverButton) return false

        return ROOM_CATEGORIES.contains(photos[pos].category)
    }

    // Unlike isOptOutAdVisible, this requires lead-form eligibility and ignores the opt-out-ads
    // setting.
    private fun isRmnScheduleTourEligible(): Boolean {
        val state = experienceState
        if (state !is RmnExperienceState.DisplayingContent) return false
        return state.isRmnFlagEnabled &&
            state.rmnExperience.postConnected &&
            isLeadFormEligible(listingDetail) &&
            (listingDetail.isForSale || listingDetail.isOffMarket || listingDetail.isRecentlySold)
    }

    // The disclaimer row exists only for for-sale listings with non-empty disclaimer text.
    private fun hasListingDescription(): Boolean {
        return listingDetail.isForSale && !listingDetail.imageDisclaimer.isNullOrEmpty()
    }

    private fun isDescriptionPosition(position: Int): Boolean {
        // The disclaimer sits just before the display ad when the top ad is on, and just before
        // the lead form otherwise; with 10 rows and the top ad on, it lands at 7.
        val descriptionPosition = if (isTopAdEnabled()) itemCount - 3 else itemCount - 2
        return hasListingDescription() && position == descriptionPosition
    }

    // View type ids must stay distinct, since RecyclerView picks holders to reuse by type.
    companion object {
        private const val DEFAULT_NUMBER_OF_DAYS = 4L
        private const val PHOTO = 0
        private const val LEAD_FORM = 1
        private const val AD = 2
        private const val TEXT_AD = 3
        private const val AUGMENTED_TEXT = 4
        private const val RENTALS_REQUEST_A_TOUR = 5
        private const val ITEM_IMAGE_DISCLAIMER = 6
        private const val CUBICASA_FLOORPLAN = 7

        /**
         * Names are compared exactly and case-sensitively against each photo's category.
         */
        private val ROOM_CATEGORIES = setOf(
            "Exterior", "Kitchen", "Bedroom", "Bathroom", "Living room", "Dining room"
        )
    }
}
