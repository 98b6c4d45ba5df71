/*
 * Renders an ad slot as a full-width centered box. It shows a loading placeholder until the ad
 * loads, then hosts the AdManagerAdView held in State. This code only attaches and detaches that
 * view and does not create it.
 */
package com.obdato.functional.ads.presentation.ui

import android.content.Context
import android.view.ViewGroup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.viewinterop.AndroidView

import com.google.android.gms.ads.admanager.AdManagerAdView

@Composable
fun AdComposable(
    adInstance: Int? = null,
    adView: State<AdManagerAdView>,
    adLoadingFailed: State<Boolean>,
    adLoaded: State<Boolean>,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = false) { applyAdSemantics() }
            .testTag("search_listSrp_listingCard_adBanner_$adInstance"),
        contentAlignment = Alignment.Center,
    ) {
        // If loading failed and nothing loaded, the box stays empty. A loaded ad is shown even
        // when the failed flag is also set.
        when {
            !adLoaded.value && !adLoadingFailed.value -> AdLoadingContent()
            adLoaded.value -> {
                // The factory returns the same view instance each time, and a View may have only
                // one parent. For that reason reset and release first remove it from its old
                // parent.
                AndroidView(
                    factory = { context -> provideAdView(adView, context) },
                    onReset = { view -> removeAdViewFromParent(view) },
                    onRelease = { view -> detachAdViewFromParent(view) }
                )
            }
        }
    }
}

private fun provideAdView(
    adView: State<AdManagerAdView>,
    context: Context
): AdManagerAdView = adView.value

private fun removeAdViewFromParent(view: AdManagerAdView) {
    (view.parent as? ViewGroup)?.removeView(view)
}

private fun detachAdViewFromParent(view: AdManagerAdView) {
    (view.parent as? ViewGroup)?.removeView(view)
}

@OptIn(ExperimentalComposeUiApi::class)
private fun SemanticsPropertyReceiver.applyAdSemantics() {
    // Exposes test tags as resource IDs for UI automation tools.
    testTagsAsResourceId = true
}
