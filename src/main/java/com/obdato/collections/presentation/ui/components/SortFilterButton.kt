/*
 * Draws a 32dp-high row holding a caller-supplied label and a small sort/filter icon, and the
 * whole row forwards taps to onClick. The icon's accessibility description comes from a string
 * resource read through the given context, which defaults to the composition's local context.
 */
package com.obdato.collections.presentation.ui.components

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.obdato.collections.R

/**
 * Sort/Filter button component for displaying sort label and filter icon.
 *
 * @param modifier Modifier for customizing the button layout
 * @param textField Current sort option label text
 * @param onClick Callback when the button is clicked
 * @param context Context used to resolve the icon description
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SortFilterButton(
  modifier: Modifier = Modifier,
  textField: String,
  onClick: () -> Unit,
  context: Context = LocalContext.current
) {
  // Remembered so the same source survives recomposition. It goes to clickable with a null
  // indication, so taps show no ripple or other visual feedback.
  val interactionSource = remember { MutableInteractionSource() }

  // The caller's modifier is applied before the fixed height and clickable, so the tap area covers
  // the full 32dp row.
  Row(
    modifier = modifier
        .semantics {
          // Lets test tags in this subtree, such as the icon's, be seen as resource ids by UI
          // automation outside Compose.
          testTagsAsResourceId = true
        }
        .height(32.dp)
        .clickable(
          interactionSource = interactionSource,
          indication = null,
          onClick = onClick
        ),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The label text is shown as given and centred vertically within the row.
    RdcBody1SemiBoldText(
      text = textField,
      modifier = Modifier
          .wrapContentHeight(Alignment.CenterVertically),
      textAlign = TextAlign.Center
    )

    // Keeps a 4dp gap between the label and the icon.
    Spacer(modifier = Modifier.width(4.dp))

    Icon(
      modifier = Modifier
          .size(16.dp)
          .testTag("rmn_collection_sort_filter_button_icon")
          .semantics {
            // This reads the same string resource that the Icon's contentDescription parameter
            // below uses, so changing the resource updates both.
            contentDescription = context.getString(R.string.sort_filter_icon_description)
          },
      painter = painterResource(id = R.drawable.ic_sort_filter),
      contentDescription = context.getString(R.string.sort_filter_icon_description)
    )
  }
}
