/*
 * Holds a parameterless composable lambda whose only work is calling myAgentSectionPane.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:class-naming")
internal object `ComposableSingletons$MyAgentSectionPaneKt` {
    var `lambda$572906161`: @Composable () -> Unit = {
            myAgentSectionPane()
        }
}
