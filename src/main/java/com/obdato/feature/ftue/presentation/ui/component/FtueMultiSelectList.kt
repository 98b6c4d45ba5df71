/*
 * Renders a padded, evenly spaced column of bordered checkboxes, one per option. Each box shows
 * the option's text, a drawable looked up by icon name, and its isSelected state. The list keeps
 * no selection state of its own. Toggling a box only reports the option, its index and the new
 * value to onOptionSelected, so the caller must pass in updated options for the check mark to
 * change.
 */
package com.obdato.feature.ftue.presentation.ui.component

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.BorderedCheckbox
import com.obdato.feature.ftue.data.model.FtueSelectionQuestionOption

@Composable
fun FtueMultiSelectList(
    options: List<FtueSelectionQuestionOption> = emptyList(),
    onOptionSelected: (option: FtueSelectionQuestionOption, index: Int, isSelected: Boolean) -> Unit
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        options.forEachIndexed { index, option ->
            BorderedCheckbox(
                iconId = getIconResourceId(context, option.iconName),
                text = option.text,
                checked = options[index].isSelected,
                onCheckedChange = { isSelected ->
                    onOptionSelected(option, index, isSelected) // Trigger callback
                }
            )
        }
    }
}

/**
 * Resolves a drawable by name at runtime. getIdentifier returns 0 when no drawable has that name.
 */
private fun getIconResourceId(context: Context, iconName: String): Int {
    return context.resources.getIdentifier(iconName, "drawable", context.packageName)
}
