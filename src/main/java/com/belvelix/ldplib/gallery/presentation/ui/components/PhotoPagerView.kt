/*
 * Shows a listing's photos in a horizontal pager that seems endless, with an optional lead page
 * and an optional ad page after the photos in each cycle. The pager holds a thousand copies of
 * that cycle and starts in the middle. A collector turns the current page back into a photo for
 * onPageSelected. The ad page hosts a FrameLayout: bindAdView fills it at once if it is already
 * laid out, or hands off to AdContainerLayoutListener until it is. createAdView gets the ad view
 * from googleAds and ties its resume, pause and destroy to the lifecycle owner found when the view
 * attaches.
 */
package com.belvelix.ldplib.gallery.presentation.ui.components

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.belvelix.googleads.IGoogleAds
import com.belvelix.ldplib.ad.GalleryInterstitialAd
import com.belvelix.ldplib.ad.GoogleAdType
import com.belvelix.ldplib.domain.model.GalleryCardModel
import com.belvelix.ldplib.domain.model.LdpPhotoModel
import com.belvelix.ldplib.gallery.presentation.ui.state.AdViewState
import com.belvelix.ldplib.gallery.presentation.ui.state.PhotosDataModel
import com.belvelix.realtor_core.javalib.model.ListingImageInfo
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterAdKeyValues
import com.belvelix.realtor_core.settings.ISettings

@Composable
fun PhotoPagerView(
    padding: PaddingValues,
    photosModel: PhotosDataModel,
    isPortrait: Boolean,
    adState: State<AdViewState>,
    isAugmentedGalleryEnabled: Boolean,
    info: List<String>,
    leadFormClick: () -> Unit,
    leadButtonId: Int,
    callButtonOnClick: () -> Unit,
    isEmailLeadButtonVisible: Boolean,
    isPhoneLeadButtonVisible: Boolean,
    onPageSelected: (LdpPhotoModel) -> Unit,
    finishOnClick: () -> Unit
) {
    // A lead page is added when either lead button is visible, and the ad page only when adState
    // says to show ads.
    val hasLeadPage = isEmailLeadButtonVisible || isPhoneLeadButtonVisible
    val adInList = adState.value.showAds
    val mainCount = photosModel.photos.size
    // With 5 photos and both extra pages, pageCount is 7: positions 0 to 4 are photos, 5 is the
    // lead page and 6 is the ad.
    val pageCount = mainCount + (if (adInList) 1 else 0) + (if (hasLeadPage) 1 else 0)
    // Repeating the cycle 1000 times lets the user swipe far in either direction before reaching
    // an end.
    val basePageCount = pageCount * 1000
    // basePageCount / 2 equals pageCount * 500, an exact multiple of pageCount, so the start page
    // maps back to photosModel.position; with pageCount 7 and position 2, initialPage is 3502, and
    // 3502 % 7 is 2.
    val initialPage = (basePageCount / 2) + photosModel.position
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = { basePageCount })

    // The collector keeps the pageCount and photosModel from when this effect started. It restarts
    // when pagerState, pageCount or photosModel changes.
    LaunchedEffect(pagerState, pageCount, photosModel) {
        // snapshotFlow emits the current page when collection starts and again each time it
        // changes.
        snapshotFlow { pagerState.currentPage }.collect(
            PhotoPagerCollector(pageCount, photosModel, onPageSelected)
        )
    }

    // With no photos only an empty Box is shown, even if ad or lead pages were counted, so
    // pageCount is never zero in the modulo below.
    if (photosModel.photos.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize())
    } else {
        HorizontalPager(state = pagerState) { index ->
            // ad index will always be pageCount - 1.
            // lead form index will always be pageCount - (adInList?2:1)
            // 1000 * pageCount / 2
            val position = index % pageCount
            when {
                // The ad check comes first, so the last position is the ad even when there is also
                // a lead page.
                adInList && position == pageCount - 1 -> {
                    // factory creates the container once. update binds the ad, and because
                    // bindAdView reads adState.value inside it when the container is laid out,
                    // update runs again when that state changes.
                    AndroidView(
                        factory = { context -> createAdContainer(context) },
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(padding),
                        onReset = { onAdContainerUpdate(it) },
                        update = {
                            bindAdView(adState, it)
                        }
                    )
                }

                hasLeadPage && position == pageCount - (if (adInList) 2 else 1) -> {
                    // With a call button the page splits into the lead form and call buttons;
                    // otherwise it shows the one lead button under its label.
                    GalleryLeadFormView(
                        padding = padding,
                        photosModel = photosModel,
                        isFullScreen = isPortrait,
                        leadFormClick = leadFormClick,
                        messageRes = leadButtonId,
                        callButtonOnClick = callButtonOnClick,
                        showCallButton = isPhoneLeadButtonVisible,
                        showLeadFormButton = isEmailLeadButtonVisible,
                        isSplitLayout = isPhoneLeadButtonVisible
                    )
                }

                else -> {
                    // Any position that reaches this branch is below mainCount, so indexing photos
                    // stays in range; a missing href becomes an empty string.
                    val imageContainerModel = ListingImageInfo(
                        photosModel.photos[position].href ?: ""
                    )
                    val size = photosModel.photos.size
                    // Portrait gets the augmented-gallery flag and info, while landscape gets
                    // finishOnClick instead.
                    if (isPortrait) {
                        PortraitImageGallery(
                            padding,
                            imageContainerModel,
                            position,
                            size,
                            isAugmentedGalleryEnabled,
                            info
                        )
                    } else {
                        LandscapeImageGallery(
                            padding, imageContainerModel, position, size, finishOnClick
                        )
                    }
                }
            }
        }
    }
}

private fun createAdContainer(context: Context): FrameLayout {
    return createLayout(context)
}

private fun onAdContainerUpdate(layout: FrameLayout) {
    // The container needs no reset when it is reused.
}

/**
 * Replaces the container's ad only when the container is laid out and no new layout is pending;
 * otherwise the work waits for the next layout change.
 */
private fun bindAdView(adState: State<AdViewState>, layout: FrameLayout) {
    if (layout.isLaidOut && !layout.isLayoutRequested) {
        // Each ad view being dropped is destroyed, not just detached.
        for (i in 0 until layout.childCount) {
            (layout.getChildAt(i) as? AdManagerAdView)?.destroy()
        }
        layout.removeAllViews()
        layout.addView(
            createAdView(
                layout.context,
                adState.value.googleAds,
                adState.value.settings,
                adState.value.galleryCardModel,
                adState.value.category,
                adState.value.isAmazonAdsEnabled,
                adState.value.searchFilterAdKeyValues
            )
        )
    } else {
        // AdContainerLayoutListener removes itself after its first call, so each listener added
        // here fills the container only once.
        layout.addOnLayoutChangeListener(
            AdContainerLayoutListener(layout, adState)
        )
    }
}

/**
 * Returns null when googleAds is null. Otherwise it returns whatever getAdView gives for the
 * full-screen gallery ad type, with ads enabled and venue ads off.
 */
fun createAdView(
    context: Context,
    googleAds: IGoogleAds?,
    settings: ISettings?,
    galleryCardModel: GalleryCardModel?,
    category: String?,
    isAmazonAdsEnabled: Boolean,
    searchFilterAdKeyValues: SearchFilterAdKeyValues?
): AdManagerAdView? {
    val listener = GalleryInterstitialAd.AdsListener()
    val adView = googleAds?.getAdView(
        context = context,
        settings = settings,
        ldpAdViewModel = galleryCardModel?.ldpAdViewModel,
        adsEnabled = true,
        isVenueAdsEnabled = false,
        category = category,
        adsListener = listener,
        searchFilterAdKeyValues = searchFilterAdKeyValues,
        isAmazonAdsEnabled = isAmazonAdsEnabled,
        adType = GoogleAdType.FullScreenPhotoGalleryAd()
    )
    // The ad is resumed, paused and destroyed with its lifecycle owner. The owner is looked up once
    // the view is attached; if no owner is found then, no observer is added.
    adView?.let { ad ->
        ad.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing the listener first means the lifecycle observer is added on the first
                // attach only, not again on each reattach.
                ad.removeOnAttachStateChangeListener(this)
                ad.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(adLifecycleObserver(ad))
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
    return adView
}

/**
 * Builds an empty FrameLayout, sized WRAP_CONTENT both ways, to host the ad view.
 */
fun createLayout(context: Context): FrameLayout {
    val layout = FrameLayout(context)
    val params = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    )
    layout.layoutParams = params
    return layout
}

private fun adLifecycleObserver(adView: AdManagerAdView): LifecycleEventObserver {
    return LifecycleEventObserver { owner, event ->
        onAdLifecycleEvent(adView, owner, event)
    }
}

private fun onAdLifecycleEvent(
    adView: AdManagerAdView?,
    owner: LifecycleOwner,
    event: Lifecycle.Event
) {
    // Only resume, pause and destroy reach the ad; other events such as ON_START and ON_STOP are
    // ignored.
    when (event) {
        Lifecycle.Event.ON_RESUME -> adView?.resume()
        Lifecycle.Event.ON_PAUSE -> adView?.pause()
        Lifecycle.Event.ON_DESTROY -> adView?.destroy()
        else -> Unit
    }
}
