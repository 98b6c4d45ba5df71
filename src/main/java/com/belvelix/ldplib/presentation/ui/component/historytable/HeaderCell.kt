/*
 * Shows one table header: its string resource text and, if it has one, an icon after the text. The
 * header is clickable only when it has an icon, so only headers with an icon call onClick. Its
 * test tag is set from the header model.
 */
package com.belvelix.ldplib.presentation.ui.component.historytable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.ldplib.presentation.model.HeaderCell
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.theme.grey700
import com.belvelix.realtor.common.ui.components.theme.text_tertiary

@Composable
fun HeaderCell(
    header: HeaderCell,
    onClick: (() -> Unit),
    modifier: Modifier = Modifier,
    alignment: Alignment,
) {
    Box(
        modifier =
            modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = header.icon != null,
                    onClick = onClick,
                )
                .testTag(header.testTag),
        contentAlignment = alignment,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RdcBody2Text(
                text = stringResource(header.text),
                color = text_tertiary,
            )
            // When the icon is null, no Spacer or Icon is drawn, and the text stands alone. The
            // icon has no content description, so screen readers skip it.
            header.icon?.also {
                Spacer(Modifier.width(5.dp))
                Icon(painterResource(it), null, tint = grey700)
            }
        }
    }
}
