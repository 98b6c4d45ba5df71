package com.obdato.component.realanswers.presentation.ui.component

/**
 * Implementation of [RealAnswersFloatingActionButtonOutputs].
 *
 * @property onClick Callback invoked when the FAB is tapped.
 */
data class RealAnswersFloatingActionButtonOutputsImpl(override val onClick: () -> Unit) : RealAnswersFloatingActionButtonOutputs
