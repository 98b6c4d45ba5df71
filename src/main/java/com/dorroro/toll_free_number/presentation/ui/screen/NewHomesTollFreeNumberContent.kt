/*
 * Renders a contact lead form for a new-homes listing: a hero image, the price and address, an
 * optional sales office phone link, name, email, phone and message inputs, a send button and a
 * consent text. The public composable reads every displayed value from state.data and passes each
 * edit or tap to the matching callback in actions, so it keeps no form values itself. Its only
 * local state is whether the consent bottom sheet is open. The private sheet composable animates
 * itself closed before it calls back, so the parent's flag is cleared only after the slide-out
 * finishes.
 */
package com.dorroro.toll_free_number.presentation.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.dorroro.new_homes.R
import com.dorroro.toll_free_number.domain.model.NewHomesTollFreeNumberLeadFormActions
import com.dorroro.toll_free_number.presentation.model.NewHomesTollFreeNumberLeadFormUiState
import com.melrirex.leadforms.ui.R as LeadFormsR
import com.melrirex.leadforms.ui.nh_requestatour.presentation.components.NewHomesTCPABottomSheetContent
import com.melrirex.leadforms.ui.nh_requestatour.utils.fullConsentText
import com.melrirex.leadforms.ui.nh_requestatour.utils.shortConsentText
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormEmailTextInput
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormMessageTextInput
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormNameTextInput
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormPhoneTextInput
import com.belvelix.realtor.common.ui.components.FilledLoadingButton
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcBody2TextLink
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.belvelix.realtor.common.ui.components.RdcHeading5Text
import com.belvelix.realtor.common.ui.components.TCPAClickableText
import com.belvelix.realtor.common.ui.components.ViewImageComponent
import com.belvelix.realtor.common.ui.components.theme.text_primary
import com.belvelix.realtor.common.ui.components.theme.text_secondary
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.common.ui.components.uimodels.TcpaClickableTextUiModel
import kotlinx.coroutines.launch

/**
 * Lays out a stateless form. Changes to the fields happen only when the caller updates state after
 * an actions callback runs, and the send button shows its loading look only while state is the
 * Loading variant.
 */
@Composable
internal fun NewHomesTollFreeNumberContent(
    state: NewHomesTollFreeNumberLeadFormUiState,
    actions: NewHomesTollFreeNumberLeadFormActions,
    modifier: Modifier = Modifier
) {
    val data = state.data
    // This flag is held with remember rather than rememberSaveable, so an open consent sheet is
    // not restored if the composition is recreated.
    val isTcpaSheetShown = remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .semantics(mergeDescendants = false) {
                // This exposes the testTag values set below as resource ids, so UI automation
                // tools can find the fields by those ids.
                testTagsAsResourceId = true
            }
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The image fills the padded width at a 16:9 ratio and is cropped to fit. For example, on
        // a 360dp-wide screen the width is 360 - 2·24 = 312dp and the height is 312 · 9 / 16 =
        // 175.5dp.
        ViewImageComponent(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ratio = 16f / 9f)
                .clip(shape = RoundedCornerShape(8.dp)),
            imageUrl = data.heroImageUrl,
            scale = ContentScale.Crop
        )

        // The outer Column already adds 4dp between its children, so this spacer gives a total gap
        // of 4 + 8 + 4 = 16dp between the image and the price.
        Spacer(modifier = Modifier.height(8.dp))

        RdcHeading4Text(
            text = data.price,
            color = text_primary
        )

        RdcBody2Text(
            text = data.address,
            color = text_primary
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The sales office block is skipped entirely when the phone string is empty, and that
        // includes its trailing spacer. Nothing else in the form depends on this phone.
        if (data.salesOfficePhone.isNotEmpty()) {
            RdcHeading5Text(
                text = stringResource(R.string.sales_office_phone_title),
                color = text_primary
            )
            // A tap sends the displayed phone string unchanged to onPhoneNumberClick; acting on
            // the number is left to the caller.
            RdcBody2TextLink(
                text = data.salesOfficePhone,
                modifier = Modifier
                    .clickable { actions.onPhoneNumberClick(data.salesOfficePhone) },
                color = text_primary,
                testTag = "sales_office_phone"
            )
            Spacer(modifier = Modifier.height(12.dp))
        }

        RdcHeading5Text(
            text = stringResource(R.string.contact_form_title),
            color = text_primary
        )

        Spacer(modifier = Modifier.height(4.dp))

        // The inner Column spaces the three inputs 16dp apart, which is wider than the 4dp the
        // outer Column uses between its other children.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Inside with, value and showError refer to data.name.
            with(data.name) {
                LeadFormNameTextInput(
                    value = value,
                    textFieldModifier = Modifier
                        .fillMaxWidth(),
                    onInputChange = actions.onNameChanged,
                    isError = showError,
                    label = stringResource(R.string.name_input_label),
                    placeholder = stringResource(R.string.name_input_label),
                    testTag = "name_field"
                )
            }

            // As with the name field, the displayed text and the error flag both come from the
            // field object in state. Raw edits go straight to the callback, so the typed text only
            // appears once the caller returns updated state.
            LeadFormEmailTextInput(
                value = data.email.value,
                inputModifier = Modifier
                    .fillMaxWidth(),
                onInputChange = actions.onEmailChanged,
                showError = data.email.showError,
                label = stringResource(R.string.email_input_label),
                testTag = "email_address_field"
            )

            LeadFormPhoneTextInput(
                value = data.phone.value,
                inputModifier = Modifier.fillMaxWidth(),
                onInputChange = actions.onPhoneChanged,
                isError = data.phone.showError,
                label = stringResource(R.string.phone_input_label),
                testTag = "phone_number"
            )
        }

        Spacer(modifier = Modifier.height(4.dp))

        RdcBody2Text(
            text = stringResource(R.string.message_input_description),
            color = text_secondary
        )

        // The message box gets a fixed 144dp height, so longer text stays inside the field instead
        // of growing the form.
        val height = 144.dp

        LeadFormMessageTextInput(
            modifier = Modifier.fillMaxWidth().height(height),
            value = data.message.value,
            testTag = "comment_field",
            placeholder = stringResource(
                LeadFormsR.string.message_input_placeholder
            ),
            isError = data.message.showError,
            onInputChange = actions.onMessageChanged,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The click passes the state.data read at this composition, which matches the values
        // currently shown in the inputs.
        FilledLoadingButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.send_button_text),
            onClick = { actions.onSubmissionClick(state.data) },
            loading = state is NewHomesTollFreeNumberLeadFormUiState.Loading,
            testTag = "advertiser_lead_send"
        )

        // Taps on annotated spans are routed by exact item string. "Terms of Use" and "Privacy
        // Notice" go to the caller, "others" opens the local sheet, and any other item is ignored.
        // If the consent text's annotations change, these literals must change with them.
        TCPAClickableText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            model = TcpaClickableTextUiModel(
                text = fullConsentText,
                abbreviatedText = shortConsentText,
                testTag = "privacy_notice_text"
            ),
            onTCPAAction = { annotatedStringRange ->
                when (annotatedStringRange.item) {
                    "Terms of Use" -> actions.onTermsOfUseClick()
                    "Privacy Notice" -> actions.onPrivacyNoticeClick()
                    "others" -> isTcpaSheetShown.value = true
                }
            }
        )

        // The sheet exists in the composition only while the flag is true. Its dismiss callback
        // clears the flag, which removes the sheet on the next recomposition.
        if (isTcpaSheetShown.value) {
            TollFreeNumberTCPABottomSheet {
                isTcpaSheetShown.value = false
            }
        }
    }
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun TollFreeNumberTCPABottomSheet(onDismiss: () -> Unit) {
    // Because skipPartiallyExpanded is true, the sheet opens straight to its full height and has
    // no half-open resting state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope is bound to this composable's lifetime, so the hide animation runs in it and is
    // cancelled if the sheet leaves the composition.
    val scope = rememberCoroutineScope()

    // Hides the sheet with its animation before reporting the dismissal.
    fun dismissSheet() {
        scope.launch {
            // hide suspends until the slide-out animation ends. If onDismiss ran first, the flag
            // would drop the sheet from the composition with no exit animation.
            sheetState.hide()
            onDismiss()
        }
    }

    // onDismissRequest fires when the user taps the scrim, swipes the sheet down or presses back.
    // Setting dragHandle to null means no grab handle is drawn.
    ModalBottomSheet(
        onDismissRequest = { dismissSheet() },
        sheetState = sheetState,
        containerColor = white,
        dragHandle = null
    ) {
        Column(
            modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 46.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The close control inside the content calls the same dismissSheet. That way, closing
            // from inside the sheet and dismissing from outside both animate and then clear the
            // parent's flag.
            NewHomesTCPABottomSheetContent(
                title = stringResource(LeadFormsR.string.tcpa_sheet_title),
                description = stringResource(LeadFormsR.string.tcpa_sheet_content),
                dismissSheet = { dismissSheet() }
            )
        }
    }
}
