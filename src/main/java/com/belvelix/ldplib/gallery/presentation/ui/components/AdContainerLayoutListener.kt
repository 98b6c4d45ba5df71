/*
 * Fills an ad container once it has been laid out. On its first layout change it detaches itself,
 * clears the container and adds an ad view built from the current ad state.
 */
package com.belvelix.ldplib.gallery.presentation.ui.components

import android.view.View
import android.widget.FrameLayout

import androidx.compose.runtime.State

import com.belvelix.ldplib.gallery.presentation.ui.state.AdViewState

class AdContainerLayoutListener(
    private val layout: FrameLayout,
    private val adState: State<AdViewState>
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first means this listener rebuilds the container once, not on every
        // later layout pass.
        v.removeOnLayoutChangeListener(this)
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
    }
}
