/*
 * Renders a self-guided tour lead form from a UI state snapshot: a logo row, a partner
 * description, four contact inputs, a submit button and a disclaimer. The composable holds no
 * state of its own. Each input shows a value and error flag from the state's data and sends edits
 * to the matching callback in the actions object, so what is shown only changes when the caller
 * recomposes with new state. Partner details in the data choose the description, button label and
 * partner logo.
 */
package com.dorroro.self_guided_tour.presentation.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dorroro.self_guided_tour.domain.model.NewHomesSelfGuidedTourLeadFormActions
import com.dorroro.self_guided_tour.presentation.model.NewHomesSelfGuidedTourLeadFormUiState
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormEmailTextInput
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormMessageTextInput
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormNameTextInput
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormPhoneTextInput
import com.belvelix.realtor.common.ui.components.FilledLoadingButton
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.realtor.common.ui.components.theme.text_primary
import com.belvelix.realtor.common.ui.components.theme.text_secondary
import com.belvelix.realtor.rdc.ui.R
import com.dorroro.new_homes.R as NewHomesR
import com.melrirex.leadforms.ui.R as LeadFormsR

@Composable
fun NewHomesSelfGuidedTourContent(
    state: NewHomesSelfGuidedTourLeadFormUiState,
    actions: NewHomesSelfGuidedTourLeadFormActions,
    modifier: Modifier = Modifier,
    testTagPrefix: String = "",
) {
    // The partner info is read once and shared by the logo row, the description text and the
    // button label.
    val data = state.data
    val partnerInfo = data.partnerInfo

    // Children of this column get 16dp between them, inside 24dp padding on every side.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                horizontal = 24.dp,
                vertical = 24.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(space = 16.dp),
    ) {
        SelfGuidedTourLogosRow(partnerInfo)

        RdcBody2Text(
            text = stringResource(partnerInfo.descriptionResId),
            color = text_primary
        )

        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // The first-name string resource serves as both label and placeholder. The other
            // inputs get neither from here.
            LeadFormNameTextInput(
                value = data.name.value,
                isError = data.name.showError,
                onInputChange = actions.onNameChanged,
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(NewHomesR.string.first_name_label),
                placeholder = stringResource(NewHomesR.string.first_name_label),
                testTag = "${testTagPrefix}_nameInput",
            )
            // The email input takes its error flag through a parameter named showError, while the
            // other inputs use isError.
            LeadFormEmailTextInput(
                value = data.email.value,
                showError = data.email.showError,
                onInputChange = actions.onEmailChanged,
                modifier = Modifier.fillMaxWidth(),
                testTag = "${testTagPrefix}_emailInput",
            )
            LeadFormPhoneTextInput(
                value = data.phone.value,
                isError = data.phone.showError,
                onInputChange = actions.onPhoneChanged,
                modifier = Modifier.fillMaxWidth(),
                testTag = "${testTagPrefix}_phoneInput",
            )
            // The fixed 144dp height leaves room for several lines of message.
            LeadFormMessageTextInput(
                value = data.message.value,
                isError = data.message.showError,
                onInputChange = actions.onMessageChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(144.dp),
                testTag = "${testTagPrefix}_messageInput",
            )
        }

        // This spacer sits between two 16dp gaps from the outer column. The space above the button
        // is therefore 16 + 8 + 16 = 40dp.
        Spacer(modifier = Modifier.height(8.dp))

        // The click sends the whole data object from the state this composition received.
        // isLoading is true only for the Loading state, and any other state shows the button
        // normally.
        FilledLoadingButton(
            onClick = { actions.onSubmissionClick(state.data) },
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(partnerInfo.ctaResId),
            isLoading = state is NewHomesSelfGuidedTourLeadFormUiState.Loading,
        )

        // The disclaimer is the last item in the column and appears below the button.
        RdcCaption1Text(
            text = stringResource(NewHomesR.string.sgt_disclaimer_text),
            color = text_secondary,
        )
    }
}

/**
 * Shows the platform logo, then an arrow, then the partner's logo, all centred vertically with 8dp
 * between them.
 */
@Composable
private fun SelfGuidedTourLogosRow(
    partnerInfo: NewHomesSelfGuidedTourPartnerInfo,
    modifier: Modifier = Modifier,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier,
    ) {
        // A null content description marks these images as decorative, so accessibility services
        // skip them.
        Image(
            painter = painterResource(R.drawable.realtor_img),
            contentDescription = null,
            modifier = Modifier.height(18.dp)
        )
        // Color.Unspecified keeps the arrow drawable's own colours instead of tinting it.
        Icon(
            painter = painterResource(R.drawable.ic_black_right_arrow),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
        // The partner logo is given a 15dp height, slightly smaller than the 18dp platform logo.
        Image(
            painter = painterResource(partnerInfo.logoResId),
            contentDescription = null,
            modifier = Modifier.height(15.dp)
        )
    }
}
