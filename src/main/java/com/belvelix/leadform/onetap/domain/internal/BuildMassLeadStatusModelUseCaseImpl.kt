/*
 * Summarises a mass lead send. It classifies the result map as full error, partial error or
 * success, then picks the message and subtitle strings to match. It also lists each selected
 * property with its own outcome, and holds no state between calls.
 */
package com.belvelix.leadform.onetap.domain.internal

import com.belvelix.leadform.R
import com.belvelix.leadform.onetap.data.LeadSendingState
import com.belvelix.leadform.onetap.data.OneTapSimilarHomeModel
import com.belvelix.leadform.onetap.ui.masslead.data.ContactedPropertyModel
import com.belvelix.leadform.onetap.ui.masslead.data.MassLeadStatusModel
import com.belvelix.realtor.common.ui.components.model.UiText
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BuildMassLeadStatusModelUseCaseImpl @Inject constructor() : BuildMassLeadStatusModelUseCase {
    override fun invoke(
        selectedModels: List<OneTapSimilarHomeModel>,
        results: Map<String, LeadSendingState>
    ): MassLeadStatusModel {
        // Without the isNotEmpty guard, all() on an empty map is true. With it, an empty map is
        // not a full error and falls through to the success message with no subtitle.
        val isFullError = results.isNotEmpty() &&
                results.values.all { it is LeadSendingState.Error }
        // Also true on a full error, which is why both when blocks test isFullError first.
        val hasPartialError = results.values.any { it is LeadSendingState.Error }

        // The list keeps the order of selectedModels. Results for ids that are not among the
        // selected models never appear in the list, but they still count toward the two error
        // flags.
        val contactedProperties = selectedModels.map { model ->
            // null when no result was recorded for this property
            val isSuccess: Boolean? = when (results[model.propertyId]) {
                is LeadSendingState.Success -> true
                is LeadSendingState.Error -> false
                else -> null
            }
            ContactedPropertyModel(
                propertyId = model.propertyId,
                bedroomCount = model.bedroomCount,
                bathroomCount = model.bathroomCount,
                squareFeet = model.squareFoot,
                address = model.address,
                price = model.price,
                isSuccess = isSuccess
            )
        }

        // Example: {a: Success, b: Error} gives the partial-error message and subtitle, isFullError
        // false, and both properties listed.
        return MassLeadStatusModel(
            title = UiText.DynamicText(R.string.mass_lead_status_title),
            message = when {
                isFullError -> UiText.DynamicText(R.string.mass_lead_status_full_error_message)
                hasPartialError ->
                    UiText.DynamicText(R.string.mass_lead_status_partial_error_message)

                else -> UiText.DynamicText(R.string.mass_lead_status_success_message)
            },
            subtitle = when {
                // Success gets no subtitle. On a full error the mapped properties are also
                // discarded and an empty list is sent.
                isFullError ->
                    UiText.DynamicText(R.string.mass_lead_status_full_error_subtitle)

                hasPartialError ->
                    UiText.DynamicText(R.string.mass_lead_status_partial_error_subtitle)

                else -> null
            },
            isFullError = isFullError,
            contactedProperties = if (isFullError) emptyList() else contactedProperties
        )
    }
}
