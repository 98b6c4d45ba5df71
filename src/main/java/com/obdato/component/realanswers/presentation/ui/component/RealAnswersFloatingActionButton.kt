/*
 * Draws the RealAnswers floating action button: an outer tappable box sized by the inputs holds a
 * fixed 56 dp circle with a diagonal gradient fill and a white icon. A tap goes straight to the
 * outputs' onClick callback. When the inputs' showAura flag is set, an offset black glow is added
 * under the circle. A wide, soft shadow is drawn in every case.
 */
package com.obdato.component.realanswers.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.component.realanswers.R

/**
 * The drawn circle keeps this size whatever inputs.size is, so at the default 80 dp the tappable
 * area reaches 12 dp past the circle on each side.
 */
private val buttonSize = 56.dp
private val iconSize = 32.dp

private val shadowColor: Color = Color(0x29000000)
private val shadowBlurRadius: Dp = 20.dp
private val shadowSpread: Dp = 4.dp

private val shadowGlowColor = Color.Black
private val shadowOffsetX: Dp = 3.dp
private val shadowOffsetY: Dp = 3.dp

/**
 * Floating Action Button for RealAnswers.
 *
 * @param modifier Optional modifiers
 */
@Composable
fun RealAnswersFloatingActionButton(inputs: RealAnswersFloatingActionButtonInputs, outputs: RealAnswersFloatingActionButtonOutputs, modifier: Modifier = Modifier) {
    // Remembering the interaction source keeps one instance across recompositions, and indication
    // = null removes the press ripple.
    Box(
        modifier =
            modifier
                .size(inputs.size)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    role = Role.Button,
                    onClick = outputs.onClick,
                ),
        contentAlignment = Alignment.Center,
    ) {
        // Main button
        Box(
            modifier =
                Modifier
                    .size(buttonSize)
                    .then(
                        if (inputs.showAura) {
                            // Half of buttonSize (28 dp) matches the circle's radius, and this
                            // glow is offset by 3 dp on both axes.
                            Modifier.shadowGlow(
                                shadowGlowColor,
                                buttonSize / 2,
                                offsetX = shadowOffsetX,
                                offsetY = shadowOffsetY,
                            )
                        } else {
                            // An empty Modifier leaves the chain unchanged when the aura is off.
                            // Both shadow modifiers come before clip, so the circular clip does
                            // not cut them off.
                            Modifier
                        },
                    )
                    .shadowGlow(
                        shadowColor,
                        buttonSize / 2,
                        shadowBlurRadius,
                        spread = shadowSpread,
                    )
                    .clip(CircleShape)
                    .background(auraGradient),
            contentAlignment = Alignment.Center,
        ) {
            // The white tint replaces the drawable's own colors, and at 32 dp the icon leaves 12
            // dp to the circle's edge on each side.
            Icon(
                painter = painterResource(id = R.drawable.ic_real_answers),
                contentDescription = null,
                tint = white,
                modifier = Modifier.size(iconSize),
            )
        }
    }
}

/**
 * With Offset.Infinite as start, the gradient begins at the bottom-right of the drawn bounds and
 * ends at the top-left. Colors stay flat before the 0.16 stop and after the 0.94 stop.
 */
private val auraGradient =
    Brush.linearGradient(
        0.16f to Color(0xFFC2298A), // #C2298A
        0.5f to Color(0xFFF04349), // #F04349
        0.94f to Color(0xFFD92228), // #D92228
        end = Offset.Zero,
        start = Offset.Infinite,
    )
