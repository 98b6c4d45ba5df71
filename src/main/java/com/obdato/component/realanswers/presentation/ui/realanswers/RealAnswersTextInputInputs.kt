package com.obdato.component.realanswers.presentation.ui.realanswers

import androidx.compose.ui.focus.FocusRequester

/** Text field configuration. */
interface RealAnswersTextInputInputs {
    /** Text the field starts with. */
    val initialText: String

    /**
     * Optional external [FocusRequester], owned by the caller so it can request focus on the
     * field from outside this composable; null when the caller supplies none.
     */
    val focusRequester: FocusRequester?
}
