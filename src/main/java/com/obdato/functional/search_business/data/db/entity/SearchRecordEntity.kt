package com.obdato.functional.search_business.data.db.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdato.functional.search_business.data.model.SearchInputData
import com.obdato.functional.search_business.data.model.SearchMetadata

/**
 * searchInput has no default, so every record needs real input; id and metadata fall back to
 * defaults.
 */
@Entity(tableName = "search_records")
data class SearchRecordEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    @Embedded(prefix = "metadata_")
    val searchMetadata: SearchMetadata = SearchMetadata(),

    @Embedded
    val searchInput: SearchInputData
)
