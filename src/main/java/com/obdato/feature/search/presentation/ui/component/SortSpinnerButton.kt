/*
 * Renders a tappable sort control: a bold label followed by a small down-chevron icon in a
 * 32dp-tall row, and a tap anywhere on the row calls onClick. The row and the icon each get a test
 * tag exposed as a resource ID. Two private String extensions write these tags into the semantics
 * receiver. The row's tag comes from the testTag parameter, while the icon's tag is fixed.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.theme.black
import com.obdato.feature.search.R

@Composable
fun SortSpinnerButton(
    modifier: Modifier = Modifier,
    textField: String,
    testTag: String = "search_listSrp_headerView_sortByButton",
    onClick: () -> Unit) {
    // Remembered so the same interaction source survives recomposition; because it is paired with
    // indication = null below, taps give no ripple or pressed highlight.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // The caller's modifier is applied first, then semantics, height and clickable, so the tagged,
    // clickable area is the 32dp-tall row.
    Row(
        modifier = modifier
            .semantics { testTag.applyTestTagSemantics(this) }
            .height(32.dp)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // wrapContentHeight centres the label vertically inside the 32dp row.
        Text(
            text = textField,
            modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold))

        Spacer(Modifier.width(4.dp))
        // Tinted with the fixed black colour rather than a theme colour, so unlike the label it
        // does not follow onSurface.
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_down),
            contentDescription = stringResource(id = R.string.sort_icon_content_description),
            modifier = Modifier
                .size(16.dp)
                .semantics { "search_listSrp_headerView_downChevronImage".applyChevronTestTagSemantics(this) },
            tint = black
        )
    }
}

/**
 * The receiver string becomes the test tag, and testTagsAsResourceId = true exposes it as a
 * resource ID, so UI Automator tests can find the node.
 */
private fun String.applyTestTagSemantics(semantics: SemanticsPropertyReceiver) {
    semantics.testTagsAsResourceId = true
    semantics.testTag =
        this
}

/**
 * Same body as applyTestTagSemantics, used for the chevron's fixed tag.
 */
private fun String.applyChevronTestTagSemantics(semantics: SemanticsPropertyReceiver) {
    semantics.testTagsAsResourceId = true
    semantics.testTag =
        this
}
