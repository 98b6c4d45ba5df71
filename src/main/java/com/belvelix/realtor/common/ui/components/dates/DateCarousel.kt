/*
 * Draws a date picker with a heading and a subheading above a horizontal row of date cards. All
 * three share one horizontal inset. The composable copies the dates and the end-message flag from
 * the carousel data into the row's own data type. It passes the actions and the test tag on
 * unchanged, so the caller handles card clicks.
 */
package com.belvelix.realtor.common.ui.components.dates

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.text_primary

@Composable
fun DateCarousel(
    modifier: Modifier = Modifier,
    horizontalPadding: Dp,
    actions: DateCarouselRowActions = DateCarouselRowActions(),
    data: DateCarouselData,
    testTag: String = "",
) {
    // Exposing test tags as resource IDs lets UI test tools find the children by tag, and not
    // merging descendants keeps each child separately addressable.
    Column(
        modifier = modifier.semantics(mergeDescendants = false) { testTagsAsResourceId = true }) {
        // Child tags are built from the testTag suffix, so the default empty tag yields "_title"
        // and "_text".
        RdcHeading2Text(
            data.heading,
            modifier = Modifier
                .padding(horizontal = horizontalPadding)
                .padding(bottom = 20.dp),
            textColor = text_primary,
            testTag = "${testTag}_title"
        )
        RdcBody1Text(
            text = data.subheading,
            modifier = Modifier.Companion
                .padding(horizontal = horizontalPadding)
                .padding(bottom = 20.dp),
            color = text_primary,
            testTag = "${testTag}_text"
        )
        // The row receives the same inset value as the texts, but as its margin parameter.
        DateCarouselRow(
            data = DateCarouselRowData(data.dates, data.hasEndMessage),
            actions = actions,
            margin = horizontalPadding,
            testTag = testTag
        )
    }
}

@Preview
@Composable
fun DateCarouselPreview() {
    // The sample data ends with a message-only entry and sets hasEndMessage to true.
    DateCarousel(
        horizontalPadding = 20.dp,
        data = DateCarouselData(
            heading = "Request a tour",
            subheading = "Select a date.",
            dates = listOf(
                DateCarouselDates(
                    dayOfWeek = "Wednesday",
                    monthAndDay = "Oct 10"
                ),
                DateCarouselDates(
                    message = "See more dates"
                )
            ),
            hasEndMessage = true
        )
    )
}
