/*
 * Holds a composable lambda that draws the same neighborhood card icon and localized description,
 * kept as one shared instance for the top app bar's icon slot.
 */
package com.belvelix.functional.rdc_map.presentation.ui.market_insights.neighborhoods

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.belvelix.functional.rdc_map.R

internal object ComposableSingletonsNeighborhoodCardTopAppBarKt {
  /**
   * Composing this looks up the vector drawable and the description string, so the icon follows
   * the current resources and locale.
   */
  public val lambda:
      @Composable
      () -> Unit =
      {
              Icon(imageVector = ImageVector.vectorResource(R.drawable.neighborhood_card_icon),
          contentDescription = stringResource(R.string.neighborhood_card_icon_description)) }
}
