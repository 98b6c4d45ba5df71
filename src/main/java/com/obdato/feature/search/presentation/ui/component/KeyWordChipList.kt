/*
 * Lays out one dismissible chip per keyword string and wraps chips onto new rows when the width
 * runs out. Each chip is a Filters-type ChipModel with the keyword as its label and the same close
 * icon for its selected and unselected states. Tapping that icon reports the chip's own keyword
 * through onDismiss. An empty list draws an empty row.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.rdc.ui.R
import com.obdato.feature.search.presentation.model.ChipModel
import com.obdato.feature.search.presentation.model.ChipModelType
import com.obdato.feature.search.presentation.model.events.UiText
import com.obdato.feature.search.presentation.ui.utils.AutomationIdExtensions

@Composable
fun KeyWordChipList(
    modifier: Modifier = Modifier,
    keywords: List<String>,
    onDismiss: (String) -> Unit
) {
    // The 2.dp around the row plus 2.dp around each chip adds up: adjacent chips sit 4.dp apart (2
    // + 2), and the edges get 4.dp (2 outer + 2 chip).
    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(2.dp),
    ) {
        // Each iteration's lambda captures that keyword, so a close tap passes back the string of
        // the chip that was tapped. The test tag arguments do not depend on the keyword, so every
        // chip gets the same tag. Duplicate keywords produce identical chips that report the same
        // value.
        keywords.forEach { keyword ->
            ChipComponent(
                modifier = Modifier.padding(2.dp),
                chip = ChipModel(
                    type = ChipModelType.Filters,
                    trailingIcon = R.drawable.ic_morpheus_close,
                    trailingIconSelected = R.drawable.ic_morpheus_close,
                    text = ChipModelType.Filters.titleRes,
                    label = UiText.DynamicString(value = keyword)
                ),
                testTag = AutomationIdExtensions.buildAutomationId(
                    "search_listSrp_",
                    ChipModelType.Filters.automationId,
                    true
                ),
                onTrailingIconClick = {
                    onDismiss(keyword)
                }
            )
        }
    }
}
