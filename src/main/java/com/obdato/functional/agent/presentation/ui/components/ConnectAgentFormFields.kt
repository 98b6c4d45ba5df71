/*
 * Draws the connect-agent form: a heading and subheader, one text input for each field in the
 * list, then the terms-and-conditions pane. Each edit is turned into the field's own update event
 * and passed up through onFieldUpdate. The fields list is never changed here. Read-only mode turns
 * off every input, whatever each field's own isEnabled says. The field's kind picks the
 * accessibility description and the test tag of each input.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.obdato.functional.agent.presentation.model.events.ConnectAgentUiEvent
import com.obdato.functional.agent.presentation.model.states.ConnectAgentFieldUiObject
import com.obdato.functional.rdc_agent.R

@Composable
fun ConnectAgentFormFields(
    fields: List<ConnectAgentFieldUiObject>,
    isReadOnly: Boolean,
    onFieldUpdate: (ConnectAgentUiEvent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column {
            RdcHeading2Text(
                text = stringResource(R.string.D),
                modifier = Modifier
                    .testTag("invite_heading")
            )
            RdcBody1Text(
                text = stringResource(R.string.C),
                modifier = Modifier
                    .testTag("invite_subheader")
            )
        }

        // Inputs appear in list order. This when has no else branch, so a new field subtype will
        // not compile until it gets a branch here and in the test-tag when below.
        fields.forEach { field ->
            val placeholderLabel = when (field) {
                is ConnectAgentFieldUiObject.FirstName -> "Enter First Name"
                is ConnectAgentFieldUiObject.LastName -> "Enter Last Name"
                is ConnectAgentFieldUiObject.Email -> "Enter Email Address"
            }
            ConnectAgentTextInput(
                initialValue = field.value,
                isEnabled = field.isEnabled && !isReadOnly,
                validationError = field.error,
                onInputChange = { onFieldValueChanged(onFieldUpdate, field, it) },
                requiredLabelResId = field.hint,
                labelResId = field.label,
                visualTransformation = field.visualTransformation,
                modifier = Modifier.semantics(mergeDescendants = false) {
                    // The placeholder text becomes the content description that accessibility
                    // services read for this input.
                    setFieldSemantics(placeholderLabel, this)
                }.testTag(
                    when (field) {
                        is ConnectAgentFieldUiObject.FirstName -> "invite_first_name_input"
                        is ConnectAgentFieldUiObject.LastName -> "invite_last_name_input"
                        is ConnectAgentFieldUiObject.Email -> "invite_email_input"
                    }
                ),
            )
        }
        // The pane gets the Context of the current composition from LocalContext.
        TermsAndConditionsPane(context = LocalContext.current)
    }
}

private fun setFieldSemantics(placeholderLabel: String, semanticsPropertyReceiver: SemanticsPropertyReceiver) {
    semanticsPropertyReceiver.contentDescription = placeholderLabel
}

/**
 * The field builds its own event from the new text, so the caller gets the right event for each
 * field kind without a when here.
 */
private fun onFieldValueChanged(
    onFieldUpdate: (ConnectAgentUiEvent) -> Unit,
    field: ConnectAgentFieldUiObject,
    it: String
) {
    onFieldUpdate(field.updateEvent(it))
}
