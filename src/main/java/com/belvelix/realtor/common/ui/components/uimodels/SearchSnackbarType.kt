/*
 * Names the snackbar outcomes: save or unsave success and error, plus a generic error.
 */
package com.belvelix.realtor.common.ui.components.uimodels

enum class SearchSnackbarType {
    SAVE_SUCCESS,
    SAVE_ERROR,
    UNSAVE_SUCCESS,
    UNSAVE_ERROR,
    GENERIC_ERROR,
}
