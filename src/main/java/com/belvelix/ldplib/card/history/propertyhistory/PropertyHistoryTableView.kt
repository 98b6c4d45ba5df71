/*
 * Lists a property's history entries newest first, one PropertyHistoryTableEntry per entry, and
 * wires each entry's info button to open a popup for that entry.
 */
package com.belvelix.ldplib.card.history.propertyhistory

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.belvelix.ldplib.R
import com.belvelix.ldplib.card.history.AbstractHistoryTableView
import com.belvelix.ldplib.model.PropertyHistory

class PropertyHistoryTableView(context: Context, attrs: AttributeSet) : AbstractHistoryTableView<PropertyHistory>(context, attrs) {

    override fun getLayoutId() = R.layout.z

    /**
     * Sorts a copy of the model's histories by descending date; a null model or null histories
     * gives an empty list.
     */
    override fun getSortedEntryData(): List<PropertyHistory> {
        return model?.histories?.sortedWith(Comparator { item1, item2 -> compareByDateDesc(item1, item2) })
                ?: ArrayList()
    }

    override fun createEntryView(historyEntry: PropertyHistory, viewId: Int, nextItem: PropertyHistory?, position: Int?): View {
        return PropertyHistoryTableEntry(context).also {
            it.id = viewId
            it.model = historyEntry
        }
    }

    /**
     * The cast expects a view built by createEntryView; the listener captures this entry, so
     * rebinding a view points its button at the new entry.
     */
    override fun bindEntryView(view: View, historyEntry: PropertyHistory) {
        with(view as PropertyHistoryTableEntry) {
            infoButton.setOnClickListener {
                showHistoryPopup(historyEntry, it)
            }
        }
    }

    companion object {
        /**
         * Builds a PropertyHistoryPopup from the tapped view and the entry; the instance is not
         * kept here.
         */
        private fun showHistoryPopup(historyEntry: PropertyHistory, view: View) {
            PropertyHistoryPopup(view, historyEntry)
        }

        /**
         * Negates the ascending comparison so later dates sort first: a 1 from compareTo becomes
         * -1.
         */
        private fun compareByDateDesc(item1: PropertyHistory, item2: PropertyHistory): Int {
            return item1.date.compareTo(item2.date) * -1
        }
    }
}
