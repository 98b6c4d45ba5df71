/*
 * Lays out a property's price, tax and permit history as a vertical stack. Each table's
 * show-more/less toggle goes to one shared callback, tagged with a PropertyHistoryTableType so the
 * caller can tell the tables apart. The price and tax tables are always composed, while the permit
 * table and a shared disclaimer appear only when their data calls for them. Permit header clicks
 * and tax popup visibility pass straight through to the caller.
 */
package com.belvelix.ldplib.presentation.ui.card.propertyhistory

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.ldplib.R
import com.belvelix.ldplib.presentation.model.PropertyHistoryCardUiModel
import com.belvelix.ldplib.presentation.model.PropertyHistoryTableType
import com.belvelix.ldplib.presentation.ui.card.propertyhistory.permit.PermitHistoryTable
import com.belvelix.ldplib.presentation.ui.card.propertyhistory.price.PriceHistoryTable
import com.belvelix.ldplib.presentation.ui.card.propertyhistory.tax.TaxHistoryTable
import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.realtor.common.ui.components.theme.text_tertiary

@Composable
fun PropertyHistoryCard(
    model: PropertyHistoryCardUiModel,
    modifier: Modifier = Modifier,
    onShowMoreOrLessClick: (tableType: PropertyHistoryTableType, showAll: Boolean) -> Unit = { _, _ -> },
    onPermitHistoryHeaderClick: (Int) -> Unit = {},
    onTaxHistoryPopupShown: (Boolean) -> Unit = { _ -> },
) {
    val priceHistorySummary = model.priceHistorySummary
    val priceHistory = model.priceHistory
    val taxHistory = model.taxHistory
    val permitHistory = model.permitHistory

    // Price history counts as present only with a summary and at least two entries, so a single
    // entry (size 1) gives false. This flag feeds only the disclaimer, since PriceHistoryTable is
    // called either way.
    val shouldShowPriceHistory = priceHistorySummary != null && priceHistory.size >= 2
    val shouldShowTaxHistory = taxHistory.isNotEmpty()
    val shouldShowPermitHistory = permitHistory.isNotEmpty()
    // One disclaimer covers both price and tax history, so it appears if either has content, and
    // it sits once below the tax table rather than under each table.
    val shouldShowDisclaimer = shouldShowPriceHistory || shouldShowTaxHistory

    Column(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        PriceHistoryTable(
            priceHistorySummary = priceHistorySummary,
            priceHistory = priceHistory,
            onShowMoreOrLessClick = { showAll ->
                onShowMoreOrLessClick(PropertyHistoryTableType.PRICE_HISTORY, showAll)
            },
            modifier = Modifier.padding(bottom = 20.dp)
        )

        TaxHistoryTable(
            taxHistory = taxHistory,
            modifier = Modifier.padding(vertical = 20.dp),
            onShowMoreOrLessClick = { showAll ->
                onShowMoreOrLessClick(PropertyHistoryTableType.TAX_HISTORY, showAll)
            },
            onTaxHistoryPopupShown = onTaxHistoryPopupShown
        )

        if (shouldShowDisclaimer) {
            RdcCaption1Text(
                text = stringResource(R.string.property_history_uplift_disclaimer),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp),
                color = text_tertiary,
                testTag = "property_history_uplift_disclaimer",
            )
        }

        // Unlike the price and tax tables, the permit table is left out of the layout entirely
        // when its list is empty.
        if (shouldShowPermitHistory) {
            PermitHistoryTable(
                permits = permitHistory,
                onHeaderClick = onPermitHistoryHeaderClick,
                onShowMoreOrLessClick = { showAll ->
                    onShowMoreOrLessClick(PropertyHistoryTableType.PERMIT_HISTORY, showAll)
                },
                modifier = Modifier.padding(vertical = 20.dp)
            )
        }
    }
}
