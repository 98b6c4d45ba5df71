/*
 * Lays out one photo category of a listing as a scrollable gallery: an optional text ad first,
 * then the category's photos, then an optional banner ad, and always a final lead card.
 * getItemCount and getItemViewType both derive the slot layout from the same flags, so the two
 * must change together. onCreateViewHolder builds a holder for each slot type, and
 * onBindViewHolder shifts photo indexes past the top ad before binding. The mutable isEdgeToEdge
 * flag is read on every count and type lookup. Photo holders copy it at creation, and tapping a
 * photo opens the full-screen gallery for result and sends an analytics event.
 */
package com.belvelix.ldplib.gallery.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.android.gms.ads.LoadAdError
import com.belvelix.googleads.IGoogleAds
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.ListingDetailViewModel
import com.belvelix.ldplib.R
import com.belvelix.ldplib.ad.GalleryInterstitialAd
import com.belvelix.ldplib.ad.GoogleAdType
import com.belvelix.ldplib.ad.LdpAdHelper
import com.belvelix.ldplib.domain.model.GalleryCardModel
import com.belvelix.ldplib.domain.model.LdpPhotoModel
import com.belvelix.ldplib.gallery.viewmodel.IScheduleTourLeadCallBack
import com.belvelix.leadform.ILeadFormCallback
import com.belvelix.leadform.presentation.ui.view.LeadFormCard
import com.belvelix.realtor_core.extensions.dpToPx
import com.belvelix.realtor_core.extensions.hide
import com.belvelix.androidlib.util.inflate
import com.belvelix.realtor_core.extensions.show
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

/**
 * Most constructor values are not used by the adapter itself but handed on to the holder built for
 * each slot type in onCreateViewHolder.
 */
class ScrollableGalleryAdapterUplift(
    private val activity: Activity,
    private var model: ListingDetailViewModel,
    private var category: Int,
    private var leadformCallback: ILeadFormCallback,
    private var scheduleTourLeadCallBack: IScheduleTourLeadCallBack,
    private var isLargeScreen: Boolean,
    private var leadUserHistory: dagger.Lazy<ISmarterLeadUserHistory>,
    private var listingDetailRepository: dagger.Lazy<ListingDetailRepository>,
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
    private val isAmazonAdsEnabled: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Taken once, when the adapter is constructed, from the pair at index category, so later
     * changes to the model's photo lists are not picked up here.
     */
    private var photoList: List<LdpPhotoModel> = model.galleryCardModel.photosByCategory[category].second

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    companion object {
        private const val TYPE_DEFAULT = 0
        private const val TYPE_TOUR = 1
        private const val TYPE_AD = 2
        private const val TYPE_GALLERY_TOP_AD = 3
    }

    /**
     * Makes a section card span every column, but only when a StaggeredGridLayoutManager supplies
     * the layout params; other layout managers are left untouched.
     */
    private fun setFullSpan(holder: RecyclerView.ViewHolder) {
        val lp = holder.itemView.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
        }
    }

    /**
     * Both flags must be true for the ad slots to exist; either one false removes the banner ad
     * and the top text ad.
     */
    private fun isAdEnabledAndEdgeToEdge() = isAdEnabled && isEdgeToEdge

    /**
     * Sets whether the gallery is shown edge to edge; together with the ad flag this adds the ad slots.
     * */
    fun setEdgeToEdge(isEdgeToEdge: Boolean) {
        this.isEdgeToEdge = isEdgeToEdge
    }

    override fun getItemCount(): Int {
        /**
         * One slot for the lead form or tour lead, one more for the ad when edge to edge,
         * and one more for the top text ad when it is enabled.
         * */
        val extraSlots = when {
            // For example, 10 photos give 13 items with both ads, 12 with only the banner ad, and
            // 11 otherwise.
            isAdEnabledAndEdgeToEdge() && isTextAdForCategoryEnabled -> 3
            isAdEnabledAndEdgeToEdge() -> 2
            else -> 1
        }
        return photoList.size+extraSlots
    }

    override fun getItemId(position: Int) = position.toLong()

    /**
     * The checks run in order, so position 0 becomes the top ad before the last-item test applies.
     * With 10 photos and both ads, position 0 is the top ad, 1 to 10 are photos, 11 is the banner
     * ad and 12 is the lead card. Without ads, 0 to 9 are photos and 10 is the lead card.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            // Top Ad Card, as first item view type.
            (position == 0 && isAdEnabledAndEdgeToEdge() && isTextAdForCategoryEnabled) -> TYPE_GALLERY_TOP_AD
            // Last item of the list.
            position == itemCount - 1 -> TYPE_TOUR
            // Second to last item of the list.
            position == itemCount - 2 && isAdEnabledAndEdgeToEdge() -> TYPE_AD
            // Photos.
            else -> TYPE_DEFAULT
        }
    }

    /**
     * Photo holders get a photo index, while every non-photo card is bound through the shared
     * SectionViewHolder.bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemHolder -> {
                // Skip the top ad slot when it is shown.
                val viewPagerPosition = if (isAdEnabledAndEdgeToEdge() && isTextAdForCategoryEnabled) {
                    // Turns the adapter position into a 0-based photo index; with the top ad,
                    // adapter position 1 binds photo 0.
                    position - 1
                } else {
                    position
                }
                holder.bindImage(viewPagerPosition)
                // Only add bottom padding when not in a StaggeredGridLayoutManager layout.
                if (holder.itemView.layoutParams !is StaggeredGridLayoutManager.LayoutParams) {
                    // Runs on every bind, so a reused holder keeps the same 4dp bottom gap.
                    holder.itemView.setPadding(0, 0, 0, 4.dpToPx())
                }
            }
            is SectionViewHolder -> {
                // Full span is set before bind so the card is laid out across all columns.
                setFullSpan(holder)
                holder.bind()
            }
        }
    }

    /**
     * Any view type not matched below, including TYPE_DEFAULT, falls through to a photo holder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_TOUR -> {
                when {
                    // Whether the last slot is a tour card or a lead form is decided when the
                    // holder is created, from showScheduleTour at that moment.
                    model.galleryCardModel.showScheduleTour ->  {
                        val v = parent.inflate(R.layout.gallery_schedule_tour_card, false)
                        ScheduleTourLeadHolder(v, scheduleTourLeadCallBack, lexParams)
                    }
                    else -> {
                        val v = parent.inflate(R.layout.gallery_lead_form_card, false)
                        LeadFormHolder(
                            v, model, leadformCallback, leadUserHistory,
                            listingDetailRepository, userStore, settings, lexParams, aeParams)
                    }
                }
            }
            TYPE_AD -> {
                val v = parent.inflate(R.layout.gallery_ad_card, false)
                AdHolder(v, settings, model.galleryCardModel, googleAds, adCategory, searchFilterAdKeyValues,
                    isAmazonAdsEnabled)
            }
            TYPE_GALLERY_TOP_AD -> {
                val v = parent.inflate(R.layout.gallery_text_ad_card, false)
                TextAdHolder(v, settings, model.galleryCardModel, adCategory, searchFilterAdKeyValues)
            }
            else -> {
                val v = parent.inflate(R.layout.gallery_photo_item, false)
                // The holder keeps the isEdgeToEdge and top-ad values it was created with, even if
                // setEdgeToEdge is called afterwards.
                ItemHolder(activity, v, model, photoList, category, isLargeScreen, isEdgeToEdge, lexParams, aeParams,
                    searchFilterAdKeyValues, hasGalleryTopAd = isAdEnabledAndEdgeToEdge() && isTextAdForCategoryEnabled, isAmazonAdsEnabled = isAmazonAdsEnabled)
            }
        }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        when (holder) {
            is ItemHolder -> {
                val imageView: View = holder.itemView.findViewById(R.id.hero_image)
                // The hero image view of a recycled photo holder is passed to RxImageLoader.cancel
                // before the holder is reused for another photo.
                RxImageLoader.cancel(imageView)
            }
        }
    }

    /**
     * Photo cell that loads one image and acts as its own click listener for opening the
     * full-screen gallery.
     */
    class ItemHolder(
        private val activity: Activity,
        private val view: View,
        private val model: ListingDetailViewModel,
        private val photoList: List<LdpPhotoModel>,
        private val category: Int,
        private val isLargeScreen: Boolean,
        private val isEdgeToEdge: Boolean,
        private val lexParams: LexParams?,
        private val aeParams: AeParams?,
        private val searchFilterAdKeyValues: SearchFilterAdKeyValues?,
        private val hasGalleryTopAd: Boolean,
        private val isAmazonAdsEnabled: Boolean
    ) : RecyclerView.ViewHolder(view), View.OnClickListener {

        init {
            view.setOnClickListener(this)
        }

        fun bindImage(position: Int) {
            // Use the fixed image height when not edge to edge
            if (!isEdgeToEdge) {
                // When not edge to edge, the hero image gets a fixed height from the
                // gallery_photo_height dimension and is center cropped. Edge to edge leaves the
                // layout's own height in place.
                view.findViewById<ImageView>(R.id.hero_image)?.also {
                    it.layoutParams.height = view.context.resources.getDimensionPixelOffset(R.dimen.gallery_photo_height)
                    it.scaleType = ImageView.ScaleType.CENTER_CROP
                }
            }
            // The position must be a valid index into photoList. The large URL is used on large
            // screens and the medium URL otherwise.
            val imageInfo = ListingImageInfo(photoList[position].url)
            RxImageLoader.load(if (isLargeScreen) imageInfo.largeUrl else imageInfo.mediumUrl).with(view.context)
                .into(view.findViewById<ImageView>(R.id.hero_image))
        }

        /**
         * The adapter's getItemId returns the adapter position. If that value reaches itemId, both
         * branches give the photo index plus one. With the top ad, adapter position 3 is photo 2
         * and gives 3. Without it, adapter position 2 is photo 2 and also gives 3.
         */
        override fun onClick(view: View) {
            // Shift index by +1 unless the top ad already shifts the position
            val itemPosition = if (hasGalleryTopAd) {
                 itemId.toInt()
            }
            else {
                 itemId.toInt() + 1
            }
            val intent = FullScreenGalleryActivityUplift.createIntent(
                view.context,
                model.getPropertyIndex(),
                model.isRental,
                model.galleryCardModel.fullScreenPhotos,
                model.galleryCardModel.fullScreenCategories,
                itemPosition,
                category,
                lexParams,
                aeParams = aeParams,
                searchFilterAdKeyValues,
                isAmazonAdsEnabled
            )
            // Started for result with the full-screen gallery request code, so the host activity
            // gets its result through onActivityResult.
            activity.startActivityForResult(intent, ActivityRequestEnum.FULL_SCREEN_GALLERY_ACTIVITY.code)

            // The tracking site section comes from the listing's property status, not from the
            // page.
            val pageName = PropertyStatus.getPropertyStatusForTracking(model.getPropertyStatus())
            AnalyticEventBuilder()
                .setAction(Action.PHOTO_GALLERY_IMAGE_CLICK)
                .setLinkName("ldp:photo_gallery:enter_full_screen_view")
                .setSiteSection(pageName)
                .send()
        }
    }

    /**
     * Inline lead form card. Each bind sets its dependencies, model, callback and tracking data
     * again.
     */
    class LeadFormHolder(
        view: View,
        private val model: ListingDetailViewModel,
        private val leadFormCallback: ILeadFormCallback,
        private val leadUserHistory: dagger.Lazy<ISmarterLeadUserHistory>,
        private val listingDetailRepository: dagger.Lazy<ListingDetailRepository>,
        private val userStore: IUserStore,
        private val settings: ISettings,
        private val lexParams: LexParams?,
        private val aeParams: AeParams?
    ) : SectionViewHolder(view) {

        private val leadFormCard: LeadFormCard = view.findViewById(R.id.lead_form_card_item)

        override fun bind() {
            leadFormCard.setModular(true)
            leadFormCard.hideHeroImage()
            leadFormCard.setDependencies(leadUserHistory, listingDetailRepository)
            leadFormCard.setUserStore(userStore)
            leadFormCard.setSettings(settings)
            leadFormCard.setPageName(PageName.LDP)
            leadFormCard.setModel(model.leadFormModel)
            // This origin id marks leads sent from the gallery's inline card.
            leadFormCard.setOriginId("ldp:photo_gallery_listview_inline:lead_cta_email")
            leadFormCard.setCallbackListener(leadFormCallback)
            leadFormCard.setLexTrackingData("gallery", lexParams, aeParams)
        }
    }

    /**
     * Text ad shown in the first slot. Its container is shown when the ad loads and hidden when
     * loading fails.
     */
    class TextAdHolder(
        private val view: View,
        private val settings: ISettings,
        private val model: GalleryCardModel,
        private val adCategory: String?,
        private val searchFilterAdKeyValues: SearchFilterAdKeyValues?,
    ) : SectionViewHolder(view) {
        private var boundAd: View? = null

        override fun bind() {
            // A reused holder keeps the ad view it already added, so a second bind adds no second
            // ad.
            if (boundAd != null) return
            view.findViewById<FrameLayout>(R.id.text_ad_container)?.also { container ->
                container.addView(
                    LdpAdHelper.createAdView(
                        context = view.context,
                        settings = settings,
                        adViewModel = model.adViewModel,
                        googleAdType = GoogleAdType.GalleryTopAd(),
                        searchFilterAdKeyValues = searchFilterAdKeyValues,
                        adsListener = object : LdpAdHelper.BaseAdsListener() {
                            override fun onAdFailedToLoad(error: LoadAdError) {
                                container.hide()
                            }

                            override fun onAdLoaded() {
                                container.show()
                            }
                        },
                        adCategory = adCategory ?: ""
                    ).also { boundAd = it }
                )
            }
        }
    }

    /**
     * Banner ad section; its root layout is shown or hidden depending on whether the ad loads.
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
         * Lazy, so the root layout is looked up only when the first bind builds the ad listener.
         */
        private val rootLayout: kotlin.Lazy<LinearLayout> = lazy { view.findViewById(R.id.ad_root_layout) }

        private var boundAd: View? = null

        override fun bind() {
            // Same guard as in TextAdHolder: the banner view is created and added only once per
            // holder.
            if (boundAd != null) return
            view.findViewById<FrameLayout>(R.id.ad_container).addView(
                googleAds.createBannerAdView(
                    context = view.context,
                    settings = settings,
                    adViewModel = model.adViewModel,
                    enableAnchoredAdaptiveBanner = true,
                    enableAlternateBannerSize = true,
                    category = adCategory,
                    adsListener = ScrollableGalleryAdListener(rootLayout.value),
                    searchFilterAdKeyValues = searchFilterAdKeyValues,
                    isAmazonAdsEnabled = isAmazonAdsEnabled
                ).also { boundAd = it }
            )
        }
    }

    /**
     * Common base for the non-photo cards, so onBindViewHolder can bind them without knowing their
     * concrete type.
     */
    abstract class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind()
    }

    /**
     * Shows the banner's root layout when the ad loads and sets it to GONE when loading fails, so
     * a failed ad takes no space. A null view makes both callbacks do nothing.
     */
    private class ScrollableGalleryAdListener(
        private val view: View?
    ): GalleryInterstitialAd.AdsListener() {

        override fun onAdLoaded() {
            view?.visibility = View.VISIBLE
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            view?.visibility = View.GONE
        }
    }

    /**
     * Final card used when the listing offers a scheduled tour. Its button only forwards to the
     * callback.
     */
    class ScheduleTourLeadHolder(
        view: View,
        private val scheduleTourLeadCallBack: IScheduleTourLeadCallBack,
        private val lexParams: LexParams?
    ) : SectionViewHolder(view) {

        private val tourButton: Button = view.findViewById(R.id.schedule_tour_cta_gallery)

        override fun bind() {
            // Each bind replaces the button's previous listener, so a reused holder never stacks
            // handlers.
            tourButton.setOnClickListener { onTourButtonClick(this, it) }
        }

        private fun onTourButtonClick(holder: ScheduleTourLeadHolder, view: View) {
            // The tracking parameters given at creation are passed to the callback along with the
            // tour request.
            holder.scheduleTourLeadCallBack.onScheduleTourLead(lexParams)
        }
    }
}
