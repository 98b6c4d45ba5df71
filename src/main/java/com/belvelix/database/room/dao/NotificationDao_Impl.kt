/*
 * Implements NotificationDao over Room's SQLite driver API, with every SQL string written out here
 * and the rows, write and bindSearchValues helpers doing the binding and result collection. Reads
 * run as read-only blocking calls, while inserts and the execute-based updates and deletes each
 * run in a write transaction. The two statement converters turn a result row into a model by
 * column name, so the column order of SELECT * does not matter. The four methods that take a
 * PropertyDao run the base class's implementation inside a single write transaction, so its steps
 * commit or roll back together.
 */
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
import com.belvelix.database.room.table.StackedNotificationRoomModel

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
  /**
   * The database every call runs against; performBlocking and createFlow take their connection
   * from it.
   */
  private val `__db`: RoomDatabase

  /**
   * Writes a whole NotificationRoomModel; on a uniqueness conflict, INSERT OR REPLACE replaces the
   * stored row instead of failing the insert.
   */
  private val __insertAdapterOfNotificationRoomModel: EntityInsertAdapter<NotificationRoomModel>
init {
    this.__db = __db
    this.__insertAdapterOfNotificationRoomModel = object :
        EntityInsertAdapter<NotificationRoomModel>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `notification_row` (`id`,`group_id`,`property_row_id`,`member_id`,`source`,`source_id`,`change_type`,`created_at`,`dismissed`,`viewed`,`read`,`notification_task_active`,`price_change`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: NotificationRoomModel) {
        // Binds the 13 fields from index 1 in the order of the column list above, so a change to
        // one must be matched in the other. Booleans bind as 0 or 1 and a Date binds as epoch
        // milliseconds.
        bindSearchValues(statement, 1, listOf(entity.id, entity.groupId, entity.propertyRowId,
            entity.memberId, entity.source, entity.sourceId, entity.changeType, entity.createdAt,
            entity.dismissed, entity.viewed, entity.read, entity.notificationTaskActive, entity.priceChange))
      }
    }
  }

  /**
   * Pages through a member's notifications one at a time, newest first. Offset 0 is the newest and
   * offset 1 the next, and an offset at or past the count gives null.
   */
  public override fun getNotificationAtOffset(memberId: String, offset: Int): NotificationRoomModel? {
    val _sql: String = "SELECT * FROM notification_row WHERE member_id = ? ORDER BY created_at DESC LIMIT 1 OFFSET ?"
    return performBlocking(__db, true, false) { _connection ->
      _connection.rows(_sql, listOf(memberId, offset), ::__entityStatementConverter_NotificationRoomModel).firstOrNull()
    }
  }

  /**
   * COUNT(id) skips rows whose id is NULL and always yields exactly one row, so the 0L fallback
   * only covers an empty result list.
   */
  public override fun getNotificationCount(memberId: String): Long {
    val _sql: String = "SELECT COUNT(id) FROM notification_row WHERE member_id = ?"
    return performBlocking(__db, true, false) { _connection ->
      _connection.rows(_sql, listOf(memberId)) { _stmt -> _stmt.getLong(0) }.firstOrNull() ?: 0L
    }
  }

  /**
   * excludeDismissed binds as 0 or 1. With false, the `? = 0` test is true and dismissed rows are
   * kept. With true, only rows whose dismissed is 0 or NULL pass, since IS NOT 1 is true for NULL.
   * At most limit rows come back, newest first.
   */
  protected override fun queryNotifications(memberId: String, excludeDismissed: Boolean, limit: Int): List<NotificationRoomModel?> {
    val _sql: String = "SELECT * FROM notification_row WHERE member_id = ? AND (? = 0 OR dismissed IS NOT 1) ORDER BY created_at DESC LIMIT ?"
    return performBlocking(__db, true, false) { _connection ->
      _connection.rows(_sql, listOf(memberId, excludeDismissed, limit), ::__entityStatementConverter_NotificationRoomModel)
    }
  }

  /**
   * Builds the feed, one row per group of notifications joined to their properties. The INNER JOIN
   * drops a notification whose property_row_id matches no property row, and dismissed rows are
   * always left out.
   */
  protected override fun queryStackedNotifications(memberId: String, hideViewed: Boolean, stack: Boolean, stackedChangeType: String): List<StackedNotificationRoomModel> {
    // With stack false, the first CASE is NULL for every row and the second is n.id, so each
    // notification forms its own group. With stack true, rows are split by UTC calendar day of
    // created_at (milliseconds divided by 1000 for unixepoch), and within a day the rows whose
    // change_type equals stackedChangeType group by source_id. For example, three such rows for
    // one source_id on one day become one row with count 3 and three comma-separated ids in
    // concat_ids.
    val _sql: String = "SELECT MAX(n.created_at) AS latestCreatedAt, COUNT(n.id) AS `count`, GROUP_CONCAT(n.id) AS concat_ids, MIN(n.group_id) AS groupId, COUNT(n.group_id) AS assignedGroupIdCnt, n.member_id AS memberId, n.source AS source, n.source_id AS sourceID, n.change_type AS changeType, p.prop_status AS propStatus, p.price AS price, MIN(p.price_raw) AS minPrice, MAX(p.price_raw) AS maxPrice, p.address AS address, p.city AS city, p.state_code AS stateCode, MIN(p.photo) AS photo1, CASE MAX(p.photo) WHEN MIN(p.photo) THEN NULL ELSE MAX(p.photo) END AS photo2, MIN(IFNULL(n.viewed, 0)) AS viewed, n.price_change AS priceChange FROM notification_row n INNER JOIN property_row p ON n.property_row_id = p.id WHERE n.member_id = ? AND n.dismissed IS NOT 1 AND (? = 0 OR n.viewed IS NOT 1) GROUP BY CASE WHEN ? THEN strftime('%Y%m%d', n.created_at / 1000, 'unixepoch') END, CASE WHEN ? AND n.change_type = ? THEN n.source_id ELSE n.id END ORDER BY latestCreatedAt DESC"
    // The five arguments follow the placeholders in order, with stack bound twice for the two CASE
    // tests. Within a group, viewed is 1 only when every row is viewed (NULL counts as 0). photo2
    // is NULL when there is at most one distinct non-null photo. Columns not wrapped in an
    // aggregate take their value from one of the group's rows.
    return performBlocking(__db, true, false) { _connection ->
      _connection.rows(_sql, listOf(memberId, hideViewed, stack, stack, stackedChangeType)) { _stmt ->
        StackedNotificationRoomModel(DateConverter.fromTimestamp(_stmt.long("latestCreatedAt")),
            _stmt.long("count")?.toInt(), _stmt.text("concat_ids"), _stmt.long("groupId")?.toInt(),
            _stmt.long("assignedGroupIdCnt")?.toInt(), _stmt.text("memberId"), _stmt.text("source"),
            _stmt.text("sourceID"), _stmt.text("changeType"), _stmt.text("propStatus"), _stmt.text("price"),
            _stmt.long("minPrice"), _stmt.long("maxPrice"), _stmt.text("address"), _stmt.text("city"),
            _stmt.text("stateCode"), _stmt.text("photo1"), _stmt.text("photo2"), _stmt.flag("viewed"),
            _stmt.long("priceChange")?.toInt())
      }
    }
  }

  /**
   * Emits the member's unviewed count (viewed 0 or NULL) and emits again after each change to
   * notification_row, so inserts and markNotificationsViewed produce a new value. Dismissed rows
   * still count as long as they are unviewed.
   */
  public override fun observeNotifications(memberId: String): Flow<Int> {
    val _sql: String = "SELECT COUNT(id) FROM notification_row WHERE member_id = ? AND viewed IS NOT 1"
    return createFlow(__db, false, arrayOf("notification_row")) { _connection ->
      _connection.rows(_sql, listOf(memberId)) { _stmt -> _stmt.getLong(0).toInt() }.firstOrNull() ?: 0
    }
  }

  /**
   * Returns one result row per matching notification, so two notifications on the same property
   * return that property twice. Ids with no notification, or whose notification has no property,
   * add nothing.
   */
  public override fun getPropertiesForNotifications(notificationIds: List<String?>): List<PropertyRoomModel> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT property_row.* FROM property_row INNER JOIN notification_row ON notification_row.property_row_id = property_row.id WHERE notification_row.id IN (")
    // Adds one ? per id, so the list size sets the placeholder count and the ids bind in list
    // order.
    appendPlaceholders(_stringBuilder, notificationIds.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, false) { _connection ->
      _connection.rows(_sql, notificationIds, ::__entityStatementConverter_PropertyRoomModel)
    }
  }

  /**
   * Uses the same join for a single id. LIMIT 1 with firstOrNull gives null when the notification
   * or its property is missing.
   */
  public override fun getPropertyForNotification(notificationId: String): PropertyRoomModel? {
    val _sql: String = "SELECT property_row.* FROM property_row INNER JOIN notification_row ON notification_row.property_row_id = property_row.id WHERE notification_row.id = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      _connection.rows(_sql, listOf(notificationId), ::__entityStatementConverter_PropertyRoomModel).firstOrNull()
    }
  }

  protected override fun insertNotification(notification: NotificationRoomModel) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfNotificationRoomModel.insert(_connection, notification)
    }
  }

  /**
   * No suffix is given, so execute appends no placeholders and the single ? takes memberId.
   */
  public override fun clearNotifications(memberId: String) {
    execute("DELETE FROM notification_row WHERE member_id = ?", listOf(memberId))
  }

  public override fun dismissNotifications(notificationIds: List<String?>) {
    // execute appends one ? per id and then the closing parenthesis; two ids, for example, give
    // `WHERE id IN (?,?)`.
    execute("UPDATE notification_row SET dismissed = 1 WHERE id IN (", notificationIds, ")")
  }

  public override fun markNotificationsViewed(notificationIds: List<String?>) {
    // Setting viewed drops the rows from observeNotifications' count and, when hideViewed is set,
    // from queryStackedNotifications.
    execute("UPDATE notification_row SET viewed = 1 WHERE id IN (", notificationIds, ")")
  }

  public override fun moveNotifications(fromMemberId: String, toMemberId: String) {
    // The arguments run opposite to the parameters because the SET placeholder comes before the
    // WHERE one.
    execute("UPDATE notification_row SET member_id = ? WHERE member_id = ?", listOf(toMemberId, fromMemberId))
  }

  protected override fun deleteOlderThan(date: Date) {
    // The Date binds as epoch milliseconds, the unit created_at is written in by the insert
    // adapter. Only strictly older rows go, so a row created exactly at date is kept.
    write(__db, "DELETE FROM notification_row WHERE created_at < ?", listOf(date))
  }

  protected override fun deleteByIds(notificationIds: List<String?>) {
    execute("DELETE FROM notification_row WHERE id IN (", notificationIds, ")")
  }

  protected override fun deleteForOtherSearches(memberId: String, source: String, searchIds: List<String?>) {
    // The arguments are memberId, source, then the ids, but listSize is only searchIds.size; three
    // ids therefore give `NOT IN (?,?,?)` with five arguments in all. A null among searchIds makes
    // NOT IN never true, so then nothing is deleted.
    execute("DELETE FROM notification_row WHERE member_id = ? AND source = ? AND source_id NOT IN (",
        listOf(memberId, source) + searchIds, ")", searchIds.size)
  }

  public override fun insertNotifications(propertyDao: PropertyDao, notifications: HashMap<PropertyRoomModel?, NotificationRoomModel?>) {
    // Runs the base implementation in one write transaction so its steps commit or roll back
    // together; the lambda ignores the connection it is handed.
    performBlocking(__db, false, true) { _ ->
      super@NotificationDao_Impl.insertNotifications(propertyDao, notifications)
    }
  }

  public override fun deleteNotificationsOlderThan(propertyDao: PropertyDao, date: Date) {
    // Uses the same single-transaction wrapper as insertNotifications.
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
   * closes an IN list, with the args bound in order.
   */
  private fun execute(sql: String, args: List<String?>, suffix: String = "", listSize: Int = args.size) {
    val _stringBuilder: StringBuilder = StringBuilder(sql)
    // Without a suffix the SQL runs as given and listSize is ignored, so every ? must already be
    // in sql.
    if (suffix.isNotEmpty()) {
      appendPlaceholders(_stringBuilder, listSize)
      _stringBuilder.append(suffix)
    }
    write(__db, _stringBuilder.toString(), args)
  }

  /**
   * id is read with getColumnIndexOrThrow, so a result without an id column throws. Every other
   * column that is missing or NULL becomes null instead.
   */
  private fun __entityStatementConverter_NotificationRoomModel(statement: SQLiteStatement): NotificationRoomModel {
    val _entity = NotificationRoomModel()
    _entity.id = statement.getText(getColumnIndexOrThrow(statement, "id"))
    _entity.groupId = statement.long("group_id")?.toInt()
    _entity.propertyRowId = statement.long("property_row_id")?.toInt()
    _entity.memberId = statement.text("member_id")
    _entity.source = statement.text("source")
    _entity.sourceId = statement.text("source_id")
    _entity.changeType = statement.text("change_type")
    // created_at holds epoch milliseconds, the value the insert adapter binds from the Date.
    _entity.createdAt = DateConverter.fromTimestamp(statement.long("created_at"))
    _entity.dismissed = statement.flag("dismissed")
    _entity.viewed = statement.flag("viewed")
    _entity.read = statement.flag("read")
    _entity.notificationTaskActive = statement.flag("notification_task_active")
    _entity.priceChange = statement.long("price_change")?.toInt()
    return _entity
  }

  /** The property_row columns PropertyDao_Impl writes, in the same pairing. */
  private fun __entityStatementConverter_PropertyRoomModel(statement: SQLiteStatement): PropertyRoomModel {
    val _entity = PropertyRoomModel()
    _entity.rowId = statement.long("id")
    _entity.listingId = statement.long("listing_id")
    _entity.mlsListingId = statement.text("property_id")
    _entity.address = statement.text("address")
    _entity.fullAddress = statement.text("address_with_neighborhood")
    _entity.latitude = statement.double("lat")
    _entity.longitude = statement.double("lon")
    _entity.listingStatus = statement.text("prop_status")
    _entity.propertyTypeName = statement.text("prop_type")
    // Price, lot size, photo and agent and office names go in through setters rather than fields,
    // the same accessors the property insert adapter reads them back through.
    _entity.setPriceValue(statement.long("price_raw"))
    _entity.beds = statement.long("beds")?.toInt()
    _entity.bathCount = statement.long("baths_full")?.toInt()
    _entity.halfBathCount = statement.long("baths_half")?.toInt()
    _entity.setLotSize(statement.text("lot_size"))
    _entity.sqft = statement.long("sqft_raw")?.toInt()
    _entity.setPhotoUrl(statement.text("photo"))
    _entity.propertyUrl = statement.text("href")
    _entity.setAgentName(statement.text("agent_name"))
    _entity.setOfficeName(statement.text("office_name"))
    return _entity
  }

  public companion object {
    /**
     * The list is empty because dates are converted by calling DateConverter directly.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
