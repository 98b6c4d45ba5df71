/*
 * Draws one toolbar row, 32dp high, with a result count at the start. A weighted spacer pushes the
 * other controls to the end: a sort button, a save-search text button and, if a share callback is
 * given, a divider and a clickable icon. The caller owns all state by passing the count, the
 * labels and a SaveSearchStatus. This composable only turns that status into text, color and
 * enablement, and passes taps on to the callbacks.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.realtor.common.ui.components.theme.Grey500
import com.obdato.feature.search.R
import com.obdato.functional.search_business.domain.model.SaveSearchStatus

@Composable
fun ListViewOptionsToolbar(
    modifier: Modifier = Modifier,
    resultsNumber: Int = 0,
    sortLabel: String = stringResource(R.string.K3),
    saveSearchLabel: String = stringResource(R.string.I3),
    onSortClick: () -> Unit,
    onSaveSearchClick: () -> Unit,
    onShareClick: (() -> Unit)? = null,
    status: SaveSearchStatus = SaveSearchStatus.ENABLED
) {
    // Only SAVED swaps in a different string. ENABLED and DISABLED both show saveSearchLabel, so
    // DISABLED differs only by the dimmed color and the disabled click below.
    val buttonText = when (status) {
        SaveSearchStatus.ENABLED -> saveSearchLabel
        SaveSearchStatus.SAVED -> stringResource(R.string.J3)
        SaveSearchStatus.DISABLED -> saveSearchLabel
    }

    Row(
        modifier
            .fillMaxWidth()
            .height(32.dp)
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // resultsNumber is passed as the format argument of the H3 resource. With the default of
        // 0, the label is still shown, formatted with zero.
        RdcCaption1Text(
            text = stringResource(id = R.string.H3, resultsNumber),
            modifier = Modifier.semantics {
                // testTagsAsResourceId exposes the testTag as a resource id, so UI tests outside
                // Compose can find this node.
                testTagsAsResourceId = true
                testTag = "search_listSrp_headerView_resultsNumberLabel"
            }
        )
        // The weight-1 spacer takes all leftover width, which keeps the count at the start and
        // every later control at the end of the row.
        Spacer(modifier = Modifier.weight(1f))
        SortSpinnerButton(
            textField = sortLabel,
            onClick = { onSortClick() },
        )
        Spacer(modifier = Modifier.width(12.dp))
        // The text uses full onSurface only when ENABLED and 40% alpha otherwise. Clicks are
        // enabled under the same condition, so taps do nothing in SAVED or DISABLED. The
        // indication is null, so no ripple shows, and the remembered interaction source survives
        // recomposition.
        Text(
            text = buttonText,
            color = if (status == SaveSearchStatus.ENABLED)
                MaterialTheme.colorScheme.onSurface
            else
                MaterialTheme.colorScheme.onSurface.copy(
                    alpha = 0.4f
                ),
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.Medium
            ),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .semantics {
                    testTagsAsResourceId = true
                    testTag = "search_listSrp_headerView_saveSearchButton"
                }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = status == SaveSearchStatus.ENABLED,
                    onClick = { onSaveSearchClick() }
                )
                .wrapContentHeight(Alignment.CenterVertically)
        )
        Spacer(modifier = Modifier.width(12.dp))
        // When onShareClick is null, the divider, its spacer and the icon are all left out, so the
        // row ends with the 12dp spacer after the save-search text.
        if (onShareClick != null) {
            Divider(
                modifier = Modifier
                    .width(0.5.dp)
                    .height(20.dp),
                thickness = 1.dp,
                color = Grey500
            )
            Spacer(modifier = Modifier.width(12.dp))
            // This icon uses the plain clickable overload, so unlike the save-search text it shows
            // the default press indication and is never disabled.
            Icon(
                painter = painterResource(id = R.drawable.C),
                contentDescription = stringResource(R.string.o4),
                modifier = Modifier
                    .semantics {
                        testTagsAsResourceId = true
                        testTag = "search_listSrp_headerView_shareButton"
                    }
                    .size(24.dp)
                    .clickable { onShareClick() }
            )
        }
    }
}
