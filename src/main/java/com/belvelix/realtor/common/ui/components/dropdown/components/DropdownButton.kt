/*
 * Renders the button that opens a dropdown: a Material button with the current text at the start
 * and a round dropdown icon at the end. Shape, fill, both border strokes, content padding and icon
 * tint all come from the config model, and isError picks which of its two borders is drawn.
 */
package com.belvelix.realtor.common.ui.components.dropdown.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.dropdown.model.DropDownButtonDefaultConfigModel
import com.belvelix.realtor.common.ui.components.theme.black
import com.belvelix.realtor.rdc.ui.R

@Composable
fun DropdownButton(
    modifier: Modifier = Modifier,
    text: String,
    isError: Boolean,
    model: DropDownButtonDefaultConfigModel = DropDownButtonDefaultConfigModel(),
    testTag: String,
    onClick: () -> Unit,
    textColor: Color = black
) {
    Button(
        onClick = onClick,
        modifier = modifier.testTag(testTag),
        shape = model.shape,
        colors = ButtonDefaults.buttonColors(containerColor = model.containerColor),
        border = if (!isError) model.primaryBorderStroke else model.errorBorderStroke,
        contentPadding = model.contentPadding
    ) {
        RdcBody1Text(
            text = text,
            color = textColor
        )
        // Inside the button's row, this weighted spacer takes all leftover width, so the icon sits
        // at the trailing edge whatever the text length.
        Spacer(modifier = Modifier.weight(1f))
        // The icon's tint comes from the model but the text color comes from textColor, so the two
        // can differ.
        CheckMarkIcon(
            iconRes = R.drawable.ic_dropdown_round,
            contentDescriptionRes = R.string.dropdown_round_icon_description,
            tint = model.tint
        )
    }
}

@Preview
@Composable
private fun DropdownButtonPreview() {
    DropdownButton(
        text = "Dropdown",
        isError = false,
        testTag = "testTag",
        onClick = {}
    )
}
