package com.obdato.functional.ads.presentation.ui

import android.view.ViewGroup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView

import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * A generic (non-search) ad banner at [adPosition]: the loading card until the ad loads, then its
 * view; nothing once loading has failed.
 */
@Composable
fun GenericAdBanner(
    adPosition: String?,
    adView: State<AdManagerAdView>,
    isAdLoaded: State<Boolean>,
    isAdLoadingFailed: State<Boolean>,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("genericAdBanner_$adPosition"),
        contentAlignment = Alignment.Center,
    ) {
        when {
            !isAdLoaded.value && !isAdLoadingFailed.value -> AdLoadingContent()
            // The same view instance is reused across compositions, so it leaves its old parent
            // first.
            isAdLoaded.value -> AndroidView(
                factory = { adView.value.also { view -> (view.parent as? ViewGroup)?.removeView(view) } },
                onReset = { view -> (view.parent as? ViewGroup)?.removeView(view) },
                onRelease = { view -> (view.parent as? ViewGroup)?.removeView(view) }
            )
        }
    }
}
