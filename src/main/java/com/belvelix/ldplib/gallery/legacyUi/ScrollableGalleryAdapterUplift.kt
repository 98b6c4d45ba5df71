/*
 * Shows one photo category of a listing as a RecyclerView list of rows: an optional text ad, an
 * optional augmented-text row, the category's photos, an optional banner ad, and a closing
 * lead-form or schedule-tour row. getItemCount and getItemViewType build the row layout from the
 * same flags (hasTopAd, isTextAdForCategoryEnabled, and whether augmented texts exist).
 * onBindViewHolder uses those flags again to turn an adapter position back into a photo index.
 * Each row type has its own holder class, the ad holders create their ad view once per holder, and
 * tapping a photo opens a full-screen gallery for result. setEdgeToEdge and setMoreInfoState
 * change adapter state that is read when counts are taken or later holders are created.
 */
package com.belvelix.ldplib.gallery.legacyUi

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.android.gms.ads.LoadAdError
import com.belvelix.googleads.IGoogleAds
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.R
import com.belvelix.ldplib.ad.GalleryInterstitialAd
import com.belvelix.ldplib.ad.GoogleAdType
import com.belvelix.ldplib.ad.LdpAdHelper
import com.belvelix.ldplib.domain.model.GalleryCardModel
import com.belvelix.ldplib.domain.model.LdpPhotoModel
import com.belvelix.ldplib.gallery.legacyViewModel.IScheduleTourLeadCallBack
import com.belvelix.ldplib.gallery.presentation.ui.FullScreenGalleryActivity
import com.belvelix.ldplib.gallery.presentation.ui.components.AugmentedListView
import com.belvelix.ldplib.helpers.AnalyticsHelper
import com.belvelix.leadform.ILeadFormCallback
import com.belvelix.leadform.forsalejepsen.presentation.ForSaleJepsenSubmitClickListener
import com.belvelix.leadform.presentation.ui.view.LeadFormCard
import com.belvelix.realtor.common.ui.components.uimodels.LeadFormTcpaUiModel
import com.belvelix.realtor.legacyExperimentation.domain.ILegacyExperimentationRemoteConfig
import com.belvelix.realtor_core.extensions.dpToPx
import com.belvelix.realtor_core.extensions.hide
import com.belvelix.androidlib.util.inflate
import com.belvelix.realtor_core.extensions.show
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

import dagger.Lazy

/**
 * The constructor indexes model.galleryCardModel.photoCategories with category, so category must
 * be a valid index into that list or construction throws. Many constructor values are only passed
 * on to holders in onCreateViewHolder.
 */
class ScrollableGalleryAdapterUplift(
    private val activity: Activity,
    private var model: ListingDetailModel,
    private var category: Int,
    private var leadformCallback: ILeadFormCallback,
    private var scheduleTourLeadCallBack: IScheduleTourLeadCallBack,
    private var isLargeScreen: Boolean,
    private var leadUserHistory: Lazy<*>,
    private var listingDetailRepository: Lazy<*>,
    private var userStore: IUserStore,
    private var settings: ISettings,
    private var googleAds: IGoogleAds,
    private val adCategory: String?,
    private var isEdgeToEdge: Boolean,
    private var isAdEnabled: Boolean,
    private var lexParams: LexParams?,
    private var aeParams: AeParams?,
    private var searchFilterAdKeyValues: SearchFilterAdKeyValues?,
    private val isTextAdForCategoryEnabled: Boolean,
    private val isAmazonAdsEnabled: Boolean,
    private val isAugmentedFullScreenGalleryEnabled: Boolean,
    private val isAugmentedListViewGalleryEnabled: Boolean,
    private val experimentRemoteConfig: ILegacyExperimentationRemoteConfig,
    private val forSaleJepsenSubmitClickListener: ForSaleJepsenSubmitClickListener,
    private var tcpaData: LeadFormTcpaUiModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each category entry is a pair of name (first) and photos (second). photoList and
     * categoryName are read once, here, at construction.
     */
    private var photoList: List<LdpPhotoModel> = model.galleryCardModel.photoCategories[category].second
    private var categoryName: String = model.galleryCardModel.photoCategories[category].first
    /**
     * This is null when the model has no augmented texts for this category name. Null and empty
     * both mean there is no augmented-text row.
     */
    private var augmentedTexts: List<String>? = model.augmentedPhotoTexts[categoryName]
    /**
     * Starts as a private false state. setMoreInfoState replaces it, but only AugmentedTextHolders
     * created afterwards get the new instance, because a holder keeps the reference it was built
     * with.
     */
    private var moreInfoState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * This changes hasTopAd, and with it getItemCount and the view types. ItemHolders that already
     * exist keep the isEdgeToEdge value they were built with.
     */
    fun setEdgeToEdge(edgeToEdge: Boolean) {
        this.isEdgeToEdge = edgeToEdge
    }

    fun setMoreInfoState(moreInfoState: MutableState<Boolean>) {
        this.moreInfoState = moreInfoState
    }

    /**
     * Takes effect only under a StaggeredGridLayoutManager. With any other layout manager the as?
     * cast yields null and nothing changes.
     */
    private fun applyFullSpan(holder: RecyclerView.ViewHolder) {
        holder.itemView.layoutParams
            .let { it as? StaggeredGridLayoutManager.LayoutParams }
            ?.isFullSpan = true
    }

    /**
     * Puts the augmented row at position 0 when text ads are enabled for the category but no top
     * ad is shown, so nothing sits at position 0 ahead of it.
     */
    private fun isAugmentedTextAtTopWithTextAd(position: Int): Boolean {
        return position == 0 && !hasTopAd() && augmentedTexts?.isNotEmpty() == true && isTextAdForCategoryEnabled && isAugmentedListViewGalleryEnabled
    }

    /**
     * Puts the augmented row at position 0 when category text ads are disabled. In that case the
     * text ad row cannot exist, whatever hasTopAd returns.
     */
    private fun isAugmentedTextAtTop(position: Int): Boolean {
        return position == 0 && !isTextAdForCategoryEnabled && augmentedTexts?.isNotEmpty() == true && isAugmentedListViewGalleryEnabled
    }

    /**
     * The augmented row moves to position 1 when the text ad takes position 0.
     */
    private fun isAugmentedTextBelowTopAd(position: Int): Boolean {
        return position == 1 && hasTopAd() && augmentedTexts?.isNotEmpty() == true && isTextAdForCategoryEnabled && isAugmentedListViewGalleryEnabled
    }

    /**
     * Gates both the top text ad row and the banner AD_VIEW row near the end. Ads being enabled is
     * not enough without edge-to-edge.
     */
    private fun hasTopAd(): Boolean {
        return isAdEnabled && isEdgeToEdge
    }

    /**
     * Ids are the adapter positions, which ItemHolder.onClick reads back through itemId.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        // The fixed rows are one lead-form row, always; a banner row when hasTopAd; and a text ad
        // row when hasTopAd and category text ads are on. Example: 5 photos, augmented texts
        // present, hasTopAd and text ads on gives 1 + 5 + 3 = 9 rows: text ad at 0, augmented at
        // 1, photos at 2..6, banner at 7, lead form at 8.
        return (if ((isAugmentedListViewGalleryEnabled && augmentedTexts?.isNotEmpty() == true)) 1 else 0) + photoList.size + if (hasTopAd() && isTextAdForCategoryEnabled) 3 else if (hasTopAd()) 2 else 1
    }

    /**
     * The checks run in order, so the text ad wins position 0 over augmented text, and the
     * lead-form check runs before the banner check. Example: no photos, no augmented text,
     * hasTopAd and text ads on gives three rows: text ad at 0, banner at 1, lead form at 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 && hasTopAd() && isTextAdForCategoryEnabled -> TEXT_AD_VIEW
            isAugmentedTextAtTopWithTextAd(position) || isAugmentedTextAtTop(position) || isAugmentedTextBelowTopAd(position) -> AUGMENTED_TEXT_VIEW
            position == itemCount - 1 -> LEAD_FORM_VIEW
            position == itemCount - 2 && hasTopAd() -> AD_VIEW
            else -> PHOTO_VIEW
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            LEAD_FORM_VIEW -> {
                // The lead row is either a schedule-tour button or a full lead form, chosen by the
                // gallery card's schedule-tour flag. Both holders are SectionViewHolders.
                if (model.galleryCardModel.isScheduleTourEnabled) {
                    val scheduleView: View = parent.inflate(R.layout.ldp_gallery_schedule_tour_lead, false)
                    ScheduleTourLeadHolder(
                        scheduleView,
                        scheduleTourLeadCallBack,
                        lexParams
                    )
                } else {
                    val leadFormView: View = parent.inflate(R.layout.ldp_gallery_lead_form, false)
                    LeadFormHolder(
                        leadFormView,
                        model,
                        leadformCallback,
                        leadUserHistory,
                        listingDetailRepository,
                        userStore,
                        settings,
                        lexParams,
                        aeParams,
                        experimentRemoteConfig,
                        forSaleJepsenSubmitClickListener,
                        tcpaData
                    )
                }

            }
            // The banner row is only requested at itemCount - 2, and only when hasTopAd is true.
            AD_VIEW -> {
                val adView: View = parent.inflate(R.layout.scrollable_gallery_ad_item, false)
                AdHolder(
                    adView,
                    settings,
                    model.galleryCardModel,
                    googleAds,
                    adCategory,
                    searchFilterAdKeyValues,
                    isAmazonAdsEnabled
                )
            }
            // The text ad row only ever occurs at position 0, when hasTopAd and category text ads
            // are both on.
            TEXT_AD_VIEW -> {
                val textAdView: View = parent.inflate(R.layout.scrollable_gallery_text_ad_item, false)
                TextAdHolder(
                    textAdView,
                    settings,
                    model.galleryCardModel,
                    adCategory,
                    searchFilterAdKeyValues
                )
            }
            // The holder keeps this adapter's augmentedTexts and moreInfoState references as they
            // are at creation.
            AUGMENTED_TEXT_VIEW -> {
                val augmentedTextFullView: View = parent.inflate(R.layout.scrollable_gallery_augmented_text_item, false)
                AugmentedTextHolder(
                    augmentedTextFullView,
                    augmentedTexts,
                    moreInfoState
                )
            }
            else -> {
                // Any view type not matched above, including PHOTO_VIEW, becomes a photo row.
                val view: View = parent.inflate(R.layout.scrollable_gallery_photo_item, false)
                // Flag values such as isEdgeToEdge, hasGalleryTopAd and hasPropertyDetailSection
                // are copied into the holder here. hasGalleryTopAd is true only when the text ad
                // row exists, and ItemHolder uses it to compute the full-screen start line.
                ItemHolder(
                    activity = activity,
                    view = view,
                    model = model,
                    photoList = photoList,
                    category = category,
                    isLargeScreen = isLargeScreen,
                    isEdgeToEdge = isEdgeToEdge,
                    lexParams = lexParams,
                    aeParams = aeParams,
                    searchFilterAdKeyValues = searchFilterAdKeyValues,
                    hasGalleryTopAd = hasTopAd() && isTextAdForCategoryEnabled,
                    isAmazonAdsEnabled = isAmazonAdsEnabled,
                    isAugmentedFullScreenGalleryEnabled = isAugmentedFullScreenGalleryEnabled,
                    hasPropertyDetailSection = isAugmentedListViewGalleryEnabled && augmentedTexts?.isNotEmpty() == true
                )
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ItemHolder) {
            // Only photo rows load images through RxImageLoader. The request tied to the photo
            // view is cancelled as the holder returns to the pool.
            RxImageLoader.cancel(holder.itemView.findViewById(R.id.gallery_photo_image))
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        pos: Int
    ) {
        // Starts as the adapter position and is rewritten only for photo rows.
        var position = pos
        when (holder) {
            is LeadFormHolder -> {
                // LeadFormHolder is also a SectionViewHolder, so this branch must come before the
                // SectionViewHolder branch. TCPA data is set before bind because bind passes it
                // into the card.
                holder.setTcpaData(tcpaData)
                applyFullSpan(holder)
                holder.bind()
            }
            is ItemHolder -> {
                // Skip the rows shown above the photos (top text ad, augmented text)
                position = if (hasTopAd() && isTextAdForCategoryEnabled) {
                    // Example: with both the text ad and the augmented row present, adapter
                    // position 2 becomes photo index 0. With only the augmented row, position 1
                    // becomes index 0. The banner and lead rows come after the photos, so they
                    // need no offset.
                    if ((isAugmentedListViewGalleryEnabled && augmentedTexts?.isNotEmpty() == true)) {
                        pos - 2
                    } else {
                        pos - 1
                    }
                } else {
                    if (isAugmentedListViewGalleryEnabled && augmentedTexts?.isNotEmpty() == true) {
                        pos - 1
                    } else {
                        pos
                    }
                }
                holder.bindPhoto(position)

                val itemParams = holder.itemView.layoutParams
                // Under a non-staggered layout manager the photo row gets 4dp of bottom padding.
                // Staggered grid items get none here.
                if (itemParams !is StaggeredGridLayoutManager.LayoutParams) {
                    holder.itemView.setPadding(0, 0, 0, 4.dpToPx)
                }
            }
            is SectionViewHolder -> {
                // Covers TextAdHolder, AdHolder and ScheduleTourLeadHolder, which all span every
                // column of a staggered grid.
                applyFullSpan(holder)
                holder.bind()
            }
            is AugmentedTextHolder -> {
                applyFullSpan(holder)
                // The holder is given its own itemView as the view to search.
                holder.bindAugmentedList(holder.itemView)
            }
        }
    }

    /**
     * Base for full-width, non-photo rows. onBindViewHolder treats every subclass the same way, by
     * spanning it and calling bind.
     */
    abstract class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind()
    }

    class TextAdHolder(
        private val view: View,
        private val settings: ISettings,
        private val model: GalleryCardModel,
        private val adCategory: String?,
        private val searchFilterAdKeyValues: SearchFilterAdKeyValues?
    ) : SectionViewHolder(view) {
        /**
         * Set after the first successful frame lookup, so rebinding the same holder does not add a
         * second ad view to the frame.
         */
        private var boundAd: View? = null

        override fun bind() {
            val layout: FrameLayout? = view.findViewById(R.id.text_ad_frame)
            // If the layout has no frame with this id, no ad is created and boundAd stays null, so
            // the lookup is tried again on the next bind.
            if (layout != null && boundAd == null) {
                val ad = LdpAdHelper.createTextAdView(
                    context = view.context,
                    settings = settings,
                    photoGalleryModel = model.adViewModel,
                    googleAdType = GoogleAdType.GalleryTopAd(),
                    searchFilterAdKeyValues = searchFilterAdKeyValues,
                    listener = object : LdpAdHelper.BaseAdsListener() {
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            // A load failure hides the whole frame, and a later successful load
                            // shows it again.
                            layout.hide()
                        }

                        override fun onAdLoaded() {
                            layout.show()
                        }
                    },
                    adCategory = adCategory ?: ""
                )
                boundAd = ad
                layout.addView(ad)
            }
        }
    }

    /**
     * The banner row sits just before the lead form. It asks IGoogleAds for both a banner load and
     * an interstitial load.
     */
    class AdHolder(
        private val view: View,
        private val settings: ISettings,
        private val model: GalleryCardModel,
        private val googleAds: IGoogleAds,
        private val adCategory: String?,
        private val searchFilterAdKeyValues: SearchFilterAdKeyValues?,
        private val isAmazonAdsEnabled: Boolean
    ) : SectionViewHolder(view) {
        /**
         * Looked up on first use, when the listener is created in bind. The listener toggles this
         * container's visibility, not the frame the ad is added to.
         */
        private val adContainer: LinearLayout by lazy {
            view.findViewById(R.id.ad_layout)
        }

        private var boundAd: View? = null

        override fun bind() {
            // An ad is created at most once per holder. Later binds of the same holder keep the
            // existing view.
            if (boundAd != null) return
            val layout = view.findViewById<FrameLayout>(R.id.ad_frame)
            val ad = googleAds.createAdView(
                context = view.context,
                settings = settings,
                model = model.adViewModel,
                loadBannerAd = true,
                loadInterstitialAd = true,
                adCategory = adCategory,
                listener = ScrollableGalleryAdListener(adContainer),
                SearchFilterAdKeyValues = searchFilterAdKeyValues,
                amazonAdsEnabled = isAmazonAdsEnabled,
                googleAdType = GoogleAdType.VerticalPhotoGalleryAd()
            )
            boundAd = ad
            layout.addView(ad)
        }
    }

    /**
     * bind only attaches the click listener. The lexParams captured at holder creation are sent on
     * every tap.
     */
    class ScheduleTourLeadHolder(
        view: View,
        private val scheduleTourLeadCallBack: IScheduleTourLeadCallBack,
        private val lexParams: LexParams?
    ) : SectionViewHolder(view) {
        private val button: Button = itemView.findViewById(R.id.schedule_tour_button)
        override fun bind() {
            button.setOnClickListener { scheduleTourLeadCallBack.onScheduleTourClicked(lexParams) }
        }
    }

    /**
     * tcpaData is a var so the adapter can refresh it through setTcpaData before each bind.
     */
    class LeadFormHolder(
        view: View,
        private val model: ListingDetailModel,
        private val leadFormCallback: ILeadFormCallback,
        private val leadUserHistory: Lazy<*>,
        private val listingDetailRepository: Lazy<*>,
        private val userStore: IUserStore,
        private val settings: ISettings,
        private val lexParams: LexParams?,
        private val aeParams: AeParams?,
        private val experimentRemoteConfig: ILegacyExperimentationRemoteConfig,
        private val forSaleJepsenSubmitClickListener: ForSaleJepsenSubmitClickListener,
        private var tcpaData: LeadFormTcpaUiModel
    ) : SectionViewHolder(view) {
        private val leadFormCard: LeadFormCard = itemView.findViewById(R.id.lead_form_card)
        fun setTcpaData(tcpaData: LeadFormTcpaUiModel) {
            this.tcpaData = tcpaData
        }

        /**
         * Every bind reapplies all of these settings to the card, including the latest tcpaData,
         * the model's lead form model, the LDP page name and a fixed origin id.
         */
        override fun bind() {
            leadFormCard.setExperimentationRemoteConfig(experimentRemoteConfig)
            leadFormCard.setModular(true)
            leadFormCard.hideHeroImage()
            leadFormCard.setDependencies(leadUserHistory, listingDetailRepository)
            leadFormCard.setUserStore(userStore)
            leadFormCard.setSettings(settings)
            leadFormCard.setPageName(PageName.LDP)
            leadFormCard.setModel(model.leadFormModel)
            leadFormCard.setOriginId("ldp:photo_gallery_listview_inline:lead_cta_email")
            leadFormCard.setCallbackListener(leadFormCallback)

            leadFormCard.setLexTrackingData("gallery", lexParams, aeParams)
            leadFormCard.setForSaleJepsenSubmitClickListener(forSaleJepsenSubmitClickListener)
            leadFormCard.setTCPAData(tcpaData)
        }
    }

    /**
     * Photo row. A tap anywhere on the row opens the full-screen gallery at the start line
     * computed from this row's itemId.
     */
    class ItemHolder(
        private val activity: Activity,
        view: View,
        private val model: ListingDetailModel,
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
        private val hasPropertyDetailSection: Boolean
    ) : RecyclerView.ViewHolder(view), View.OnClickListener {
        /**
         * The holder itself is the click listener for the whole item view.
         */
        init {
            view.setOnClickListener(this)
        }

        fun bindPhoto(
            index: Int
        ) {
            // Edge-to-edge rows keep the height and scale type set in the layout. Otherwise the
            // image gets the gallery_photo_height dimension and center crop.
            if (!isEdgeToEdge) {
                itemView.findViewById<ImageView>(R.id.gallery_photo_image)?.apply {
                    layoutParams.height =
                        itemView.context.resources.getDimensionPixelOffset(R.dimen.gallery_photo_height)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
            }

            // index must fall within photoList; onBindViewHolder gets it by subtracting the rows
            // above the photos. isLargeScreen decides whether the large or the medium variant of
            // the photo URL is loaded.
            RxImageLoader
                .load(
                    ListingImageInfo(photoList[index].url)
                        .let { imageInfo ->
                            if (isLargeScreen) imageInfo.largeUrl else imageInfo.mediumUrl
                        })
                .with(itemView.context)
                .into(itemView.findViewById(R.id.gallery_photo_image))
        }

        /**
         * Both branches compute the same start line, start a full-screen activity for result with
         * the same request code, and track the click. They differ in which activity they open, an
         * extra analytics event, and the Amazon ads flag.
         */
        override fun onClick(view: View) {
            val propertyIndex = model.propertyIndex
            if (isAugmentedFullScreenGalleryEnabled) {
                AnalyticEventBuilder()
                    .setAction(Action.AUGMENTED_PHOTO_FULL_SCREEN_CLICK_TO_OPEN)
                    .setLinkName("for_sale:ldp:photo_gallery:enter_full_view_augmented")
                    .send()
                // Full screen gallery position accounts for the ad row and the property detail row
                var positionWithAd = if (hasGalleryTopAd) itemId.toInt() else (itemId.toInt() + 1)
                // Example: with no text ad and a property detail row, itemId 3 gives 3 + 1 - 1 =
                // 3. With the text ad and a property detail row, itemId 3 gives 3 - 1 = 2.
                if (hasPropertyDetailSection) {
                    positionWithAd -= 1
                }

                val intent = FullScreenGalleryActivity
                    .createIntent(
                        context = view.context,
                        propertyIndex = propertyIndex,
                        isRental = model.isRental,
                        venueId = model.galleryCardModel.venueId,
                        eListingId = model.galleryCardModel.eListingId,
                        line = positionWithAd,
                        category = category,
                        lexParams = lexParams,
                        aeParams = aeParams,
                        SearchFilterAdKeyValues = searchFilterAdKeyValues
                    )
                activity.startActivityForResult(
                    intent,
                    ActivityRequestEnum.FULL_SCREEN_GALLERY_ACTIVITY.code
                )
                val ldpProperty =
                    PropertyStatus.getPropertyStatusForTracking(model.propertyStatus)
                AnalyticsHelper.trackPhotoGalleryClick(
                    ldpProperty
                )
            } else {
                // Same start-line arithmetic as the augmented branch.
                var positionWithAd = if (hasGalleryTopAd) itemId.toInt() else (itemId.toInt() + 1)
                if (hasPropertyDetailSection) {
                    positionWithAd -= 1
                }

                // Arguments are passed by position here, and this activity also receives
                // isAmazonAdsEnabled.
                val intent = FullScreenGalleryActivityUplift
                    .createIntent(
                        view.context,
                        propertyIndex,
                        model.isRental,
                        model.galleryCardModel.venueId,
                        model.galleryCardModel.eListingId,
                        positionWithAd,
                        category,
                        lexParams,
                        aeParams,
                        searchFilterAdKeyValues,
                        isAmazonAdsEnabled
                    )
                activity.startActivityForResult(
                    intent,
                    ActivityRequestEnum.FULL_SCREEN_GALLERY_ACTIVITY.code
                )
                val ldpProperty =
                    PropertyStatus.getPropertyStatusForTracking(model.propertyStatus)
                AnalyticsHelper.trackPhotoGalleryClick(
                    ldpProperty
                )
            }
        }
    }

    /**
     * Augmented texts row. categoryTexts and infoState are fixed when the holder is created.
     */
    class AugmentedTextHolder(
        view: View,
        private val categoryTexts: List<String>?,
        private val infoState: MutableState<Boolean>
    ) : RecyclerView.ViewHolder(view) {
        fun bindAugmentedList(
            itemView: View
        ) {
            val augmentedListView: AugmentedListView = itemView.findViewById(R.id.augmented_list_view)
            // With null texts, the list view is left as inflated and no state is attached.
            categoryTexts?.let {
                augmentedListView.model = it
                // The view receives the same MutableState instance the adapter held when this
                // holder was created.
                augmentedListView.setClickedMoreInfoState(infoState)
            }
        }
    }

    /**
     * adView may be null, in which case both callbacks do nothing.
     */
    private class ScrollableGalleryAdListener(
        val adView: View?
    ) : GalleryInterstitialAd.AdsListener() {
        override fun onAdFailedToLoad(error: LoadAdError) {
            adView?.visibility = View.GONE
        }

        override fun onAdLoaded() {
            adView?.visibility = View.VISIBLE
        }
    }

    /**
     * View type ids returned by getItemViewType. PHOTO_VIEW is also what onCreateViewHolder falls
     * back to.
     */
    companion object {
        private const val LEAD_FORM_VIEW = 1
        private const val AD_VIEW = 2
        private const val TEXT_AD_VIEW = 3
        private const val AUGMENTED_TEXT_VIEW = 4
        private const val PHOTO_VIEW = 0
    }
}
