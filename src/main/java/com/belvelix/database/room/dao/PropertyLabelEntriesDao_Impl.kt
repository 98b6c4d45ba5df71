/*
 * Holds the database and two insert adapters for the property_label_entries table, both built once
 * in init. The adapters share one column list and placeholder layout and differ only in how a
 * constraint conflict is handled.
 */
package com.belvelix.database.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement

import com.belvelix.database.room.table.PropertyLabelEntriesRoomModel

/**
 * Subclasses PropertyLabelEntriesDao, which is a class here rather than an interface, and keeps
 * the given database alongside its adapters.
 */
@Suppress("UNCHECKED_CAST")
class PropertyLabelEntriesDao_Impl(
    `__db`: RoomDatabase,
) : PropertyLabelEntriesDao() {
  private val `__db`: RoomDatabase

  private val __insertAdapterOfPropertyLabelEntriesRoomModel:
      EntityInsertAdapter<PropertyLabelEntriesRoomModel>

  private val __insertIgnoreAdapterOfPropertyLabelEntriesRoomModel:
      EntityInsertAdapter<PropertyLabelEntriesRoomModel>
init {
    this.__db = __db
    this.__insertAdapterOfPropertyLabelEntriesRoomModel = object :
        EntityInsertAdapter<PropertyLabelEntriesRoomModel>() {
      // nullif(?, 0) turns a bound id of 0 into NULL before it is stored. OR ABORT makes a
      // conflicting row fail the whole statement.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `property_label_entries` (`id`,`property_row_id`,`label_id`,`search_row_id`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PropertyLabelEntriesRoomModel) {
        // Binding this entity always fails.
        throw NullPointerException()
      }
    }
    this.__insertIgnoreAdapterOfPropertyLabelEntriesRoomModel = object :
        EntityInsertAdapter<PropertyLabelEntriesRoomModel>() {
      // This is the same statement with OR IGNORE: a row that would break a constraint is skipped
      // without raising an error.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `property_label_entries` (`id`,`property_row_id`,`label_id`,`search_row_id`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PropertyLabelEntriesRoomModel) {
        // Binding this entity always fails.
        throw NullPointerException()
      }
    }
  }

  public companion object {
    /**
     * This implementation requires no type converters.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
