/*
 * Renders a rounded, clickable filter chip whose look depends on the selected flag: selected chips
 * get a filled grey background, and unselected ones get a 1dp outline and an optional leading
 * icon. The caller owns both the selected state and the onClick handler, and the chip keeps no
 * state of its own, so it changes look only when it is recomposed with a new value.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.helpers.xClickableNoFeedback
import com.belvelix.realtor.common.ui.components.model.UiText
import com.belvelix.realtor.common.ui.components.theme.black_secondary
import com.belvelix.realtor.common.ui.components.theme.border_secondary
import com.belvelix.realtor.common.ui.components.theme.grey_subtle
import com.belvelix.realtor.common.ui.components.theme.text_secondary

/**
 * The default 100.dp radius is larger than half the height of a chip this small, so the ends come
 * out as a full pill; the same radius feeds both the clip and the border so they line up.
 */
@Composable
internal fun AiSearchFilterChip(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 100.dp,
    text: UiText,
    selected: Boolean = true,
    @DrawableRes icon: Int? = null,
    testTag: String = "",
    onClick: () -> Unit = {}
) {
    // Clipping comes before the background or border so the grey fill is cut to the rounded shape;
    // the click and test tag are added after sizing, so the hit area covers the whole wrapped
    // chip.
    Box(
        modifier = modifier
            .clip(shape = RoundedCornerShape(cornerRadius))
            .then(
                if (selected) {
                    // Exactly one of fill or outline is applied; the border gets its own shape
                    // because the clip does not shape a stroke.
                    Modifier.background(grey_subtle)
                } else Modifier.border(
                    BorderStroke(width = 1.dp, color = border_secondary),
                    shape = RoundedCornerShape(cornerRadius)
                )
            )
            .wrapContentWidth()
            .wrapContentHeight()
            .xClickableNoFeedback(onClick = onClick)
            .testTag(testTag),
        contentAlignment = Alignment.CenterStart
    ) {
        // The Row aligns children to the top, but the text overrides this with CenterVertically;
        // the icon's 2dp top and bottom padding around 16dp gives a 20dp slot.
        Row(
            modifier = Modifier.padding(
                horizontal = 8.dp,
                vertical = 4.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The icon is only shown on unselected chips
            if (!selected && icon != null) {
                // A null contentDescription marks the icon as decorative, and its tint matches the
                // unselected text colour.
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            top = 2.dp,
                            end = 4.dp,
                            bottom = 2.dp
                        )
                        .size(16.dp),
                    tint = text_secondary
                )
            }
            // The text is semibold in both states; only its colour follows the selected flag.
            RdcBody2Text(
                text = text.asString(),
                modifier = Modifier.align(Alignment.CenterVertically),
                style = TextStyle(fontWeight = FontWeight.SemiBold),
                color = if (selected) black_secondary else text_secondary
            )
        }
    }
}
