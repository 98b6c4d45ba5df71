/*
 * Wraps the Material 3 Card with shared defaults: a white container, 2dp elevation and 16dp
 * rounded corners. It switches to the clickable Card overload only when a click handler is
 * supplied. Content runs in a ColumnScope, so its children stack vertically. A preview shows
 * sample text in both light and dark themes.
 */
package com.belvelix.realtor.common.ui.components.cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.theme.white

/**
 * The modifier has no default and must always be passed; every other styling parameter can be
 * overridden.
 */
@Composable
fun RDCCard(
    modifier: Modifier,
    onClick: (() -> Unit)? = null,
    colors: CardColors = CardDefaults.cardColors(
        containerColor = white
    ),
    elevation: CardElevation = CardDefaults.cardElevation(
        defaultElevation = 2.dp
    ),
    shape: Shape = RoundedCornerShape(16.dp),
    content: @Composable ColumnScope.() -> Unit
) {
    // A clickable card is used only when a click handler is given
    onClick?.let {
        // Card returns Unit, which is non-null, so the elvis branch runs only when onClick is
        // null.
        Card(
            onClick = it,
            modifier = modifier,
            shape = shape,
            colors = colors,
            elevation = elevation,
            content = content
        )
    } ?: Card(
        modifier = modifier,
        shape = shape,
        colors = colors,
        elevation = elevation,
        content = content
    )
}

/**
 * The preview renders twice, once in the light theme and once in the dark theme.
 */
@PreviewLightDark
@Composable
private fun RDCCardPreview() {
    RDCCard(
        modifier = Modifier.padding(horizontal = 20.dp)
    ) {
        // A fraction of 0.3f takes 30% of the card's width, so a 300dp-wide card gives this column
        // 90dp.
        Column(Modifier.fillMaxWidth(fraction = 0.3f)) {
            Text(text = "Example Text")
            Text(text = "Example Text")
        }
        Spacer(modifier = Modifier.width(24.dp))
        // Because the card's content runs in a ColumnScope, this column sits below the first one
        // rather than beside it, and it spans the full width.
        Column(Modifier.fillMaxWidth()) {
            Text(text = "Example Text")
            Text(text = "Example Text")
        }
    }
}
