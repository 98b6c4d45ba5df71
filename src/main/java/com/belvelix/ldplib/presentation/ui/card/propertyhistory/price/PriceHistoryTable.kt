/*
 * Renders a price history section: an optional summary from the nullable model, a title, and then
 * either a placeholder message or a three-column table of date, event and price rows. For each
 * item, cellGenerator builds PropertyHistoryCell values, and cellContent draws each cell as text.
 * Two remembered states, the visible row count and the expanded flag, are changed together by the
 * show more/less link and must stay in step: collapsed shows initialRowCount rows, and expanded
 * passes Int.MAX_VALUE.
 */
package com.belvelix.ldplib.presentation.ui.card.propertyhistory.price

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.belvelix.ldplib.R
import com.belvelix.ldplib.presentation.model.HeaderCell
import com.belvelix.ldplib.presentation.model.HeaderTableData
import com.belvelix.ldplib.presentation.model.PriceHistoryUiModel
import com.belvelix.ldplib.presentation.model.PropertyHistorySummaryUIModel
import com.belvelix.ldplib.presentation.ui.component.historytable.HistoryTable
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcBody1TextLink
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.text_primary

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PriceHistoryTable(
    model: PropertyHistorySummaryUIModel?,
    priceHistory: List<PriceHistoryUiModel>,
    onShowMoreOrLessClick: (expanded: Boolean) -> Unit,
    modifier: Modifier = Modifier,
    initialRowCount: Int = 4,
) {
    // Rows passed to HistoryTable, starting at initialRowCount; remember has no key, so a later
    // change to initialRowCount does not reset this value.
    val rowCountToShow = remember { mutableIntStateOf(initialRowCount) }
    // True once the list is expanded; it picks both the link text and its test tag.
    val showMoreOrLessClicked = remember { mutableStateOf(false) }
    Column(
        modifier = modifier.semantics(mergeDescendants = false) { testTagsAsResourceId = true },
    ) {
        // The summary and its 16dp gap appear only for a non-null model, so a null model starts
        // the column at the title.
        model?.let {
            summary(
                model.valueChangePercentageText,
                model.valueChangePercentageColor,
                model.valueChangeText,
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        RdcBody1SemiBoldText(
            text = stringResource(R.string.price_history_title),
            color = text_primary,
            testTag = "price_history_table_title",
        )

        // A single entry counts as no history: for example, one item shows the no_price_history
        // message and no table.
        if (priceHistory.size < 2) {
            Spacer(
                modifier = Modifier.height(16.dp),
            )
            RdcBody1Text(
                text = stringResource(R.string.no_price_history),
                color = grey1200,
                testTag = "no_price_history",
            )
        } else {
            Spacer(modifier = Modifier.height(4.dp))

            // The three cells from cellGenerator follow the order of headerTableData, so column
            // indexes line up with the weight and alignment lambdas below.
            HistoryTable(
                headerTableData = headerTableData,
                dataList = priceHistory,
                cellGenerator = { index, item ->
                    listOf(
                        PropertyHistoryCell.Date(
                            date = item.date,
                            testTag = "homes_ldp_priceHistory_date_text_$index",
                        ),
                        PropertyHistoryCell.Event(
                            eventName = item.eventName,
                            testTag = "homes_ldp_priceHistory_event_text_$index",
                        ),
                        PropertyHistoryCell.Price(
                            price = item.price,
                            priceDifference = item.priceChange,
                            priceDifferenceColor = item.priceChangeColor,
                            testTag = "homes_ldp_priceHistory_price_text_$index",
                        ),
                    )
                },
                horizontalLazyRow = true,
                rowCountToDisplay = rowCountToShow.intValue,
                cellContent = { cell, _ ->
                    when (cell) {
                        is PropertyHistoryCell.Date ->
                            RdcBody1Text(text = cell.date, testTag = cell.testTag)
                        is PropertyHistoryCell.Event ->
                            RdcBody1Text(text = cell.eventName, testTag = cell.testTag)
                        is PropertyHistoryCell.Price ->
                            Column {
                                RdcBody1Text(text = cell.price, testTag = cell.testTag)
                                // A second, colored line is drawn only when priceChange is
                                // non-null, so an entry with no change shows just its price.
                                cell.priceDifference?.let { difference ->
                                    RdcBody1Text(text = difference, color = cell.priceDifferenceColor)
                                }
                            }
                    }
                },
                // The last column is twice as wide as the others
                columnWeightModifier = { index ->
                    if (index == headerTableData.headerCells.lastIndex) {
                        // With three header cells lastIndex is 2, so only the price column gets 2f
                        // and the weights total 4.
                        Modifier.weight(2f)
                    } else {
                        Modifier.weight(1f)
                    }
                },
                alignmentRow = { index ->
                    when (index) {
                        // Date and event columns (0 and 1) start-align, while the price column
                        // falls to the else branch and end-aligns.
                        0 -> Alignment.CenterStart
                        1 -> Alignment.CenterStart
                        else -> Alignment.CenterEnd
                    }
                },
            )

            // The link appears only when rows are hidden by the collapsed count: with the default
            // 4, four entries show no link and five do.
            if (priceHistory.size > initialRowCount) {
                Spacer(modifier = Modifier.height(16.dp))

                val showMoreOrLessText =
                    if (showMoreOrLessClicked.value) {
                        stringResource(R.string.show_less)
                    } else {
                        stringResource(R.string.show_more)
                    }

                RdcBody1TextLink(
                    text = showMoreOrLessText,
                    modifier =
                        Modifier.clickable {
                            // The callback gets the flag before it is toggled, so the first click
                            // reports false even though the list then expands.
                            onShowMoreOrLessClick.invoke(showMoreOrLessClicked.value)
                            // Collapsed goes to Int.MAX_VALUE to show every row, and expanded
                            // returns to initialRowCount; this must read the flag before the
                            // toggle below.
                            rowCountToShow.intValue =
                                if (showMoreOrLessClicked.value) initialRowCount else Int.MAX_VALUE
                            // Toggled last so the link text and test tag switch on the next
                            // recomposition.
                            showMoreOrLessClicked.value = !showMoreOrLessClicked.value
                        },
                    color = text_primary,
                    testTag =
                        if (showMoreOrLessClicked.value) {
                            "price_history_show_less_button"
                        } else {
                            "price_history_show_more_button"
                        },
                )
            }
        }
    }
}

/**
 * Built once at file level and shared by every call; columnWeightModifier reads its lastIndex to
 * pick the wide column.
 */
private val headerTableData =
    HeaderTableData(
        cells =
            listOf(
                HeaderCell(
                    text = R.string.history_header_date,
                    testTag = "history_header_date",
                ),
                HeaderCell(
                    text = R.string.history_header_type,
                    testTag = "history_header_type",
                ),
                HeaderCell(
                    text = R.string.history_header_value,
                    testTag = "history_header_value",
                ),
            ),
    )
