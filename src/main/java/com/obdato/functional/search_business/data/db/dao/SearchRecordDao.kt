/*
 * Room DAO for the search_records table, most of whose reads are ordered by the
 * metadata_createdAtTimestamp column. The non-suspend queries run on the calling thread, and Room
 * rejects them on the main thread unless the builder allows it. Both insert methods replace any
 * existing row that has the same key.
 */
package com.obdato.functional.search_business.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.obdato.functional.search_business.data.db.entity.SearchRecordEntity

@Dao
internal interface SearchRecordDao {
    /**
     * Newest first, so this returns the limit most recently created rows.
     */
    @Query("SELECT * FROM search_records ORDER BY metadata_createdAtTimestamp DESC LIMIT :limit")
    fun getRecentRecords(limit: Int): List<SearchRecordEntity>

    @Query("SELECT * FROM search_records ORDER BY metadata_createdAtTimestamp ASC")
    fun getAllSearches(): List<SearchRecordEntity>

    /**
     * Ascending order, so this returns the limit earliest-created rows, oldest first.
     */
    @Query("SELECT * FROM search_records ORDER BY metadata_createdAtTimestamp ASC LIMIT :limit")
    fun getLatestRecords(limit: Int): List<SearchRecordEntity>

    /**
     * Returns one row id per input entity, in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun replaceAllRecords(newData: List<SearchRecordEntity>): LongArray

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecord(searchRecordEntity: SearchRecordEntity): Long

    /**
     * Ascending order with LIMIT 1 yields the earliest-created row, or null when the table is
     * empty.
     */
    @Query("SELECT * FROM search_records ORDER BY metadata_createdAtTimestamp ASC LIMIT 1")
    fun getLastRecord(): SearchRecordEntity?

    @Query("SELECT * FROM search_records WHERE id = :id")
    suspend fun getRecordById(id: Int): SearchRecordEntity?

    @Query("SELECT * FROM search_records WHERE metadata_backendSavedSearchId = :id")
    suspend fun getRecordByKey(id: String): SearchRecordEntity?

    @Query("DELETE FROM search_records WHERE id = :id")
    suspend fun deleteRecordById(id: Int)

    @Query("DELETE FROM search_records")
    suspend fun deleteAllRecords()

    @Query("SELECT * FROM search_records")
    fun getAllRecords(): List<SearchRecordEntity>

    /**
     * Matches the row by primary key and changes nothing if no row has that key.
     */
    @Update
    suspend fun updateRecord(searchRecordEntity: SearchRecordEntity)
}
