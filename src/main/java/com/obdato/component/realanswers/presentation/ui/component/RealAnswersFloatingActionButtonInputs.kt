package com.obdato.component.realanswers.presentation.ui.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Inputs for [RealAnswersFloatingActionButton].
 *
 * @property size Diameter of the FAB.
 * @property showAura If `true`, renders the surrounding aura.
 */
data class RealAnswersFloatingActionButtonInputs(
    val size: Dp = 80.dp,
    val showAura: Boolean = true,
)
