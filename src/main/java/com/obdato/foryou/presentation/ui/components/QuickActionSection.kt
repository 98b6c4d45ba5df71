/*
 * Shows a horizontally scrolling row of quick-jump pills, one for each entry of a
 * QuickJumpSection, and turns a tap on a pill into a ScrollToSection event for the caller.
 * QuickActionSection owns the outer layout and the auto-scroll, and addQuickJumpItems builds the
 * pills inside the LazyRow. Both share the one LazyListState, so a scroll started by the effect
 * moves the row that is drawn here.
 */
package com.obdato.foryou.presentation.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belvelix.realtor.common.ui.components.GenericButton
import com.belvelix.realtor.common.ui.components.OutlineButton
import com.belvelix.realtor.common.ui.components.theme.body2TextStyle
import com.belvelix.realtor.common.ui.components.theme.grey600
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.foryou.presentation.model.QuickJumpUiModel
import com.obdato.foryou.presentation.model.SectionType
import com.obdato.foryou.presentation.model.events.ForYouUiEvents
import com.obdato.foryou.presentation.model.state.ForYouSection

/**
 * The caller may pass in its own state so the row's scroll position lives outside this composable.
 * A null sectionType means the row is never scrolled automatically.
 */
@Composable
fun QuickActionSection(
    modifier: Modifier = Modifier,
    quickActionSection: ForYouSection.QuickJumpSection,
    uiEvent: (ForYouUiEvents) -> Unit,
    sectionType: SectionType? = null,
    state: LazyListState = rememberLazyListState(),
) {
    // Scroll the pill row to the pill of the requested section
    LaunchedEffect(sectionType) {
        // The effect is keyed only on sectionType, so it runs again when that changes but not when
        // the list of sections changes.
        sectionType?.let {
            // indexOfFirst gives -1 when no pill matches. For sections [A, B, C] and sectionType
            // C, the index is 2, and scrollToItem(2) brings the third pill to the start of the
            // row.
            val index = quickActionSection.sections.indexOfFirst { item -> item.sectionType == it }
            if (index >= 0) {
                state.scrollToItem(index)
            }
        }
    }
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Pills sit 8dp apart. The state passed here is the one the effect above scrolls.
        LazyRow(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
            state = state,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            addQuickJumpItems(
                items = quickActionSection,
                uiEvent = uiEvent,
            )
        }
    }
}

/**
 * Emits one lazy item for each entry in items.sections, in list order.
 */
private fun LazyListScope.addQuickJumpItems(
    items: ForYouSection.QuickJumpSection,
    uiEvent: (ForYouUiEvents) -> Unit,
) {
    // Keying on item.id keeps each pill's composition tied to its model if the list is reordered.
    // Compose rejects duplicate keys, so ids must be unique.
    itemsIndexed(
        items = items.sections,
        key = { index: Int, item: QuickJumpUiModel ->
            item.id
        },
    ) { index: Int, item: QuickJumpUiModel ->
        val titleText = stringResource(item.title)
        // The selected pill is drawn filled and bold on white, and the others are outlined in
        // grey. Both kinds send the same event, so tapping the selected pill asks for the scroll
        // again.
        if (item.isSelected) {
            GenericButton(
                text = titleText,
                modifier =
                    Modifier
                        .wrapContentSize().semantics {
                            contentDescription = titleText
                        },
                onClick = { uiEvent(ForYouUiEvents.ScrollToSection(item.sectionType)) },
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp,
                backgroundColor = white,
            )
        } else {
            // The testTag comes from the position, not the id, so the tags shift when the list
            // order changes.
            OutlineButton(
                modifier =
                    Modifier
                        .wrapContentSize().semantics {
                            contentDescription = titleText
                        },
                border = BorderStroke(1.dp, grey600),
                text = titleText,
                onClick = { uiEvent(ForYouUiEvents.ScrollToSection(item.sectionType)) },
                textStyle = body2TextStyle(),
                testTag = "rmn_feed_quick_jump_pill_$index",
            )
        }
    }
}
