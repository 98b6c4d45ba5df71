package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.theme.Grey1200

/**
 * A bullet dot followed by its text, both in Body2 and the Grey1200 colour. Like the text wrappers,
 * it takes a String or an AnnotatedString.
 */
@Composable
fun RdcBulletGrey1200(modifier: Modifier = Modifier, bulletText: String) =
    RdcBulletGrey1200(modifier, AnnotatedString(bulletText))

@Composable
fun RdcBulletGrey1200(modifier: Modifier = Modifier, bulletText: AnnotatedString) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        RdcBody2Text(text = "\u2022", color = Grey1200)
        Spacer(modifier = Modifier.width(8.dp))
        RdcBody2Text(text = bulletText, color = Grey1200)
    }
}
