/*
 * Holds one shared composable lambda for a lazy list placeholder item: an image shimmer followed
 * by a 16 dp spacer.
 */
package com.belvelix.realtor.common.ui.components.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.rdc.ui.R

internal object ComposableSingletons {
    /**
     * As an object property, the lambda is created once and reused by every item that refers to
     * it.
     */
    val shimmerItem: @Composable LazyItemScope.() -> Unit = @Composable {
        Box {
            BoxWithImageShimmer(
                id = R.drawable.latest_updates_rectangle,
                cornerRadius = 20.dp
            )
        }
        // This spacer sets only a width, so it adds 16 dp of horizontal gap beside the shimmer.
        Spacer(Modifier.width(16.dp))
    }
}
