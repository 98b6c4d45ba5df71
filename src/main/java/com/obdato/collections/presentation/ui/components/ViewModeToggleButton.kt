/*
 * Renders a clickable row whose icon and label show the current collection view type, list or map,
 * and reports taps through onViewModeToggle. Everything comes from the passed DisplayingContent
 * state. Its view type picks the strings, icon and test tag, its listings decide whether taps are
 * accepted, and its colors tint the icon and text. The caller performs the actual switch, since
 * this function keeps no state and only calls back.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.obdato.collections.R
import com.obdato.collections.presentation.model.CollectionViewType
import com.obdato.collections.presentation.model.states.CollectionDetailsState

/**
 * The opt-in is needed for testTagsAsResourceId, which is set in the semantics block below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun ViewModeToggleButton(
    currentState: CollectionDetailsState.DisplayingContent,
    onViewModeToggle: () -> Unit = {},
) {
    val listTitle = stringResource(R.string.collection_list_view_content_description)
    val mapTitle = stringResource(R.string.collection_map_view_content_description)
    // The description names the view currently shown, the same string the matching Icon uses, so
    // LIST yields the list description.
    val accessibilityText = when (currentState.collectionViewType) {
        CollectionViewType.LIST -> listTitle
        CollectionViewType.MAP -> mapTitle
    }
    // The tag names the opposite view from the one displayed: while LIST is shown the tag ends in
    // map_button, and while MAP is shown it ends in list_button.
    val testTag= when (currentState.collectionViewType) {
        CollectionViewType.LIST -> "rmn_collection_deep_dive_screen_map_button"
        CollectionViewType.MAP-> "rmn_collection_deep_dive_screen_list_button"
    }
    Row(
        modifier = Modifier
            .padding(end = 32.dp)
            .clickable(
                enabled = currentState.listings.isNotEmpty(),
                onClick = onViewModeToggle
            )
            .semantics {
                contentDescription = accessibilityText
                // Exposes the test tag as a resource id for UI automation
                testTagsAsResourceId = true
            }.testTag(testTag),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both branches draw the same icon-plus-label pair and differ only in drawable and
        // strings, each reading tint and text color from the state.
        when (currentState.collectionViewType) {
            CollectionViewType.MAP -> {
                Icon(
                    painter = painterResource(R.drawable.ic_map_view_toggle),
                    contentDescription = stringResource(R.string.collection_map_view_content_description),
                    tint = currentState.iconButtonColor
                )
                RdcBody1SemiBoldText(
                    text = stringResource(R.string.collection_map_view_toggle_label),
                    color = currentState.iconTextColor
                )
            }

            CollectionViewType.LIST -> {
                Icon(
                    painter = painterResource(R.drawable.ic_list_view_toggle),
                    contentDescription = stringResource(R.string.collection_list_view_content_description),
                    tint = currentState.iconButtonColor
                )
                RdcBody1SemiBoldText(
                    text = stringResource(R.string.collection_list_view_toggle_label),
                    color = currentState.iconTextColor
                )
            }
        }
    }
}
