/*
 * Builds and opens the Room database. createOpenDelegate supplies the SQL that creates, drops and
 * opens the ten data tables, createInvalidationTracker names the same ten tables for change
 * tracking, and clearAllTables empties them. Each DAO is made lazily from this instance on the
 * first call of its getter and reused after that. The ten table names appear in createAllTables,
 * dropAllTables, the tracker and clearAllTables, so a table that is added or renamed must change
 * in all four places. The foreign key rules in the CREATE statements act only because onOpen turns
 * enforcement on for each connection.
 */
package com.belvelix.database.room.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.belvelix.database.room.dao.NotificationDao
import com.belvelix.database.room.dao.NotificationDao_Impl
import com.belvelix.database.room.dao.PropertyDao
import com.belvelix.database.room.dao.PropertyDao_Impl
import com.belvelix.database.room.dao.CommuteSearchDao
import com.belvelix.database.room.dao.CommuteSearchDao_Impl
import com.belvelix.database.room.dao.NotificationSettingsDao
import com.belvelix.database.room.dao.NotificationSettingsDao_Impl
import com.belvelix.database.room.dao.PropertyLabelEntriesDao
import com.belvelix.database.room.dao.PropertyLabelEntriesDao_Impl
import com.belvelix.database.room.dao.SearchDao
import com.belvelix.database.room.dao.SearchDao_Impl
import com.belvelix.database.room.dao.SearchLabelEntriesDao
import com.belvelix.database.room.dao.SearchLabelEntriesDao_Impl
import com.belvelix.database.room.dao.ViewportSearchDao
import com.belvelix.database.room.dao.ViewportSearchDao_Impl
import com.belvelix.database.room.dao.RmnNextStepInteractionDao
import com.belvelix.database.room.dao.RmnNextStepInteractionDao_Impl
import com.belvelix.database.room.dao.OpenHouseDao
import com.belvelix.database.room.dao.OpenHouseDao_Impl

/**
 * The Room database of AppDatabase at version 54, the last one Migrations reaches. A new database
 * gets the tables as Migrations leaves them (the notification table is `notification_row`, not the
 * `NOTIFICATIONS` that NotificationRoomModel's annotation names; the labels table that Migrations
 * drops is not made), and the next-step and open-house tables that the DAOs AppDatabase hands out
 * read, as Migrations made them before it dropped them. The search tables get the columns of the
 * committed viewport search adapters. The schema is not checked against the entities on open.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so the first getter call builds the DAO once even
   * when threads race, and later calls reuse that instance. No DAO is built until its getter runs.
   */
  private val _notificationDao: Lazy<NotificationDao> = lazy {
    NotificationDao_Impl(this)
  }

  private val _propertyDao: Lazy<PropertyDao> = lazy {
    PropertyDao_Impl(this)
  }

  private val _commuteSearchDao: Lazy<CommuteSearchDao> = lazy {
    CommuteSearchDao_Impl(this)
  }

  private val _notificationSettingsDao: Lazy<NotificationSettingsDao> = lazy {
    NotificationSettingsDao_Impl(this)
  }

  private val _propertyLabelEntriesDao: Lazy<PropertyLabelEntriesDao> = lazy {
    PropertyLabelEntriesDao_Impl(this)
  }

  private val _searchDao: Lazy<SearchDao> = lazy {
    SearchDao_Impl(this)
  }

  private val _searchLabelEntriesDao: Lazy<SearchLabelEntriesDao> = lazy {
    SearchLabelEntriesDao_Impl(this)
  }

  private val _viewportSearchDao: Lazy<ViewportSearchDao> = lazy {
    ViewportSearchDao_Impl(this)
  }

  private val _rmnNextStepInteractionDao: Lazy<RmnNextStepInteractionDao> = lazy {
    RmnNextStepInteractionDao_Impl(this)
  }

  private val _openHouseDao: Lazy<OpenHouseDao> = lazy {
    OpenHouseDao_Impl(this)
  }

  /**
   * Version 54 is compared with the stored database version to decide whether Migrations runs.
   * Both hash arguments are the same string that createAllTables stores in room_master_table, so a
   * file created here matches on its next open. Because onValidateSchema accepts any schema, this
   * hash is the only identity check.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(54,
        "b8ea309922a6077564c9bf66dad5e514", "b8ea309922a6077564c9bf66dad5e514") {
      // Runs only for a database file that has no tables yet. IF NOT EXISTS makes each statement a
      // no-op for a table that is already present. A foreign key may name a table created later,
      // because SQLite checks foreign keys on writes, not on CREATE.
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `property_row` (`id` INTEGER PRIMARY KEY AUTOINCREMENT,`member_id` TEXT,`property_id` INTEGER,`listing_id` INTEGER,`plan_id` INTEGER,`udb_listing_id` INTEGER,`community_id` INTEGER,`address` TEXT,`address_with_neighborhood` TEXT,`name` TEXT,`lat` REAL,`lon` REAL,`prop_status` TEXT,`prop_type` TEXT,`source` TEXT,`short_price` TEXT,`price` TEXT,`price_raw` INTEGER,`beds` TEXT,`baths` TEXT,`baths_full` INTEGER,`baths_half` INTEGER,`lot_size` TEXT,`sqft` TEXT,`sqft_raw` INTEGER,`photo` TEXT,`photo_count` INTEGER,`pet_policy` TEXT,`is_turbo` INTEGER,`turbo_compaign_id` TEXT,`agent_photo` TEXT,`agent_name` TEXT,`advertiser_id` INTEGER,`office_name` TEXT,`is_showcase` INTEGER,`is_cobroker` INTEGER,`is_new_listing` INTEGER,`is_foreclosure` INTEGER,`is_pending` INTEGER,`recently_removed_from_mls` INTEGER,`price_reduced` INTEGER,`is_expired` INTEGER,`has_specials` INTEGER,`removed_from_mls_date` INTEGER,`sold_date` INTEGER,`open_house_start_date` INTEGER,`list_tracking` TEXT,`is_contingent` INTEGER,`last_update_date` INTEGER,`last_price_change_date` INTEGER,`last_price_change_amount` INTEGER,`list_price_min` INTEGER,`list_price_max` INTEGER,`href` TEXT,`garage` INTEGER,`lot_sqft` INTEGER,`sub_type` TEXT,`year_built` TEXT,`city` TEXT,`country` TEXT,`line` TEXT,`postal_code` TEXT,`state` TEXT,`state_code` TEXT,`street_direction` TEXT,`street_name` TEXT,`street_number` TEXT,`street_post_direction` TEXT,`street_suffix` TEXT,`unit` TEXT,`beds_display` TEXT,`baths_display` TEXT,`sqft_display` TEXT,`view_count` INTEGER NOT NULL DEFAULT 0,`list_date` INTEGER,`spec_id` TEXT,`has_leadform` INTEGER,`lead_forms` TEXT,`price_reduced_amount` INTEGER,`rental_info_container` TEXT)")
        // The foreign key has no ON DELETE action. With enforcement on, deleting a property_row
        // that a notification still points to fails at the end of the statement. A notification
        // with a NULL property_row_id is never checked. The TEXT `id` is NOT NULL, so the caller
        // has to supply it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `notification_row` (`id` TEXT PRIMARY KEY NOT NULL,`group_id` INTEGER,`property_row_id` INTEGER,`member_id` TEXT,`source` TEXT,`source_id` TEXT,`change_type` TEXT,`created_at` INTEGER,`dismissed` INTEGER,`viewed` INTEGER,`notification_task_active` INTEGER,`price_change` INTEGER,`read` INTEGER DEFAULT 0,FOREIGN KEY(`property_row_id`) REFERENCES `property_row`(`id`))")
        // `is_pcx_inapp_push_enabled` is the one NOT NULL column besides the key, so an insert
        // that omits it stores 0.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `notification_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT,`member_id` TEXT,`last_notification_check_date` INTEGER,`most_recent_notification_date` INTEGER,`notification_frequency` TEXT,`is_notification_fetch_job_active` INTEGER,`is_home_alert_email_enabled` INTEGER DEFAULT 0,`home_alert_email_frequency` TEXT,`is_push_notification_enabled` INTEGER DEFAULT 0,`is_pcx_inapp_push_enabled` INTEGER NOT NULL DEFAULT 0,`in_app_notification_settings` TEXT,`is_marketing_emails_enabled` INTEGER DEFAULT 0)")
        // `searches` and `MapViewRecentSearch` have the same 97 columns in the same order,
        // matching the search insert and update adapters. `view_count` is their only NOT NULL
        // column, and an insert that omits it stores 0.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `searches` (`id` INTEGER PRIMARY KEY AUTOINCREMENT,`search_id` TEXT,`first_run_date` INTEGER,`last_run_date` INTEGER,`run_times` INTEGER,`listings_viewed` INTEGER,`member_id` TEXT,`search_title` TEXT,`mapi_resource_type` TEXT,`shape` TEXT,`sketch_points` TEXT,`lat_span` TEXT,`lon_span` TEXT,`center` TEXT,`address` TEXT,`street` TEXT,`city` TEXT,`county` TEXT,`state` TEXT,`state_code` TEXT,`zip_code` TEXT,`radius` REAL,`neighborhood` TEXT,`search_points` TEXT,`price_min` INTEGER,`price_max` INTEGER,`beds_min` INTEGER,`beds_max` INTEGER,`baths_min` REAL,`baths_max` REAL,`sqft_min` INTEGER,`sqft_max` INTEGER,`lot_sqft_min` INTEGER,`lot_sqft_max` INTEGER,`age_min` INTEGER,`age_max` INTEGER,`days_on_market` INTEGER,`mls_id` TEXT,`sort` TEXT,`features` TEXT,`mapi_community_features` TEXT,`prop_type` TEXT,`prop_sub_type` TEXT,`prop_status` TEXT,`no_hoa_fee` INTEGER,`hoa_fee_max` REAL,`hoa_fee_optional` REAL,`reduced` INTEGER,`is_new_listing` INTEGER,`is_new_construction` INTEGER,`is_promotion_present` INTEGER DEFAULT 0,`is_new_plan` INTEGER,`is_recently_sold` INTEGER,`is_pending` INTEGER,`is_contingent` INTEGER,`is_foreclosure` INTEGER,`hide_foreclosure` INTEGER,`is_senior_community` INTEGER,`hide_senior_community` INTEGER,`has_matterport` INTEGER,`has_virtual_tour` INTEGER,`has_tour` INTEGER,`recently_removed_from_mls` INTEGER,`dogs` INTEGER,`cats` INTEGER,`no_pets_allowed` INTEGER,`no_pet_policy` INTEGER,`created_date` INTEGER,`open_house_date_min` INTEGER,`open_house_date_max` INTEGER,`school_id` TEXT,`school_district_id` TEXT,`smart_search` INTEGER,`new_listings` INTEGER,`total_count` INTEGER,`view_count` INTEGER NOT NULL DEFAULT 0,`mpr_id` TEXT,`has_catchment` INTEGER,`school_name` TEXT,`school_district_name` TEXT,`role` TEXT,`first_name` TEXT,`last_name` TEXT,`email` TEXT,`move_in_date_min` INTEGER,`move_in_date_max` INTEGER,`geo_type` TEXT,`county_needed_for_unique` INTEGER,`slug_id` TEXT,`city_slug_id` TEXT,`location` TEXT,`commute_address` TEXT,`commute_lat_long` TEXT,`transportation_type` TEXT,`commute_travel_time` INTEGER,`is_commute_with_traffic` INTEGER,`keywords` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MapViewRecentSearch` (`id` INTEGER PRIMARY KEY AUTOINCREMENT,`search_id` TEXT,`first_run_date` INTEGER,`last_run_date` INTEGER,`run_times` INTEGER,`listings_viewed` INTEGER,`member_id` TEXT,`search_title` TEXT,`mapi_resource_type` TEXT,`shape` TEXT,`sketch_points` TEXT,`lat_span` TEXT,`lon_span` TEXT,`center` TEXT,`address` TEXT,`street` TEXT,`city` TEXT,`county` TEXT,`state` TEXT,`state_code` TEXT,`zip_code` TEXT,`radius` REAL,`neighborhood` TEXT,`search_points` TEXT,`price_min` INTEGER,`price_max` INTEGER,`beds_min` INTEGER,`beds_max` INTEGER,`baths_min` REAL,`baths_max` REAL,`sqft_min` INTEGER,`sqft_max` INTEGER,`lot_sqft_min` INTEGER,`lot_sqft_max` INTEGER,`age_min` INTEGER,`age_max` INTEGER,`days_on_market` INTEGER,`mls_id` TEXT,`sort` TEXT,`features` TEXT,`mapi_community_features` TEXT,`prop_type` TEXT,`prop_sub_type` TEXT,`prop_status` TEXT,`no_hoa_fee` INTEGER,`hoa_fee_max` REAL,`hoa_fee_optional` REAL,`reduced` INTEGER,`is_new_listing` INTEGER,`is_new_construction` INTEGER,`is_promotion_present` INTEGER DEFAULT 0,`is_new_plan` INTEGER,`is_recently_sold` INTEGER,`is_pending` INTEGER,`is_contingent` INTEGER,`is_foreclosure` INTEGER,`hide_foreclosure` INTEGER,`is_senior_community` INTEGER,`hide_senior_community` INTEGER,`has_matterport` INTEGER,`has_virtual_tour` INTEGER,`has_tour` INTEGER,`recently_removed_from_mls` INTEGER,`dogs` INTEGER,`cats` INTEGER,`no_pets_allowed` INTEGER,`no_pet_policy` INTEGER,`created_date` INTEGER,`open_house_date_min` INTEGER,`open_house_date_max` INTEGER,`school_id` TEXT,`school_district_id` TEXT,`smart_search` INTEGER,`new_listings` INTEGER,`total_count` INTEGER,`view_count` INTEGER NOT NULL DEFAULT 0,`mpr_id` TEXT,`has_catchment` INTEGER,`school_name` TEXT,`school_district_name` TEXT,`role` TEXT,`first_name` TEXT,`last_name` TEXT,`email` TEXT,`move_in_date_min` INTEGER,`move_in_date_max` INTEGER,`geo_type` TEXT,`county_needed_for_unique` INTEGER,`slug_id` TEXT,`city_slug_id` TEXT,`location` TEXT,`commute_address` TEXT,`commute_lat_long` TEXT,`transportation_type` TEXT,`commute_travel_time` INTEGER,`is_commute_with_traffic` INTEGER,`keywords` TEXT)")
        // `commute_searches` differs from the other two search tables. It lacks `geo_type`,
        // `slug_id`, the commute_* columns and others, adds `location_suggestion`, `travel_time`
        // and `with_traffic`, and orders its columns differently. The search adapters' SQL
        // therefore cannot be pointed at it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `commute_searches` (`id` INTEGER PRIMARY KEY AUTOINCREMENT,`search_id` TEXT,`first_run_date` INTEGER,`last_run_date` INTEGER,`run_times` INTEGER,`listings_viewed` INTEGER,`member_id` TEXT,`search_title` TEXT,`mapi_resource_type` TEXT,`shape` TEXT,`sketch_points` TEXT,`lat_span` TEXT,`lon_span` TEXT,`center` TEXT,`address` TEXT,`street` TEXT,`city` TEXT,`county` TEXT,`state` TEXT,`state_code` TEXT,`zip_code` TEXT,`radius` REAL,`neighborhood` TEXT,`search_points` TEXT,`price_min` INTEGER,`price_max` INTEGER,`beds_min` INTEGER,`beds_max` INTEGER,`baths_min` REAL,`baths_max` REAL,`sqft_min` INTEGER,`sqft_max` INTEGER,`lot_sqft_min` INTEGER,`lot_sqft_max` INTEGER,`age_min` INTEGER,`age_max` INTEGER,`days_on_market` INTEGER,`mls_id` TEXT,`sort` TEXT,`features` TEXT,`mapi_community_features` TEXT,`prop_type` TEXT,`prop_sub_type` TEXT,`prop_status` TEXT,`reduced` INTEGER,`is_new_listing` INTEGER,`is_new_construction` INTEGER,`is_recently_sold` INTEGER,`is_pending` INTEGER,`is_contingent` INTEGER,`is_foreclosure` INTEGER,`recently_removed_from_mls` INTEGER,`dogs` INTEGER,`cats` INTEGER,`no_pets_allowed` INTEGER,`no_pet_policy` INTEGER,`created_date` INTEGER,`open_house_date_min` INTEGER,`open_house_date_max` INTEGER,`school_id` TEXT,`school_district_id` TEXT,`smart_search` INTEGER,`new_listings` INTEGER,`total_count` INTEGER,`view_count` INTEGER NOT NULL DEFAULT 0,`location_suggestion` TEXT,`travel_time` INTEGER NOT NULL DEFAULT 0,`with_traffic` INTEGER NOT NULL DEFAULT 0,`is_new_plan` INTEGER,`no_hoa_fee` INTEGER,`hoa_fee_max` REAL,`hoa_fee_optional` REAL,`has_matterport` INTEGER,`has_virtual_tour` INTEGER,`has_tour` INTEGER,`hide_foreclosure` INTEGER,`hide_senior_community` INTEGER,`is_senior_community` INTEGER,`mpr_id` TEXT,`has_catchment` INTEGER,`school_name` TEXT,`school_district_name` TEXT,`role` TEXT,`first_name` TEXT,`last_name` TEXT,`email` TEXT,`move_in_date_min` INTEGER,`move_in_date_max` INTEGER,`is_promotion_present` INTEGER DEFAULT 0,`keywords` TEXT)")
        // With enforcement on, deleting a property_row also deletes its label entries.
        // `search_row_id` here has no foreign key, so deleting a search leaves these rows in
        // place.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `property_label_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `property_row_id` INTEGER NOT NULL, `label_id` INTEGER NOT NULL, `search_row_id` INTEGER, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, FOREIGN KEY(`property_row_id`) REFERENCES `property_row`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
        // Deleting a `searches` row deletes its label entries. Rows of `MapViewRecentSearch` are
        // not referenced here, so deleting them cascades nothing.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `search_label_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `search_row_id` INTEGER NOT NULL, `label_id` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, FOREIGN KEY(`search_row_id`) REFERENCES `searches`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
        // This table has no foreign keys, and each of its two text columns gets its own index
        // below.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `rmn_next_step_interactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `relationship_id` TEXT, `tile_id` TEXT, `created_at` INTEGER, `updated_at` INTEGER)")
        // Deleting a property_row deletes its open houses. The id has no AUTOINCREMENT, so the id
        // of a deleted row can be handed out again.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `open_house` (`id` INTEGER PRIMARY KEY NOT NULL, `property_id` INTEGER NOT NULL, `start_date` INTEGER, `end_date` INTEGER, `time_zone` TEXT, `dst` TEXT, FOREIGN KEY(`property_id`) REFERENCES `property_row`(`id`) ON DELETE CASCADE)")
        // Because the columns are ordered (property_row_id, label_id), this index also serves
        // lookups by property_row_id alone, including the cascade from property_row. Lookups by
        // label_id alone use the next index.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_property_label_entries` ON `property_label_entries` (`property_row_id`, `label_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_property_label_id` ON `property_label_entries` (`label_id`)")
        // Uses the same layout as for properties: search_row_id first serves the cascade from
        // `searches`, and the next index covers label_id on its own.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_search_label_entries` ON `search_label_entries` (`search_row_id`, `label_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_search_label_id` ON `search_label_entries` (`label_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_rmn_next_step_interactions_relationship_id` ON `rmn_next_step_interactions` (`relationship_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_rmn_next_step_interactions_tile_id` ON `rmn_next_step_interactions` (`tile_id`)")
        // room_master_table holds one row under a fixed id. INSERT OR REPLACE overwrites that row,
        // so after creation the stored hash equals the one passed to the delegate above.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b8ea309922a6077564c9bf66dad5e514')")
      }

      // Drops the same ten tables that createAllTables makes, but not room_master_table. SQLite
      // drops each table's indexes along with it.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `property_row`")
        connection.execSQL("DROP TABLE IF EXISTS `notification_row`")
        connection.execSQL("DROP TABLE IF EXISTS `notification_settings`")
        connection.execSQL("DROP TABLE IF EXISTS `searches`")
        connection.execSQL("DROP TABLE IF EXISTS `MapViewRecentSearch`")
        connection.execSQL("DROP TABLE IF EXISTS `commute_searches`")
        connection.execSQL("DROP TABLE IF EXISTS `property_label_entries`")
        connection.execSQL("DROP TABLE IF EXISTS `search_label_entries`")
        connection.execSQL("DROP TABLE IF EXISTS `rmn_next_step_interactions`")
        connection.execSQL("DROP TABLE IF EXISTS `open_house`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      // Runs before the Migrations steps on an upgrade. It removes any FTS sync triggers, though
      // none of the tables created here is an FTS table.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Reports every schema as valid. A column that the entities read but the table lacks shows
      // up only as an SQL error when a query uses it.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult = RoomOpenDelegate.ValidationResult(true, null)
    }
    return _openDelegate
  }

  /**
   * No shadow tables or view tables are mapped. Writes to the ten named tables notify the
   * observers Room registers on them, and a table missing from this list would never trigger a
   * refresh.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "property_row", "notification_row", "notification_settings", "searches", "MapViewRecentSearch", "commute_searches", "property_label_entries", "search_label_entries", "rmn_next_step_interactions", "open_house")
  }

  /**
   * The first argument tells Room the schema has foreign keys, so Room relaxes those checks while
   * it deletes. The list therefore need not put child tables before parent tables.
   * room_master_table is not listed, so the stored hash survives.
   */
  public override fun clearAllTables() {
    super.performClear(true, "property_row", "notification_row", "notification_settings", "searches", "MapViewRecentSearch", "commute_searches", "property_label_entries", "search_label_entries", "rmn_next_step_interactions", "open_house")
  }

  /**
   * Each getter returns the same instance on every call for the life of this database object.
   */
  public override fun getNotificationDao(): NotificationDao = _notificationDao.value

  public override fun getPropertyDao(): PropertyDao = _propertyDao.value

  public override fun getCommuteSearchDao(): CommuteSearchDao = _commuteSearchDao.value

  public override fun getNotificationSettingsDao(): NotificationSettingsDao = _notificationSettingsDao.value

  public override fun getPropertyLabelEntriesDao(): PropertyLabelEntriesDao = _propertyLabelEntriesDao.value

  public override fun getSearchDao(): SearchDao = _searchDao.value

  public override fun getSearchLabelEntriesDao(): SearchLabelEntriesDao = _searchLabelEntriesDao.value

  public override fun getViewportSearchDao(): ViewportSearchDao = _viewportSearchDao.value

  public override fun getRmnNextStepInteractionDao(): RmnNextStepInteractionDao = _rmnNextStepInteractionDao.value

  public override fun getOpenHouseDao(): OpenHouseDao = _openHouseDao.value
}
