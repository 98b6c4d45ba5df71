/*
 * Renders an add button that, on click, sends the two current text inputs to onDateChanged as a
 * RequestATourDateSelectionData, then resets both inputs through their change callbacks if both
 * were filled. The click lambda captures the input values passed in the latest recomposition, so
 * the caller must hoist and update them for the button to see new text.
 */
package com.melrirex.leadforms.ui.rentalrequestatour.presentation.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melrirex.leadforms.ui.R
import com.melrirex.leadforms.ui.rentalrequestatour.domain.RequestATourDateSelectionData
import com.belvelix.realtor.common.ui.components.AddButton

@Composable
internal fun RentalRequestATourAddButton(
    firstInput: String = "",
    secondInput: String = "",
    onFirstInputChanged: (String) -> Unit = {},
    onSecondInputChanged: (String) -> Unit = {},
    onDateChanged: (RequestATourDateSelectionData) -> Unit = {},
    testTagBase: String = "",
) {
    // The 18 dp top padding separates the button from whatever the caller places above it.
    val modifier = Modifier.padding(top = 18.dp)
    val text = stringResource(R.string.request_a_tour_add_date)
    // testTagBase is passed on unchanged as the button's tag prefix.
    AddButton(
        modifier = modifier,
        label = text,
        onClick = { submitDateSelection(onDateChanged, firstInput, secondInput, onFirstInputChanged, onSecondInputChanged) },
        testTagPrefix = testTagBase
    )
}

private fun submitDateSelection(
    onDateChanged: (RequestATourDateSelectionData) -> Unit,
    firstInput: String,
    secondInput: String,
    onFirstInputChanged: (String) -> Unit,
    onSecondInputChanged: (String) -> Unit
) {
    // The selection is sent before any check, so partial input still reaches onDateChanged; with
    // inputs "x" and "" the data is sent but neither field is reset.
    onDateChanged(RequestATourDateSelectionData(firstInput, secondInput))
    // Both inputs are cleared only once a complete selection has been submitted
    if (firstInput.isNotEmpty() && secondInput.isNotEmpty()) {
        onFirstInputChanged("")
        onSecondInputChanged("")
    }
}
