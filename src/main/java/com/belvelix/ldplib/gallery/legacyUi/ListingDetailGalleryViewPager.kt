/*
 * Shows a listing's photos in a looping pager whose pages come from a GalleryPagerAdapter, which
 * can also hold ads and lead or agent cards. The host configures the pager through the setters and
 * then calls loadListing. loadListing copies the photo list, adds placeholders, releases the old
 * adapter's ad view and builds a new adapter from the stored settings. Taps, card button actions
 * and the first image load go to the ITopGalleryCallback. RMN view model state reaches the adapter
 * when the adapter is built and again on each observed change, while ad and feature flags are read
 * only during the build.
 */
package com.belvelix.ldplib.gallery.legacyUi

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ImageView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.belvelix.androidlib.view.CircularViewPagerHandler
import com.belvelix.googleads.IGoogleAds
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.R
import com.belvelix.ldplib.domain.model.LdpPhotoModel
import com.belvelix.ldplib.gallery.util.GalleryUtils
import com.belvelix.ldplib.viewmodel.RmnExperienceViewModel
import com.belvelix.leadform.presentation.viewmodel.LeadFormCardViewModel
import com.belvelix.realtor_core.javalib.model.activity.ActivityResultEnum
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterAdKeyValues
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.rximageloader.presentation.ui.util.ImageUtils

/**
 * The touch listener in init only feeds a tap detector and never calls performClick, which this
 * suppression covers.
 */
@SuppressLint("ClickableViewAccessibility")
class ListingDetailGalleryViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : SafeViewPager(context, attrs), DefaultLifecycleObserver {

    /**
     * When this is null, showGoogleAd defaults to true but no ad source is passed, and every tap
     * or card action is dropped.
     */
    private var callback: ITopGalleryCallback? = null
    private var adKeyValues: SearchFilterAdKeyValues? = null
    private var amazonAdsEnabled = false
    private var audienceReachUpdatedFFEnabled = false
    private var rmnExperienceViewModel: RmnExperienceViewModel? = null

    /**
     * Invoked with the RMN enabled flag on each observed state change; adapter setup does not
     * invoke it.
     */
    private var rmnStateCallback: ((Boolean) -> Unit)? = null
    private var leadFormCardViewModel: LeadFormCardViewModel? = null

    /**
     * Null until the first loadListing with a non-null model, then replaced by each later one.
     */
    private var adapter: GalleryPagerAdapter? = null

    init {
        val tapGestureDetector = GestureDetector(context, TapGestureListener())

        // ViewPager keeps three pages on each side of the current one alive, so nearby photos and
        // ad views are not rebuilt on every swipe.
        offscreenPageLimit = 3
        // Returning false leaves the event to the pager so swiping still works; the detector only
        // watches for a confirmed single tap.
        setOnTouchListener { _, event ->
            event?.let { tapGestureDetector.onTouchEvent(it) }
            false
        }
        addOnPageChangeListener(CircularViewPagerHandler(this))
    }

    private fun releaseAdapter() {
        // Only the ad view is destroyed here; the adapter reference stays set until setUpAdapter
        // replaces it.
        adapter?.destroyAdView()
    }

    private fun observeRmnExperience() {
        // Nothing is observed unless the view's context is a LifecycleOwner and a view model has
        // been set.
        val lifecycleOwner = context as? LifecycleOwner ?: return
        val rmnViewModel = rmnExperienceViewModel ?: return

        rmnViewModel.uiState?.observe(lifecycleOwner) { state ->
            val isRmnEnabled = state?.isRmnExperienceEnabled ?: false
            val isRmnConnected = state?.isRmnPostConnected ?: false
            // Without an adapter the state is not kept, but setUpAdapter later reads the current
            // value itself.
            adapter?.apply {
                setAddAsAgentMode(isRmnEnabled)
                setCtaCardHidden(isRmnConnected)
            }
            rmnStateCallback?.invoke(isRmnEnabled)
        }
    }

    private fun setUpAdapter(
        listingDetailModel: ListingDetailModel,
        settings: ISettings?,
        userStore: IUserStore,
        photos: ArrayList<LdpPhotoModel>
    ) {
        // Check if we should show ads unless explicitly disallowed.
        val showGoogleAd = if (callback == null) true else callback!!.showAd()
        // Tracking opt-out overrides showAd; for example, showAd true with an opted-out user gives
        // loadGoogleAd false and no ad source.
        val loadGoogleAd: Boolean = showGoogleAd && !userStore.isUserDataTrackingOptedOut
        // Both flags must hold; isForSale alone is not enough.
        val isForSale = listingDetailModel.isForSale && listingDetailModel.isFlipTheMarketEnabled
        val googleAds = if (callback != null && loadGoogleAd) callback!!.googleAds else null

        val layoutResId = R.layout.P
        
        // Get current RMN state from view model
        val rmnState = rmnExperienceViewModel?.uiState?.value
        val isRmnEnabled = rmnState?.isRmnExperienceEnabled ?: false
        val isRmnConnected = rmnState?.isRmnPostConnected ?: false
        
        // Arguments are positional and must follow GalleryPagerAdapter's constructor order; the
        // literal false, true and null values are fixed here rather than configured.
        adapter = GalleryPagerAdapter(
            googleAds,
            ImageUtils.isLargeDevice(context),
            false,
            photos,
            ImageView.ScaleType.CENTER_CROP,
            GalleryPagerAdapterCallback(),
            listingDetailModel.isRental,
            listingDetailModel.galleryCardModel.isEmailLeadButtonVisible,
            listingDetailModel.galleryCardModel.isPhoneLeadButtonVisible,
            false,
            listingDetailModel.isNewPlan || listingDetailModel.isNewPlanSpecHome,
            audienceReachUpdatedFFEnabled,
            loadGoogleAd,
            layoutResId,
            null,
            true,
            null,
            isForSale,
            null,
            null,
            null,
            listingDetailModel,
            adKeyValues,
            userStore,
            settings,
            amazonAdsEnabled,
            leadFormCardViewModel
        )
        
        // Set RMN mode on the adapter
        adapter?.apply {
            // Applied before setAdapter so the first pages are built in the right mode.
            setAddAsAgentMode(isRmnEnabled)
            setCtaCardHidden(isRmnConnected)
        }

        setAdapter(adapter)

        // To ensure that the first photo is always shown, we set the current item.
        currentItem = 1
    }

    val currentPhotoPosition
        get() =
            adapter?.let {
                // GalleryUtils maps the raw pager position to an index in the photo list; 0 is
                // returned when there is no adapter.
                GalleryUtils.getRealPhotoIndex(it, super.getCurrentItem())
            } ?: 0

    fun isAdPage(position: Int): Boolean {
        // Gives false when no adapter is set.
        return adapter?.isAdPosition(position) ?: false
    }

    fun loadListing(listingDetailModel: ListingDetailModel?, userStore: IUserStore, settings: ISettings?) {
        // Copying the list means placeholders are added to the copy, not to the model's own photo
        // list.
        val photos =
            ArrayList(listingDetailModel?.galleryCardModel?.photoList.orEmpty())

        listingDetailModel?.let { model ->
            GalleryUtils.addPhotoPlaceholders(model, photos)
        }

        // A null model still releases the old ad view but builds nothing, so the previous adapter
        // stays attached.
        releaseAdapter()

        listingDetailModel?.let { model ->
            setUpAdapter(model, settings, userStore, photos)
        }
    }

    val pageCount: Int
        get() =
            adapter?.secondToLastIndex ?: 0

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Runs only if the host adds this pager as a lifecycle observer.
        releaseAdapter()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    fun setAdData(searchFilterAdKeyValues: SearchFilterAdKeyValues?) {
        adKeyValues = searchFilterAdKeyValues
    }

    fun setCallbackInterface(listingDetailActivityCallback: ITopGalleryCallback?) {
        callback = listingDetailActivityCallback
    }

    fun setIsAmazonAdsEnabled(isAmazonAdsEnabled: Boolean) {
        amazonAdsEnabled = isAmazonAdsEnabled
    }

    fun setIsAudienceReachUpdatedFFEnabled(isAudienceReachUpdatedFFEnabled: Boolean) {
        audienceReachUpdatedFFEnabled = isAudienceReachUpdatedFFEnabled
    }

    fun setLeadFormCardViewModel(leadFormCardViewModel: LeadFormCardViewModel?) {
        this.leadFormCardViewModel = leadFormCardViewModel
    }

    fun setRmnExperienceViewModel(rmnExperienceViewModel: RmnExperienceViewModel?) {
        this.rmnExperienceViewModel = rmnExperienceViewModel
        // Observation starts at once, with the view's context as the lifecycle owner.
        observeRmnExperience()
    }

    fun setRmnStateCallback(callback: ((Boolean) -> Unit)?) {
        rmnStateCallback = callback
    }

    private inner class GalleryPagerAdapterCallback : GalleryPagerAdapter.IGalleryPagerAdapterCallback {
        
        override fun onActionSelected(resultEnum: ActivityResultEnum) {
            // Email, phone and add-agent actions map to the matching host methods; any other
            // result is ignored.
            when (resultEnum) {
                ActivityResultEnum.EMAIL_BUTTON_CLICK -> callback?.onEmailLeadButtonClick()
                ActivityResultEnum.PHONE_BUTTON_CLICK -> callback?.onPhoneLeadButtonClick()
                ActivityResultEnum.ADD_AS_MY_AGENT_CLICK -> callback?.onAddAgentClick()
                else -> {
                    // No-op for other activity results
                }
            }
        }
        
        override fun onFirstImageLoaded() {
            callback?.onFirstImageLoaded()
        }
    }

    private inner class TapGestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true marks the tap as handled by the detector; the touch listener still passes
         * the event on to the pager.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            callback?.onGalleryClick()
            return true
        }
    }

    interface ITopGalleryCallback {
        /**
         * Read from the host only when ads are going to load.
         */
        val googleAds: IGoogleAds
        fun showAd(): Boolean
        fun onEmailLeadButtonClick()
        fun onPhoneLeadButtonClick()
        fun onAddAgentClick()
        fun onFirstImageLoaded()
        fun onGalleryClick()
    }

    private companion object
}
