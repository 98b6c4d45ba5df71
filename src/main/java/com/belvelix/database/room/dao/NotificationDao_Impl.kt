package com.belvelix.database.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.belvelix.database.room.converter.DateConverter
import com.belvelix.database.room.table.NotificationRoomModel
import com.belvelix.database.room.table.PropertyRoomModel

import java.util.Date

import kotlinx.coroutines.flow.Flow

/**
 * The notification_row table as Migrations builds it (snake_case columns, one for each
 * NotificationRoomModel field). Every call blocks the calling thread through performBlocking,
 * except observeNotifications, whose Flow queries again after each change of the table.
 */
@Suppress("UNCHECKED_CAST")
class NotificationDao_Impl(
    `__db`: RoomDatabase,
) : NotificationDao() {
  private val `__db`: RoomDatabase

  private val __insertAdapterOfNotificationRoomModel: EntityInsertAdapter<NotificationRoomModel>
init {
    this.__db = __db
    this.__insertAdapterOfNotificationRoomModel = object :
        EntityInsertAdapter<NotificationRoomModel>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `notification_row` (`id`,`group_id`,`property_row_id`,`member_id`,`source`,`source_id`,`change_type`,`created_at`,`dismissed`,`viewed`,`read`,`notification_task_active`,`price_change`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: NotificationRoomModel) {
        statement.bindText(1, entity.id)
        bindLong(statement, 2, entity.groupId?.toLong())
        bindLong(statement, 3, entity.propertyRowId?.toLong())
        bindText(statement, 4, entity.memberId)
        bindText(statement, 5, entity.source)
        bindText(statement, 6, entity.sourceId)
        bindText(statement, 7, entity.changeType)
        bindLong(statement, 8, DateConverter.dateToTimestamp(entity.createdAt))
        bindLong(statement, 9, entity.dismissed?.let { if (it) 1L else 0L })
        bindLong(statement, 10, entity.viewed?.let { if (it) 1L else 0L })
        bindLong(statement, 11, entity.read?.let { if (it) 1L else 0L })
        bindLong(statement, 12, entity.notificationTaskActive?.let { if (it) 1L else 0L })
        bindLong(statement, 13, entity.priceChange?.toLong())
      }
    }
  }

  public override fun getNotificationAtOffset(memberId: String, offset: Int): NotificationRoomModel? {
    val _sql: String = "SELECT * FROM notification_row WHERE member_id = ? ORDER BY created_at DESC LIMIT 1 OFFSET ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, memberId)
        _stmt.bindLong(2, offset.toLong())
        if (_stmt.step()) __entityStatementConverter_NotificationRoomModel(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getNotificationCount(memberId: String): Long {
    val _sql: String = "SELECT COUNT(id) FROM notification_row WHERE member_id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, memberId)
        if (_stmt.step()) _stmt.getLong(0) else 0L
      } finally {
        _stmt.close()
      }
    }
  }

  protected override fun queryNotifications(memberId: String, excludeDismissed: Boolean, limit: Int): List<NotificationRoomModel?> {
    val _sql: String = "SELECT * FROM notification_row WHERE member_id = ? AND (? = 0 OR dismissed IS NOT 1) ORDER BY created_at DESC LIMIT ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, memberId)
        _stmt.bindLong(2, if (excludeDismissed) 1L else 0L)
        _stmt.bindLong(3, limit.toLong())
        val _result: MutableList<NotificationRoomModel?> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_NotificationRoomModel(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeNotifications(memberId: String): Flow<Int> {
    val _sql: String = "SELECT COUNT(id) FROM notification_row WHERE member_id = ? AND viewed IS NOT 1"
    return createFlow(__db, false, arrayOf("notification_row")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, memberId)
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getPropertiesForNotifications(notificationIds: List<String?>): List<PropertyRoomModel> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT property_row.* FROM property_row INNER JOIN notification_row ON notification_row.property_row_id = property_row.id WHERE notification_row.id IN (")
    appendPlaceholders(_stringBuilder, notificationIds.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        bindTexts(_stmt, 1, notificationIds)
        val _result: MutableList<PropertyRoomModel> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_PropertyRoomModel(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getPropertyForNotification(notificationId: String): PropertyRoomModel? {
    val _sql: String = "SELECT property_row.* FROM property_row INNER JOIN notification_row ON notification_row.property_row_id = property_row.id WHERE notification_row.id = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, notificationId)
        if (_stmt.step()) __entityStatementConverter_PropertyRoomModel(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  protected override fun insertNotification(notification: NotificationRoomModel) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfNotificationRoomModel.insert(_connection, notification)
    }
  }

  public override fun clearNotifications(memberId: String) {
    execute("DELETE FROM notification_row WHERE member_id = ?", listOf(memberId))
  }

  public override fun dismissNotifications(notificationIds: List<String?>) {
    execute("UPDATE notification_row SET dismissed = 1 WHERE id IN (", notificationIds, ")")
  }

  public override fun markNotificationsViewed(notificationIds: List<String?>) {
    execute("UPDATE notification_row SET viewed = 1 WHERE id IN (", notificationIds, ")")
  }

  public override fun moveNotifications(fromMemberId: String, toMemberId: String) {
    execute("UPDATE notification_row SET member_id = ? WHERE member_id = ?", listOf(toMemberId, fromMemberId))
  }

  protected override fun deleteOlderThan(date: Date) {
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM notification_row WHERE created_at < ?")
      try {
        bindLong(_stmt, 1, DateConverter.dateToTimestamp(date))
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  protected override fun deleteByIds(notificationIds: List<String?>) {
    execute("DELETE FROM notification_row WHERE id IN (", notificationIds, ")")
  }

  protected override fun deleteForOtherSearches(memberId: String, source: String, searchIds: List<String?>) {
    execute("DELETE FROM notification_row WHERE member_id = ? AND source = ? AND source_id NOT IN (",
        listOf(memberId, source) + searchIds, ")", searchIds.size)
  }

  public override fun insertNotifications(propertyDao: PropertyDao, notifications: HashMap<PropertyRoomModel?, NotificationRoomModel?>) {
    performBlocking(__db, false, true) { _ ->
      super@NotificationDao_Impl.insertNotifications(propertyDao, notifications)
    }
  }

  public override fun deleteNotificationsOlderThan(propertyDao: PropertyDao, date: Date) {
    performBlocking(__db, false, true) { _ ->
      super@NotificationDao_Impl.deleteNotificationsOlderThan(propertyDao, date)
    }
  }

  public override fun deleteNotifications(propertyDao: PropertyDao, notificationIds: List<String?>) {
    performBlocking(__db, false, true) { _ ->
      super@NotificationDao_Impl.deleteNotifications(propertyDao, notificationIds)
    }
  }

  public override fun updateSearchIds(propertyDao: PropertyDao, memberId: String, searchIds: List<String?>) {
    performBlocking(__db, false, true) { _ ->
      super@NotificationDao_Impl.updateSearchIds(propertyDao, memberId, searchIds)
    }
  }

  /**
   * Runs one write: sql, then as many placeholders as the last `listSize` args when a suffix
   * closes an IN list, with every arg bound as text in order.
   */
  private fun execute(sql: String, args: List<String?>, suffix: String = "", listSize: Int = args.size) {
    val _stringBuilder: StringBuilder = StringBuilder(sql)
    if (suffix.isNotEmpty()) {
      appendPlaceholders(_stringBuilder, listSize)
      _stringBuilder.append(suffix)
    }
    val _sql: String = _stringBuilder.toString()
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        bindTexts(_stmt, 1, args)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __entityStatementConverter_NotificationRoomModel(statement: SQLiteStatement): NotificationRoomModel {
    val _entity = NotificationRoomModel()
    _entity.id = statement.getText(getColumnIndexOrThrow(statement, "id"))
    _entity.groupId = readLong(statement, "group_id")?.toInt()
    _entity.propertyRowId = readLong(statement, "property_row_id")?.toInt()
    _entity.memberId = readText(statement, "member_id")
    _entity.source = readText(statement, "source")
    _entity.sourceId = readText(statement, "source_id")
    _entity.changeType = readText(statement, "change_type")
    _entity.createdAt = DateConverter.fromTimestamp(readLong(statement, "created_at"))
    _entity.dismissed = readLong(statement, "dismissed")?.let { it.toInt() != 0 }
    _entity.viewed = readLong(statement, "viewed")?.let { it.toInt() != 0 }
    _entity.read = readLong(statement, "read")?.let { it.toInt() != 0 }
    _entity.notificationTaskActive = readLong(statement, "notification_task_active")?.let { it.toInt() != 0 }
    _entity.priceChange = readLong(statement, "price_change")?.toInt()
    return _entity
  }

  /** The property_row columns PropertyDao_Impl writes, in the same pairing. */
  private fun __entityStatementConverter_PropertyRoomModel(statement: SQLiteStatement): PropertyRoomModel {
    val _entity = PropertyRoomModel()
    _entity.rowId = readLong(statement, "id")
    _entity.listingId = readLong(statement, "listing_id")
    _entity.mlsListingId = readText(statement, "property_id")
    _entity.address = readText(statement, "address")
    _entity.fullAddress = readText(statement, "address_with_neighborhood")
    val _columnIndexOfLat: Int = getColumnIndexOrThrow(statement, "lat")
    _entity.latitude = if (statement.isNull(_columnIndexOfLat)) null else statement.getDouble(_columnIndexOfLat)
    val _columnIndexOfLon: Int = getColumnIndexOrThrow(statement, "lon")
    _entity.longitude = if (statement.isNull(_columnIndexOfLon)) null else statement.getDouble(_columnIndexOfLon)
    _entity.listingStatus = readText(statement, "prop_status")
    _entity.propertyTypeName = readText(statement, "prop_type")
    _entity.setPriceValue(readLong(statement, "price_raw"))
    _entity.beds = readLong(statement, "beds")?.toInt()
    _entity.bathCount = readLong(statement, "baths_full")?.toInt()
    _entity.halfBathCount = readLong(statement, "baths_half")?.toInt()
    _entity.setLotSize(readText(statement, "lot_size"))
    _entity.sqft = readLong(statement, "sqft_raw")?.toInt()
    _entity.setPhotoUrl(readText(statement, "photo"))
    _entity.propertyUrl = readText(statement, "href")
    _entity.setAgentName(readText(statement, "agent_name"))
    _entity.setOfficeName(readText(statement, "office_name"))
    return _entity
  }

  private fun readLong(statement: SQLiteStatement, column: String): Long? {
    val _columnIndex: Int = getColumnIndexOrThrow(statement, column)
    return if (statement.isNull(_columnIndex)) null else statement.getLong(_columnIndex)
  }

  private fun readText(statement: SQLiteStatement, column: String): String? {
    val _columnIndex: Int = getColumnIndexOrThrow(statement, column)
    return if (statement.isNull(_columnIndex)) null else statement.getText(_columnIndex)
  }

  private fun bindLong(statement: SQLiteStatement, index: Int, value: Long?) {
    if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
  }

  private fun bindText(statement: SQLiteStatement, index: Int, value: String?) {
    if (value == null) statement.bindNull(index) else statement.bindText(index, value)
  }

  private fun bindTexts(statement: SQLiteStatement, startIndex: Int, values: List<String?>) {
    var _argIndex: Int = startIndex
    for (_item: String? in values) {
      bindText(statement, _argIndex, _item)
      _argIndex++
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
