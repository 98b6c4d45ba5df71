/*
 * Draws a rounded search bar that shows caller-supplied text and, in a location variant, an
 * optional "use current location" row beneath it. LocationSearchInput wraps SearchInput, passing
 * its tap and clear callbacks straight through and fixing the text colour. Callers own the
 * displayed text and decide what a tap on the bar, the clear icon or the location row does. Test
 * tags on each element are exposed as resource IDs so UI tests can find them.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.belvelix.realtor.rdc.ui.R

/**
 * Stacks the search bar above the current-location row and centres both horizontally in the
 * column.
 */
@Composable
fun LocationSearchInput(
    onClickListener: () -> Unit,
    onCurrentLocationClickListener: () -> Unit,
    searchText: String,
    hideCurrentLocation: Boolean = false,
    onTextClear: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SearchInput(
            onClickListener = onClickListener,
            textColor = colorResource(id = R.color.figma_text_secondary),
            text = searchText,
            onTextClear = onTextClear,
        )
        // With the default hideCurrentLocation of false the location row is drawn; passing true
        // leaves only the search bar.
        if (!hideCurrentLocation) {
            // The icon and label share one click target. Padding comes before clickable, so the
            // 20dp side margins and 24dp top gap sit outside the tappable area.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(top = 24.dp)
                        .clickable(onClick = onCurrentLocationClickListener)
                        .semantics { testTagsAsResourceId = true },
            ) {
                // Reuses the search icon's content description even though it draws a location
                // pin.
                Icon(
                    modifier = Modifier.testTag(SEARCH_ICON_OWN_FIRST_TIME_USER_TEST_TAG),
                    painter = painterResource(id = R.drawable.ic_location_filled_24),
                    contentDescription = stringResource(id = R.string.search_icon_description),
                    tint = colorResource(id = R.color.slider_black),
                )
                // letterSpacing in em scales with the font size, so a 16sp font would get 4sp
                // spacing. The weight of 600 comes from SEARCH_FONT_WEIGHT.
                RdcBody1Text(
                    modifier =
                        Modifier
                            .padding(start = 8.dp)
                            .testTag(SEARCH_OWN_LOCATION_FIRST_TIME_USER_TEST_TAG),
                    style =
                        TextStyle(
                            lineHeight = 24.sp,
                            letterSpacing = 0.25.em,
                        ),
                    fontWeight = FontWeight(SEARCH_FONT_WEIGHT),
                    color = colorResource(id = R.color.slider_black),
                    text = stringResource(id = R.string.use_current_location),
                )
            }
        }
    }
}

/**
 * Tapping anywhere on the bar calls onClickListener, while the trailing icon calls onTextClear.
 * The text is only displayed here and its colour comes from the caller.
 */
@Composable
fun SearchInput(
    onClickListener: () -> Unit,
    text: String,
    textColor: Color,
    onTextClear: () -> Unit,
) {
    // Clip and background come after the padding, so the pill sits inside the 20dp margins. A
    // 100dp corner radius exceeds half the 48dp height, which turns both ends into full
    // semicircles. Clickable comes after clip, keeping the touch feedback inside the pill.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier =
            Modifier
                .padding(horizontal = 20.dp)
                .height(48.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(100.dp))
                .background(colorResource(id = R.color.background_secondary))
                .clickable(onClick = onClickListener)
                .semantics { testTagsAsResourceId = true },
    ) {
        Icon(
            modifier =
                Modifier
                    .padding(start = 12.dp, end = 8.dp)
                    .testTag(SEARCH_ICON_TEST_TAG),
            painter = painterResource(id = R.drawable.ic_magnifying_glass_16),
            contentDescription = stringResource(id = R.string.search_icon_description),
        )
        // weight(1f) gives the text all width left over by the two icons, which keeps the clear
        // icon at the right edge.
        RdcBody1Text(
            modifier =
                Modifier
                    .weight(1f)
                    .testTag(SEARCH_TEXT_TEST_TAG),
            color = textColor,
            text = text,
        )
        // This icon has its own clickable inside the clickable row, so a tap on it runs
        // onTextClear rather than onClickListener. It is drawn even when the text is empty.
        Icon(
            modifier =
                Modifier
                    .padding(start = 8.dp, end = 12.dp)
                    .clickable(onClick = onTextClear)
                    .testTag(SEARCH_CLEAR_TEXT_ICON_TEST_TAG),
            painter = painterResource(id = R.drawable.ic_clear_filled_24),
            contentDescription = stringResource(id = R.string.clear_search_icon_description),
            tint = Color.Black,
        )
    }
}

/**
 * Renders both components with empty text and no-op callbacks.
 */
@Preview
@Composable
fun SearchInputsPreview() {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        SearchInput(
            onClickListener = {},
            text = "",
            textColor = Color.Unspecified,
            onTextClear = {},
        )
        LocationSearchInput(
            onClickListener = {},
            onCurrentLocationClickListener = {},
            searchText = "",
            onTextClear = {},
        )
    }
}

/**
 * UI tests look up elements by these tag strings, so renaming a value breaks those lookups.
 */
private const val SEARCH_ICON_TEST_TAG = "search_icon"
private const val SEARCH_OWN_LOCATION_FIRST_TIME_USER_TEST_TAG =
    "search_own_location_first_time_user_text_button"
private const val SEARCH_ICON_OWN_FIRST_TIME_USER_TEST_TAG =
    "search_own_location_first_time_user_icon"
private const val SEARCH_TEXT_TEST_TAG = "search_text_button"
private const val SEARCH_CLEAR_TEXT_ICON_TEST_TAG = "search_clear_text_icon"
/**
 * Passed to FontWeight for the current-location label.
 */
private const val SEARCH_FONT_WEIGHT = 600
