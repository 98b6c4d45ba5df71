package com.obdato.component.realanswers.presentation.ui.component

/**
 * Outputs for [RealAnswersFloatingActionButton].
 *
 * @property onClick Callback invoked when the FAB is tapped.
 */
interface RealAnswersFloatingActionButtonOutputs {
    /**
     * Passed straight to the outer clickable and invoked on every tap.
     */
    val onClick: () -> Unit
}
