/*
 * Handles a successful lead submission in two steps. It first stores the sender's name, email and
 * formatted phone for later forms, then marks the listing as contacted.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.lead

import com.melrirex.leadforms.business.shared.domain.internal.SaveListingToContactedUseCase
import com.melrirex.leadforms.business.shared.domain.internal.UpdateSavedLeadFormInputValuesUseCase
import com.obdato.component.listing_detail_webview.domain.extensions.toPropertyIndex
import com.obdato.component.listing_detail_webview.presentation.model.events.PostLeadSuccessEvent
import javax.inject.Inject

internal class HandlePostLeadSubmissionUseCaseImpl @Inject constructor(
    private val updateSavedLeadFormInputValuesUseCase: UpdateSavedLeadFormInputValuesUseCase,
    private val saveListingToContactedUseCase: SaveListingToContactedUseCase
) : HandlePostLeadSubmissionUseCase {

    override operator fun invoke(
        event: PostLeadSuccessEvent
    ) {
        // Missing fields are passed on as empty strings, and this step runs even when the event
        // maps to no listing.
        updateSavedLeadFormInputValuesUseCase.invoke(
            event.fromName ?: "",
            event.fromEmail ?: "",
            event.fromFormattedPhone ?: ""
        )

        // With no property index the method returns right after saving the form values, so nothing
        // is marked as contacted.
        val propertyIndex = event.toPropertyIndex() ?: return

        saveListingToContactedUseCase.invoke(propertyIndex)
    }
}
