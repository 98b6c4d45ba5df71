/*
 * Draws a full-width, pill-shaped outlined button labelled for spec homes or plan homes depending
 * on isSpecHomes. It has a white fill with accent text and a 2dp accent border, and the click is
 * passed to the caller unchanged.
 */
package com.dorroro.communitydetails.homes_available.presentation.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorroro.new_homes.R
import com.belvelix.realtor.common.ui.components.RdcBody3BoldText

@Composable
private fun RowScope.viewAllButtonLabel(labelResId: Int) {
    RdcBody3BoldText(text = stringResource(labelResId))
}

@Composable
fun ViewAllButton(isSpecHomes: Boolean, onClick: () -> Unit) {
    // The flag only picks the label; onClick is the same callback either way, so the caller
    // decides what to open.
    val labelResId = if (isSpecHomes) R.string.view_all_spec_homes else R.string.view_all_plan_homes
    // The 28dp corner radius is half the 56dp height, so both ends are full semicircles.
    Button(
        onClick = onClick, modifier = Modifier.fillMaxWidth().height(56.dp),
        shape = RoundedCornerShape(28.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color.White, contentColor = colorResource(R.color.accent)),
        border = BorderStroke(2.dp, colorResource(R.color.accent))
    ) { viewAllButtonLabel(labelResId) }
}
