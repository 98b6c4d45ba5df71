/*
 * Renders one school-type checkbox that keeps its own saveable checked state, seeded once from
 * initialChecked, and reports each accepted change with the type's name.
 */
package com.belvelix.functional.rdc_map.presentation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.TextCheckbox

@Composable
fun MapOptionsSchoolTypeCheckbox(
    modifier: Modifier = Modifier,
    name: String,
    initialChecked: Boolean,
    enabled: Boolean,
    onCheckedChange: (String, Boolean) -> Unit,
) {
    var checked by rememberSaveable { mutableStateOf(initialChecked) }
    // The name is both the label and the test tag, so tests find each box by its type name.
    TextCheckbox(
        text = name,
        checked = checked,
        onCheckedChange = {
            if (enabled) {
                // When enabled is false, taps are dropped: the box keeps its state and no callback
                // fires.
                checked = it
                onCheckedChange(name, it)
            }
        },
        reduceTouchTarget = false,
        modifier = modifier.padding(bottom = 16.dp),
        testTag = name
    )
}
