/*
 * Renders the lead form as a heading above NewHomesTollFreeNumberContent, driven by
 * NewHomesTfnLeadFormViewModel. State flows one way: uiState is collected, converted by
 * toTollFreeUiState and toTollFreeLeadFormData into the toll-free module's types, and passed to
 * the content. User input goes back as NewHomesTfnLeadFormUserEvent values through
 * viewModel.onEvent. One-off results arrive on viewModel.events and are handed to the caller's
 * callbacks.
 */
package com.dorroro.tfnleadform.presentation.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.dorroro.new_homes.R
import com.dorroro.tfnleadform.presentation.model.NewHomesTfnLeadFormData
import com.dorroro.tfnleadform.presentation.model.NewHomesTfnLeadFormUiState
import com.dorroro.tfnleadform.presentation.vm.NewHomesTfnLeadFormEvent
import com.dorroro.tfnleadform.presentation.vm.NewHomesTfnLeadFormUserEvent
import com.dorroro.tfnleadform.presentation.vm.NewHomesTfnLeadFormViewModel
import com.dorroro.toll_free_number.domain.model.NewHomesTollFreeNumberLeadFormActions
import com.dorroro.toll_free_number.domain.model.NewHomesTollFreeNumberLeadFormData
import com.dorroro.toll_free_number.presentation.model.NewHomesTollFreeNumberLeadFormUiState
import com.dorroro.toll_free_number.presentation.ui.screen.NewHomesTollFreeNumberContent
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.white

/**
 * Holds no form state of its own. Navigation, dialing and link opening are left to the caller's
 * four callbacks, so this composable only maps between view model and UI.
 */
@Composable
internal fun NewHomesTfnLeadFormScreen(
    viewModel: NewHomesTfnLeadFormViewModel,
    onLeadSubmitted: () -> Unit,
    onDialPhoneNumber: (String) -> Unit,
    onOpenPrivacyNotice: () -> Unit,
    onOpenTermsOfUse: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Collection is tied to the lifecycle, so updates are taken only while the owner is at least
    // started, and each new value recomposes the form.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The Unit key starts this effect once, when the screen enters composition. Recomposition does
    // not restart it, and the collection is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        // Each event triggers exactly one callback. For example, DialPhoneNumber forwards its
        // phoneNumber string to onDialPhoneNumber unchanged.
        viewModel.events.collect { event ->
            when (event) {
                is NewHomesTfnLeadFormEvent.LeadSubmitted -> onLeadSubmitted()
                is NewHomesTfnLeadFormEvent.DialPhoneNumber -> onDialPhoneNumber(event.phoneNumber)
                is NewHomesTfnLeadFormEvent.OpenPrivacyNotice -> onOpenPrivacyNotice()
                is NewHomesTfnLeadFormEvent.OpenTermsOfUse -> onOpenTermsOfUse()
            }
        }
    }

    Column(
        modifier = modifier
            // Expose test tags as resource ids for UI automation.
            .semantics { testTagsAsResourceId = true }
            .background(white)
            .fillMaxWidth(),
    ) {
        RdcHeading2Text(
            text = stringResource(R.string.tfn_lead_form_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp),
            testTag = "lead_form_title",
        )
        // Each field change or click becomes a NewHomesTfnLeadFormUserEvent. Only the text
        // callbacks carry a value, the String passed as it.
        NewHomesTollFreeNumberContent(
            state = uiState.toTollFreeUiState(),
            actions = NewHomesTollFreeNumberLeadFormActions(
                onNameChanged = { viewModel.onEvent(NewHomesTfnLeadFormUserEvent.OnNameChanged(it)) },
                onEmailChanged = { viewModel.onEvent(NewHomesTfnLeadFormUserEvent.OnEmailChanged(it)) },
                onPhoneChanged = { viewModel.onEvent(NewHomesTfnLeadFormUserEvent.OnPhoneChanged(it)) },
                onMessageChanged = { viewModel.onEvent(NewHomesTfnLeadFormUserEvent.OnMessageChanged(it)) },
                onSubmissionClick = {
                    viewModel.onEvent(NewHomesTfnLeadFormUserEvent.OnSubmitClicked)
                },
                onPhoneNumberClick = {
                    viewModel.onEvent(NewHomesTfnLeadFormUserEvent.OnPhoneNumberClicked)
                },
                onTermsOfUseClick = {
                    viewModel.onEvent(NewHomesTfnLeadFormUserEvent.OnTermsOfUseClicked)
                },
                onPrivacyNoticeClick = {
                    viewModel.onEvent(NewHomesTfnLeadFormUserEvent.OnPrivacyNoticeClicked)
                },
            ),
        )
    }
}

/**
 * Copies the contact fields as they are and renames the property fields for the toll-free model:
 * propertyImageUrl becomes heroImageUrl, propertyPrice becomes price and propertyAddress becomes
 * address.
 */
private fun NewHomesTfnLeadFormData.toTollFreeLeadFormData(): NewHomesTollFreeNumberLeadFormData =
    NewHomesTollFreeNumberLeadFormData(
        name = name,
        email = email,
        phone = phone,
        message = message,
        heroImageUrl = propertyImageUrl,
        price = propertyPrice,
        address = propertyAddress,
        salesOfficePhone = salesOfficePhone,
        propertyStatusSub = propertyStatusSub,
    )

/**
 * The star projection lets this accept a NewHomesTfnLeadFormUiState of any type argument.
 */
private fun NewHomesTfnLeadFormUiState<*>.toTollFreeUiState(): NewHomesTollFreeNumberLeadFormUiState {
    // The data is converted before the state is checked, so every state carries the form's current
    // field values.
    val data = this.data.toTollFreeLeadFormData()
    // Only Loading is kept as Loading. Every other state becomes Ready, so for example
    // Loading(data) maps to Loading(converted data).
    return when (this) {
        is NewHomesTfnLeadFormUiState.Loading -> NewHomesTollFreeNumberLeadFormUiState.Loading(data)
        else -> NewHomesTollFreeNumberLeadFormUiState.Ready(data)
    }
}
