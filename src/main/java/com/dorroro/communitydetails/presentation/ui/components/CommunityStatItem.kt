/*
 * Lays out one community figure in a row: a 24dp icon from a drawable resource id, then a column
 * with the value in bold black over its smaller grey label. The icon and the label share the
 * Grey1200 colour. The caller's modifier applies to the whole row.
 */
package com.dorroro.communitydetails.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvelix.realtor.common.ui.components.theme.Grey1200

/**
 * One figure of the community details section: its icon, then the value in bold over its label.
 */
@Composable
fun CommunityStatItem(
    icon: Int,
    value: String,
    label: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null content description keeps the icon out of accessibility, so the value and label
        // carry the meaning.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Grey1200,
        )
        // Centring vertically aligns the icon with the middle of the two stacked lines.
        Column {
            Text(text = value, color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Text(text = label, color = Grey1200, fontSize = 14.sp)
        }
    }
}
