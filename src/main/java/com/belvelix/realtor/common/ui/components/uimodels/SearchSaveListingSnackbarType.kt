/*
 * Enumerates save and unsave outcomes, plus a generic error, for listing snackbars.
 */
package com.belvelix.realtor.common.ui.components.uimodels

enum class SearchSaveListingSnackbarType {
    SAVE_SUCCESS,
    SAVE_ERROR,
    UNSAVE_SUCCESS,
    UNSAVE_ERROR,
    GENERIC_ERROR,
}
