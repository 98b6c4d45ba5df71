/*
 * Wraps content in a Box that, on each layout pass, measures how much of its window bounds overlap
 * the hosting view, and calls onVisible once the content has stayed at or above a
 * visible-percentage threshold for timeInView milliseconds. The layout callback only sets
 * isVisible. A launched effect keyed on that flag starts or cancels a delayed job, and disposal
 * cancels any pending job. Once the callback has run, impressionLogged stops further measuring and
 * timing.
 */
package com.belvelix.realtor.common.ui.components.cards

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun VisibilityBox(
    id: String,
    onVisible: () -> Unit = {},
    percentVisibleThreshold: Int = PERCENT_VISIBLE_THRESHOLD,
    timeInView: Long = VISIBILITY_THRESHOLD_MS,
    content: @Composable () -> Unit,
) {
    val view = LocalView.current
    var isVisible by remember { mutableStateOf(false) }
    var impressionLogged by remember { mutableStateOf(false) }
    val memoizedHandleVisibility = remember(onVisible) { onVisible }
    var visibilityTimerJob by remember { mutableStateOf<Job?>(null) }

    // Restarting this effect on a change of isVisible or id also cancels its previous coroutine,
    // so a timer only completes if visibility holds for the whole delay.
    LaunchedEffect(isVisible, id) {
        if (isVisible && !impressionLogged) {
            visibilityTimerJob =
                launch {
                    delay(timeInView)
                    memoizedHandleVisibility()
                    // Set only after the callback returns, so a cancelled delay never marks the
                    // impression as logged.
                    impressionLogged = true
                }
        } else {
            visibilityTimerJob?.cancel()
        }
    }

    DisposableEffect(Unit) {
        onDispose {
            visibilityTimerJob?.cancel()
        }
    }

    Box(
        modifier =
            Modifier
                .onGloballyPositioned { coordinates ->
                    if (impressionLogged) return@onGloballyPositioned

                    val viewBounds = Rect(0f, 0f, view.width.toFloat(), view.height.toFloat())
                    val rect = coordinates.boundsInWindow()
                    // Zero-size bounds are skipped, leaving the last isVisible value unchanged.
                    if (rect.width > 0f && rect.height > 0f) {
                        // A host view with zero width and height counts as not yet laid out, and
                        // the content is then treated as visible.
                        val isLaidOut = viewBounds.width > 0f || viewBounds.height > 0f
                        val intersection =
                            if (isLaidOut) viewBounds.intersect(rect) else Rect.Zero
                        val hasIntersection = intersection.width > 0f && intersection.height > 0f
                        val visibleArea = intersection.width * intersection.height
                        val totalArea = coordinates.size.width * coordinates.size.height
                        // For example, a 100x80 intersection of 100x100 content gives 8000 * 100 /
                        // 10000 = 80.0, which meets the default 75.
                        val visibilityPercentage = visibleArea * PERCENT_CONVERSION / totalArea
                        val isCurrentlyVisible =
                            if (isLaidOut) {
                                hasIntersection && visibilityPercentage >= percentVisibleThreshold
                            } else {
                                true
                            }

                        // Becoming visible starts the timer; leaving view cancels it.
                        isVisible = isCurrentlyVisible
                    }
                },
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}

/**
 * These are the defaults: a 75 percent threshold and a 1000 ms dwell.
 */
const val PERCENT_VISIBLE_THRESHOLD = 75
const val PERCENT_CONVERSION = 100.0
const val VISIBILITY_THRESHOLD_MS = 1000L
