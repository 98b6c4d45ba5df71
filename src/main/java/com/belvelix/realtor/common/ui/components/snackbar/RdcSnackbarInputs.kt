/*
 * Lists what a snackbar needs: a Material host state and style settings.
 */
package com.belvelix.realtor.common.ui.components.snackbar

import androidx.compose.material3.SnackbarHostState

/**
 * Interface for RdcSnackbar dependencies
 */
interface RdcSnackbarInputs {
    val hostState: SnackbarHostState

    val styleConfig: RdcSnackbarStyleConfig
}
