/*
 * Holds a ColumnScope content lambda whose only element is the text "RDC Card", centred
 * horizontally and padded 40 dp on every side.
 */
package com.belvelix.realtor.common.ui.components.cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object RDCCardContent {
  // Sample content shown inside an RDCCard
  val cardContent: @Composable ColumnScope.() -> Unit = {
    Text(text = "RDC Card", modifier = Modifier.align(Alignment.CenterHorizontally).padding(40.dp))
  }
}
