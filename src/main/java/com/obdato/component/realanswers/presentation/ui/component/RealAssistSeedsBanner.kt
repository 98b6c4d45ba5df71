/*
 * Draws a banner with a logo header above a horizontally scrolling row of four seed chips, with an
 * angled gradient painted behind the whole banner. Each chip's title comes from a string resource
 * in list order. Tapping a chip passes its list index and resolved title to the caller-supplied
 * outputs object. Each chip is a Surface with a red outline whose row is filled with a vertical
 * gradient brush built once per chip.
 */
package com.obdato.component.realanswers.presentation.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.theme.background_base
import com.belvelix.realtor.common.ui.components.theme.black_secondary
import com.belvelix.realtor.common.ui.components.theme.body200TextStyle
import com.belvelix.realtor.common.ui.components.theme.red300
import com.obdato.component.realanswers.R
import com.obdato.component.realanswers.presentation.ui.theme.RealAnswersColors

/**
 * String resources for the seed chip titles, in display order.
 */
private val seedTitleIds = listOf(
    R.string.real_assist_seed_title_first,
    R.string.real_assist_seed_title_second,
    R.string.real_assist_seed_title_third,
    R.string.real_assist_seed_title_fourth,
)

/**
 * Holds no state: the chip list is fixed by seedTitleIds, and every tap is forwarded to
 * outputs.onSeedClick, so all click handling lives with the caller.
 */
@Composable
fun RealAssistSeedsBanner(
    outputs: RealAssistSeedsBannerOutputs,
    modifier: Modifier = Modifier
) {
    // The gradient modifier comes before padding, so it draws over the full measured size,
    // including the 12.dp vertical padding, not just the content area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .withGradientBackground()
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Header
        Row(
            modifier = Modifier.padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A Color.Unspecified tint keeps the drawable's own colors instead of recoloring it
            // with the content color.
            Icon(
                painter = painterResource(R.drawable.ic_real_assist_banner_logo),
                contentDescription = stringResource(R.string.real_assist_banner_logo_description),
                modifier = Modifier.height(28.dp),
                tint = Color.Unspecified
            )
        }

        // Fixed gap separating the header row from the chip row.
        Spacer(Modifier.height(8.dp))

        // Horizontally scrollable seed chips.
        //
        // Arrangement.spacedBy:
        // - Inserts a consistent 8.dp gap BETWEEN items (not before/after).
        LazyRow(
            contentPadding = PaddingValues(horizontal = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Render each seed item; bind click to the output using its index.
            itemsIndexed(seedTitleIds) { index, titleId ->
                val title = stringResource(id = titleId)
                // The lambda captures the item's position and the already resolved string, so the
                // consumer receives localized text; tapping the third chip emits index 2 with that
                // chip's title.
                RealAssistSeedItem(
                    title = title,
                    onClick = { outputs.onSeedClick.invoke(index, title) }
                )
            }
        }
    }
}

/**
 * Clickable seed chip with a gradient fill and a red outline.
 */
@Composable
private fun RealAssistSeedItem(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The Surface clips its content to this shape, so the Row's gradient fill follows the 20.dp
    // rounded corners and sits inside the outline.
    val shape = RoundedCornerShape(20.dp)
    // Remembered with no keys, so the brush is built on first composition and reused on every
    // recomposition of this chip.
    val fill = remember {
        Brush.verticalGradient(
            listOf(
                RealAnswersColors.overlayStrong,
                background_base
            )
        )
    }
    // galano_grotesque_alt_medium applied on top of body200
    val galanoFontFamily = remember {
        // The font comes from a different module's R class than the drawables and strings used
        // here.
        FontFamily(
            Font(com.belvelix.realtor.rdc.ui.R.font.galano_grotesque_alt_medium, FontWeight.Medium)
        )
    }
    // copy replaces only the font family, so size, line height and other body200 settings are
    // kept.
    val body200 = body200TextStyle().copy(fontFamily = galanoFontFamily)

    // A transparent color and zero elevations stop the Surface from adding its own fill, tonal
    // tint or shadow, so only the Row's gradient and the border show.
    Surface(
        onClick = onClick,
        shape = shape,
        color = Color.Transparent,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = BorderStroke(1.dp, red300),
        modifier = modifier
    ) {
        // Background comes before padding so the fill covers the padded area; the start inset is
        // smaller than the end inset because the icon leads.
        Row(
            modifier = Modifier
                .background(fill)
                .padding(start = 12.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Leading icon drawn with its own colors (Color.Unspecified tint).
            Icon(
                painter = painterResource(R.drawable.ic_real_assist_seed),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.Unspecified
            )
            // Small gap between the leading icon and the title.
            Spacer(Modifier.width(4.dp))
            Text(
                text = title,
                style = body200,
                color = black_secondary
            )
        }
    }
}

/**
 * Draws an angled multi-stop gradient behind the content.
 */
private fun Modifier.withGradientBackground(): Modifier = this.drawBehind {
    // The gradient runs along the unit vector (0.2079, 0.9781) through the rect center, with
    // length w*0.2079 + h*0.9781, the span of the rect's corners along that direction, so the
    // stops stretch exactly corner to corner. For a 360×120 rect the length is about 192.2, giving
    // start ≈ (160.0, -34.0) and end ≈ (200.0, 154.0). The color stays overlayMedium for the first
    // two thirds, then fades to overlayFaint by 82.5%.
    drawRect(
        brush = Brush.linearGradient(
            0.000f to RealAnswersColors.overlayMedium,
            0.667f to RealAnswersColors.overlayMedium,
            0.773f to RealAnswersColors.overlayWeak,
            0.825f to RealAnswersColors.overlayFaint,
            1.000f to RealAnswersColors.overlayFaint,
            start = Offset(
                x = size.width / 2 - (size.width * 0.2079f + size.height * 0.9781f) / 2 * 0.2079f,
                y = size.height / 2 - (size.width * 0.2079f + size.height * 0.9781f) / 2 * 0.9781f
            ),
            end = Offset(
                x = size.width / 2 + (size.width * 0.2079f + size.height * 0.9781f) / 2 * 0.2079f,
                y = size.height / 2 + (size.width * 0.2079f + size.height * 0.9781f) / 2 * 0.9781f
            )
        )
    )
}
