package com.obdato.component.realanswers.presentation.ui.realanswers

import com.obdato.component.realanswers.presentation.vm.RealAnswersUiEvent

/**
 * As a data class, equality compares the lambda by reference.
 */
internal data class RealAnswersTextInputOutputsImpl(
    override val onEvent: (RealAnswersUiEvent) -> Unit,
) : RealAnswersTextInputOutputs
