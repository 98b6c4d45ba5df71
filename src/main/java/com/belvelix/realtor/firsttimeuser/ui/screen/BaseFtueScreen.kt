/*
 * Lays out one first-time-user question screen: a heading from the config's title and subtitle,
 * the caller's question content below it, and a footer with continue and skip actions. The outer
 * column scrolls vertically, is capped in width, and clears keyboard focus on any tap inside it.
 * Continue reports the config's question type back to the caller, so one callback can serve every
 * question screen. A preview shows the layout with a price range question.
 */
package com.belvelix.realtor.firsttimeuser.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.PriceRangeComponent
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.firsttimeuser.ui.component.FtueQuestionFooterComponent
import com.belvelix.realtor.firsttimeuser.ui.component.FtueQuestionHeadingComponent
import com.belvelix.realtor.legacyExperimentation.data.models.FtueQuestionScreenConfig
import com.belvelix.realtor.legacyExperimentation.data.models.FtueQuestionType
import kotlin.math.min

/**
 * Upper bound, in dp, on how wide the question screen may grow.
 */
private const val MAX_QUESTION_SCREEN_WIDTH = 400

@Composable
fun BaseFtueScreen(
    config: FtueQuestionScreenConfig,
    content: @Composable () -> Unit,
    isFooterVisible: Boolean = true,
    onContinueClicked: (FtueQuestionType) -> Unit,
    onSkipClicked: () -> Unit,
    modifier: Modifier = Modifier,
    footerText: String? = ""
) {
    val focusManager = LocalFocusManager.current
    val configuration = LocalConfiguration.current
    // Takes the smaller of the cap and the device width in dp, so a 360dp phone gets 360 while a
    // 600dp tablet is held to 400.
    val maxScreenWidth = min(MAX_QUESTION_SCREEN_WIDTH, configuration.screenWidthDp)
    val scrollState = rememberScrollState()

    // The caller's modifier comes first, so anything it sets applies before the scroll, width
    // limit and tap handling added here.
    Column(
        modifier = modifier
            .verticalScroll(scrollState)
            .widthIn(0.dp, maxScreenWidth.dp)
            // Tapping outside an input clears focus (and hides the keyboard)
            .pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) }
    ) {
        // The weight gives the list whatever height is left after the footer is measured, keeping
        // the footer below the question.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
        ) {
            item {
                FtueQuestionHeadingComponent(
                    title = config.title,
                    subText = config.subtitle
                )
            }
            // Spacer and content share one item, so the 40dp gap always scrolls together with the
            // question content.
            item {
                Spacer(modifier = Modifier.size(40.dp))
                Box(
                    modifier = Modifier.weight(1f),
                ) {
                    content()
                }
            }
        }

        // The footer is placed outside the list, so it is not one of the list's items; skip
        // visibility and both button labels come straight from the config.
        FtueQuestionFooterComponent(
            footerText = footerText,
            isFooterVisible = isFooterVisible,
            continueButtonText = config.continueButtonText,
            onContinueClicked = { onContinueClicked(config.questionType) },
            skipButtonVisible = config.isSkippable,
            skipButtonText = config.skipButtonText,
            onSkipClicked = { onSkipClicked() }
        )
    }
}

/**
 * Footer visibility and text are left at their defaults, so the preview shows the footer as most
 * callers get it.
 */
@Preview
@Composable
fun BaseFtueScreenPreview() {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = white),
    ) {
        BaseFtueScreen(
            config = FtueQuestionScreenConfig(
                isFtueQuestionEnabled = true,
                numberOfQuestions = 5,
                title = "What do you want to do?",
                subtitle = "There's plenty of things to do",
                continueButtonText = "Continue",
                isSkippable = true,
                skipButtonText = "Skip",
                id = "",
                analyticsName = "",
                questionType = FtueQuestionType.PRICE_RANGE
            ),
            content = {
                PriceRangeComponent(
                    onMinPriceClicked = {},
                    onMaxPriceClicked = {},
                )
            },
            onContinueClicked = {},
            onSkipClicked = {}
        )
    }
}
