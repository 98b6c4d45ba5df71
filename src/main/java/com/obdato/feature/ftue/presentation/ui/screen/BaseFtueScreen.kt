package com.obdato.feature.ftue.presentation.ui.screen

import android.os.Build
import android.view.WindowManager
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import com.obdato.feature.ftue.data.model.FtueQuestionScreenConfig
import com.obdato.feature.ftue.data.model.FtueQuestionType
import com.obdato.feature.ftue.presentation.ui.component.FtueQuestionFooterComponent
import com.obdato.feature.ftue.presentation.ui.component.FtueQuestionHeadingComponent

/**
 * Base screen composable for FTUE question screens. Handles common structure including
 * heading, scrollable content, and footer (continue/skip buttons).
 *
 * @param config The configuration for this question screen including headings and button text
 * @param continueEnabled Whether the continue button is enabled
 * @param testTag Optional external test tag for the root container
 * @param onContinueClicked Called when the continue button is clicked.
 * @param onSkipClicked Called when the skip/Not now button is clicked.
 * @param modifier Modifier for the root container
 * @param content The scrollable content slot for the question-specific UI
 */
@Composable
fun BaseFtueScreen(
    config: FtueQuestionScreenConfig,
    content: @Composable () -> Unit, // Placed inside the LazyColumn
    continueEnabled: Boolean = true,
    onContinueClicked: (FtueQuestionType) -> Unit,
    onSkipClicked: () -> Unit,
    modifier: Modifier = Modifier,
    testTag: String = "",
) {
    val listState = rememberLazyListState()
    val focusManager = LocalFocusManager.current
    // Content width is capped at 400dp, so a 360dp screen keeps 360 and a 411dp screen gets 400.
    val screenWidth = minOf(400, getScreenWidthDp())

    // Check if there's content below the visible area (indicates scrollable content exists)
    val hasOffscreenContent by remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val visibleItemsInfo = layoutInfo.visibleItemsInfo

            // Check if there are remaining items after the visible ones
            val hasMoreItems = visibleItemsInfo.lastOrNull()?.let { lastVisible ->
                lastVisible.index < layoutInfo.totalItemsCount - 1
            } ?: false

            // Check if the last visible item is partially displayed
            val lastItemPartiallyVisible = visibleItemsInfo.lastOrNull()?.let { lastStatic ->
                lastStatic.offset + lastStatic.size > layoutInfo.viewportSize.height &&
                    lastStatic.offset < layoutInfo.viewportSize.height
            } ?: false

            // True when items lie past the last visible one, or when the last one crosses the
            // viewport bottom, e.g. viewport 800, offset 700, size 200. Readers recompose only
            // when this result changes.
            hasMoreItems || lastItemPartiallyVisible
        }
    }

    Column(
        modifier = modifier
            .widthIn(min = 0.dp, max = screenWidth.dp)
            .pointerInput(Unit) {
                detectTapGestures {
                    // A tap anywhere on the screen drops focus from any text field.
                    focusManager.clearFocus()
                }
            },
    ) {
        // Without fill, the list takes only the height its items need, up to the space left after
        // the footer is measured.
        LazyColumn(
            modifier = Modifier.weight(1f, fill = false),
            state = listState
        ) {
            // Heading section - part of LazyColumn so it scrolls with content
            item {
                FtueQuestionHeadingComponent(
                    title = config.title,
                    subtitle = config.subtitle
                )
            }

            // Question-specific content
            item {
                Spacer(modifier = Modifier.height(40.dp))
                Box(
                    modifier = Modifier.weight(1f, fill = false),
                    contentAlignment = Alignment.Center
                ) {
                    content()
                }
            }
        }

        FtueQuestionFooterComponent(
            modifier = Modifier.testTag(testTag),
            showContinueButton = continueEnabled,
            continueButtonText = config.continueButtonText,
            onContinueButtonClick = { onContinueClicked(config.questionType) },
            isSkipEnabled = config.isSkippable,
            skipButtonText = config.skipButtonText,
            onSkipButtonClick = { onSkipClicked() },
            showBorder = hasOffscreenContent
        )
    }
}

@Composable
private fun getScreenWidthDp(): Int {
    // Window metrics are used only above API 34; older versions fall back to the configuration's
    // screenWidthDp.
    if(Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        val localContext = LocalContext.current
        val density = localContext.resources.displayMetrics.density
        val windowManager = ContextCompat.getSystemService(localContext, WindowManager::class.java)
        // Without a WindowManager this returns 0, and the caller's cap then limits the column to
        // 0dp.
        val currentWindowMetrics = windowManager?.currentWindowMetrics ?: return 0
        // System bar insets, regardless of their visibility
        val windowInsets = currentWindowMetrics.windowInsets
            .getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars())
        // Side system-bar insets, such as a navigation bar in landscape, are excluded from the
        // usable width.
        val insetsWidth = windowInsets.left + windowInsets.right
        val bounds = currentWindowMetrics.bounds
        // Calculate width
        val finalWidth = bounds.width() - insetsWidth

        // Pixels divided by density give dp, and toInt truncates. For example, a 1080 px width
        // with no side insets at density 2.625 gives 411.4, returned as 411.
        val widthPixels = finalWidth / density
        return widthPixels.toInt()

    }
    return LocalConfiguration.current.screenWidthDp
}
