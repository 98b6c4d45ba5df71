/*
 * Hosts a Compose consent section inside a classic Android View: callers set properties, each
 * backed by Compose state, and Content redraws from them. The model and veteran flag decide which
 * checkboxes and consent text LeadFormTcpaCheckboxesComponent shows. Setting the model, the flag
 * or the submit callback recomputes the selected consenting parties through ConsentingPartiesUtils
 * and passes them to consentedParties. Link taps go to onTCPAAction, except the others link, which
 * opens LeadFormTcpaBottomSheet. Because those setters call whatever consentedParties holds at
 * that moment, it should be assigned first, or early results reach the default no-op.
 */
package com.belvelix.leadform.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.leadform.R_2
import com.belvelix.leadform.jepsen.presentation.utils.ConsentingPartiesUtils
import com.belvelix.leadform.jepsen.presentation.utils.ProductType
import com.belvelix.leadform.jepsen.presentation.utils.TCPAUtils
import com.belvelix.realtor.common.ui.components.CloseButton
import com.belvelix.realtor.common.ui.components.LeadFormTcpaCheckboxesComponent
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.common.ui.components.uimodels.LeadFormCheckBoxUiModel
import com.belvelix.realtor.common.ui.components.uimodels.LeadFormTcpaUiModel
import com.belvelix.realtor_core.javalib.model.domain.ConsentingParty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

//- TCPA Checkboxes key points/requirements for compliance standards
//- Whenever you make use of this class, please read carefully what exactly you will
//- be passing in the callback: onTCPAAction
class LeadFormTcpaCheckboxesContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Every value and callback sits in Compose state, so assigning a property from View code makes
     * Content recompose with it.
     */
    private val modelState = mutableStateOf(LeadFormTcpaUiModel(isLoading = true))
    private val isVeteranChecked = mutableStateOf(false)
    /**
     * Callbacks default to no-ops, so any call made before the caller assigns one is dropped.
     */
    private val onTCPAActionState = mutableStateOf<(AnnotatedString.Range<String>) -> Unit>({})
    private val isSubmitEnabledState =
        mutableStateOf<(Boolean, List<LeadFormCheckBoxUiModel>) -> Unit>({ _, _ -> })
    private val consentedPartiesState =
        mutableStateOf<(List<ConsentingParty>) -> Unit>({})
    private val onConsentCheckboxLoadedState = mutableStateOf<() -> Unit>({})

    /**
     * Plain field, not state: it only guards the one-time loaded callback and never returns to
     * false, so a later model with a new list does not fire that callback again.
     */
    private var isLoaded = false

    @Composable
    override fun Content() {
        // Fires onConsentCheckboxLoaded the first time Content runs with a non-empty list; with an
        // empty list it waits for a recomposition after a model with checkboxes is set.
        if(model.checkboxesList.isNotEmpty() && !isLoaded) {
            isLoaded = true
            onConsentCheckboxLoaded.invoke()
        }
        // Remembered inside Content, so whether the sheet is open is local UI state and not part
        // of the model.
        val isTcpaModalVisible = remember { mutableStateOf(false) }

        // With the veteran flag on, no checkboxes are shown; otherwise every checkbox is forced to
        // checked. Example: of three boxes with one unchecked, all three render checked.
        val filteredCheckboxes = if (isVeteranChecked.value) {
            emptyList()
        } else {
            model.checkboxesList.map { it.copy(isChecked = true) }
        }

        // The veteran case swaps in text built by TCPAUtils for the veteran product; otherwise the
        // model's own text is used.
        val tcpaText = if (isVeteranChecked.value) {
            TCPAUtils.getTCPAText(ProductType.VETERANS_UNITED.product, "Veterans United Realty")
        } else {
            model.tcpaText
        }

        // Only a copy carries the filtered list and text, so the stored model keeps its original
        // values.
        LeadFormTcpaCheckboxesComponent(
            model = model.copy(
                checkboxesList = filteredCheckboxes,
                tcpaText = tcpaText,
            ),
            onTCPAAction = {
                // The "others" link opens the bottom sheet instead of the external action
                if (it.item == "others") {
                    isTcpaModalVisible.value = true
                } else {
                    onTCPAAction(it)
                }
            },
            isSubmitEnabled = isSubmitEnabled
        )

        // The sheet stays composed only while the flag is true; its dismiss path clears the flag
        // after the hide animation ends.
        if (isTcpaModalVisible.value) {
            LeadFormTcpaBottomSheet(
                onDismiss = { isTcpaModalVisible.value = false },
                title = stringResource(R_2.string.unity_others),
                description = stringResource(R_2.string.privacy_policy_lead_form_terms_tooltip)
            )
        }
    }

    var model: LeadFormTcpaUiModel
        get() = modelState.value
        set(value) {
            // Parties are computed from the incoming model and the current veteran flag, then
            // reported before the model is stored, so the callback runs on every assignment, even
            // an unchanged one.
            consentedParties(
                ConsentingPartiesUtils.getSelectedConsentingParties(
                    value.product,
                    value.checkboxesList,
                    veteranChecked
                )
            )
            modelState.value = value
        }


    var veteranChecked: Boolean
        get() = isVeteranChecked.value
        set(value) {
            // The new flag is passed in directly with the current model, so the reported parties
            // reflect the flag before it is stored.
            consentedParties(
                ConsentingPartiesUtils.getSelectedConsentingParties(
                    model.product,
                    model.checkboxesList,
                    value
                )
            )
            isVeteranChecked.value = value
        }

    var onTCPAAction: (AnnotatedString.Range<String>) -> Unit
        get() = onTCPAActionState.value
        set(value) {
            onTCPAActionState.value = value
        }

    var isSubmitEnabled: (Boolean, List<LeadFormCheckBoxUiModel>) -> Unit
        get() = isSubmitEnabledState.value
        set(value) {
            // Assigning the submit callback also re-reports consenting parties from the current
            // model and flag, even though the new callback is only stored.
            consentedParties(
                ConsentingPartiesUtils.getSelectedConsentingParties(
                    model.product,
                    model.checkboxesList,
                    veteranChecked
                )
            )
            isSubmitEnabledState.value = value
        }

    var consentedParties: (List<ConsentingParty>) -> Unit
        get() = consentedPartiesState.value
        set(value) {
            consentedPartiesState.value = value
        }

    var onConsentCheckboxLoaded: () -> Unit
        get() = onConsentCheckboxLoadedState.value
        set(value) {
            onConsentCheckboxLoadedState.value = value
        }
}

@Composable
fun LeadFormTcpaBottomSheet(
    onDismiss: () -> Unit,
    title: String,
    description: String,
) {
    // Skipping the partial state makes the sheet open fully expanded.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    // Outside taps, swipes and the close button all go through hideSheet, so each closes with the
    // same animation.
    ModalBottomSheet(
        containerColor = white,
        onDismissRequest = { hideSheet(coroutineScope, state, onDismiss) },
        sheetState = state,
    ) {
        Column(
            modifier =
                Modifier.padding(
                    start = 20.dp,
                    end = 20.dp,
                    top = 20.dp,
                    bottom = 46.dp,
                ),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RdcHeading2Text(
                    text = title,
                    color = grey1200,
                    modifier = Modifier.weight(1f),
                )
                CloseButton(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(24.dp),
                    onClick = {
                        hideSheet(coroutineScope, state, onDismiss)
                    },
                )
            }
            Spacer(modifier = Modifier.size(12.dp))
            RdcBody2Text(
                text = description,
                color = grey1200,
            )
        }
    }
}

// Animates the sheet closed, then notifies the caller.
private fun hideSheet(
    coroutineScope: CoroutineScope,
    state: SheetState,
    onDismiss: () -> Unit,
) {
    // onDismiss waits until hide() returns; calling it first would drop the sheet from composition
    // before the closing animation plays.
    coroutineScope.launch {
        state.hide()
        onDismiss()
    }
}

@Preview
@Composable
fun ScheduleTourUnityBottomSheetPreview() {
    // Renders the sheet on its own with a fixed title and a no-op dismiss.
    LeadFormTcpaBottomSheet(
        onDismiss = {},
        title = "Others",
        description = stringResource(R_2.string.privacy_policy_lead_form_terms_tooltip),
    )
}
