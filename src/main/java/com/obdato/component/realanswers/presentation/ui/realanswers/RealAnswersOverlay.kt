package com.obdato.component.realanswers.presentation.ui.realanswers

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.component.realanswers.R
import com.obdato.component.realanswers.presentation.ui.component.RealAnswersFloatingActionButton
import com.obdato.component.realanswers.presentation.ui.component.RealAnswersFloatingActionButtonInputs
import com.obdato.component.realanswers.presentation.ui.component.RealAnswersFloatingActionButtonOutputsImpl
import com.obdato.component.realanswers.presentation.vm.RealAnswersUiEvent
import com.obdato.component.realanswers.presentation.vm.RealAnswersUiState

/**
 * Hosts the RealAnswers floating action button and the [RealAnswersDrawer] over page content.
 *
 * The [RealAnswersFloatingActionButton] is anchored to the bottom-end of a full-size box
 * built on [modifier] and is hidden via [AnimatedVisibility] while the drawer is visible.
 *
 * Pending navigation: every URL in `RealAnswersUiState.pendingNavigationUrls` is opened with
 * `startActivity(ACTION_VIEW)`, then [RealAnswersUiEvent.NavigationConsumed] is sent.
 *
 * Focus: whenever [RealAnswersUiState.focusGeneration] changes to a positive value, focus is
 * requested through the [FocusRequester] handed to the drawer.
 */
@Composable
fun RealAnswersOverlay(
    state: RealAnswersUiState,
    onEvent: (RealAnswersUiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the drawer and the focus effect keep sharing one requester across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    // Resolved here because stringResource is composable and cannot be called inside the
    // non-composable semantics block below.
    val fabContentDescription = stringResource(id = R.string.real_answers_fab_content_description)
    // startActivity with a Context that is not an Activity throws unless FLAG_ACTIVITY_NEW_TASK is
    // set. The per-URL catch below absorbs that.
    val context = LocalContext.current

    // Keyed on the list itself, so the effect runs again only when a list that differs by equality
    // arrives.
    LaunchedEffect(state.pendingNavigationUrls) {
        val urls = state.pendingNavigationUrls
        // An empty list starts nothing and sends no NavigationConsumed event.
        if (urls.isNotEmpty()) {
            urls.forEach { url ->
                try {
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                    )
                } catch (t: Exception) {
                    // Per-URL fault isolation: one bad URL (e.g. no app to handle it) must
                    // not block the remaining URLs.
                    RealtorLog.logException(
                        throwable = t,
                        action = Action.REALANSWERS_BRIDGE_DISPATCH_ERROR,
                        group = DevAnalyticGroup.REALANSWERS,
                    )
                }
            }
            // Sent once, after every URL has been tried. consumedCount counts attempts, not successes:
            // three URLs with one failing still report 3.
            onEvent(RealAnswersUiEvent.NavigationConsumed(consumedCount = urls.size))
        }
    }

    // Keyed on the counter, so each increment asks for focus again, even when the drawer is
    // already showing.
    LaunchedEffect(state.focusGeneration) {
        // Zero, the starting value, never requests focus, so the first composition leaves focus
        // alone.
        if (state.focusGeneration > 0) {
            // `requestFocus()` throws IllegalStateException while the FocusRequester is not
            // yet attached to a node; skip the request instead of crashing.
            try {
                focusRequester.requestFocus()
            } catch (e: IllegalStateException) {
                RealtorLog.d("RealAnswersOverlay", "requestFocus skipped - FocusRequester not yet attached: ${e.message}")
            }
        }
    }

    Box(modifier = modifier.fillMaxSize()) {
        // FAB is hidden while the drawer is visible; after the drawer goes away it fades
        // and scales back in with a 300ms delay.
        AnimatedVisibility(
            visible = !state.isDrawerVisible,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 3.dp, bottom = state.fabBottomOffsetDp.dp),
            enter = fadeIn(animationSpec = tween(delayMillis = 300)) +
                scaleIn(animationSpec = tween(delayMillis = 300)),
            exit = fadeOut() + scaleOut(),
        ) {
            RealAnswersFloatingActionButton(
                inputs = RealAnswersFloatingActionButtonInputs(
                    showAura = state.showFabAura,
                ),
                outputs = RealAnswersFloatingActionButtonOutputsImpl(
                    onClick = { onEvent(RealAnswersUiEvent.DrawerOpened) },
                ),
                modifier = Modifier.semantics(mergeDescendants = false) {
                    contentDescription = fabContentDescription
                },
            )
        }

        // Always composed. Whether the drawer shows is driven by its own visibility input, not by
        // leaving it out of the tree.
        RealAnswersDrawer(
            inputs = RealAnswersDrawerInputsImpl(
                state.isDrawerVisible,
                null,
                // Drawer content slot: the web view; the drawer adds the text input below it.
                { webViewModifier -> RealAnswersWebView(webViewModifier) },
                focusRequester,
            ),
            outputs = RealAnswersDrawerOutputsImpl(
                onDismiss = { onEvent(RealAnswersUiEvent.DrawerDismissed) },
                onMessage = { message -> onEvent(RealAnswersUiEvent.SendMessage(message)) },
            ),
        )
    }
}
