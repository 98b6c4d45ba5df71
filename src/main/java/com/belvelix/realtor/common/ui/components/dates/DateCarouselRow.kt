/*
 * Renders a horizontally scrolling row of fixed-width white cards, one for each entry in the row
 * data's date list, with each card showing a weekday above a month-and-day label. When the data
 * asks for an end message, the final entry is drawn as an underlined message card instead. A tap
 * passes the entry's date, and whether it was that message card, to the caller's actions. Every
 * card and label gets a test tag built from one base string.
 */
package com.belvelix.realtor.common.ui.components.dates

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.helpers.xAddDynamicMargin
import com.belvelix.realtor.common.ui.components.helpers.xClickableNoFeedback
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.grey900
import com.belvelix.realtor.common.ui.components.theme.white

@Composable
fun DateCarouselRow(
    modifier: Modifier = Modifier,
    data: DateCarouselRowData,
    actions: DateCarouselRowActions = DateCarouselRowActions(),
    margin: Dp,
    testTag: String = "",
) {
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentSize(),
        contentPadding = PaddingValues(2.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Read once so each item's index can be compared with the last position; with
        // hasEndMessage set and two dates, only index 1 becomes the message card.
        val count = data.dates.size
        // Each entry is emitted through this helper along with its position, which drives both the
        // end-message check and the test tags; margin is passed in as the maximum.
        xAddDynamicMargin(
            composables = data.dates,
            maxMargin = margin
        ) { item, index ->
            // The last card shows the end message instead of a date when one is requested
            val isCalendar = data.hasEndMessage && index == count - 1

            // The click passes the entry's date even for the message card, so the handler must use
            // the boolean to tell a date pick from a message-card tap.
            Card(
                modifier = Modifier
                    .width(160.dp)
                    .wrapContentSize()
                    .xClickableNoFeedback(onClick = {
                        actions.onCardClick(item.date, isCalendar)
                    })
                    .testTag(testTag.xCreateTestTag(index = index)),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = white),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
            ) {
                // Message card: only item.message is read, and its tag has no index, so base
                // "slots" gives "slots_card_see_more_dates".
                if (isCalendar) {
                    RdcBody2SemiBoldText(
                        item.message,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 31.dp)
                            .padding(horizontal = 20.dp),
                        textDecoration = TextDecoration.Underline,
                        color = grey1200,
                        testTag = testTag.xCreateTestTag("_see_more_dates")
                    )
                } else {
                    // Date card: with base "slots" at index 0, the label tags are
                    // "slots_card_day_0" and "slots_card_date_0".
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        RdcBody2Text(
                            text = item.dayOfWeek,
                            color = grey900,
                            testTag = testTag.xCreateTestTag("_day", index)
                        )
                        RdcBody1SemiBoldText(
                            text = item.monthAndDay,
                            color = grey1200,
                            testTag = testTag.xCreateTestTag("_date", index)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Sample with one date card and a trailing message card; no base tag is set, so tags start with
 * "_card".
 */
@Composable
fun DateCarouselRowPreview() {
    DateCarouselRow(
        data = DateCarouselRowData(
            dates = listOf(
                DateCarouselDates("Wednesday", "Oct 10"),
                DateCarouselDates(message = "See more dates")
            ),
            hasEndMessage = true
        ),
        margin = 20.dp,
    )
}

// A negative index leaves the index suffix out
private fun String.xCreateTestTag(postFix: String = "", index: Int = -1): String {
    // The if is the final operand, so the suffix joins after postFix: "row", "_day", 3 gives
    // "row_card_day_3".
    return this + "_card" + postFix + if (index >= 0) "_$index" else ""
}
