/*
 * Renders a bottom sheet that slides over a dimmed scrim and holds caller-supplied web content, a
 * text input and a disclaimer. The sheet's vertical offset animates toward the user's drag
 * distance while open, and toward the full screen height while closed; the scrim fades as the drag
 * grows. A nested scroll connection on the web content turns downward overscroll at the content's
 * top into drag. Upward scroll first takes back that drag, and on release the sheet either
 * dismisses or snaps back. Back presses, scrim taps and long drags all report through onDismiss,
 * and typed messages leave through onMessage.
 */
package com.obdato.component.realanswers.presentation.ui.realanswers

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvelix.realtor.common.ui.components.theme.black
import com.belvelix.realtor.common.ui.components.theme.caption2TextStyle
import com.belvelix.realtor.common.ui.components.theme.cobuyerGrey
import com.belvelix.realtor.common.ui.components.theme.text_secondary
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.component.realanswers.R
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Highest scrim opacity, reached only while the sheet is open and not dragged.
 */
private const val SCRIM_ALPHA = 0.5f

@Composable
fun RealAnswersDrawer(
    inputs: RealAnswersDrawerInputs,
    outputs: RealAnswersDrawerOutputs,
    modifier: Modifier = Modifier
) {
    // Back is intercepted only while open, so a closed drawer leaves back navigation to the rest
    // of the screen.
    BackHandler(enabled = inputs.isOpen) {
        outputs.onDismiss()
    }

    // Keyed on isOpen, so it runs again on each open or close: the WebView resumes when shown and
    // pauses when hidden. onDispose also pauses it when the drawer leaves composition, and it runs
    // before each re-run.
    DisposableEffect(inputs.isOpen) {
        if (inputs.isOpen) {
            inputs.webView?.onResume()
        } else {
            inputs.webView?.onPause()
        }

        onDispose {
            inputs.webView?.onPause()
        }
    }

    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // Screen height in pixels. It serves as the closed offset, pushing the 95%-tall sheet fully
    // out of view, and as the scale for the scrim fade.
    val screenHeight =
        with(density) {
            configuration.screenHeightDp
                .dp
                .toPx()
        }

    // A drag longer than a quarter of the screen dismisses on release; on a 2000 px screen that is
    // 500 px.
    val dismissThreshold = screenHeight * 0.25f
    // Drag distance in pixels, 0 at rest and positive when pushed down. It is shared by the scroll
    // connection, the offset target and the scrim target.
    val dragOffsetState = remember { mutableFloatStateOf(0f) }

    val nestedScrollConnection =
        remember {
            object : NestedScrollConnection {
                override fun onPreScroll(
                    available: Offset,
                    source: NestedScrollSource
                ): Offset =
                    if (available.y < 0f && dragOffsetState.floatValue > 0f) {
                        val delta = max(available.y, -dragOffsetState.floatValue)
                        dragOffsetState.floatValue += delta
                        Offset(x = 0f, y = delta)
                    } else {
                        Offset.Zero
                    }

                /**
                 * Downward user-input scroll the WebView left unconsumed, because it is already
                 * at its top, drags the drawer down instead. A fling's leftover does not.
                 */
                override fun onPostScroll(
                    consumed: Offset,
                    available: Offset,
                    source: NestedScrollSource
                ): Offset =
                    if (available.y > 0f && source == NestedScrollSource.UserInput) {
                        // The whole leftover is added to the drag with no upper bound; the scrim
                        // clamp below absorbs large values.
                        dragOffsetState.floatValue += available.y
                        Offset(x = 0f, y = available.y)
                    } else {
                        Offset.Zero
                    }

                override suspend fun onPreFling(available: Velocity): Velocity {
                    // On release, a drag past the threshold dismisses and keeps its offset, so the
                    // closing animation starts from where the finger let go. A shorter drag resets
                    // to 0, which animates back up. Returning zero leaves all fling velocity for
                    // the WebView.
                    if (dragOffsetState.floatValue > dismissThreshold) {
                        outputs.onDismiss()
                    } else if (dragOffsetState.floatValue > 0f) {
                        dragOffsetState.floatValue = 0f
                    }
                    return Velocity.Zero
                }

                override suspend fun onPostFling(
                    consumed: Velocity,
                    available: Velocity
                ): Velocity = super.onPostFling(consumed, available)
            }
        }

    // Open follows the drag; closed moves the sheet down by a full screen height.
    val targetOffset =
        if (inputs.isOpen) {
            dragOffsetState.floatValue
        } else {
            screenHeight
        }
    // The 300 ms tween also restarts on every drag change, so the sheet eases toward the finger
    // rather than tracking it exactly.
    val animatedOffset by
        animateFloatAsState(
            targetValue = targetOffset,
            animationSpec = tween(durationMillis = 300),
            label = "drawerOffset",
            finishedListener = { _ ->
                if (!inputs.isOpen) {
                    dragOffsetState.floatValue = 0f
                }
            }
        )

    val scrimAlpha by
        animateFloatAsState(
            targetValue =
                if (inputs.isOpen) {
                    (1f - dragOffsetState.floatValue / screenHeight) * SCRIM_ALPHA
                } else {
                    0f
                }.coerceIn(0f, SCRIM_ALPHA),
            animationSpec = tween(durationMillis = 300),
            label = "scrimAlpha"
        )

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Once the scrim has faded to 0 it is left out entirely, so it no longer catches taps
        // after closing.
        if (scrimAlpha > 0f) {
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .alpha(scrimAlpha)
                        .background(black)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = outputs.onDismiss
                        )
            )
        }

        val drawerModifier =
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.95f)
                .align(Alignment.BottomCenter)
                .offset {
                    IntOffset(x = 0, y = animatedOffset.roundToInt())
                }

        Surface(
            modifier = drawerModifier,
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            color = white,
            shadowElevation = if (inputs.isOpen) 8.dp else 0.dp
        ) {
            DrawerContent(
                realAnswersInputs = inputs,
                nestedScrollConnection = nestedScrollConnection,
                outputs = outputs
            )
        }
    }
}

@Composable
private fun DrawerContent(
    realAnswersInputs: RealAnswersDrawerInputs,
    nestedScrollConnection: NestedScrollConnection,
    outputs: RealAnswersDrawerOutputs
) {
    // The web content takes all height left over through weight, and the divider, input and
    // disclaimer sit below it at their natural heights.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Content area (WebView) - flexible fill with nested scroll handling
        realAnswersInputs.webViewContent(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .nestedScroll(nestedScrollConnection)
        )

        HorizontalDivider(thickness = 1.dp, color = cobuyerGrey)

        // Passes on the caller's focus requester and forwards each submitted message to
        // outputs.onMessage.
        RealAnswersTextInput(
            inputs =
                RealAnswersTextInputInputsImpl(
                    focusRequester = realAnswersInputs.textInputFocusRequester
                ),
            outputs =
                RealAnswersTextInputOutputsImpl(
                    onMessage = { message ->
                        outputs.onMessage(message)
                    }
                ),
            modifier = Modifier.fillMaxWidth()
        )

        RealAnswersDisclaimer()
    }
}

@Composable
private fun RealAnswersDisclaimer(modifier: Modifier = Modifier) {
    // Each variable holds the resource its name is paired with here; for example terms holds the
    // prefix, and continueText holds the terms link label.
    val continueText = stringResource(R.string.real_answers_disclaimer_terms_link)
    val privacyNotice = stringResource(R.string.real_answers_disclaimer_privacy_link)
    val terms = stringResource(R.string.real_answers_disclaimer_prefix)
    val by = stringResource(R.string.real_answers_disclaimer_conjunction)
    val period = stringResource(R.string.real_answers_disclaimer_suffix)
    val linkStyles =
        TextLinkStyles(
            style =
                SpanStyle(
                    color = text_secondary,
                    fontWeight = FontWeight.Medium,
                    textDecoration = TextDecoration.Underline
                )
        )
    // The pieces join in the order prefix, terms link, conjunction, privacy link, suffix. Only the
    // two link spans are clickable and styled, and no spaces are added, so any spacing must come
    // from the strings themselves.
    val annotated =
        buildAnnotatedString {
            append(terms)
            withLink(
                LinkAnnotation.Url(
                    url = "https://www.homelistings.example/terms-of-service/",
                    styles = linkStyles
                )
            ) {
                append(continueText)
            }
            append(by)
            withLink(
                LinkAnnotation.Url(
                    url = "https://www.homelistings.example/privacy-notice",
                    styles = linkStyles
                )
            ) {
                append(privacyNotice)
            }
            append(period)
        }

    Text(
        text = annotated,
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
        style =
            caption2TextStyle().copy(
                color = text_secondary,
                fontSize = 12.sp,
                lineHeight = 16.sp,
                letterSpacing = 0.sp,
                textAlign = TextAlign.Center
            )
    )
}
