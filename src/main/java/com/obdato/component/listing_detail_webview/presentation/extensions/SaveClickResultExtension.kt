package com.obdato.component.listing_detail_webview.presentation.extensions

import com.belvelix.realtor.common.ui.components.snackbar.RdcSnackbarData
import com.obdato.component.listing_detail_webview.domain.usecase.save.SaveOutcome
import com.obdato.functional.property_business.saved_listings.common.SavedListingLimitExceededException

/**
 * Converts Result<SaveOutcome> to RdcSnackbarData for the webview save interaction snackbar.
 *
 * Success: wraps SaveOutcome into RdcSnackbarData via saved/unsaved factory.
 * Error: maps the exception (or its cause) to error variants.
 */
fun Result<SaveOutcome>.toSnackbarData(): RdcSnackbarData {
    val error = exceptionOrNull()
    return if (error != null) {
        // The cause is checked first, so a limit error wrapped in another exception still gets the
        // limit message.
        if ((error.cause ?: error) is SavedListingLimitExceededException) RdcSnackbarData.saveLimitExceeded()
        else RdcSnackbarData.saveError()
    } else {
        // Cannot throw here, because the error case is handled above.
        val outcome = getOrThrow()
        if (outcome.isSaved) {
            RdcSnackbarData.saveSuccess(image = outcome.propertyImageUrl)
        } else {
            RdcSnackbarData.unsaveSuccess()
        }
    }
}
