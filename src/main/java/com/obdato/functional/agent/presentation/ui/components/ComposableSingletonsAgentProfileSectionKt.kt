/*
 * Holds a composable lambda for an AnimatedVisibility scope that draws a thin horizontal line
 * followed by 6 dp of vertical space.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:class-naming")
internal object `ComposableSingletons$AgentProfileSectionKt` {
    var `lambda$2132331652`: @Composable AnimatedVisibilityScope.() -> Unit = {
            Box(modifier =
                Modifier.fillMaxWidth(0.9f).height(0.75.dp).background(Color.b.f()),
                )

            Spacer(Modifier.height(6.dp))
        }
}
