/*
 * Shows a checkbox inside a padded white column, and below it a caller-supplied composable that
 * appears only while the model reports the box as checked. The checkbox and the visibility test
 * both read the same model, so they stay in step whenever the caller recomposes with updated
 * state.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.cards.sellers.veteransunited.VeteransUnitedCheckBox
import com.belvelix.realtor.common.ui.components.uimodels.offmarket.veteransunited.VeteransUnitedCardData
import com.belvelix.realtor.common.ui.components.uimodels.reusable.CheckboxComponentUIModel

@Composable
fun CheckBoxWithViewComponent(
    modifier: Modifier = Modifier,
    checkboxComponentUIModel: CheckboxComponentUIModel,
    viewToDisplayWhenChecked: @Composable () -> Unit,
) {
    // Background comes before padding in the chain, so the white fill also covers the 20dp side
    // and 16dp top insets. No bottom padding is set, so the checkbox's own 10dp vertical padding
    // forms the lower gap.
    Column(modifier = modifier
        .fillMaxWidth()
        .background(Color.White)
        .padding(start = 20.dp, top = 16.dp, end = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        VeteransUnitedCheckBox(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 10.dp),
            checkboxComponentUIModel = checkboxComponentUIModel
        )

        // The flag is read on each composition, so the slot shows or hides only when this
        // composable recomposes with a changed value.
        if (checkboxComponentUIModel.checkboxUIModel.isChecked) {
            viewToDisplayWhenChecked()
        }
    }
}

@Preview(
    name = "Light Mode",
    showBackground = true,
)

@Composable
private fun VeteransUnitedComponentPreview() {
    val context = LocalContext.current
    // The slot is empty, so the preview shows only the checkbox row, whatever its checked state.
    CheckBoxWithViewComponent(
        checkboxComponentUIModel = VeteransUnitedCardData(context).getCheckboxData(),
        viewToDisplayWhenChecked = {}
    )
}
