/*
 * Wraps content in a Material 3 pull-to-refresh container that calls onSwipe when the user pulls
 * down. The caller's enabled flag drives the refreshing state, and a local flag keeps that state
 * off until the first pull. The container and its indicator share one state object, so both follow
 * the same pull distance.
 */
package com.belvelix.realtor.common.ui.components.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BoxWithSwipeRefresh(
    onSwipe: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val state = rememberPullToRefreshState()
    // The box reports refreshing only after the first swipe
    var refreshing by remember {
        // Starts true so the gate is closed on first composition. It is never set back to true, so
        // after one pull it stays open while remember keeps it.
        mutableStateOf(true)
    }

    // For example, with enabled true before any pull the box gets false, and after a pull it gets
    // true. The indicator below reads enabled directly, not this gated value.
    PullToRefreshBox(
        isRefreshing = !refreshing && enabled,
        onRefresh = {
            onSwipe()
            refreshing = false
        },
        modifier = modifier,
        state = state,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = state,
                isRefreshing = enabled,
                modifier = Modifier.align(Alignment.TopCenter),
                containerColor = Color.Transparent
            )
        },
        content = {
            content()
        })
}
