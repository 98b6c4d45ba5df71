/*
 * Wraps TextCheckbox to show a Veterans United check box whose checked state, label text, three
 * test tags and change callback all come from one CheckboxComponentUIModel. No state is remembered
 * here: the box shows checkboxUIModel.isChecked, and a tap only calls the model's onCheckedChange.
 * The caller must therefore supply an updated model for the box to change state. The check colour
 * is always ButtonPrimary.
 */
package com.belvelix.realtor.common.ui.components.cards.sellers.veteransunited

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.TextCheckbox
import com.belvelix.realtor.common.ui.components.theme.ButtonPrimary
import com.belvelix.realtor.common.ui.components.uimodels.reusable.CheckboxComponentUIModel

// Label text shown next to the Veterans United check box.
internal val veteransUnitedCheckBoxText: @Composable (textModifier: Modifier, rdcText: String, rdcTextTag: String) -> Unit =
    { textModifier, rdcText, rdcTextTag ->
        RdcBody1Text(
            rdcText,
            textModifier,
            testTag = rdcTextTag
        )
    }

/**
 * The component's own test tag goes on the whole control, and the text model's and checkbox
 * model's tags are passed as textViewTag and checkBoxTag. The content lambda ignores its three
 * arguments and always draws the model's string.
 */
@Composable
fun VeteransUnitedCheckBox(
    modifier: Modifier = Modifier,
    checkboxComponentUIModel: CheckboxComponentUIModel
) {
    // The top padding is added to the caller's modifier. The label text is given both as the text
    // string and as centred content.
    TextCheckbox(
        modifier.padding(
            top = 8.dp
        ),
        checked = checkboxComponentUIModel.checkboxUIModel.isChecked,
        text = checkboxComponentUIModel.textUIModel.string.toString(),
        false,
        testTag = checkboxComponentUIModel.testTag,
        textViewTag = checkboxComponentUIModel.textUIModel.testTag,
        checkBoxTag = checkboxComponentUIModel.checkboxUIModel.testTag,
        false,
        checkedColor = ButtonPrimary,
        content = { _, _, _ ->
            Text(
                textAlign = TextAlign.Center,
                text = checkboxComponentUIModel.textUIModel.string.toString()
            )
        },
        onCheckedChange = checkboxComponentUIModel.checkboxUIModel.onCheckedChange
    )
}
