/*
 * Lays out the neighborhood insights card as a white column with a title bar, then either the
 * statistics rows or an error message, and then a see-homes bar shown only on the SRP page. A
 * swipe down and the top bar's close action both call onDismiss, so the caller handles dismissal
 * in one place.
 */
package com.belvelix.functional.rdc_map.presentation.ui.market_insights.neighborhoods

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.functional.rdc_map.R
import com.belvelix.functional.rdc_map.domain.model.MapPageType
import com.belvelix.functional.rdc_map.domain.model.NeighborhoodInsightsData
import com.belvelix.realtor.common.ui.components.ImageWithAnnotatedTextComponent
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.helpers.xOnSwipeDownAction
import com.belvelix.realtor.common.ui.components.theme.white

/**
 * type is nullable and defaults to SRP, so passing null or any other page type hides the bottom
 * bar.
 */
@Composable
internal fun NeighborhoodCardContent(
    modifier: Modifier = Modifier,
    data: NeighborhoodInsightsData,
    type: MapPageType? = MapPageType.SRP,
    onDismiss: () -> Unit = {},
    onSeeHomes: () -> Unit = {}
) {
  Column(
      modifier = modifier
          .xOnSwipeDownAction {
            // This is the same callback the close button gets, so both ways of dismissing behave
            // alike.
            onDismiss.invoke()
          }
          .background(color = white)
  ) {
    NeighborhoodCardTopAppBar(
        title = data.title,
        subtitle = data.subtitle,
        onClose = onDismiss)
    // A null or empty statistics list shows the error description instead of an empty list.
    if (!data.statistics.isNullOrEmpty()) {
      // User scrolling is turned off, so the rows cannot be scrolled by touch.
      LazyColumn(
          modifier = modifier
              .padding(horizontal = 20.dp),
          userScrollEnabled = false,
          content = {
            itemsIndexed(
                items = data.statistics,
                itemContent = { index, item ->
                  ImageWithAnnotatedTextComponent(
                      annotatedText = item.statisticInfo.annotatedText,
                      imageUrl = item.statisticInfo.imageUrl,
                      isRemoteImage = item.statisticInfo.isRemoteImage,
                      iconPainter = item.statisticInfo.icon,
                      testTag = "search_neighborhoodCard_description_text_$index"
                  )
                }
            )
          }
      )
    } else {
      // This text gets a fresh Modifier rather than the caller's, so only the horizontal padding
      // applies here.
      RdcBody1Text(
          text = stringResource(id = R.string.neighborhood_card_error_description),
          modifier = Modifier
              .padding(horizontal = 20.dp),
          testTag = "search_neighborhoodCard_errorDescription_text"
      )
    }
    if (type == MapPageType.SRP) {
      NeighborhoodCardBottomBar(
          buttonText = "See homes",
          onClick = { onSeeHomes.invoke() }
      )
    }
  }
}
