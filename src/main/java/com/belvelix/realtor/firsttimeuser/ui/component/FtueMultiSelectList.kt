/*
 * Shows a vertical list of checkbox rows, one per option, each with an icon looked up by drawable
 * name, its text and its selected flag. Each tap goes out through onOptionSelected with the option
 * and its position. The list itself is never changed here, so the caller must record the choice
 * and pass back options with updated isSelected values.
 */
package com.belvelix.realtor.firsttimeuser.ui.component

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.BorderedCheckbox
import com.belvelix.realtor.legacyExperimentation.data.models.FtueSelectionQuestionOption

/**
 * An empty list, which is the default, gives only the padded Column with no rows.
 */
@Composable
fun FtueMultiSelectList(
    list: List<FtueSelectionQuestionOption> = emptyList(),
    onOptionSelected: (
        ftueSelectionQuestionOption: FtueSelectionQuestionOption,
        index: Int,
        isChecked: Boolean
    ) -> Unit
) {
    // Each row uses this context to turn its iconName into a drawable id. A name with no matching
    // drawable resolves to 0.
    val context = LocalContext.current

    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The index given to the callback is the option's position in this list; for example,
        // tapping the third row passes 2. isSelected is read from the list on every composition.
        list.forEachIndexed { index, option ->
            BorderedCheckbox(
                iconResId = context.icon(icon = option.iconName),
                text = option.text,
                isSelected = list[index].isSelected
            ) { isChecked ->
                onOptionSelected(option, index, isChecked)
            }
        }
    }
}

@Composable
@Preview
fun FtueMultiSelectListPreview() {
    // Sample data with the first two options selected and a no-op callback, used only for
    // design-time rendering.
    FtueMultiSelectList(
        list = listOf(
            FtueSelectionQuestionOption(
                id = "buy",
                text = "Homes for sale",
                order = 1,
                isSelected = true,
                iconName = "ic_icon_buy_v2",
                key = "buy_a_home",
                analyticsString = ""
            ),
            FtueSelectionQuestionOption(
                id = "rent",
                text = "Homes for rent",
                order = 2,
                isSelected = true,
                iconName = "ic_icon_rent_v2",
                key = "rent_a_home",
                analyticsString = ""
            ),
            FtueSelectionQuestionOption(
                id = "sell",
                text = "Sell my home",
                order = 3,
                isSelected = false,
                iconName = "ic_icon_sell_v2",
                key = "sell_my_home",
                analyticsString = ""
            ),
        )
    ) { _, _, _ -> }
}

// Resolves a drawable resource id from its name.
private fun Context.icon(icon: String): Int = this.resources.getIdentifier(
    icon,
    "drawable",
    this.packageName
)
