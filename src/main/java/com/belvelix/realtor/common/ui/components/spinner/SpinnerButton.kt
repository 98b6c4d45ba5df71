/*
 * Draws a dropdown selector: a bordered button shows the current choice, and tapping it opens a
 * menu of options. Choosing a different option updates the shown text and passes it to
 * onOptionSelected. Open state and shown text survive configuration changes through
 * rememberSaveable, but every recomposition resets the shown text to selectedValue, so the caller
 * owns the selection. A non-empty noSelectionString becomes the first option and is reported as
 * null.
 */
package com.belvelix.realtor.common.ui.components.spinner

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.theme.black
import com.belvelix.realtor.common.ui.components.theme.border_primary
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.rdc.ui.R

/**
 * Share of the screen width used for the menu; on a 400 dp wide screen the menu is 240 dp wide.
 */
const val DROPDOWN_MENU_SIZE_MULTIPLIER: Float = 0.6f

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SpinnerButton(
    modifier: Modifier = Modifier,
    testTag: String,
    noSelectionString: String,
    items: List<String>,
    selectedValue: String? = null,
    onOptionSelected: (String?) -> Unit,
) {
    // True while the menu is open; the button sets it, and dismissing or picking an item clears
    // it.
    var expanded by rememberSaveable { mutableStateOf(false) }

    // Starts from selectedValue, or from the no-selection label when that is null.
    var selectedText by rememberSaveable {
        mutableStateOf(selectedValue ?: noSelectionString)
    }

    // With noSelectionString "Any" and items ["1", "2"] the menu lists ["Any", "1", "2"]; an empty
    // label adds no entry, so null can't be chosen.
    val options =
        if (noSelectionString.isEmpty()) items else listOf(noSelectionString) + items

    // Screen width in dp from the current configuration, used to size the menu.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp

    // Keep the shown selection in line with the value passed in
    val resolvedSelectedValue = selectedValue ?: noSelectionString
    // Writing state during composition schedules another pass, so the write happens only when the
    // values differ; a pick the caller doesn't echo back through selectedValue reverts here.
    if (selectedText != resolvedSelectedValue) {
        selectedText = resolvedSelectedValue
    }

    // testTagsAsResourceId exposes the test tags below as resource ids to UI automation tools
    // outside Compose.
    Box(
        modifier = modifier.semantics { testTagsAsResourceId = true },
        contentAlignment = Alignment.Center,
    ) {
        Button(
            modifier =
                Modifier
                    .height(56.dp)
                    .testTag(testTag),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = white),
            border = BorderStroke(1.dp, border_primary),
            onClick = { expanded = true },
            contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 12.dp, bottom = 16.dp),
        ) {
            // Shows the current selection, or the no-selection label when nothing is chosen.
            RdcBody1Text(text = selectedText, color = black)

            // Takes the leftover width in the button row and pushes the dropdown icon to the end.
            Spacer(Modifier.weight(1f))

            Icon(
                painter = painterResource(id = R.drawable.ic_dropdown_round),
                contentDescription = stringResource(R.string.dropdown_round_icon_description),
                tint = black,
                modifier = Modifier.size(24.dp),
            )
        }

        // Replace shape to modify DropdownMenu corner radius
        MaterialTheme(
            shapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(12.dp)),
        ) {
            // Height is capped at 300 dp, so longer lists scroll inside the menu.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier =
                    Modifier
                        .heightIn(max = 300.dp)
                        .width(screenWidth * DROPDOWN_MENU_SIZE_MULTIPLIER)
                        .semantics { testTagsAsResourceId = true },
            ) {
                // Each item is tagged with its own text, so items with the same text share a tag
                // and both show the checkmark.
                options.forEach { item ->
                    DropdownMenuItem(
                        text = { RdcBody1Text(text = item, color = black) },
                        onClick = {
                            expanded = false
                            if (item != selectedText) {
                                selectedText = item
                                // The no-selection label is reported as null; any other item as
                                // its text. Picking the already shown item only closes the menu
                                // and fires no callback.
                                val payload = if (item == noSelectionString) null else item
                                onOptionSelected(payload)
                            }
                        },
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .testTag(item),
                        trailingIcon = {
                            if (item == selectedText) {
                                // Checkmark marks the item matching the shown text.
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_checkmark),
                                    contentDescription = null,
                                    tint = black,
                                    modifier = Modifier.size(24.dp),
                                )
                            }
                        },
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun SpinnerButtonPreview() {
    // With an empty item list the menu holds only the hint label.
    SpinnerButton(
        testTag = "",
        noSelectionString = stringResource(id = R.string.price_range_min_hint),
        items = listOf(),
        selectedValue = null,
        onOptionSelected = { },
    )
}
