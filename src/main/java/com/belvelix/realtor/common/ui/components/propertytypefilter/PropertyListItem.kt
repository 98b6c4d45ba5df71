/*
 * Draws one fixed-size, rounded, selectable tile for a property type: an icon above a centered
 * label. The selected flag switches the colors, the icon variant and the text weight. Selection
 * state and the click handler come from the caller, so the tile keeps no state of its own. Test
 * tags default to values built from the icon name and the label, and are exposed as resource ids
 * so UI automation can find them.
 */
package com.belvelix.realtor.common.ui.components.propertytypefilter

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody2SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.grey600
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.rdc.ui.R

/**
 * These set the tile size and corner radius in dp. The radius value is also reused as the height
 * of the gap between the icon and the label.
 */
internal const val PROPERTY_LIST_ITEM_HEIGHT_IN_DP = 84
internal const val PROPERTY_LIST_ITEM_WIDTH_IN_DP = 108
internal const val PROPERTY_LIST_ITEM_CORNER_RADIUS = 8

/**
 * These suffixes are appended to the label to form the default title tag in each state.
 */
private val TITLE_ITEM_SELECTED_TEXT_TEST_TAG = "title selected"
private val TITLE_ITEM_UNSELECTED_TEXT_TEST_TAG = "title unselected"

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PropertyListItem(
    modifier: Modifier,
    name: String,
    iconName: String,
    onClick: () -> Unit,
    selected : Boolean,
    iconTestTag : String = "",
    titleTestTag : String = ""
) {
    // Selected tiles fill with the same color as their border and use white text, so border and
    // fill merge. Unselected tiles are white, with a lighter grey600 border and grey1200 text.
    val borderColor = if(selected) grey1200 else grey600
    val backgroundColor = if(selected) grey1200 else white
    val iconResource = if(selected) getLightIcon(iconName) else getDarkIcon(iconName)
    val textColor = if(selected) white else grey1200

    // selectable makes the whole tile clickable and reports its selected state to accessibility
    // services. It changes nothing by itself, so the caller's onClick must update selected.
    Box(modifier.width(PROPERTY_LIST_ITEM_WIDTH_IN_DP.dp).height(PROPERTY_LIST_ITEM_HEIGHT_IN_DP.dp)
        .border(BorderStroke(1.dp, borderColor), RoundedCornerShape(PROPERTY_LIST_ITEM_CORNER_RADIUS.dp))
        .background(backgroundColor, RoundedCornerShape(PROPERTY_LIST_ITEM_CORNER_RADIUS.dp))
        .selectable(selected = selected, onClick = onClick),
        contentAlignment = Alignment.Center) {
            // align(BottomCenter) overrides the Box's center alignment. With the 16dp vertical
            // padding, the content sits 16dp above the tile's bottom edge.
            Column(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .align(Alignment.BottomCenter), verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // When the icon lookup returns null, the light co-op drawable is shown instead.
                Image(
                    painter = painterResource(id = iconResource ?: R.drawable.ic_co_op_light),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                        .semantics { testTagsAsResourceId = true }
                        .testTag(iconTestTag.ifEmpty {
                            iconName
                        })
                )
                Spacer(modifier = Modifier.fillMaxWidth().height(PROPERTY_LIST_ITEM_CORNER_RADIUS.dp))
                // Only the font weight differs between the branches. For name "Condo" the default
                // tags are "Condo title selected" and "Condo title unselected".
                if(selected) {
                    RdcBody2SemiBoldText(
                        name,
                        textAlign = TextAlign.Center,
                        color = textColor,
                        modifier = Modifier.semantics { testTagsAsResourceId = true },
                        testTag = titleTestTag.ifEmpty {
                            "${name} $TITLE_ITEM_SELECTED_TEXT_TEST_TAG"
                        },
                    )
                } else {
                    RdcBody2Text(
                        name,
                        textAlign = TextAlign.Center,
                        color = textColor,
                        modifier = Modifier.semantics { testTagsAsResourceId = true },
                        testTag = titleTestTag.ifEmpty {
                            "${name} $TITLE_ITEM_UNSELECTED_TEXT_TEST_TAG"
                        },
                    )
                }

            }
    }
}

@Composable
@Preview
fun PropertyListItemPreview() {
    // This renders the unselected state, so the dark icon variant and the tag "Condo title
    // unselected" are used.
    PropertyListItem(Modifier, "Condo", "ic_co_op", {}, false)
}
