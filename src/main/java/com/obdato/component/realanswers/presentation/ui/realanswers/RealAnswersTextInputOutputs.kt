/*
 * A callback contract through which the text input reports user actions as RealAnswersUiEvent
 * values.
 */
package com.obdato.component.realanswers.presentation.ui.realanswers

import com.obdato.component.realanswers.presentation.vm.RealAnswersUiEvent

interface RealAnswersTextInputOutputs {
    val onEvent: (RealAnswersUiEvent) -> Unit
}
