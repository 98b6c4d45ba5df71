/*
 * Renders a horizontally scrolling row of search filter pills, each drawn by ChipComponent with a
 * test tag built from the pill's type and selection state. PillsList sets up the row's layout and
 * test semantics, then hands item emission to addPillItems, which decides for each pill what its
 * trailing icon triggers. Tapping a pill body always calls filterSelected; only the trailing icon
 * can reach onDismiss or onDropDown.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.obdato.feature.search.presentation.model.ChipModel
import com.obdato.feature.search.presentation.model.ChipModelType
import com.obdato.feature.search.presentation.ui.utils.AutomationIdExtensions
import com.obdato.feature.search.presentation.util.extensions.asString

@Composable
fun PillsList(
    filterPills: List<ChipModel>,
    filterSelected: (ChipModel) -> Unit,
    onDismiss: (ChipModel) -> Unit,
    onDropDown: (ChipModel) -> Unit
) {
    // Fills the width with 8dp between pills and 20dp of padding at each end, so the first and
    // last pills sit inset while scrolled content still passes through the padding.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = false) {
                // Exposes each pill's testTag as a resource id so UI automation tools outside
                // Compose tests can find it.
                testTagsAsResourceId = true
            },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(horizontal = 20.dp)
    ) {
        addPillItems(
            filterPills = filterPills,
            filterSelected = filterSelected,
            onDismiss = onDismiss,
            onDropDown = onDropDown
        )
    }
}

private fun LazyListScope.addPillItems(
    filterPills: List<ChipModel>,
    filterSelected: (ChipModel) -> Unit,
    onDismiss: (ChipModel) -> Unit,
    onDropDown: (ChipModel) -> Unit
) {
    // Emits one item per pill in list order; no key is supplied, so items are tracked by position,
    // and an empty list gives an empty row.
    items(filterPills) { pill ->
        val automationId =
            AutomationIdExtensions.buildAutomationId("search_listSrp_", pill.type.automationId, pill.isSelected)

        // Filter pills with a label or without text only select; the others can also be dismissed or expanded
        if (pill.type == ChipModelType.Filters && (pill.label?.asString() != null ||
                stringResource(id = pill.text).isEmpty())
        ) {
            // Example: a Filters pill whose label resolves to non-null lands here whatever its
            // isSelected value, while a Filters pill with no label and non-empty text takes the
            // else branch.
            ChipComponent(
                chip = pill,
                testTag = automationId,
                onChipClick = filterSelected,
                onTrailingIconClick = filterSelected
            )
        } else {
            // A selected pill's trailing icon dismisses it; an unselected pill's opens its drop-down.
            ChipComponent(
                chip = pill,
                testTag = automationId,
                onChipClick = filterSelected,
                onTrailingIconClick = if (pill.isSelected) onDismiss else onDropDown
            )
        }
    }
}
