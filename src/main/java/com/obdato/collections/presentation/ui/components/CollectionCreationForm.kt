package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.FilledLoadingButton
import com.belvelix.realtor.common.ui.components.RdcCaption2Text
import com.belvelix.realtor.common.ui.components.TextInputLabeled
import com.belvelix.realtor.common.ui.components.TextInputLabeledState
import com.belvelix.realtor.common.ui.components.theme.grey700
import com.belvelix.realtor.common.ui.components.theme.red700
import com.obdato.collections.presentation.model.CollectionFieldUiObject
import com.obdato.collections.presentation.model.events.CollectionCreationBottomSheetEvent

/**
 * Form component for collection creation.
 *
 * This component handles the main form elements of the collection creation bottom sheet.
 * It provides:
 * - Labeled text input field
 * - Validation states
 * - Character limit indicator
 * - Create/Update action button
 *
 * **Features:**
 * - Error state handling with visual feedback
 * - Maximum character length passed to the input
 * - Length counter display
 * - Loading state for submission
 * - Accessibility support with content descriptions
 *
 * **Error Handling:**
 * - Displays specific error messages
 * - Updates character count in red when field has error
 * - Disables submit button when there's an error
 *
 * @param formFields UI model containing all form field data and validation state
 * @param onFieldUpdate Callback for when the field value changes
 * @param onSubmit Callback for when the create/update button is clicked
 * @param isLoading Whether the form is in a loading/submitting state
 * @param buttonText Text to display on the submit button
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CollectionCreationForm(
    formFields: CollectionFieldUiObject,
    onFieldUpdate: (CollectionCreationBottomSheetEvent) -> Unit,
    onSubmit: () -> Unit,
    isLoading: Boolean,
    buttonText: String
) {
    // Resolved once and used as both the placeholder and the input's content description.
    val hintText = stringResource(formFields.hint)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics {
                testTagsAsResourceId = true
            }
    ) {
        TextInputLabeled(
            modifier = Modifier.fillMaxWidth(),
            textModifier = Modifier
                .fillMaxWidth()
                .semantics {
                    contentDescription = hintText
                }
                .testTag("rmn_create_update_collection_input"),
            text = formFields.value,
            label = hintText,
            isInputValid = { it.length <= formFields.maxLength },
            helperText = stringResource(formFields.label),
            state = formFields.error?.let {
                TextInputLabeledState.Error(
                    text = stringResource(it.messageResId),
                    showErrorIcon = true
                )
            } ?: TextInputLabeledState.Success,
            onInputChange = { newValue: String ->
                onFieldUpdate(formFields.updateEvent(newValue))
            },
            enabled = !isLoading,
        )

        // The count follows the current value, e.g. "Beach" with maxLength 50 shows "5/50
        // characters". It turns red whenever an error exists, even if the length is within the
        // limit.
        RdcCaption2Text(
            text = "${formFields.value.length}/${formFields.maxLength} characters",
            modifier = Modifier.padding(top = 8.dp),
            color = if (formFields.error != null) red700 else grey700
        )

        FilledLoadingButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 8.dp)
                .semantics {
                    contentDescription = buttonText
                }
                .testTag("rmn_create_update_collection_button"),
            text = buttonText,
            isLoading = isLoading,
            enabled = formFields.error == null && !isLoading,
            onClick = onSubmit
        )
    }
}
