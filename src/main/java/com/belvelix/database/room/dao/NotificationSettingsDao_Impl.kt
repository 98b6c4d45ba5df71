/*
 * Maps NotificationSettingsRoomModel objects to and from rows of the notification_settings table,
 * using blocking calls on a RoomDatabase. The init block builds three prepared-statement adapters,
 * one each for insert, delete and update. Each adapter pairs an SQL string with a bind method that
 * writes entity fields to positional parameters. Dates are converted through DateConverter, and
 * nullable booleans become 1, 0 or NULL. insert and update hand an entity to their adapter.
 * findByMemberId prepares its own SELECT, resolves column indexes by name and reads the first
 * matching row back into a model using the reverse conversions.
 */
package com.belvelix.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.belvelix.database.room.converter.DateConverter
import com.belvelix.database.room.table.NotificationSettingsRoomModel

import java.util.Date

/**
 * Implements NotificationSettingsDao over the given database. The adapters are created once in
 * init and reused on every call, so their SQL strings are prepared from the same fixed text each
 * time.
 */
@Suppress("UNCHECKED_CAST")
class NotificationSettingsDao_Impl(
    `__db`: RoomDatabase,
) : NotificationSettingsDao {
  /**
   * The database that every call runs against; performBlocking takes its connections from here.
   */
  private val `__db`: RoomDatabase

  /**
   * Uses INSERT OR ABORT, so any constraint conflict aborts the statement and makes the insert
   * call throw instead of replacing or skipping the row.
   */
  private val __insertAdapterOfNotificationSettingsRoomModel:
      EntityInsertAdapter<NotificationSettingsRoomModel>

  private val __deleteAdapterOfNotificationSettingsRoomModel:
      EntityDeleteOrUpdateAdapter<NotificationSettingsRoomModel>

  /**
   * Rewrites every column of the row whose id equals the entity's id.
   */
  private val __updateAdapterOfNotificationSettingsRoomModel:
      EntityDeleteOrUpdateAdapter<NotificationSettingsRoomModel>
init {
    this.__db = __db
    this.__insertAdapterOfNotificationSettingsRoomModel = object :
        EntityInsertAdapter<NotificationSettingsRoomModel>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `notification_settings` (`id`,`member_id`,`last_notification_check_date`,`most_recent_notification_date`,`notification_frequency`,`is_notification_fetch_job_active`,`home_alert_email_frequency`,`is_home_alert_email_enabled`,`is_push_notification_enabled`,`is_pcx_inapp_push_enabled`,`in_app_notification_settings`,`is_marketing_emails_enabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter indexes 1 to 12 follow the column order written in the INSERT above. Reordering
      // one without the other would compile and silently store values in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: NotificationSettingsRoomModel) {
        // A null id binds SQL NULL; a non-null id is bound exactly as given, with no mapping of 0.
        val _tmpId: Long? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
        val _tmpMemberId: String? = entity.memberId
        if (_tmpMemberId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpMemberId)
        }
        // Dates pass through DateConverter as Longs; whenever the converted value is null, the
        // column gets NULL.
        val _tmpLastNotificationCheckDate: Long? = DateConverter.dateToTimestamp(entity.lastNotificationCheckDate)
        if (_tmpLastNotificationCheckDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpLastNotificationCheckDate)
        }
        val _tmpMostRecentNotificationDate: Long? = DateConverter.dateToTimestamp(entity.mostRecentNotificationDate)
        if (_tmpMostRecentNotificationDate == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpMostRecentNotificationDate)
        }
        // The model's pushNotificationFrequency is stored in the column named
        // notification_frequency.
        val _tmpPushNotificationFrequency: String? = entity.pushNotificationFrequency
        if (_tmpPushNotificationFrequency == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPushNotificationFrequency)
        }
        // Nullable booleans keep three states. true binds 1, false binds 0, and null binds NULL.
        val _tmpNotificationFetchJobActive: Int? =
            entity.notificationFetchJobActive?.let { if (it) 1 else 0 }
        if (_tmpNotificationFetchJobActive == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpNotificationFetchJobActive.toLong())
        }
        val _tmpHomeAlertEmailFrequency: String? = entity.homeAlertEmailFrequency
        if (_tmpHomeAlertEmailFrequency == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpHomeAlertEmailFrequency)
        }
        val _tmpIsHomeAlertEmailEnabled: Int? =
            entity.isHomeAlertEmailEnabled?.let { if (it) 1 else 0 }
        if (_tmpIsHomeAlertEmailEnabled == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpIsHomeAlertEmailEnabled.toLong())
        }
        val _tmpIsPushNotificationEnabled: Int? =
            entity.isPushNotificationEnabled?.let { if (it) 1 else 0 }
        if (_tmpIsPushNotificationEnabled == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpIsPushNotificationEnabled.toLong())
        }
        // isPcxChatInAppPushEnabled is non-null, so this column always receives 1 or 0 and never
        // NULL. findByMemberId depends on that when it reads the column without a null check.
        statement.bindLong(10, if (entity.isPcxChatInAppPushEnabled) 1 else 0.toLong())
        // The text is stored unchanged; nothing here parses or validates it.
        val _tmpInAppNotificationSettings: String? = entity.inAppNotificationSettings
        if (_tmpInAppNotificationSettings == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpInAppNotificationSettings)
        }
        val _tmpIsMarketingEmailsEnabled: Int? =
            entity.isMarketingEmailsEnabled?.let { if (it) 1 else 0 }
        if (_tmpIsMarketingEmailsEnabled == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpIsMarketingEmailsEnabled.toLong())
        }
      }
    }
    this.__deleteAdapterOfNotificationSettingsRoomModel = object :
        EntityDeleteOrUpdateAdapter<NotificationSettingsRoomModel>() {
      protected override fun createQuery(): String =
          "DELETE FROM `notification_settings` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: NotificationSettingsRoomModel) {
        val _tmpId: Long? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
      }
    }
    this.__updateAdapterOfNotificationSettingsRoomModel = object :
        EntityDeleteOrUpdateAdapter<NotificationSettingsRoomModel>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `notification_settings` SET `id` = ?,`member_id` = ?,`last_notification_check_date` = ?,`most_recent_notification_date` = ?,`notification_frequency` = ?,`is_notification_fetch_job_active` = ?,`home_alert_email_frequency` = ?,`is_home_alert_email_enabled` = ?,`is_push_notification_enabled` = ?,`is_pcx_inapp_push_enabled` = ?,`in_app_notification_settings` = ?,`is_marketing_emails_enabled` = ? WHERE `id` = ?"

      // Binds the same twelve SET values as the insert adapter, in the same order. The id is then
      // bound again at index 13 for the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: NotificationSettingsRoomModel) {
        val _tmpId: Long? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
        val _tmpMemberId: String? = entity.memberId
        if (_tmpMemberId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpMemberId)
        }
        val _tmpLastNotificationCheckDate: Long? = DateConverter.dateToTimestamp(entity.lastNotificationCheckDate)
        if (_tmpLastNotificationCheckDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpLastNotificationCheckDate)
        }
        val _tmpMostRecentNotificationDate: Long? = DateConverter.dateToTimestamp(entity.mostRecentNotificationDate)
        if (_tmpMostRecentNotificationDate == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpMostRecentNotificationDate)
        }
        val _tmpPushNotificationFrequency: String? = entity.pushNotificationFrequency
        if (_tmpPushNotificationFrequency == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPushNotificationFrequency)
        }
        val _tmpNotificationFetchJobActive: Int? =
            entity.notificationFetchJobActive?.let { if (it) 1 else 0 }
        if (_tmpNotificationFetchJobActive == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpNotificationFetchJobActive.toLong())
        }
        val _tmpHomeAlertEmailFrequency: String? = entity.homeAlertEmailFrequency
        if (_tmpHomeAlertEmailFrequency == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpHomeAlertEmailFrequency)
        }
        val _tmpIsHomeAlertEmailEnabled: Int? =
            entity.isHomeAlertEmailEnabled?.let { if (it) 1 else 0 }
        if (_tmpIsHomeAlertEmailEnabled == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpIsHomeAlertEmailEnabled.toLong())
        }
        val _tmpIsPushNotificationEnabled: Int? =
            entity.isPushNotificationEnabled?.let { if (it) 1 else 0 }
        if (_tmpIsPushNotificationEnabled == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpIsPushNotificationEnabled.toLong())
        }
        statement.bindLong(10, if (entity.isPcxChatInAppPushEnabled) 1 else 0.toLong())
        val _tmpInAppNotificationSettings: String? = entity.inAppNotificationSettings
        if (_tmpInAppNotificationSettings == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpInAppNotificationSettings)
        }
        val _tmpIsMarketingEmailsEnabled: Int? =
            entity.isMarketingEmailsEnabled?.let { if (it) 1 else 0 }
        if (_tmpIsMarketingEmailsEnabled == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpIsMarketingEmailsEnabled.toLong())
        }
        // The WHERE clause reuses the entity's own id, so the matched row has its id rewritten to
        // the same value. A null id produces WHERE id = NULL, which matches no row, so nothing
        // changes and no error is raised.
        val _tmpWhereId: Long? = entity.id
        if (_tmpWhereId == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpWhereId)
        }
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction (read-only false, in-transaction true).
   * Returns the row id reported by insertAndReturnId. A conflict under OR ABORT throws out of this
   * call.
   */
  public override fun insert(notificationSettingsRoomModel: NotificationSettingsRoomModel): Long = performBlocking(__db, false, true)
      { _connection ->
        __insertAdapterOfNotificationSettingsRoomModel.insertAndReturnId(_connection, notificationSettingsRoomModel)
      }

  /**
   * Uses the same writable, transactional flags as insert. The row count from handle is not passed
   * back, so an entity whose id matches no row completes silently.
   */
  public override fun update(notificationSettingsRoomModel: NotificationSettingsRoomModel) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfNotificationSettingsRoomModel.handle(_connection, notificationSettingsRoomModel)
    }
  }

  /**
   * Returns the first row whose member_id equals memberId, or null when none matches. If several
   * rows match, LIMIT 1 without ORDER BY leaves the choice of row to SQLite.
   */
  public override fun findByMemberId(memberId: String): NotificationSettingsRoomModel? {
    val _sql: String = "SELECT * FROM notification_settings WHERE member_id = ? LIMIT 1"
    // Uses a read-only connection without a transaction.
    return performBlocking(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          // The single placeholder must be bound before the first step.
          _stmt.bindText(_argIndex, memberId)
          // Indexes are looked up by column name on the prepared statement, so the column order of
          // SELECT * does not matter. A missing column throws before any row is read.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfMemberId: Int = getColumnIndexOrThrow(_stmt, "member_id")
          val _columnIndexOfLastNotificationCheckDate: Int =
              getColumnIndexOrThrow(_stmt, "last_notification_check_date")
          val _columnIndexOfMostRecentNotificationDate: Int =
              getColumnIndexOrThrow(_stmt, "most_recent_notification_date")
          val _columnIndexOfPushNotificationFrequency: Int =
              getColumnIndexOrThrow(_stmt, "notification_frequency")
          val _columnIndexOfNotificationFetchJobActive: Int =
              getColumnIndexOrThrow(_stmt, "is_notification_fetch_job_active")
          val _columnIndexOfHomeAlertEmailFrequency: Int =
              getColumnIndexOrThrow(_stmt, "home_alert_email_frequency")
          val _columnIndexOfIsHomeAlertEmailEnabled: Int =
              getColumnIndexOrThrow(_stmt, "is_home_alert_email_enabled")
          val _columnIndexOfIsPushNotificationEnabled: Int =
              getColumnIndexOrThrow(_stmt, "is_push_notification_enabled")
          val _columnIndexOfIsPcxChatInAppPushEnabled: Int =
              getColumnIndexOrThrow(_stmt, "is_pcx_inapp_push_enabled")
          val _columnIndexOfInAppNotificationSettings: Int =
              getColumnIndexOrThrow(_stmt, "in_app_notification_settings")
          val _columnIndexOfIsMarketingEmailsEnabled: Int =
              getColumnIndexOrThrow(_stmt, "is_marketing_emails_enabled")
          val _result: NotificationSettingsRoomModel?
          if (_stmt.step()) {
            val _tmpId: Long?
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _stmt.getLong(_columnIndexOfId)
            }
            val _tmpMemberId: String?
            if (_stmt.isNull(_columnIndexOfMemberId)) {
              _tmpMemberId = null
            } else {
              _tmpMemberId = _stmt.getText(_columnIndexOfMemberId)
            }
            // The raw Long is read first and converted afterwards, so a NULL column reaches
            // DateConverter as null.
            val _tmpLastNotificationCheckTime: Long?
            if (_stmt.isNull(_columnIndexOfLastNotificationCheckDate)) {
              _tmpLastNotificationCheckTime = null
            } else {
              _tmpLastNotificationCheckTime = _stmt.getLong(_columnIndexOfLastNotificationCheckDate)
            }
            val _tmpLastNotificationCheckDate: Date? = DateConverter.fromTimestamp(_tmpLastNotificationCheckTime)
            val _tmpMostRecentNotificationTime: Long?
            if (_stmt.isNull(_columnIndexOfMostRecentNotificationDate)) {
              _tmpMostRecentNotificationTime = null
            } else {
              _tmpMostRecentNotificationTime = _stmt.getLong(_columnIndexOfMostRecentNotificationDate)
            }
            val _tmpMostRecentNotificationDate: Date? = DateConverter.fromTimestamp(_tmpMostRecentNotificationTime)
            val _tmpPushNotificationFrequency: String?
            if (_stmt.isNull(_columnIndexOfPushNotificationFrequency)) {
              _tmpPushNotificationFrequency = null
            } else {
              _tmpPushNotificationFrequency = _stmt.getText(_columnIndexOfPushNotificationFrequency)
            }
            val _tmpNotificationFetchJobActive: Boolean?
            val _tmpNotificationFetchJobActiveInt: Int?
            if (_stmt.isNull(_columnIndexOfNotificationFetchJobActive)) {
              _tmpNotificationFetchJobActiveInt = null
            } else {
              // Booleans are read as Long and narrowed to Int, and any nonzero value counts as
              // true. For example, a stored 1 or 2 reads as true, 0 reads as false, and NULL stays
              // null.
              _tmpNotificationFetchJobActiveInt = _stmt.getLong(_columnIndexOfNotificationFetchJobActive).toInt()
            }
            _tmpNotificationFetchJobActive = _tmpNotificationFetchJobActiveInt?.let { it != 0 }
            val _tmpHomeAlertEmailFrequency: String?
            if (_stmt.isNull(_columnIndexOfHomeAlertEmailFrequency)) {
              _tmpHomeAlertEmailFrequency = null
            } else {
              _tmpHomeAlertEmailFrequency = _stmt.getText(_columnIndexOfHomeAlertEmailFrequency)
            }
            val _tmpIsHomeAlertEmailEnabled: Boolean?
            val _tmpIsHomeAlertEmailEnabledInt: Int?
            if (_stmt.isNull(_columnIndexOfIsHomeAlertEmailEnabled)) {
              _tmpIsHomeAlertEmailEnabledInt = null
            } else {
              _tmpIsHomeAlertEmailEnabledInt = _stmt.getLong(_columnIndexOfIsHomeAlertEmailEnabled).toInt()
            }
            _tmpIsHomeAlertEmailEnabled = _tmpIsHomeAlertEmailEnabledInt?.let { it != 0 }
            val _tmpIsPushNotificationEnabled: Boolean?
            val _tmpIsPushNotificationEnabledInt: Int?
            if (_stmt.isNull(_columnIndexOfIsPushNotificationEnabled)) {
              _tmpIsPushNotificationEnabledInt = null
            } else {
              _tmpIsPushNotificationEnabledInt = _stmt.getLong(_columnIndexOfIsPushNotificationEnabled).toInt()
            }
            _tmpIsPushNotificationEnabled = _tmpIsPushNotificationEnabledInt?.let { it != 0 }
            val _tmpIsPcxChatInAppPushEnabled: Boolean
            val _tmpIsPcxChatInAppPushEnabledInt: Int
            // There is no isNull check here because the writers above always bind 1 or 0. SQLite
            // returns 0 for a NULL read as an integer, so a NULL would map to false.
            _tmpIsPcxChatInAppPushEnabledInt = _stmt.getLong(_columnIndexOfIsPcxChatInAppPushEnabled).toInt()
            _tmpIsPcxChatInAppPushEnabled = _tmpIsPcxChatInAppPushEnabledInt != 0
            val _tmpInAppNotificationSettings: String?
            if (_stmt.isNull(_columnIndexOfInAppNotificationSettings)) {
              _tmpInAppNotificationSettings = null
            } else {
              _tmpInAppNotificationSettings = _stmt.getText(_columnIndexOfInAppNotificationSettings)
            }
            val _tmpIsMarketingEmailsEnabled: Boolean?
            val _tmpIsMarketingEmailsEnabledInt: Int?
            if (_stmt.isNull(_columnIndexOfIsMarketingEmailsEnabled)) {
              _tmpIsMarketingEmailsEnabledInt = null
            } else {
              _tmpIsMarketingEmailsEnabledInt = _stmt.getLong(_columnIndexOfIsMarketingEmailsEnabled).toInt()
            }
            _tmpIsMarketingEmailsEnabled = _tmpIsMarketingEmailsEnabledInt?.let { it != 0 }
            // The arguments are positional and must follow the model constructor's parameter
            // order. Swapping two arguments of the same type would compile and assign values to
            // the wrong fields.
            _result = NotificationSettingsRoomModel(_tmpId, _tmpMemberId,
                _tmpLastNotificationCheckDate, _tmpMostRecentNotificationDate,
                _tmpPushNotificationFrequency, _tmpNotificationFetchJobActive,
                _tmpHomeAlertEmailFrequency, _tmpIsHomeAlertEmailEnabled,
                _tmpIsPushNotificationEnabled, _tmpIsPcxChatInAppPushEnabled,
                _tmpInAppNotificationSettings, _tmpIsMarketingEmailsEnabled)
          } else {
            _result = null
          }
          _result
        } finally {
          // Closed in finally so the statement is released even when a column lookup or conversion
          // throws.
          _stmt.close()
        }
      }
  }

  public companion object {
    /**
     * Returns no classes; DateConverter is called directly on its type in this implementation
     * rather than through a supplied instance.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
