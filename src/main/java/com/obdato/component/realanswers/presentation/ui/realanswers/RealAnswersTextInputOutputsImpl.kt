package com.obdato.component.realanswers.presentation.ui.realanswers

import com.obdato.component.realanswers.presentation.vm.RealAnswersUiEvent

/**
 * As a data class, equality compares the lambda by reference.
 */
internal data class RealAnswersTextInputOutputsImpl(
    private val onMessage: (String) -> Unit,
) : RealAnswersTextInputOutputs {
    override val onEvent: (RealAnswersUiEvent) -> Unit = { event ->
        (event as? RealAnswersUiEvent.SendMessage)?.let { onMessage(it.message) }
    }
}
