/*
 * Draws the permit history section: a title, a five-column table of permits, an optional show more
 * or show less link, and a disclaimer. Row and header layout is delegated to HistoryTable, which
 * receives the row count to display. This file supplies the header cells, the per-row cell values
 * with their test tags, and the column widths. The link's local state decides whether HistoryTable
 * is capped at the initial count or shows every row, and each toggle is reported to the caller.
 */
package com.belvelix.ldplib.presentation.ui.card.propertyhistory.permit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.belvelix.ldplib.R
import com.belvelix.ldplib.presentation.model.HeaderCell
import com.belvelix.ldplib.presentation.model.HeaderTableData
import com.belvelix.ldplib.presentation.model.PermitHistoryUiModel
import com.belvelix.ldplib.presentation.ui.component.historytable.HistoryTable
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcBody2TextLink
import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.realtor.common.ui.components.theme.Text_primary
import com.belvelix.realtor.common.ui.components.theme.Text_tertiary

@Composable
internal fun PermitHistoryTable(
    permits: List<PermitHistoryUiModel>,
    onHeaderClick: (Int) -> Unit,
    onShowMoreOrLessClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    visibleCount: Int = 4
) {
    // Both states are remembered without keys, so a later change to visibleCount does not reset
    // count until the link is tapped again.
    val count = remember { mutableIntStateOf(visibleCount) }
    val showAll = remember { mutableStateOf(false) }
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // With an 800dp screen width the layout counts as tablet and the middle columns share the
    // leftover width; at 720dp or less they use a fixed width and the table may exceed the screen.
    val isTablet = screenWidth > 720.dp

    Column(
        modifier = modifier.semantics {
            // Exposes the test tags below as resource ids so UI automation tools outside Compose
            // can find these nodes.
            testTagsAsResourceId = true
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RdcBody1SemiBoldText(
            text = stringResource(R.string.permit_history_title),
            color = Text_primary,
            testTag = "permit_history_table_title"
        )

        Spacer(Modifier.height(16.dp))

        // Each row yields five pairs of a value and a test tag suffixed with the row index. For
        // example, row 2 tags its status cell "permit_history_project_status_text_2".
        HistoryTable(
            headerData = headerData,
            rows = permits,
            isTablet = isTablet,
            itemsToShow = count.intValue,
            rowCells = { index, value ->
                listOf(
                    Pair(value.effectiveDate, "permit_history_date_text_$index"),
                    Pair(value.typeOfWork, "permit_history_type_of_work_text_$index"),
                    Pair(value.projectTypes, "permit_history_project_type_text_$index"),
                    Pair(value.projectName, "permit_history_project_name_text_$index"),
                    Pair(value.status, "permit_history_project_status_text_$index")
                )
            },
            cellContent = { cell ->
                RdcBody2Text(
                    text = cell.first.text,
                    color = Text_primary,
                    testTag = cell.second
                )
            },
            onHeaderClick = { _, position ->
                onHeaderClick(position)
            },
            cellModifier = { i ->
                when (i) {
                    // With five headers, index 0 takes the first width, index 4 takes the last
                    // width, and indices 1 to 3 fall to the else branch.
                    0 -> Modifier
                        .width(firstColumnWidth)
                    headerData.headers.size - 1 -> Modifier
                        .width(lastColumnWidth)
                    else -> if (isTablet) Modifier.weight(1f) else Modifier.width(middleColumnWidth)
                }
            }
        )

        // With the default of 4, a list of 4 permits shows no link and 5 or more shows it.
        if (permits.size > visibleCount) {
            Spacer(Modifier.height(16.dp))

            RdcBody2TextLink(
                text = if (showAll.value) stringResource(R.string.permit_history_show_less) else stringResource(R.string.permit_history_show_more),
                modifier = Modifier.clickable {
                    // The callback receives the state from before the toggle: false when the user
                    // expands and true when the user collapses.
                    onShowMoreOrLessClick(showAll.value)
                    // Expand to every row, or collapse back to the initial count
                    count.intValue = if (!showAll.value) Int.MAX_VALUE else visibleCount
                    showAll.value = !showAll.value
                },
                color = Text_primary,
                testTag = if (showAll.value) {
                    "permit_history_show_less_button"
                } else {
                    "permit_history_show_more_button"
                }
            )
        }

        Spacer(Modifier.height(16.dp))

        RdcCaption1Text(
            text = stringResource(R.string.permit_history_disclaimer),
            modifier = Modifier.padding(end = 20.dp),
            color = Text_tertiary,
            testTag = "permit_history_disclaimer"
        )
    }
}

/**
 * Only the first header has no info icon. Its position, 0, is the one the container view does not
 * turn into a tip.
 */
private val headerData = HeaderTableData(
    listOf(
        HeaderCell(R.string.permit_history_date, testTag = "permit_history_header_date"),
        HeaderCell(R.string.permit_history_type_of_work, R.drawable.ic_info, "permit_history_type_of_work"),
        HeaderCell(R.string.permit_history_project_type, R.drawable.ic_info, "permit_history_project_type"),
        HeaderCell(R.string.permit_history_project_name, R.drawable.ic_info, "permit_history_project_name"),
        HeaderCell(R.string.permit_history_project_status, R.drawable.ic_info, "permit_history_project_status")
    )
)

/**
 * Fixed widths for the date and status columns. The middle width applies only on non-tablet
 * screens.
 */
private val firstColumnWidth = 104.dp
private val lastColumnWidth = 120.dp
private val middleColumnWidth = 165.dp
