/*
 * A data-class holder for text-field settings, with defaults for both fields so callers set only
 * what they need.
 */
package com.obdato.component.realanswers.presentation.ui.realanswers

import androidx.compose.ui.focus.FocusRequester

internal data class RealAnswersTextInputInputsImpl(
    override val initialText: String = "",
    override val focusRequester: FocusRequester? = null,
) : RealAnswersTextInputInputs
