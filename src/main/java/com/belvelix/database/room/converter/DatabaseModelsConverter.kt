package com.belvelix.database.room.converter

import com.belvelix.database.room.table.SearchLabelEntriesRoomModel
import java.util.Date

/**
 * Builds the Room rows the data sources store.
 */
object DatabaseModelsConverter {

    /**
     * A new entry tying a search row to a label, created now; the row id is left for the insert.
     */
    fun createSearchLabelEntry(labelId: Long, searchId: Long): SearchLabelEntriesRoomModel {
        val entry = SearchLabelEntriesRoomModel()
        entry.labelId = labelId
        entry.searchRowId = searchId
        entry.createdAt = Date()
        return entry
    }
}
