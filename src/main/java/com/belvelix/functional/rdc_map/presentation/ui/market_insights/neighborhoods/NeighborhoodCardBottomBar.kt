/*
 * Draws the card's bottom bar, a full-width column with 20 dp padding that centres one filled
 * button and passes its clicks to the caller's onClick.
 */
package com.belvelix.functional.rdc_map.presentation.ui.market_insights.neighborhoods

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.FilledButton

/**
 * onClick defaults to a no-op, so the bar can be shown with no action attached.
 */
@Composable
internal fun NeighborhoodCardBottomBar(
    modifier: Modifier = Modifier,
    buttonText: String,
    onClick: () -> Unit = {}
) {
  Column(
      modifier = modifier
          .fillMaxWidth()
          .padding(20.dp),
      horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The test tag is fixed, so UI tests find this button by the same tag in every instance of the
    // bar.
    FilledButton(
        text = buttonText,
        onClick = { onClick.invoke() },
        testTag = "search_neighborhoodCard_seeHomesButton_button"
    )
  }
}
