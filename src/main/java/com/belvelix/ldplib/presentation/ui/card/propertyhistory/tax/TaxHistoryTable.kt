/*
 * Renders a tax history card: a title, then either an empty-state message or a three-column table
 * of year, taxes and assessment. Each entry becomes one row of typed cells, and the table's cell
 * renderer sends each cell to plain text, TaxPaidCell or TaxAssessmentCell by its type. Two
 * remembered values, the expanded flag and the row limit, are changed together by the show
 * more/less link, which also reports each click to the caller. Column widths are fixed fractions
 * of the screen width.
 */
package com.belvelix.ldplib.presentation.ui.card.propertyhistory.tax

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.belvelix.ldplib.R
import com.belvelix.ldplib.presentation.model.HeaderCell
import com.belvelix.ldplib.presentation.model.HeaderTableData
import com.belvelix.ldplib.presentation.model.TaxHistoryUiModel
import com.belvelix.ldplib.presentation.ui.component.historytable.HistoryTable
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcBody1TextLink
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.text_primary

/**
 * Header order must match the cell order in toCellRows and the column indexes used by
 * headerAlignment and columnWidth.
 */
private val headerData = HeaderTableData(
    listOf(
        HeaderCell(R.string.V4, testTag = "tax_history_header_year"),
        HeaderCell(R.string.T4, testTag = "tax_history_card_items_taxes_header"),
        HeaderCell(R.string.Q4, testTag = "tax_history_header_assessment")
    )
)

// Year and taxes columns are start-aligned, the assessment column end-aligned.
private val headerAlignment: (Int) -> Alignment = {
    when (it) {
        0 -> Alignment.CenterStart
        1 -> Alignment.CenterStart
        else -> Alignment.CenterEnd
    }
}

/**
 * The opt-in is required because testTagsAsResourceId is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TaxHistoryTable(
    taxHistory: List<TaxHistoryUiModel>,
    modifier: Modifier = Modifier,
    onToggleExpanded: (expanded: Boolean) -> Unit = {},
    onTogglePopup: (show: Boolean) -> Unit = {},
    collapsedRowCount: Int = 4
) {
    Column(
        // Exposes test tags as resource ids for UI tests.
        modifier = modifier.semantics(mergeDescendants = false) {
            testTagsAsResourceId = true
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RdcBody1SemiBoldText(
            text = stringResource(R.string.U4),
            color = text_primary,
            testTag = "tax_history_table_title",
        )

        // An empty list shows only the message, so no table, expand state or link is created.
        if (taxHistory.isEmpty()) {
            Spacer(modifier = Modifier.size(16.dp))
            RdcBody1Text(
                text = stringResource(R.string.W4),
                color = grey1200,
                testTag = "no_tax_history"
            )
        } else {
            Spacer(modifier = Modifier.size(4.dp))

            // This state is remembered inside the non-empty branch, so it leaves the composition
            // and resets to collapsed if the list becomes empty and then fills again.
            val expanded = remember { mutableStateOf(false) }
            val rowLimit = remember { mutableIntStateOf(collapsedRowCount) }
            // Screen width in dp, as a float so fractional column widths can be computed.
            val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
            // The rows are already built as cell lists, so rowMapper passes each row through
            // unchanged.
            HistoryTable(
                headerData = headerData,
                data = taxHistory.toCellRows(),
                rowMapper = { _, row -> row },
                showDivider = true,
                rowLimit = rowLimit.intValue,
                cellContent = { cell ->
                    when (cell) {
                        is TaxHistoryCell.Year -> RdcBody1Text(cell.year, color = text_primary, testTag = cell.testTag)
                        is TaxHistoryCell.TaxPaid -> TaxPaidCell(cell.taxPaid, cell.taxChange, cell.testTag)
                        is TaxHistoryCell.Assessment -> TaxAssessmentCell(cell.assessment, cell.popupUiModel, onTogglePopup, cell.testTag)
                    }
                },
                // Column widths as fractions of the screen width.
                columnWidth = { index ->
                    when (index) {
                        // The three fractions add up to the full screen width. For example, a
                        // 400dp screen gives columns of 60dp, 160dp and 180dp.
                        0 -> Modifier.width((screenWidth * 0.15f).dp)
                        1 -> Modifier.width((screenWidth * 0.4f).dp)
                        2 -> Modifier.width((screenWidth * 0.45f).dp)
                        else -> Modifier
                    }
                },
                headerAlignment = headerAlignment
            )

            // The link appears only when there are more entries than the collapsed limit. With the
            // default of 4, four entries show no link and five show one.
            if (taxHistory.size > collapsedRowCount) {
                Spacer(Modifier.size(16.dp))
                RdcBody1TextLink(
                    text = if (expanded.value) {
                        stringResource(R.string.x4)
                    } else {
                        stringResource(R.string.y4)
                    },
                    modifier = Modifier.clickable {
                        // The callback receives the state from before the click. Tapping "show
                        // more" while collapsed therefore passes false.
                        onToggleExpanded(expanded.value)
                        // An expanded table drops back to the collapsed count. A collapsed one is
                        // lifted to Int.MAX_VALUE, which has no practical cap, so every row is
                        // shown.
                        rowLimit.intValue = if (expanded.value) {
                            collapsedRowCount
                        } else {
                            Int.MAX_VALUE
                        }
                        // The flag flips last, so the two reads above still see the old state.
                        expanded.value = !expanded.value
                    },
                    testTag = if (expanded.value) {
                        "tax_history_show_less_button"
                    } else {
                        "tax_history_show_more_button"
                    },
                )
            }
        }
    }
}

// One row of cells per tax history entry, with test tags indexed by row.
private fun List<TaxHistoryUiModel>.toCellRows(): List<List<TaxHistoryCell>> = mapIndexed { index, tax ->
    listOf(
        TaxHistoryCell.Year(tax.year, testTag = "tax_history_year_text_$index"),
        TaxHistoryCell.TaxPaid(tax.formattedTaxPaid, tax.formattedTaxChange, testTag = "tax_history_taxes_text_$index"),
        TaxHistoryCell.Assessment(tax.formattedTotalAssessment, testTag = "tax_history_assessment_text_$index", tax.assessmentPopupUiModel)
    )
}
