/*
 * Hosts the Compose TCPA consent checkboxes inside a classic Android View, so view-based screens
 * can set a model and callbacks as plain properties. Every property is backed by a Compose
 * MutableState, so a change recomposes Content. Setting model, veteranChecked or isSubmitEnabled
 * also recomputes the selected consenting parties and reports them through consentedParties. The
 * veteran flag replaces the TCPA text with fixed Veterans United wording and hides every checkbox.
 * Assign consentedParties before the others, or the reports go to the default no-op lambda.
 */
package com.belvelix.leadform.ui

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString

import com.belvelix.leadform.R
import com.belvelix.leadform.jepsen.presentation.utils.ConsentingPartiesUtils
import com.belvelix.leadform.jepsen.presentation.utils.ProductType
import com.belvelix.leadform.jepsen.presentation.utils.TCPAUtils
import com.belvelix.realtor.common.ui.components.LeadFormTcpaCheckboxesComponent
import com.belvelix.realtor.common.ui.components.uimodels.LeadFormCheckBoxUiModel
import com.belvelix.realtor.common.ui.components.uimodels.LeadFormTcpaUiModel
import com.belvelix.realtor_core.javalib.model.domain.ConsentingParty

import kotlin.jvm.JvmOverloads

class LeadFormTcpaCheckboxesContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Starts in a loading state with no checkboxes until a host assigns a real model.
     */
    private val modelState: MutableState<LeadFormTcpaUiModel> = mutableStateOf(LeadFormTcpaUiModel(isLoading = true))
    private val isVeteranChecked: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Callbacks default to no-ops, so Content and the setters can invoke them before the host
     * assigns any.
     */
    private val onTCPAActionState: MutableState<(AnnotatedString.Range<String>) -> Unit> = mutableStateOf({ })
    private val isSubmitEnabledState: MutableState<(Boolean, List<LeadFormCheckBoxUiModel>) -> Unit> =
        mutableStateOf({ _, _ -> })
    private val consentedPartiesState: MutableState<(List<ConsentingParty>) -> Unit> = mutableStateOf({ })

    private val onConsentCheckboxLoadedState: MutableState<() -> Unit> = mutableStateOf({ })

    /**
     * Reports the consenting parties of the incoming model before storing it.
     */
    var model: LeadFormTcpaUiModel
        get() = modelState.value
        set(value) {
            // The getter still returns the outgoing model here, so the incoming value is read
            // directly for consentedParties.
            consentedParties(
                ConsentingPartiesUtils.getSelectedConsentingParties(
                    value.product,
                    value.checkboxesList,
                    veteranChecked
                )
            )
            // Must be stored before updateTCPAText, because that method reads model.product and
            // model.checkboxesList through the getter.
            modelState.value = value
            // Rewrites tcpaText and tcpaAbbreviatedText, so whatever TCPA text the incoming model
            // carried is replaced.
            updateTCPAText(veteranChecked)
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

    var onTCPAAction: (AnnotatedString.Range<String>) -> Unit
        get() = onTCPAActionState.value
        set(value) {
            onTCPAActionState.value = value
        }

    var veteranChecked: Boolean
        get() = isVeteranChecked.value
        set(value) {
            // The parties are computed from the new value, because isVeteranChecked still holds
            // the old one at this point.
            consentedParties(
                ConsentingPartiesUtils.getSelectedConsentingParties(
                    model.product,
                    model.checkboxesList,
                    value
                )
            )
            // Receives the new flag as an argument, since the state is only written on the next
            // line.
            this.updateTCPAText(isVeteran = value)
            isVeteranChecked.value = value
        }

    var isSubmitEnabled: (Boolean, List<LeadFormCheckBoxUiModel>) -> Unit
        get() = isSubmitEnabledState.value
        set(value) {
            // Assigning a new submit callback also re-reports the consenting parties for the
            // current model and veteran flag.
            consentedParties(
                ConsentingPartiesUtils.getSelectedConsentingParties(
                    model.product,
                    model.checkboxesList,
                    veteranChecked
                )
            )
            isSubmitEnabledState.value = value
        }

    /**
     * Plain field, not state: changing it triggers no recomposition, and it ensures
     * onConsentCheckboxLoaded fires at most once per view instance.
     */
    private var isLoaded = false

    private fun updateTCPAText(isVeteran: Boolean) {
        // When veteran is checked, the product and party name are fixed rather than taken from the
        // model.
        val tcpaModel = if (isVeteran) {
            TCPAUtils.getTCPATexts(ProductType.VETERANS_UNITED.product, "Veterans United Realty")
        } else {
            // The first checkbox's text names the party, or null when the list is empty.
            TCPAUtils.getTCPATexts(model.product, model.checkboxesList.firstOrNull()?.text)
        }
        modelState.value = modelState.value.copy(
            tcpaText = tcpaModel.fullText,
            tcpaAbbreviatedText = tcpaModel.abbreviated
        )
    }

    @Composable
    override fun Content() {
        // Fires the loaded callback on the first composition that sees a non-empty checkbox list.
        if (model.checkboxesList.isNotEmpty() && !isLoaded) {
            isLoaded = true
            onConsentCheckboxLoaded()
        }

        val showBottomSheet = remember { mutableStateOf(false) }

        // Veteran mode shows no checkboxes. Otherwise each checkbox is copied with isConsent set
        // to true for display, leaving the stored model unchanged.
        val checkboxesList = when (isVeteranChecked.value) {
            true -> emptyList()
            false -> model.checkboxesList.map { it.copy(isConsent = true) }
        }

        val modelUI = model.copy(checkboxesList = checkboxesList)

        LeadFormTcpaCheckboxesComponent(
            uiModel = modelUI,
            onTCPAAction = remember(this) {
                {
                    // An "others" link opens the local bottom sheet instead of being forwarded to
                    // the host.
                    if (it.item == "others") {
                        showBottomSheet.value = true
                    } else {
                        onTCPAAction.invoke(it)
                    }
                }
            },
            isSubmitEnabled = isSubmitEnabled
        )

        if (showBottomSheet.value) {
            TcpaBottomSheet(
                title = stringResource(R.string.unity_others),
                description = stringResource(R.string.privacy_policy_lead_form_terms_tooltip),
                onDismiss = remember {
                    {
                        // Dismissing only hides the sheet. Nothing is reported to the host.
                        showBottomSheet.value = false
                    }
                }
            )
        }
    }
}
