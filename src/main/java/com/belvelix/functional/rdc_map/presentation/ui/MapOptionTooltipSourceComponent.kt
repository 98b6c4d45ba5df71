/*
 * Lays out the body of a map layer tooltip: an optional description text followed by an optional
 * source row. The row shows a grey label and an underlined value that works as a clickable link.
 * The caller supplies the link action, which by default does nothing.
 */
package com.belvelix.functional.rdc_map.presentation.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.belvelix.functional.rdc_map.domain.model.MapLayerLegend
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcCaption1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.realtor.common.ui.components.theme.Grey700

@Composable
fun MapOptionTooltipSourceComponent(
    mapLayerLegend: MapLayerLegend,
    onSourceLinkClick: () -> Unit = {}
) {
    Column {
        // The description is drawn only when the tooltip text is neither null nor empty.
        val label = mapLayerLegend.tooltip
        if (!label.isNullOrEmpty()) {
            RdcBody2Text(text = label)
        }
        val source = mapLayerLegend.source
        // The source row appears only when a source exists. The 8 dp spacer is added only when a
        // description sits above it, so a tooltip with only a source starts without a gap.
        source?.let {
            if (!label.isNullOrEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
            }
            Row {
                // The interaction source is remembered, so one instance tracks the link's press
                // state across recompositions.
                val interactionSource = remember { MutableInteractionSource() }
                // With an unspecified color, the ripple uses the surrounding content color rather
                // than a fixed one.
                val rippleColor = ripple(color = Color.Unspecified)
                RdcCaption1Text(
                    text = source.label,
                    color = Grey700
                )
                // A 4 dp gap separates the grey label from its value.
                Spacer(modifier = Modifier.width(4.dp))
                // Only the value text is clickable. Tapping it shows the ripple and invokes
                // onSourceLinkClick.
                RdcCaption1SemiBoldText(
                    text = source.value,
                    modifier = Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = rippleColor,
                    ) {
                        onSourceLinkClick()
                    },
                    style = TextStyle(
                        textDecoration = TextDecoration.Underline
                    )
                )
            }
        }
    }
}
