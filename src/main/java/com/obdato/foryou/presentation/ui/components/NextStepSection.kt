/*
 * Shows the next-steps section as a white heading over a horizontally scrolling row of
 * NextStepCard items. No more than the first three entries of nextSteps are rendered. Each card
 * gets its position, used for its test tag, and the same uiEvent callback. The heading's content
 * description is set to the header title through the file's private semantics helper.
 */
package com.obdato.foryou.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.foryou.presentation.model.state.ForYouSection

@Composable
fun NextStepSection(
    modifier: Modifier = Modifier,
    nextStepsSection: ForYouSection.NextStepsSection,
    uiEvent: (ForYouUiEvent) -> Unit
) {
    Column(
        modifier = modifier.fillMaxHeight().wrapContentWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RdcHeading2Text(
            modifier = Modifier
                .padding(
                    top = 36.dp,
                    bottom = 16.dp,
                ).semantics {
                    title(nextStepsSection)
                },
            text = nextStepsSection.sectionHeaderTitle,
            color = white,
            testTag = "rmn_feed_next_steps_title",
        )

        // spacedBy puts 8dp between neighbouring cards, with no gap before the first card or after
        // the last.
        LazyRow(
            modifier = Modifier.fillMaxHeight().wrapContentWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // take(3) caps the row at three cards. A shorter list shows fewer cards, and an empty
            // one leaves only the heading. Keys come from uniqueItemKey and must be distinct,
            // because LazyRow rejects duplicate keys. The index counts within the trimmed list, so
            // it runs from 0 to 2.
            nextStepsSection.nextSteps
                .take(3)
                .let {
                    itemsIndexed(
                        items = it, key = { _, item -> item.uniqueItemKey }
                    ) { index, item ->
                        NextStepCard(
                            modifier = Modifier,
                            nextStepCardUiModel = item,
                            uiEvent = uiEvent,
                            index = index
                        )
                    }
                }
        }
    }
}

/**
 * This helper shares its name with the card file's title helper. Both are private to their files
 * and take different parameter types, so the two do not clash.
 */
private fun SemanticsPropertyReceiver.title(nextStepsSection: ForYouSection.NextStepsSection) {
    contentDescription = nextStepsSection.sectionHeaderTitle
}
