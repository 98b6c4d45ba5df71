/*
 * Shows text that starts collapsed to COLLAPSED_MAX_LINES lines. A bold "Show more" or "Show less"
 * link toggles the full text. The link appears only while the text is expanded or while the
 * collapsed text is cut off. The overflow flag comes from the text's own layout result.
 */
package com.dorroro.communitydetails.presentation.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.dorroro.new_homes.R

private const val COLLAPSED_MAX_LINES = 3

/**
 * A text shown in [COLLAPSED_MAX_LINES] lines at first; when it runs longer, a "Show more" link
 * opens it in full and "Show less" folds it again.
 */
@Composable
fun ExpandableText(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Saveable state keeps the expanded choice across configuration changes.
    var expanded by rememberSaveable { mutableStateOf(false) }
    // Keyed on the text, so new text is measured again before a link shows.
    var overflows by remember(text) { mutableStateOf(false) }

    Column(modifier = modifier) {
        Text(
            text = text,
            color = Color.Black,
            fontSize = 16.sp,
            maxLines = if (expanded) Int.MAX_VALUE else COLLAPSED_MAX_LINES,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { result -> if (!expanded) overflows = result.hasVisualOverflow },
        )
        // For example, a five-line text collapsed to three lines overflows, so "Show more"
        // appears. A two-line text never shows a link.
        if (expanded || overflows) {
            Text(
                text = stringResource(if (expanded) R.string.show_less else R.string.show_more),
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.clickable { expanded = !expanded },
            )
        }
    }
}
