/*
 * Callbacks the drawer invokes for dismissal requests and submitted messages.
 */
package com.obdato.component.realanswers.presentation.ui.realanswers

interface RealAnswersDrawerOutputs {
    val onDismiss: () -> Unit
    val onMessage: (String) -> Unit
}
