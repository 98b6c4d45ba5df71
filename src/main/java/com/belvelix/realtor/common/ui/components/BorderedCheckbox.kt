/*
 * Draws a rounded, bordered option card with an icon, a label and a Material checkbox, where
 * tapping anywhere on the card or on the checkbox flips one shared checked state. That state is
 * held inside the composable and starts from checked, and each change is reported through
 * onCheckedChange.
 */
package com.belvelix.realtor.common.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.theme.green600
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.grey500
import com.belvelix.realtor.rdc.ui.R

@Composable
fun BorderedCheckbox(
    @DrawableRes iconId: Int,
    text: String,
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    // checked is read only when this state is first created, because remember has no key, so later
    // changes to the argument do not update isChecked.
    var isChecked by remember { mutableStateOf(checked) }
    val interactionSource = remember { MutableInteractionSource() }

    // A checked card gets a thicker, darker outline: 2dp in grey1200 instead of 1dp in grey500.
    val border = if (isChecked) BorderStroke(2.dp, grey1200) else BorderStroke(1.dp, grey500)

    // Flips the state first and then reports the new value, so going from unchecked to checked
    // calls onCheckedChange(true).
    val onBoxClick = {
        isChecked = !isChecked
        onCheckedChange(isChecked)
    }

    // The whole card is clickable with Role.Checkbox semantics, and the ripple colour is
    // transparent.
    Box(
        modifier = Modifier
            .border(border, RoundedCornerShape(20.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = Color.Transparent),
                role = Role.Checkbox,
                onClick = { onBoxClick() }
            )
            .padding(20.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(imageVector = ImageVector.vectorResource(id = iconId), contentDescription = null)
                Spacer(modifier = Modifier.width(16.dp))
                // The label switches to the semi-bold style while checked, and stays grey1200 in
                // both states.
                if (isChecked) RdcBody1SemiBoldText(text, color = grey1200) else RdcBody1Text(text, color = grey1200)
            }

            // The value the checkbox passes is ignored and onBoxClick is called instead, so both
            // tap targets toggle the same isChecked.
            Checkbox(
                checked = isChecked,
                onCheckedChange = { onBoxClick() },
                colors = CheckboxDefaults.colors(
                    checkedColor = green600,
                    uncheckedColor = grey500,
                )
            )
        }
    }
}

@Preview
@Composable
fun BorderedCheckboxPreview() {
    // Uses the defaults, so the preview shows the unchecked state with a no-op callback.
    BorderedCheckbox(R.drawable.spot_property_notification, "My Option Text")
}
