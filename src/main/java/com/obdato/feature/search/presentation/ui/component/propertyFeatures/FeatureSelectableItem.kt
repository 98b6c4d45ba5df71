/*
 * Renders one full-width row with a text label on the left and a checkbox on the right, for
 * picking a single feature from a list. The composable holds no checked state of its own: it draws
 * whatever `checked` it is given and reports each toggle through `onCheckedChange`, together with
 * the label text that identifies the item. The caller has to update its state and recompose with
 * the new `checked` value for the checkbox to change.
 */
package com.obdato.feature.search.presentation.ui.component.propertyFeatures

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.theme.border_primary
import com.belvelix.realtor.common.ui.components.theme.green600
import com.belvelix.realtor.common.ui.components.theme.white

@Composable
fun FeatureSelectableItem(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean, String) -> Unit,
    textTestTag: String,
    checkboxTestTag: String,
) {
    // The row and the checkbox share this source. Presses on the row go into the same source the
    // checkbox uses for its press feedback, while the row itself draws none because its indication
    // is null.
    val interactionSource = remember { MutableInteractionSource() }
    // A tap anywhere on the row asks for the opposite of the current state. For example, if
    // `checked` is false, the row calls `onCheckedChange(true, text)`.
    Row(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onCheckedChange(!checked, text) },
            )
            .fillMaxWidth()
            .padding(vertical = 16.dp, horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        RdcBody1Text(
            text = text,
            modifier = Modifier
                .padding(end = 8.dp)
                .testTag(textTestTag),
        )
        // Tapping the box itself passes along the new value the Checkbox computes. As with the row
        // tap, the label `text` is sent as the second argument, so both paths report the toggle
        // the same way.
        Checkbox(
            checked = checked,
            onCheckedChange = { checkedValue ->
                onCheckedChange(checkedValue, text)
            },
            modifier = Modifier
                .size(24.dp)
                .testTag(checkboxTestTag),
            colors = CheckboxDefaults.colors(
                checkedColor = green600,
                uncheckedColor = border_primary,
                checkmarkColor = white,
            ),
            interactionSource = interactionSource,
        )
    }
}
