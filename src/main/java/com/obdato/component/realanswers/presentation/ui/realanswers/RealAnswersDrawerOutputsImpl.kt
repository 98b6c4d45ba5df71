/*
 * Carries the drawer's dismiss and message-string callbacks as a RealAnswersDrawerOutputs data
 * class.
 */
package com.obdato.component.realanswers.presentation.ui.realanswers

data class RealAnswersDrawerOutputsImpl(
    override val onDismiss: () -> Unit,
    override val onMessage: (String) -> Unit
) : RealAnswersDrawerOutputs
