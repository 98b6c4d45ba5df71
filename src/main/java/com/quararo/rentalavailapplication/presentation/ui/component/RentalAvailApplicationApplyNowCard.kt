/*
 * Draws a white, rounded, slightly raised card holding one row: a 40 dp image, two stacked text
 * lines and a trailing 16 dp icon. The card and both text lines get test tags built from the same
 * string resource, R.string.d. Tests can therefore find the card itself and each line inside it
 * under a shared prefix.
 */
package com.quararo.rentalavailapplication.presentation.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.quararo.rentalavailapplication.R
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcBody3BoldText
import com.belvelix.realtor.common.ui.components.theme.black
import com.belvelix.realtor.common.ui.components.theme.black_secondary
import com.belvelix.realtor.common.ui.components.theme.text_secondary
import com.belvelix.realtor.common.ui.components.theme.white

@Composable
fun RentalAvailApplicationApplyNowCard(modifier: Modifier = Modifier) {
    // The card's own tag comes from R.string.d. textTagBase reuses that resource as its prefix, so
    // both text tags start with the card's tag.
    val modifier_1: Modifier = modifier.testTag(stringResource(R.string.d))
    val colors: CardColors = CardDefaults.cardColors(containerColor = white)
    val elevation: CardElevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    Card(modifier = modifier_1, shape = RoundedCornerShape(16.dp), colors = colors, elevation =
        elevation) {
        // The padding goes on the row, not the card, so the 16 dp inset lies inside the rounded
        // white surface.
        val rowModifier: Modifier = Modifier.padding(16.dp)
        Row(modifier = rowModifier, horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            val imageModifier: Modifier = Modifier.size(40.dp)
            Image(painter = painterResource(R.drawable.b),
                contentDescription = stringResource(R.string.p), modifier = imageModifier)
            // weight(1f) gives the text column all the width left after the fixed 40 dp image and
            // 16 dp icon. This keeps the icon at the row's end. weight is only available inside
            // the Row scope.
            val columnModifier: Modifier = Modifier.padding(horizontal = 16.dp).weight(1f)
            Column(modifier = columnModifier, verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                val bodyModifier: Modifier = Modifier.padding(bottom = 4.dp)
                // The title line has 4 dp below it to separate it from the description and is
                // tagged with index 1. The description is tagged with index 2.
                RdcBody3BoldText(text = stringResource(R.string.b), modifier = bodyModifier,
                    color = black_secondary, testTag = textTagBase(1))
                RdcBody2Text(text = stringResource(R.string.c), color = text_secondary,
                    testTag = textTagBase(2))
            }
            val arrowModifier: Modifier = Modifier.size(16.dp)
            // The trailing icon is tinted black whatever colours the drawable itself has.
            Icon(painter = painterResource(R.drawable.a),
                contentDescription = stringResource(R.string.a),
                modifier = arrowModifier, tint = black)
        }
    }
}

/**
 * Generates test tag for composables.
 *
 * @param count index appended to the base test tag
 */
@Composable
private fun textTagBase(count: Int): String {
    // Appends R.string.o, formatted with count, to the card's tag. Calls with 1 and 2 give tags
    // that begin with the card's tag and differ only in the formatted suffix.
    return stringResource(R.string.d) + stringResource(R.string.o, count)
}
