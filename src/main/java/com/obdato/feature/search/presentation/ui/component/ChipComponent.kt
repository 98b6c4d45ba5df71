/*
 * Renders a selectable filter chip from a ChipModel and passes clicks back to the caller along
 * with that chip. ChipComponent picks the text, icons and colors from the chip's selected state
 * and hands them to Material3 FilterChip. IconChip draws each icon as a clickable Icon. When no
 * handler is given for an icon, tapping it calls the chip click instead.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcHeading5Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.grey500
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.ChipModel
import com.obdato.feature.search.presentation.util.extensions.asString

@Composable
fun ChipComponent(
    modifier: Modifier = Modifier,
    chip: ChipModel,
    testTag: String,
    onChipClick: (ChipModel) -> Unit = {},
    onLeadingIconClick: ((ChipModel) -> Unit)? = null,
    onTrailingIconClick: ((ChipModel) -> Unit)? = null
) {
    // Selected chips switch to the selected variant of each icon; a null result leaves that icon
    // slot empty.
    val leadingIcon = if (chip.isSelected) chip.leadingIconSelected else chip.leadingIcon
    val trailingIcon = if (chip.isSelected) chip.trailingIconSelected else chip.trailingIcon

    val chipContentColor =
        if (chip.isSelected) {
            Color.White
        } else {
            colorResource(R.color.chip_text_unselected)
        }

    // This value only tints the icons, not the chip background. Icons are white on the grey1200
    // selected container and black on the white unselected container set in filterChipColors
    // below.
    val chipContainerColor = if (chip.isSelected) {
        Color.White
    } else {
        Color.Black
    }

    val borderColor = if (chip.isSelected) {
        grey1200
    } else {
        grey500
    }

    // A non-null label takes priority over the string resource id in text.
    val text = chip.label?.asString() ?: stringResource(id = chip.text)
    // When the resolved text is empty, the label slot shows the leading icon instead, and the
    // leading-icon slot is dropped so the icon is not drawn twice.
    val showText = text.isNotEmpty()

    FilterChip(
        modifier = modifier.testTag(testTag),
        selected = chip.isSelected,
        onClick = { onChipClick(chip) },
        label = {
            if (showText) {
                RdcHeading5Text(
                    text = text,
                    color = chipContentColor,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            } else {
                // If leadingIcon is also null, IconChip draws nothing and the chip's label is
                // empty.
                IconChip(
                    icon = leadingIcon,
                    tint = chipContainerColor,
                    onClick = { (onLeadingIconClick ?: onChipClick)(chip) }
                )
            }
        },
        leadingIcon = if (leadingIcon != null && showText) {
            {
                IconChip(
                    icon = leadingIcon,
                    tint = chipContainerColor,
                    onClick = { (onLeadingIconClick ?: onChipClick)(chip) }
                )
            }
        } else null,
        trailingIcon = if (trailingIcon != null) {
            {
                IconChip(
                    icon = trailingIcon,
                    tint = chipContainerColor,
                    onClick = { (onTrailingIconClick ?: onChipClick)(chip) }
                )
            }
        } else null,
        border = BorderStroke(
            width = 1.dp,
            color = borderColor
        ),
        shape = RoundedCornerShape(15.dp),
        colors = FilterChipDefaults.filterChipColors(
            containerColor = Color.White,
            selectedContainerColor = grey1200
        )
    )
}

/**
 * Draws an icon from a drawable resource id with no content description, so screen readers skip
 * it.
 */
@Composable
fun IconChip(
    modifier: Modifier = Modifier,
    icon: Int?,
    tint: Color,
    onClick: () -> Unit
) {
    // A null icon renders nothing, so callers can pass nullable model icons without checking them.
    icon?.let {
        Icon(
            modifier = modifier.clickable {
                onClick()
            },
            painter = painterResource(icon),
            contentDescription = null,
            tint = tint
        )
    }
}
