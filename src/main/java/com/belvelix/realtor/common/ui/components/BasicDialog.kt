/*
 * Shows a modal dialog card with a title row, a trailing close icon and a body rendered as either
 * markdown or plain text. The platform dismiss gesture and the close icon both call the same
 * onDismissRequest, so the caller owns the visible state and must stop composing BasicDialog to
 * hide it. Test tags go on the title, body and close icon, and the card exposes them as resource
 * ids so UI automation can find them.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.belvelix.realtor.common.ui.components.theme.black
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.rdc.ui.R

@Composable
fun BasicDialog(
    titleText: String,
    bodyText: String,
    titleTestTag: String,
    bodyTestTag: String,
    isMarkdown: Boolean = false,
    onDismissRequest: () -> Unit,
    closeTestTag: String = ""
) {
    // Dialog calls this lambda on a back press or an outside tap, but it does not remove itself;
    // nothing closes unless the caller reacts in onDismissRequest.
    Dialog(onDismissRequest = { onDismissRequest() }) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp)
                // Expose test tags as resource ids for UI automation
                .semantics { testTagsAsResourceId = true },
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = white)
        ) {
            // SpaceBetween together with the weighted Spacer below keeps the close button pinned
            // to the trailing edge, even when the title is short.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                RdcHeading3Text(
                    text = titleText,
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp)
                        .padding(top = 24.dp),
                    testTag = titleTestTag
                )
                // The weighted Spacer takes whatever width is left after the title and the button
                // are measured, which pushes the icon to the end of the row.
                Spacer(modifier = Modifier.weight(1f))
                // The close button triggers the same callback as the Dialog's own dismiss, so both
                // paths lead to one caller-side handler; its 16dp top padding lines the icon up
                // near the title's 24dp top padding.
                IconButton(
                    onClick = { onDismissRequest() },
                    modifier = Modifier.padding(top = 16.dp, end = 16.dp)
                        .size(24.dp),
                ) {
                    // closeTestTag is set on the Icon rather than the IconButton, so automation
                    // that looks up this tag finds the icon node.
                    Icon(
                        painter = painterResource(id = R.drawable.close_button),
                        contentDescription = stringResource(R.string.close_icon_description),
                        modifier = Modifier.size(24.dp)
                            .testTag(closeTestTag),
                        tint = black
                    )
                }
            }

            // The 20dp start and end padding matches the title's horizontal padding, so the title
            // and body text line up on the left.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(top = 16.dp, bottom = 24.dp, start = 20.dp, end = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // isMarkdown only chooses the renderer; bodyTestTag is passed to both branches, so
                // tests find the body by the same tag either way.
                if (isMarkdown) {
                    RdcBody2MarkdownText(
                        modifier = Modifier.fillMaxWidth(),
                        markdownText = bodyText,
                        testTag = bodyTestTag
                    )
                } else {
                    RdcBody2Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = bodyText,
                        testTag = bodyTestTag
                    )
                }
            }
        }
    }
}

/**
 * The preview passes a no-op dismiss, so tapping the close icon here does nothing.
 */
@Preview(showBackground = true)
@Composable
private fun BasicDialogPreview() {
    BasicDialog(
        titleText = "What are HOA fees?",
        bodyText = "Lorem Ipsum Lorem Ipsum Lorem Ipsum Lorem Ipsum Lorem Ipsum Lorem Ipsum",
        titleTestTag = "",
        bodyTestTag = "",
        onDismissRequest = {}
    )
}
