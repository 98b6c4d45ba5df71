package com.obdato.home.presentation.vm

// Combines the badge and snackbar values into a single state value
private suspend fun combineBadgeAndSnackbar(
    badgeVisible: Boolean,
    snackbarVisible: Boolean,
    message: String
) = Triple(badgeVisible, snackbarVisible, message)
