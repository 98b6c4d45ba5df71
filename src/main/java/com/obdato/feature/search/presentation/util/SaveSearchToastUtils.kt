/*
 * Shows the saved-search success or error snackbar, chosen by one flag, on the given host; the
 * call suspends until that snackbar is dismissed.
 */
package com.obdato.feature.search.presentation.util

import androidx.compose.material3.SnackbarHostState
import com.obdato.functional.search_business.domain.model.saved_listing.SearchSnackbar

object SaveSearchToastUtils {
    suspend fun showToast(
        isSuccess: Boolean,
        snackbarHostState: SnackbarHostState,
    ) {
        if (isSuccess) {
            snackbarHostState.showSnackbar(SearchSnackbar.savedSearchSuccess())
        } else {
            snackbarHostState.showSnackbar(SearchSnackbar.savedSearchError())
        }
    }
}
