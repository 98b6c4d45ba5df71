/*
 * Draws the footer of the search filters dialog, with an outlined save-search button and a filled
 * button showing the result count. Everything shown comes from uiState, and the bar keeps no state
 * of its own. A save click goes only to onClickUiEvent. A see-homes click sends
 * OnApplyFiltersClicked through onUiEvent and then calls onDismissRequest.
 */
package com.obdato.feature.search.presentation.ui.dialog.searchFiltersScreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.SearchFiltersClickUiEvents
import com.obdato.feature.search.presentation.model.events.SearchFiltersUiEvent
import com.obdato.feature.search.presentation.model.states.SearchFiltersUiState
import com.obdato.functional.search_business.domain.model.SaveSearchStatus
import com.obdato.functional.search_business.extensions.formatWithGrouping

@Composable
internal fun SearchFiltersTwoButtonsBar(
    uiState: SearchFiltersUiState,
    onDismissRequest: () -> Unit,
    onUiEvent: (SearchFiltersUiEvent) -> Unit,
    onClickUiEvent: (SearchFiltersClickUiEvents) -> Unit
) {
    // This `when` lists every SaveSearchStatus value with no else branch, so adding a status will
    // not compile until it gets a label. ENABLED and DISABLED share the save_search text, and only
    // SAVED shows different wording.
    val label = when (uiState.isSavedSearchEnabled) {
        SaveSearchStatus.ENABLED -> stringResource(id = R.string.save_search)
        SaveSearchStatus.SAVED -> {
            stringResource(id = R.string.search_saved)
        }
        SaveSearchStatus.DISABLED -> stringResource(id = R.string.save_search)
    }

    Surface(shadowElevation = 8.dp) {
        Column {
            // The two weights, 0.4 and 0.5, split the leftover width 4:9 and 5:9. For a 400dp bar,
            // 40dp of side padding and the 16dp gap leave 344dp, so save gets about 153dp and see
            // homes about 191dp.
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp, bottom = 10.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The button is enabled only for ENABLED, so SAVED and DISABLED both draw grey1200
                // at 40% alpha and ignore clicks. The test tag is how UI tests find this button,
                // so renaming it affects those tests.
                OutlinedButton(
                    onClick = {
                        onClickUiEvent(SearchFiltersClickUiEvents.OnSaveSearchClicked)
                    },
                    modifier = Modifier
                        .weight(0.4f)
                        .testTag("search_filters_footer_saveSearch_button"),
                    enabled = (uiState.isSavedSearchEnabled == SaveSearchStatus.ENABLED),
                    colors = ButtonDefaults.outlinedButtonColors(
                        contentColor = grey1200,
                        disabledContentColor = grey1200.copy(alpha = 0.4f)
                    ),
                    contentPadding = PaddingValues(vertical = 12.dp),
                ) {
                    RdcHeading4Text(
                        text = label,
                    )
                }

                // The apply event is sent before onDismissRequest, so it fires first in the same
                // click. The dialog closes only when this button is enabled by
                // applyFilterButtonEnabled.
                Button(
                    onClick = {
                        onUiEvent(SearchFiltersUiEvent.OnApplyFiltersClicked)
                        onDismissRequest()
                    },
                    modifier = Modifier
                        .weight(0.5f)
                        .testTag("search_filters_footer_seeHomes_button"),
                    enabled = uiState.applyFilterButtonEnabled,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = grey1200,
                        contentColor = Color.White,
                        disabledContentColor = Color.White.copy(alpha = 0.4f)
                    ),
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 12.dp),
                ) {
                    // The preview count is formatted with formatWithGrouping and put into the
                    // see_homes_count string. Text is kept to one line with an ellipsis, so a long
                    // count cannot make the button taller.
                    RdcHeading4Text(
                        text = stringResource(
                            id = R.string.see_homes_count,
                            uiState.previewCountSearch.formatWithGrouping()
                        ),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}
