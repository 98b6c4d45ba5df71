/*
 * Renders the body of a collection-settings bottom sheet: a close button pinned to the top-right,
 * over a column with a heading and one tappable text row for each option in the state. Every user
 * action goes upward through onEvent. Close sends Dismiss, and each row sends the event stored on
 * its option, so the composable keeps no state and the caller must react. Test tags on the
 * container, close button, title and rows are exposed as resource ids.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.CloseButton
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.obdato.collections.R
import com.obdato.collections.presentation.model.events.CollectionSettingEvent
import com.obdato.collections.presentation.model.states.CollectionSettingState

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CollectionSettingContent(
  state: CollectionSettingState.DisplayingContent,
  onEvent: (CollectionSettingEvent) -> Unit
) {
  // Resolved once here so the heading's semantics block can reuse it as the content description.
  val bottomSheetTitle = stringResource(state.title)
  val closeButtonContentDescription = stringResource(id = R.string.cd_close)

  Box(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 20.dp)
      .semantics {
        // Expose test tags as resource ids for UI automation
        testTagsAsResourceId = true
      },
    contentAlignment = Alignment.TopStart
  ) {
    // Aligned TopEnd inside the Box, so it overlaps the heading's row. Its 16.dp top padding
    // matches the heading's top padding, giving both the same top offset.
    CloseButton(
      onClick = { onEvent(CollectionSettingEvent.Dismiss) },
      modifier = Modifier
        .padding(top = 16.dp)
        .size(24.dp)
        .align(alignment = Alignment.TopEnd)
        .semantics {
          contentDescription = closeButtonContentDescription
        }
        .testTag("rmn_collections_action_list_bottomsheet_close")
    )

    Column(
      modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      RdcHeading2Text(
        text = stringResource(id = state.title),
        modifier = Modifier
          .padding(top = 16.dp, bottom = 16.dp)
          .semantics { contentDescription = bottomSheetTitle }
          .testTag("rmn_collections_action_list_bottomsheet_title")
      )
      // Rows follow the order of state.options. An empty list leaves only the heading and the
      // bottom spacer. Each row's label is also used as its content description.
      state.options.forEach { option ->
        val optionContentDescription = stringResource(option.title)
        // Modifier order matters here: height fixes a 56dp slot, and wrapContentHeight centres the
        // text within it. Padding and clickable apply to that wrapped area, so the tap region is
        // the text plus 8dp above and below, not the full 56dp.
        RdcBody1Text(
          text = optionContentDescription,
          modifier = Modifier
            .height(height = 56.dp)
            .wrapContentHeight(align = Alignment.CenterVertically)
            .padding(vertical = 8.dp)
            .clickable { onEvent(option.event) }
            .semantics { contentDescription = optionContentDescription }
            .testTag(option.testTag)
        )
      }
      // A Spacer with only vertical padding is 16dp tall (8dp top plus 8dp bottom), leaving a gap
      // below the last option.
      Spacer(modifier = Modifier.padding(vertical = 8.dp))
    }
  }
}
