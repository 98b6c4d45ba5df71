package com.belvelix.realtor.common.ui.components.snackbar

import androidx.compose.material3.SnackbarHostState

/**
 * Default Dependencies Implementation
 */
data class RdcSnackbarInputsImpl(
    override val hostState: SnackbarHostState = SnackbarHostState(),
    override val styleConfig: RdcSnackbarStyleConfig = RdcSnackbarStyleConfig()
) : RdcSnackbarInputs
