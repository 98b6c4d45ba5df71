/*
 * Wraps a swipeable row so that a confirmed swipe in an enabled direction first fades the row out
 * and then runs that direction's action. The confirm callback only sets one of two remembered
 * flags. Each flag both hides the row and triggers a keyed effect that waits the configured
 * animation time before invoking the callback. One config supplies the enabled directions, the
 * threshold fraction and the fade duration, so the fade and the delay stay in step.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.belvelix.realtor.common.ui.components.uimodels.SwipeToDismissItemConfig
import kotlinx.coroutines.delay

@Composable
fun SwipeToDismissItem(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    backgroundContent: @Composable (SwipeToDismissBoxState) -> Unit,
    endToStartAction: () -> Unit,
    startToEndAction: () -> Unit,
    config: SwipeToDismissItemConfig = SwipeToDismissItemConfig(),
) {
    // Nothing here sets these back to false, so once set the row stays hidden and its effect does
    // not run again.
    val activateEndToStart = remember { mutableStateOf(false) }
    val activateStartToEnd = remember { mutableStateOf(false) }
    val endToStartDismiss = remember(config) {
        // Returning false for a disabled direction or for Settled makes the box spring back
        // instead of dismissing.
        confirm@{ direction: SwipeToDismissBoxValue ->
            when (direction) {
                SwipeToDismissBoxValue.EndToStart -> {
                    if (config.endToStartEnabled) {
                        activateEndToStart.value = true
                        return@confirm true
                    }
                }

                SwipeToDismissBoxValue.StartToEnd -> {
                    if (config.startToEndEnabled) {
                        activateStartToEnd.value = true
                        return@confirm true
                    }
                }

                SwipeToDismissBoxValue.Settled -> {
                    // No action
                }
            }
            false
        }
    }
    // Turns the box's total swipe distance into the distance a drag must pass; for example, a 400
    // px width with swipeTriggerSize 0.5 needs a 200 px drag.
    val swipeThreshold = remember(config) {
        { totalDistance: Float ->
            totalDistance * config.swipeTriggerSize
        }
    }
    // The state is built from the two remembered lambdas, which change only when config changes.
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = endToStartDismiss,
        positionalThreshold = swipeThreshold
    )

    // Also runs on first composition while the flag is false, which the check below ignores.
    LaunchedEffect(activateEndToStart.value) {
        if (activateEndToStart.value) {
            // Let the exit animation finish, then run the action
            delay(config.animationMillisDuration.toLong())
            endToStartAction.invoke()
        }
    }
    LaunchedEffect(activateStartToEnd.value) {
        if (activateStartToEnd.value) {
            // Let the exit animation finish, then run the action
            delay(config.animationMillisDuration.toLong())
            startToEndAction.invoke()
        }
    }
    // The row hides as soon as either flag flips, so the fade and the delayed action start
    // together.
    val isVisible = !activateEndToStart.value && !activateStartToEnd.value
    val exitTransition = fadeOut(
        animationSpec = tween(
            durationMillis = config.animationMillisDuration
        )
    )
    AnimatedVisibility(
        visible = isVisible,
        exit = exitTransition
    ) {
        // The background gets the live state so it can follow the drag direction.
        SwipeToDismissBox(
            state = dismissState,
            backgroundContent = { backgroundContent(dismissState) },
            modifier = modifier,
            enableDismissFromStartToEnd = config.startToEndEnabled,
            enableDismissFromEndToStart = config.endToStartEnabled
        ) {
            content()
        }
    }
}
