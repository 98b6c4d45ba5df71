/*
 * Shows a first-run screen with a cycling image carousel above a text and button panel, and routes
 * the panel's actions to the callbacks of a ValuePropModel. A coroutine started when the screen
 * enters composition advances a remembered index every five seconds. A Crossfade redraws the image
 * for that index, so the timer and the animation share only that one integer. The panel always
 * offers the get-started action and adds a styled, clickable login line only while
 * model.isUserLoggedIn is false. Test tags on the elements are exposed as resource IDs for UI
 * automation.
 */
package com.obdato.feature.ftue.presentation.ui.screen

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.belvelix.androidlib.util.xIsTablet
import com.belvelix.realtor.common.ui.components.OutlineButton
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcBody2AnnotatedText
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.black_secondary
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.feature.ftue.R
import com.obdato.feature.ftue.presentation.model.ValuePropModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * List order sets the carousel sequence. The list must stay non-empty: the index is taken modulo
 * its size, and an integer modulo zero throws.
 */
private val carouselImages = listOf(
    R.drawable.B,
    R.drawable.C,
    R.drawable.D,
    R.drawable.E,
    R.drawable.F,
)

// Sample models for the logged-out and logged-in states.
private val loggedOutModel = ValuePropModel(isUserLoggedIn = false)
private val loggedInModel = ValuePropModel(isUserLoggedIn = true)

/**
 * The opt-in is required because testTagsAsResourceId is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ValuePropScreen(model: ValuePropModel) {
    val context = LocalContext.current
    val isTablet = context.xIsTablet()
    // Both values are Column weights, so they split the screen height, not its width. On a tablet
    // the carousel gets 0.7 / (0.7 + 0.3) = 70% and the text panel 30%; on a phone the split is
    // 60% and 40%.
    val widthPercentage: Float = if (isTablet) 0.7f else 0.6f
    val textPercentage: Float = if (isTablet) 0.3f else 0.4f
    // remember keeps the index across recompositions, so the timer's writes survive. Each write
    // makes the Crossfade recompose with the new target.
    val carouselIndex = remember { mutableIntStateOf(0) }
    // Keyed on Unit, the loop starts once when the screen enters composition and is not restarted
    // by recomposition. Leaving composition cancels the coroutine, which makes isActive false and
    // ends the loop.
    LaunchedEffect(Unit) {
        while (isActive) {
            delay(5000)
            // Wraps to the first image after the last: with five images, 4 + 1 = 5 and 5 % 5 = 0.
            carouselIndex.intValue = (carouselIndex.intValue + 1) % carouselImages.size
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .semantics {
                // Applies to this whole subtree, so tests can find each element below by its
                // testTag as a resource ID.
                this.testTagsAsResourceId = true
            },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.weight(widthPercentage),
        ) {
            // The 3000 ms fade is shorter than the 5000 ms interval, so each transition finishes
            // before the index changes again. Crop fills the box and trims the image edges instead
            // of leaving empty bars.
            Crossfade(
                targetState = carouselIndex.intValue,
                animationSpec = tween(durationMillis = 3000, easing = LinearOutSlowInEasing),
                label = "valueProp_crossfade",
            ) { index ->
                Image(
                    painter = painterResource(id = carouselImages[index]),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxSize(),
                )
            }
        }
        Column(
            modifier = Modifier
                .weight(textPercentage)
                .padding(horizontal = 40.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.weight(0.3f))
            RdcHeading2Text(
                text = stringResource(R.string.l),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("valueProp_header"),
                textAlign = TextAlign.Center,
                color = black_secondary,
            )
            Spacer(modifier = Modifier.height(10.dp))
            RdcBody1Text(
                text = stringResource(R.string.k),
                modifier = Modifier
                    .width(474.dp)
                    .testTag("valueProp_body"),
                textAlign = TextAlign.Center,
                color = black_secondary,
            )
            Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(top = 20.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The model's callback is passed straight through, so a click runs whatever
                // function the model holds.
                OutlineButton(
                    text = stringResource(R.string.w),
                    modifier = Modifier
                        .height(48.dp)
                        .width(240.dp)
                        .testTag("valueProp_getStarted_button"),
                    onClick = model.onGetStartedClicked,
                    contentColor = white,
                    borderColor = black_secondary,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // This line is hidden for signed-in users. The spacer after it is part of the same
                // branch, so the button group is shorter when logged in.
                if (!model.isUserLoggedIn) {
                    // The two strings are joined with one space, and only the second is drawn bold
                    // and underlined.
                    val part1 = stringResource(R.string.a)
                    val part2 = stringResource(R.string.x)

                    // Create the AnnotatedString with custom styles
                    val annotatedString = remember(part1, part2) {
                        // Because remember is keyed on both strings, the styled text is rebuilt
                        // only when either resolved string changes, such as after a locale switch.
                        buildAnnotatedString {
                            append(part1)
                            append(" ")
                            withStyle(
                                style = SpanStyle(
                                    fontWeight = FontWeight.Bold,
                                    textDecoration = TextDecoration.Underline,
                                ),
                            ) {
                                append(part2)
                            }
                        }
                    }
                    // The whole 240 dp text block is one click target, not just the styled part,
                    // and any tap on it calls model.onLoginClicked.
                    RdcBody2AnnotatedText(
                        text = annotatedString,
                        modifier = Modifier
                            .width(240.dp)
                            .wrapContentHeight()
                            .clickable(
                                onClick = { model.onLoginClicked() },
                            )
                            .testTag("valueProp_login_button"),
                        textAlign = TextAlign.Center,
                        color = black_secondary,
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                }
            }
        }
    }
}
