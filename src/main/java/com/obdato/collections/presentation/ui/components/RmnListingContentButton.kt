/*
 * Draws the action row under a listing. A comment button sits at the start of the row, and the end
 * holds either an overflow icon button or a text link, chosen by `yourMoveNextEnabled`. The
 * content descriptions are formatted with `propertyId`, so each listing's buttons announce
 * distinct text. Click handlers default to no-ops, and each control has a fixed test tag.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import com.belvelix.realtor.common.ui.components.OutlineButton
import com.belvelix.realtor.common.ui.components.RdcBody2TextLink
import com.obdato.collections.R

@Composable
fun RmnListingContentButtons(
    propertyId: String,
    onCommentClick: () -> Unit = {},
    onMoreClick: () -> Unit = {},
    yourMoveNextEnabled: Boolean = false
) {
    // Both descriptions are built eagerly, even though `moreDesc` is used only when the icon
    // button is shown.
    val commentDesc = stringResource(R.string.comment_button_description, propertyId)
    val moreDesc = stringResource(R.string.more_button_description, propertyId)

    // `SpaceBetween` pushes the comment button to the start and the second control to the end.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        OutlineButton(
            text = stringResource(R.string.comment),
            onClick = onCommentClick,
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    applyCommentSemantics(commentDesc, this)
                }
                .testTag("rmn_collection_deep_dive_comment_button"),
            border = BorderStroke(1.dp, Color.Black),
            iconRes = R.drawable.ic_comment,
        )

        // When the flag is true, the link replaces the icon button and receives no click handler
        // here, so `onMoreClick` is never invoked.
        if (!yourMoveNextEnabled) {
            IconButton(
                onClick = onMoreClick,
                modifier = Modifier
                    .semantics(mergeDescendants = false) {
                        applyMoreSemantics(moreDesc, this)
                    }
                    .testTag("rmn_collection_deep_dive_more_button")
            ) {
                // The icon's description is null because the enclosing `IconButton` already
                // carries `moreDesc` through its semantics.
                Icon(
                    imageVector = Icons.Filled.MoreVert,
                    contentDescription = null
                )
            }
        } else {
            RdcBody2TextLink(
                stringResource(id = R.string.listing_action_link)
            )
        }
    }
}

private fun applyCommentSemantics(
    comment: String,
    receiver: SemanticsPropertyReceiver
) {
    // Replaces the button's default description with the `propertyId`-specific text.
    receiver.contentDescription = comment
}

private fun applyMoreSemantics(
    more: String,
    receiver: SemanticsPropertyReceiver
) {
    receiver.contentDescription = more
}
