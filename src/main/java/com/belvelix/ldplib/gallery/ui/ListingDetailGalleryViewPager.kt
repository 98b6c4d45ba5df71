/*
 * Shows a listing's photos, plus any extra items GalleryUtils adds, in a circular pager with
 * optional ads. bindListing copies the view model's photos, releases the previous adapter and
 * builds a new GalleryPagerAdapter. Its ad settings come from the callback, the user's tracking
 * opt-out and the fields set beforehand. Those fields are read only while the adapter is built, so
 * setCallbackInterface, setAdData and setIsAmazonAdsEnabled must be called before bindListing to
 * take effect. Taps, lead-button results and first-image loads flow back through
 * ITopGalleryCallback, and the adapter is released when the observed lifecycle is destroyed.
 */
package com.belvelix.ldplib.gallery.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.belvelix.androidlib.view.CircularViewPagerHandler
import com.belvelix.googleads.IGoogleAds
import com.belvelix.ldplib.ListingDetailViewModel
import com.belvelix.ldplib.R
import com.belvelix.ldplib.domain.model.LdpPhotoModel
import com.belvelix.ldplib.gallery.util.GalleryUtils
import com.belvelix.realtor_core.javalib.model.activity.ActivityResultEnum
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterAdKeyValues
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.rximageloader.presentation.ui.util.ImageUtils
import java.util.ArrayList

/**
 * A ViewPager which contains most of the functionality of the Listing Detail gallery.
 */
@SuppressLint("ClickableViewAccessibility")
class ListingDetailGalleryViewPager(
    context: Context,
    attrs: AttributeSet?
) : SafeViewPager(context, attrs), LifecycleObserver {
    /**
     * Null until bindListing gets a view model, so isAdPage returns false and the position queries
     * return 0 before that.
     */
    private var adapter: GalleryPagerAdapter? = null
    private var callback: ITopGalleryCallback? = null
    private var adData : SearchFilterAdKeyValues? = null
    private var amazonAdsEnabled = false

    init {
        // Keeps three pages on each side of the current one alive, so nearby photos are ready
        // before a swipe.
        offscreenPageLimit = 3

        val tapGestureDetector = GestureDetector(context, TapGestureListener())
        // The detector only watches events here; returning false leaves swiping and child clicks
        // working while taps still reach TapGestureListener.
        setOnTouchListener { _, motionEvent ->
            if (motionEvent != null) {
                tapGestureDetector.onTouchEvent(motionEvent)
            }
            // Return false to continue propagating the original touch event.
            false
        }

        addOnPageChangeListener(CircularViewPagerHandler(this)) // Infinitely swipe images right or left
    }

    /*
     * Forwards confirmed single taps to the gallery callback.
     */
    private inner class TapGestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * A confirmed single tap is reported only once the gesture cannot become a double tap, so
         * a double tap does not also fire a gallery click.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            callback?.onGalleryClick()
            return true
        }
    }

    /**
     * Lets the current adapter free its resources; the field keeps pointing at it until
     * rebuildAdapter assigns a new one.
     */
    private fun releaseAdapter() {
        adapter?.onDestroy()
    }

    @Suppress("LongParameterList")
    private fun rebuildAdapter(
        viewModel: ListingDetailViewModel,
        userStore: IUserStore,
        settings: ISettings?,
        photosList: ArrayList<LdpPhotoModel>
    ) {
        // Ads need the user not to have opted out of data tracking, and, when a callback is set,
        // showAd must also return true. Example: no callback and not opted out gives true; showAd
        // false gives false whatever the opt-out state.
        val enableAds = callback?.showAd()?.let {
            it && !userStore.isUserDataTrackingOptedOut
        } ?: !userStore.isUserDataTrackingOptedOut

        // The FTM title on photos is turned on only for listings that are for sale and have
        // isFlipTheMarketEnabled set.
        val shouldEnableFTMTitleOnPhoto = viewModel.isForSale && viewModel.isFlipTheMarketEnabled

        // googleAds is null unless ads are enabled and a callback exists, because takeIf yields
        // null when enableAds is false.
        adapter = GalleryPagerAdapter(
            googleAds = callback.takeIf {
                enableAds
            }?.getGoogleAds(),
            pinchToZoomEnabled = ImageUtils.isPinchToZoomSupported(context),
            hideLocation = false,
            photosList = photosList,
            scaleType = ImageView.ScaleType.CENTER_CROP,
            adapterCallback = GalleryPagerAdapterCallback(),
            isRental = viewModel.isRental,
            isGalleryEnabled = viewModel.getGalleryModel().isGalleryEnabled,
            galleryViewInlineLeadFormEnabled = viewModel.getGalleryModel().isLeadFormEnabled,
            rentalCommercialView = false,
            newPlanEnabled = viewModel.isNewPlan || viewModel.isNewPlanSpecHome,
            googleAdsEnabled = enableAds,
            layoutToUse = R.layout.listing_detail_gallery_item,
            photoTitleTag = null,
            enablePrivateMarketplaceIndicator = true,
            wantsToSellCopy = null,
            enableFTMOnPhoto = shouldEnableFTMTitleOnPhoto,
            rdcTvTitle = null,
            openHouseCopy = null,
            null,
            listingDetailModel = viewModel,
            adData = adData,
            userStore = userStore,
            appSettings = settings,
            isAmazonAdsEnabled = amazonAdsEnabled
        )
        setAdapter(adapter)

        // Start on the second page.
        currentItem = 1
    }

    /**
     * False when no adapter has been built yet.
     */
    fun isAdPage(pos: Int): Boolean = adapter?.isAdPosition(pos) ?: false

    fun bindListing(listingDetailViewModel: ListingDetailViewModel?, userStore : IUserStore, settings: ISettings?) {

        // A new ArrayList copy, so items added to it do not change the gallery model's own list; a
        // missing view model or gallery model gives an empty list.
        val photosList : ArrayList<LdpPhotoModel> =
            ArrayList(listingDetailViewModel?.getGalleryModel()?.getPhotos() ?: listOf())

        // Extra items are added before the adapter is built, so adapter positions include them.
        listingDetailViewModel?.let {
            GalleryUtils.insertExtraItems(it, photosList)
        }

        // The old adapter is released even when the view model is null, in which case no new
        // adapter is built.
        releaseAdapter()

        listingDetailViewModel?.let {
            rebuildAdapter(it,userStore,settings,photosList)
        }
    }

    fun getCurrentPhotoPosition(): Int {
        return adapter?.run {
            // super.getCurrentItem gives the raw pager page, which GalleryUtils converts to a
            // photo position; 0 when no adapter exists.
            GalleryUtils.getPhotoPosition(this, super.getCurrentItem())
        } ?: 0
    }

    /**
     * The adapter's last photo index serves as the count; 0 before any adapter exists.
     */
    fun getPageCount(): Int = adapter?.getLastPhotoIndex() ?: 0

    /**
     * Called when the observed lifecycle is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        releaseAdapter()
    }

    fun setAdData(adData: SearchFilterAdKeyValues?) {
        this.adData = adData
    }

    fun setCallbackInterface(callback: ITopGalleryCallback?) {
        this.callback = callback
    }

    fun setIsAmazonAdsEnabled(isAmazonAdsEnabled: Boolean) {
        this.amazonAdsEnabled = isAmazonAdsEnabled
    }

    /**
     * Turns adapter results into callback calls; any result other than the email or phone button
     * click is ignored.
     */
    private inner class GalleryPagerAdapterCallback : GalleryPagerAdapter.IGalleryPagerAdapterCallback {
        override fun onResultAction(resultEnum: ActivityResultEnum) {
            if(resultEnum == ActivityResultEnum.EMAIL_BUTTON_CLICK) {
                callback?.onEmailLeadButtonClick()
            }
            else if(resultEnum == ActivityResultEnum.PHONE_BUTTON_CLICK) {
                callback?.onPhoneLeadButtonClick()
            }
        }

        override fun onFirstImageLoaded() {
            callback?.onFirstImageLoaded()
        }

    }

    /**
     * Hooks supplied by the host; showAd and getGoogleAds are consulted only while an adapter is
     * being built.
     */
    interface ITopGalleryCallback {
        fun onGalleryClick()
        fun onEmailLeadButtonClick()
        fun onPhoneLeadButtonClick()
        fun showAd():Boolean
        fun onFirstImageLoaded()
        fun getGoogleAds():IGoogleAds
    }

    private companion object
}
