package com.belvelix.leadform.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.belvelix.leadform.R_2
import com.belvelix.leadform.jepsen.presentation.utils.ConsentingPartiesUtils
import com.belvelix.leadform.jepsen.presentation.utils.ProductType
import com.belvelix.leadform.jepsen.presentation.utils.TCPAUtils
import com.belvelix.realtor.common.ui.components.LeadFormTcpaCheckboxesComponent
import com.belvelix.realtor.common.ui.components.uimodels.LeadFormCheckBoxUiModel
import com.belvelix.realtor.common.ui.components.uimodels.LeadFormTcpaUiModel
import com.belvelix.realtor_core.javalib.model.domain.ConsentingParty

//- TCPA Checkboxes key points/requirements for compliance standards
//- Whenever you make use of this class, please read carefully what exactly you will
//- be passing in the callback: onTCPAAction
class LeadFormTcpaCheckboxesContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Each property is backed by Compose state so assignments from view code trigger
     * recomposition.
     */
    private val modelState = mutableStateOf(LeadFormTcpaUiModel(isLoading = true))
    private val isVeteranChecked = mutableStateOf(false)
    /**
     * Callbacks default to no-ops, so invoking them before assignment does nothing.
     */
    private val onTCPAActionState = mutableStateOf<(AnnotatedString.Range<String>) -> Unit>({})
    private val isSubmitEnabledState =
        mutableStateOf<(Boolean, List<LeadFormCheckBoxUiModel>) -> Unit>({ _, _ -> })
    private val consentedPartiesState =
        mutableStateOf<(List<ConsentingParty>) -> Unit>({})
    private val onConsentCheckboxLoadedState = mutableStateOf<() -> Unit>({})

    private var isLoaded = false

    @Composable
    override fun Content() {
        // isLoaded is a plain field, not state, so this fires once per view instance, on the first
        // composition that sees checkboxes. It is set before the callback runs so a recomposition
        // caused by the callback does not fire it again.
        if(model.checkboxesList.isNotEmpty() && !isLoaded) {
            isLoaded = true
            onConsentCheckboxLoaded.invoke()
        }
        // Sheet visibility is remembered across recompositions only and resets when the
        // composition is recreated.
        val isTcpaModalVisible = remember { mutableStateOf(false) }

        // With the veteran option on, no consent checkboxes are shown.
        val filteredCheckboxes = if (isVeteranChecked.value) {
            emptyList()
        } else {
            // Every checkbox handed to the component is forced to checked, whatever isChecked the
            // caller set.
            model.checkboxesList.map { it.copy(isChecked = true) }
        }

        val tcpaText = if (isVeteranChecked.value) {
            // The veteran option swaps the model's TCPA text for the fixed Veterans United text.
            TCPAUtils.getTCPAText(ProductType.VETERANS_UNITED.product, "Veterans United Realty")
        } else {
            model.tcpaText
        }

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

        if (isTcpaModalVisible.value) {
            LeadFormTcpaBottomSheet(
                onDismiss = { isTcpaModalVisible.value = false },
                title = stringResource(R_2.string.unity_others),
                content = stringResource(R_2.string.privacy_policy_lead_form_terms_tooltip)
            )
        }
    }

    var model: LeadFormTcpaUiModel
        get() = modelState.value
        set(value) {
            consentedParties(
                ConsentingPartiesUtils.getSelectedConsentingParties(
                    model.product,
                    model.checkboxesList,
                    veteranChecked
                )
            )
            modelState.value = value
        }


    var veteranChecked: Boolean
        get() = isVeteranChecked.value
        set(value) {
            // The parties are computed with the incoming value and reported before the state
            // changes.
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
            // Assigning this callback also reports the parties for the current model and veteran
            // flag.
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
