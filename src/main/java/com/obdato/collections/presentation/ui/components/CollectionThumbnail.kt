/*
 * Draws a clickable, rounded card 168dp tall for one collection, choosing a grid layout from its
 * imageGridType and filling it with the collection's image URLs. Each URL becomes a composable
 * lambda that loads it through ImageComponent, and the chosen grid composable decides where each
 * lambda goes. A default-collection tag and, when agentId is non-empty, an agent avatar are
 * layered over the grid. Tapping anywhere calls onNavigationEvent.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.ImageComponent
import com.belvelix.realtor.common.ui.components.screens.PropertyTag
import com.obdato.collections.R
import com.obdato.collections.presentation.model.CollectionUiModel
import com.obdato.collections.presentation.model.ImageGridType

@Composable
fun CollectionThumbnail(
  collection: CollectionUiModel,
  onNavigationEvent: () -> Unit,
  agentId: String? = null
) {
  // The name and savedCount fill the format arguments of this accessibility string, in that order.
  val thumbnailDescription = stringResource(
    id = R.string.top_collections_carousel_accessibility_view_collection,
    collection.name,
    collection.savedCount
  )

  // clip comes before background and clickable, so both the fill colour and the click area keep
  // the 20dp rounded corners.
  Box(
    modifier = Modifier
      .height(168.dp)
      .fillMaxWidth()
      .clip(shape = RoundedCornerShape(20.dp))
      .background(color = colorResource(id = R.color.collection_top_carousel_empty_thumbnail_background_color))
      .clickable { onNavigationEvent() }
      .semantics {
        contentDescription = thumbnailDescription
      }
      .testTag("rmn_collections_thumbnail"),
    contentAlignment = Alignment.TopStart
  ) {
    // The one-image and two-image branches map URLs the same way, and only the grid composable
    // differs. Any grid type other than the three named ones falls through to the three-image
    // grid.
    when (collection.imageGridType) {
      is ImageGridType.EmptyCollectionThumbnail -> EmptyCollectionThumbnail()
      is ImageGridType.SingleImage -> GridWithOneImage(images = (collection.images.map access@{ image: String ->
        return@access {
          ImageComponent(
            painterUrl = image,
            contentScale = ContentScale.FillHeight
          )
        }
      }))
      is ImageGridType.TwoImages -> GridWithTwoImages(images = (collection.images.map access@{ image: String ->
        return@access {
          ImageComponent(
            painterUrl = image,
            contentScale = ContentScale.FillHeight
          )
        }
      }))
      else -> GridWithThreeImages(images = (collection.images.map access@{ image: String ->
        return@access {
          ImageComponent(
            painterUrl = image,
            contentScale = ContentScale.FillHeight
          )
        }
      }))
    }
    // Box children draw in order, so the tag is painted over the grid at the Box's TopStart
    // alignment.
    if (collection.isDefaultCollection) {
      PropertyTag(
        text = stringResource(id = R.string.property_card_collection_default_tag),
        textColor = Color.White,
        backgroundColor = Color.Blue,
        modifier = Modifier
          .padding(8.dp)
      )
    }
    // A null or empty agentId shows no avatar. The id string itself is passed as the avatar's url.
    if (agentId?.isNotEmpty() == true) AgentAvatarForImageGrid(url = agentId)
  }
}
