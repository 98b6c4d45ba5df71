/*
 * Defines the Room schema migrations for the app's SQLite database, one anonymous Migration per
 * version step covering versions 1 to 54 with a few gaps, and hands them to the caller as an array
 * through getMigrations. Each migrate body builds literal SQL strings and runs them in order. Most
 * steps add columns, but several rebuild a table by renaming it, creating the new shape, copying
 * rows across by column and dropping the old copy. Each statement executed here chooses between
 * SQLiteInstrumentation.execSQL and the SupportSQLiteDatabase's own execSQL, depending on whether
 * the database object is an android SQLiteDatabase. Two steps also call
 * Prepopulate.insertMissingLabels and bind label ids read from InternalLabel.
 */
package com.belvelix.database.room.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.belvelix.database.room.constants.InternalLabel;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

/**
 * Holds only static members, and the abstract modifier keeps it from being instantiated directly.
 * Each field is a Migration subclass built once at class initialisation with its start and end
 * schema versions. Room runs migrate on the chosen steps while opening the database and then
 * checks the resulting tables against its entity definitions. The SQL here therefore has to
 * produce exactly the columns, types, keys and indexes those entities declare.
 */
public abstract class Migrations {
  /**
   * Step 1 to 2 adds a nullable integer column to notification_row. Existing rows read NULL for it
   * because no default is given.
   */
  private static final Migration MIGRATION_1_2 =
    new Migration(1, 2) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        String sql = "ALTER TABLE notification_row ADD notification_task_active INTEGER;";
        // Widening to Object first lets this instanceof compile, because SQLiteDatabase is a final
        // class that does not implement SupportSQLiteDatabase. When the test is true, the same
        // object is cast to SQLiteDatabase and the SQL goes to SQLiteInstrumentation.execSQL.
        // Otherwise it runs through the SupportSQLiteDatabase's own execSQL. Every SQL statement
        // executed directly in this class goes through this same two-way choice, either inline as
        // here or through a flag computed once per migrate call.
        if ((Object) database instanceof SQLiteDatabase) SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql);
        else database.execSQL(sql);
      }
    };

  /**
   * Step 2 to 4 jumps two versions at once, so no migration here starts or ends at 3. It adds four
   * nullable integer columns to searches.
   */
  private static final Migration MIGRATION_2_4 =
    new Migration(2, 4) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        // The flag holds nothing but the instanceof result, computed once and reused for every
        // statement in this step. No platform version is read anywhere in this class.
        boolean isAndroidOreo = (Object) database instanceof SQLiteDatabase;

        // Each column gets its own ALTER TABLE because SQLite adds only one column per statement.
        // ADD without the COLUMN keyword is valid SQLite. With no DEFAULT, every existing searches
        // row holds NULL in these columns, so readers must accept NULL for rows written before the
        // upgrade.
        String sql1 = "ALTER TABLE searches ADD first_run_date INTEGER;";
        if (!isAndroidOreo) database.execSQL(sql1);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql1);

        String sql2 = "ALTER TABLE searches ADD last_run_date INTEGER;";
        if (!isAndroidOreo) database.execSQL(sql2);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql2);

        String sql3 = "ALTER TABLE searches ADD run_times INTEGER;";
        if (!isAndroidOreo) database.execSQL(sql3);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql3);

        String sql4 = "ALTER TABLE searches ADD listings_viewed INTEGER;";
        if (!isAndroidOreo) database.execSQL(sql4);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql4);
      }
    };

  /**
   * Step 4 to 5 adds is_new_listing to searches as a nullable integer.
   */
  private static final Migration MIGRATION_4_5 =
    new Migration(4, 5) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        String sql = "ALTER TABLE searches ADD is_new_listing INTEGER;";
        if ((Object) database instanceof SQLiteDatabase) SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql);
        else database.execSQL(sql);
      }
    };

  /**
   * Step 5 to 7 runs no SQL, yet it must exist. Room upgrades only along a chain of registered
   * start and end versions, so without this entry a database at version 5 would have no route to
   * 7. As with version 3, nothing here starts at 6.
   */
  private static final Migration MIGRATION_5_7 =
    new Migration(5, 7) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        /* no schema changes */
      }
    };

  /**
   * Step 7 to 8 changes two tables, notification_row and property_row, each with one added
   * nullable column.
   */
  private static final Migration MIGRATION_7_8 =
    new Migration(7, 8) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        boolean isAndroidOreo = (Object) database instanceof SQLiteDatabase;

        String sql1 = "ALTER TABLE notification_row ADD viewed INTEGER;";
        if (!isAndroidOreo) database.execSQL(sql1);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql1);

        // list_tracking is TEXT, unlike the integer column added just above. Existing property
        // rows get NULL for it.
        String sql2 = "ALTER TABLE property_row ADD list_tracking TEXT;";
        if (!isAndroidOreo) database.execSQL(sql2);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql2);
      }
    };

  /**
   * Step 8 to 9 adds a nullable county text column to searches.
   */
  private static final Migration MIGRATION_8_9 =
    new Migration(8, 9) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        String sql = "ALTER TABLE searches ADD county TEXT;";
        if ((Object) database instanceof SQLiteDatabase) SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql);
        else database.execSQL(sql);
      }
    };

  /**
   * Step 9 to 10 adds a column named is_contingent to both searches and property_row. The two are
   * separate tables, so the shared name does not clash.
   */
  private static final Migration MIGRATION_9_10 =
    new Migration(9, 10) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        boolean isAndroidOreo = (Object) database instanceof SQLiteDatabase;

        String sql1 = "ALTER TABLE searches ADD is_contingent INTEGER;";
        if (!isAndroidOreo) database.execSQL(sql1);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql1);

        String sql2 = "ALTER TABLE property_row ADD is_contingent INTEGER;";
        if (!isAndroidOreo) database.execSQL(sql2);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql2);
      }
    };

  /**
   * Step 10 to 11 adds two text columns to searches, both NULL for existing rows.
   */
  private static final Migration MIGRATION_10_11 =
    new Migration(10, 11) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        boolean isAndroidOreo = (Object) database instanceof SQLiteDatabase;

        String sql1 = "ALTER TABLE searches ADD school_id TEXT;";
        if (!isAndroidOreo) database.execSQL(sql1);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql1);

        String sql2 = "ALTER TABLE searches ADD school_district_id TEXT;";
        if (!isAndroidOreo) database.execSQL(sql2);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql2);
      }
    };

  /**
   * Step 11 to 12 adds recent_search to searches. It stays NULL for existing rows until the next
   * step fills it.
   */
  private static final Migration MIGRATION_11_12 =
    new Migration(11, 12) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        String sql = "ALTER TABLE searches ADD recent_search INTEGER;";
        if ((Object) database instanceof SQLiteDatabase) SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql);
        else database.execSQL(sql);
      }
    };

  /**
   * Step 12 to 13 fills the recent_search column added in the previous step from existing
   * run_times values. It changes data only, not schema.
   */
  private static final Migration MIGRATION_12_13 =
    new Migration(12, 13) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        boolean isAndroidOreo = (Object) database instanceof SQLiteDatabase;

        // Resetting every row to 0 first turns the NULLs left by step 11 to 12 into a definite 0.
        // The next statement then raises only some rows to 1.
        String sql = "UPDATE searches SET recent_search = 0;";
        if (!isAndroidOreo) database.execSQL(sql);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql);

        // Must run after the reset above. A row with run_times 3 becomes 1. A row with run_times 0
        // or NULL keeps 0, because NULL > 0 is not true in SQL and such rows fail the WHERE
        // clause.
        String sql2 = "UPDATE searches SET recent_search = 1 WHERE run_times > 0;";
        if (!isAndroidOreo) database.execSQL(sql2);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql2);
      }
    };

  /**
   * Step 13 to 14 adds two integer columns to searches, each with DEFAULT 0.
   */
  private static final Migration MIGRATION_13_14 =
    new Migration(13, 14) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        boolean isAndroidOreo = (Object) database instanceof SQLiteDatabase;

        // Because of DEFAULT 0, SQLite reports 0 for these columns on rows that existed before the
        // change, and on new inserts that omit them. This differs from the plain nullable columns
        // added in earlier steps.
        String sql1 = "ALTER TABLE searches ADD no_pets_allowed INTEGER DEFAULT 0;";
        if (!isAndroidOreo) database.execSQL(sql1);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql1);

        String sql2 = "ALTER TABLE searches ADD no_pet_policy INTEGER DEFAULT 0;";
        if (!isAndroidOreo) database.execSQL(sql2);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql2);
      }
    };

  /**
   * Step 14 to 15 creates the MapViewRecentSearch table from scratch rather than altering one. Its
   * full column list is written out in a single statement, including saved and recent_search.
   */
  private static final Migration MIGRATION_14_15 =
    new Migration(14, 15) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        // Backtick quoting of the names is accepted by SQLite and has the same effect as the
        // unquoted names used elsewhere. id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite
        // assigns increasing ids and records the highest one in sqlite_sequence. Every other
        // column is nullable with no default.
        String createSql =
          "CREATE TABLE `MapViewRecentSearch`("
            //PK ROW ID
            + "`id` INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "`search_id` TEXT,"
            + "`saved` INTEGER,"
            + "`recent_search` INTEGER,"
            + "`first_run_date` INTEGER,"
            + "`last_run_date` INTEGER,"
            + "`run_times` INTEGER,"
            + "`listings_viewed` INTEGER,"
            + "`member_id` TEXT,"
            + "`search_title` TEXT,"
            + "`mapi_resource_type` TEXT,"
            + "`shape` TEXT,"
            + "`sketch_points` TEXT,"
            + "`lat_span` TEXT,"
            + "`lon_span` TEXT,"
            + "`center` TEXT,"
            + "`address` TEXT,"
            + "`street` TEXT,"
            + "`city` TEXT,"
            + "`county` TEXT,"
            + "`state` TEXT,"
            + "`state_code` TEXT,"
            + "`zip_code` TEXT,"
            + "`radius` REAL,"
            + "`neighborhood` TEXT,"
            + "`search_points` TEXT,"
            + "`price_min` INTEGER,"
            + "`price_max` INTEGER,"
            + "`beds_min` INTEGER,"
            + "`beds_max` INTEGER,"
            + "`baths_min` REAL,"
            + "`baths_max` REAL,"
            + "`sqft_min` INTEGER,"
            + "`lot_sqft_min` INTEGER,"
            + "`age_min` INTEGER,"
            + "`age_max` INTEGER,"
            + "`days_on_market` INTEGER,"
            + "`mls_id` TEXT,"
            + "`sort` TEXT,"
            + "`features` TEXT,"
            + "`mapi_community_features` TEXT,"
            + "`prop_type` TEXT,"
            + "`prop_sub_type` TEXT,"
            + "`prop_status` TEXT,"
            + "`reduced` INTEGER,"
            + "`is_new_listing` INTEGER,"
            + "`is_new_construction` INTEGER,"
            + "`is_recently_sold` INTEGER,"
            + "`is_pending` INTEGER,"
            + "`is_contingent` INTEGER,"
            + "`is_foreclosure` INTEGER, `recently_removed_from_mls` INTEGER,"
            + "`dogs` INTEGER,"
            + "`cats` INTEGER,"
            + "`no_pets_allowed` INTEGER,"
            + "`no_pet_policy` INTEGER,"
            + "`created_date` INTEGER,"
            + "`open_house_date_min` INTEGER,"
            + "`open_house_date_max` INTEGER,"
            + "`school_id` TEXT,"
            + "`school_district_id` TEXT);";

        // A plain CREATE TABLE without IF NOT EXISTS throws if MapViewRecentSearch already exists,
        // and that aborts this upgrade step.
        if ((Object) database instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, createSql);
        } else {
          database.execSQL(createSql);
        }
      }
    };

  /**
   * Step 15 to 16 adds smart_search with DEFAULT 0 to both searches and MapViewRecentSearch, so
   * existing rows in both read 0.
   */
  private static final Migration MIGRATION_15_16 =
    new Migration(15, 16) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        boolean isAndroidOreo = (Object) database instanceof SQLiteDatabase;

        String sql1 = "ALTER TABLE searches ADD smart_search INTEGER DEFAULT 0;";
        if (!isAndroidOreo) database.execSQL(sql1);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql1);

        // Depends on step 14 to 15 having created MapViewRecentSearch. Columns on the search
        // tables are added table by table, because each one is a separate table with its own
        // definition.
        String sql2 = "ALTER TABLE MapViewRecentSearch ADD smart_search INTEGER DEFAULT 0;";
        if (!isAndroidOreo) database.execSQL(sql2);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql2);
      }
    };

  /**
   * Step 16 to 17 adds sqft_max and lot_sqft_max to searches only. The matching columns reach
   * MapViewRecentSearch one step later.
   */
  private static final Migration MIGRATION_16_17 =
    new Migration(16, 17) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        boolean isAndroidOreo = (Object) database instanceof SQLiteDatabase;

        String sql1 = "ALTER TABLE searches ADD sqft_max INTEGER;";
        if (!isAndroidOreo) database.execSQL(sql1);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql1);

        String sql2 = "ALTER TABLE searches ADD lot_sqft_max INTEGER;";
        if (!isAndroidOreo) database.execSQL(sql2);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql2);
      }
    };

  /**
   * Step 17 to 18 gives MapViewRecentSearch the two columns searches received in the previous
   * step. Later rebuilds copy sqft_max and lot_sqft_max by name out of both tables, so both must
   * have them by then.
   */
  private static final Migration MIGRATION_17_18 =
    new Migration(17, 18) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        boolean isAndroidOreo = (Object) database instanceof SQLiteDatabase;

        String sql1 = "ALTER TABLE MapViewRecentSearch ADD sqft_max INTEGER;";
        if (!isAndroidOreo) database.execSQL(sql1);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql1);

        String sql2 = "ALTER TABLE MapViewRecentSearch ADD lot_sqft_max INTEGER;";
        if (!isAndroidOreo) database.execSQL(sql2);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql2);
      }
    };

  /**
   * Step 18 to 19 adds a nullable integer column to notification_settings, the first step here to
   * touch that table.
   */
  private static final Migration MIGRATION_18_19 =
    new Migration(18, 19) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        String sql = "ALTER TABLE notification_settings ADD is_notification_fetch_job_active INTEGER;";
        if ((Object) database instanceof SQLiteDatabase) SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql);
        else database.execSQL(sql);
      }
    };

  /**
   * Step 19 to 20 rebuilds notification_row so that it gains a foreign key on property_row_id,
   * which SQLite cannot add with ALTER TABLE. Unlike the other fields it is public, so code
   * outside this class can refer to it directly as well as through getMigrations.
   */
  public static final Migration MIGRATION_19_20 =
    new Migration(19, 20) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        // Computed once, before the four statements of the rebuild, so all of them take the same
        // branch.
        boolean isAndroidOreo = (Object) database instanceof SQLiteDatabase;

        // 1. Rename existing table
        String renameTable = "ALTER TABLE notification_row RENAME TO notification_row_temp;";
        // Renaming first frees the name notification_row for the new table, while the old rows
        // stay reachable as notification_row_temp for the copy. Indexes that belonged to the old
        // table move with it and disappear when it is dropped.
        if (!isAndroidOreo) database.execSQL(renameTable);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, renameTable);

        // 2. Create the new table with FK constraint
        String createNewTable =
          "CREATE TABLE notification_row(\n" +
            "    id TEXT PRIMARY KEY NOT NULL,\n" +
            "    group_id INTEGER,\n" +
            "    property_row_id INTEGER,\n" +
            "    member_id TEXT,\n" +
            "    source TEXT,\n" +
            "    source_id TEXT,\n" +
            "    change_type TEXT,\n" +
            "    created_at INTEGER,\n" +
            "    dismissed INTEGER,\n" +
            "    viewed INTEGER,\n" +
            "    notification_task_active INTEGER,\n" +
            "    FOREIGN KEY(property_row_id) REFERENCES property_row(id)\n" +
            ");";
        // The new id is TEXT PRIMARY KEY NOT NULL. property_row_id references property_row(id)
        // with no ON DELETE action, so while foreign key enforcement is on, deleting a property
        // row that a notification still points at is refused. Creating a table under this name
        // only works because the rename above ran first.
        if (!isAndroidOreo) database.execSQL(createNewTable);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, createNewTable);

        // 3. Copy data from temp table
        String copyData =
          "INSERT INTO notification_row (\n" +
            "    id,\n" +
            "    group_id,\n" +
            "    property_row_id,\n" +
            "    member_id,\n" +
            "    source,\n" +
            "    source_id,\n" +
            "    change_type,\n" +
            "    created_at,\n" +
            "    dismissed,\n" +
            "    viewed,\n" +
            "    notification_task_active\n" +
            ") SELECT \n" +
            "    id,\n" +
            "    group_id,\n" +
            "    property_row_id,\n" +
            "    member_id,\n" +
            "    source,\n" +
            "    source_id,\n" +
            "    change_type,\n" +
            "    created_at,\n" +
            "    dismissed,\n" +
            "    viewed,\n" +
            "    notification_task_active\n" +
            "FROM notification_row_temp\n" +
            "WHERE id IS NOT NULL;";
        // Columns are listed by name on both sides, so the copy does not depend on column order in
        // the old table. The WHERE clause skips rows whose id is NULL, which the NOT NULL primary
        // key would reject and so fail the step. Such rows are left behind and vanish with the
        // drop below.
        if (!isAndroidOreo) database.execSQL(copyData);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, copyData);

        // 4. Drop the old table
        String dropOld = "DROP TABLE notification_row_temp;";
        // Runs only after the copy has finished; dropping earlier would lose the rows.
        if (!isAndroidOreo) database.execSQL(dropOld);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, dropOld);
      }
    };

  /**
   * Step 20 to 21 is the largest step. It adds many property_row columns and creates the labels,
   * label-entry and open_house tables, then seeds label entries from existing data. It then
   * rebuilds searches and MapViewRecentSearch without their saved and recent_search columns, and
   * finally adds indexes. The order inside is load-bearing, because the seeding reads saved and
   * recent_search before the rebuilds remove them.
   */
  private static final Migration MIGRATION_20_21 = new Migration(20, 21) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      boolean isAndroidOreo = (Object) database instanceof SQLiteDatabase;

      // These property_row additions, up to the view_count one, are all nullable with no default,
      // so existing rows hold NULL in each of them.
      String sql1 = "ALTER TABLE property_row ADD last_update_date INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql1);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql1);

      String sql2 = "ALTER TABLE property_row ADD last_price_change_date INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql2);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql2);

      String sql3 = "ALTER TABLE property_row ADD last_price_change_amount INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql3);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql3);

      String sql4 = "ALTER TABLE property_row ADD list_price_min INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql4);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql4);

      String sql5 = "ALTER TABLE property_row ADD list_price_max INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql5);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql5);

      String sql6 = "ALTER TABLE property_row ADD href TEXT;";
      if (!isAndroidOreo) database.execSQL(sql6);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql6);

      String sql7 = "ALTER TABLE property_row ADD garage INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql7);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql7);

      String sql8 = "ALTER TABLE property_row ADD lot_sqft INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql8);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql8);

      String sql9 = "ALTER TABLE property_row ADD sub_type TEXT;";
      if (!isAndroidOreo) database.execSQL(sql9);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql9);

      String sql10 = "ALTER TABLE property_row ADD year_built TEXT;";
      if (!isAndroidOreo) database.execSQL(sql10);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql10);

      String sql11 = "ALTER TABLE property_row ADD city TEXT;";
      if (!isAndroidOreo) database.execSQL(sql11);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql11);

      String sql12 = "ALTER TABLE property_row ADD country TEXT;";
      if (!isAndroidOreo) database.execSQL(sql12);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql12);

      String sql13 = "ALTER TABLE property_row ADD line TEXT;";
      if (!isAndroidOreo) database.execSQL(sql13);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql13);

      String sql14 = "ALTER TABLE property_row ADD postal_code TEXT;";
      if (!isAndroidOreo) database.execSQL(sql14);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql14);

      String sql15 = "ALTER TABLE property_row ADD state TEXT;";
      if (!isAndroidOreo) database.execSQL(sql15);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql15);

      String sql16 = "ALTER TABLE property_row ADD state_code TEXT;";
      if (!isAndroidOreo) database.execSQL(sql16);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql16);

      String sql17 = "ALTER TABLE property_row ADD street_direction TEXT;";
      if (!isAndroidOreo) database.execSQL(sql17);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql17);

      String sql18 = "ALTER TABLE property_row ADD street_name TEXT;";
      if (!isAndroidOreo) database.execSQL(sql18);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql18);

      String sql19 = "ALTER TABLE property_row ADD street_number TEXT;";
      if (!isAndroidOreo) database.execSQL(sql19);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql19);

      String sql20 = "ALTER TABLE property_row ADD street_post_direction TEXT;";
      if (!isAndroidOreo) database.execSQL(sql20);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql20);

      String sql21 = "ALTER TABLE property_row ADD street_suffix TEXT;";
      if (!isAndroidOreo) database.execSQL(sql21);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql21);

      String sql22 = "ALTER TABLE property_row ADD unit TEXT;";
      if (!isAndroidOreo) database.execSQL(sql22);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql22);

      String sql23 = "ALTER TABLE property_row ADD beds_display TEXT;";
      if (!isAndroidOreo) database.execSQL(sql23);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql23);

      String sql24 = "ALTER TABLE property_row ADD baths_display TEXT;";
      if (!isAndroidOreo) database.execSQL(sql24);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql24);

      String sql25 = "ALTER TABLE property_row ADD sqft_display TEXT;";
      if (!isAndroidOreo) database.execSQL(sql25);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql25);

      // SQLite only allows adding a NOT NULL column when a non-null default is given. DEFAULT 0
      // satisfies that and sets view_count to 0 on every existing property row.
      String sql26 = "ALTER TABLE property_row ADD view_count INTEGER NOT NULL DEFAULT 0";
      if (!isAndroidOreo) database.execSQL(sql26);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql26);

      // Each property label entry ties one property_row to one label. ON DELETE CASCADE removes
      // entries when their property row is deleted, provided foreign key enforcement is on. The
      // reference to labels is accepted even though labels is created two statements later,
      // because SQLite resolves foreign key targets when rows are written, not when the table is
      // defined.
      String createPropertyLabelEntries = "CREATE TABLE property_label_entries " +
        "(" +
        "id INTEGER PRIMARY KEY NOT NULL," +
        "property_row_id INTEGER NOT NULL," +
        "label_id INTEGER NOT NULL," +
        "search_row_id INTEGER," +
        "created_at INTEGER NOT NULL," +
        "updated_at INTEGER NOT NULL," +
        "FOREIGN KEY(property_row_id) REFERENCES property_row(id) ON DELETE CASCADE," +
        "FOREIGN KEY(label_id) REFERENCES labels(id)" +
        ");";
      if (!isAndroidOreo) database.execSQL(createPropertyLabelEntries);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, createPropertyLabelEntries);

      // Same pattern for searches: one row per search and label pair, cascading when the search is
      // deleted. search_row_id is NOT NULL here, which keeps the NOT IN subquery in step 23 to 24
      // from meeting NULL values.
      String createSearchLabelEntries = "CREATE TABLE search_label_entries " +
        "(" +
        "id INTEGER PRIMARY KEY NOT NULL," +
        "search_row_id INTEGER NOT NULL," +
        "label_id INTEGER NOT NULL," +
        "created_at INTEGER NOT NULL," +
        "updated_at INTEGER NOT NULL," +
        "FOREIGN KEY(search_row_id) REFERENCES searches(id) ON DELETE CASCADE," +
        "FOREIGN KEY(label_id) REFERENCES labels(id)" +
        ");";
      if (!isAndroidOreo) database.execSQL(createSearchLabelEntries);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, createSearchLabelEntries);

      // Labels get an AUTOINCREMENT id, a required name and an internal flag defaulting to 0. The
      // table must exist before Prepopulate.insertMissingLabels runs below.
      String createLabels = "CREATE TABLE labels " +
        "(" +
        "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
        "name TEXT NOT NULL," +
        "internal INTEGER DEFAULT 0 NOT NULL" +
        ");";
      if (!isAndroidOreo) database.execSQL(createLabels);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, createLabels);

      // open_house rows hang off property_row through property_id and are removed with their
      // property when cascading deletes apply. This table is dropped again in step 53 to 54.
      String createOpenHouse = "CREATE TABLE open_house " +
        "(" +
        "id INTEGER PRIMARY KEY NOT NULL," +
        "property_id INTEGER NOT NULL," +
        "start_date INTEGER," +
        "end_date INTEGER," +
        "time_zone TEXT," +
        "dst TEXT," +
        "FOREIGN KEY(property_id) REFERENCES property_row(id) ON DELETE CASCADE" +
        ");";
      if (!isAndroidOreo) database.execSQL(createOpenHouse);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, createOpenHouse);

      // Runs after labels is created and before any label entry is inserted, so the label rows go
      // in before entries that reference labels(id). The same helper is reused by step 22 to 23
      // with a different list.
      Prepopulate.insertMissingLabels(database, Prepopulate.internalLabels);

      //Insert tracking labels for existing content
      Object trackedLabelId = InternalLabel.getTrackedLabel().getId();
      // Tags every existing property_row with the label id bound to the ? placeholder, one entry
      // per property row, with search_row_id left NULL. strftime('%s', 'now') yields the current
      // Unix time in seconds as text, and the INTEGER column affinity stores it as an integer. The
      // id column is omitted, so SQLite assigns it.
      String sqlTrackPropertiesForExistingContent = "INSERT INTO property_label_entries " +
        "(label_id,property_row_id,created_at,updated_at) " +
        "SELECT ?," +
        "property_row.id," +
        "strftime('%s', 'now')," +
        "strftime('%s', 'now') " +
        "FROM property_row;";
      // The bind-argument overload of execSQL passes the label id separately from the SQL text, so
      // the value is never spliced into the statement string.
      if (!isAndroidOreo) database.execSQL(sqlTrackPropertiesForExistingContent, new Object[]{trackedLabelId});
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sqlTrackPropertiesForExistingContent, new Object[]{trackedLabelId});

      Object savedSearchLabelId = InternalLabel.getSavedSearchLabel().getId();
      // Only searches with saved = 1 get this label; a search whose saved is NULL or 0 gets none.
      // This read must happen before searches is rebuilt below, because the rebuilt table has no
      // saved column.
      String sqlAddSavedSearchLabels = "INSERT INTO search_label_entries " +
        "(label_id,search_row_id,created_at,updated_at) " +
        "SELECT ?," + //saved search label
        "searches.id," +
        "strftime('%s', 'now'), " +
        "strftime('%s', 'now') " +
        "FROM searches WHERE saved = 1;"; //only from saved searches
      if (!isAndroidOreo) database.execSQL(sqlAddSavedSearchLabels, new Object[]{savedSearchLabelId});
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sqlAddSavedSearchLabels, new Object[]{savedSearchLabelId});

      Object recentSearchLabelId = InternalLabel.getRecentSearchLabel().getId();
      // Same seeding for recent_search = 1, which step 12 to 13 set from run_times. A search with
      // both saved = 1 and recent_search = 1 ends up with two entries, one per label.
      String sqlAddRecentSearchLabels = "INSERT INTO search_label_entries " +
        "(label_id,search_row_id,created_at,updated_at) " +
        "SELECT ?," + //recent search label
        "searches.id," +
        "strftime('%s', 'now'), " +
        "strftime('%s', 'now') " +
        "FROM searches WHERE recent_search = 1;"; //only from recent searches
      if (!isAndroidOreo) database.execSQL(sqlAddRecentSearchLabels, new Object[]{recentSearchLabelId});
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sqlAddRecentSearchLabels, new Object[]{recentSearchLabelId});

      // Begins the rebuild of searches. The old rows stay available as searches_temp until the
      // copy below is done.
      String sql27 = "ALTER TABLE searches RENAME TO searches_temp;";
      if (!isAndroidOreo) database.execSQL(sql27);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql27);

      // The rebuilt searches table leaves out saved and recent_search, whose values were just
      // turned into label entries above. It adds new_listings, total_count and view_count.
      // view_count NOT NULL DEFAULT 0 lets the copy below omit that column.
      String dropSavedSearchesFlag = "CREATE TABLE searches" +
        "(" +
        "id INTEGER PRIMARY KEY AUTOINCREMENT," +
        "search_id TEXT," +
        "first_run_date INTEGER," +
        "last_run_date INTEGER," +
        "run_times INTEGER," +
        "listings_viewed INTEGER," +
        "member_id TEXT," +
        "search_title TEXT," +
        "mapi_resource_type TEXT," +
        "shape TEXT," +
        "sketch_points TEXT," +
        "lat_span TEXT," +
        "lon_span TEXT," +
        "center TEXT," +
        "address TEXT," +
        "street TEXT," +
        "city TEXT," +
        "county TEXT," +
        "state TEXT," +
        "state_code TEXT," +
        "zip_code TEXT," +
        "radius REAL," +
        "neighborhood TEXT," +
        "search_points TEXT," +
        "price_min INTEGER," +
        "price_max INTEGER," +
        "beds_min INTEGER," +
        "beds_max INTEGER," +
        "baths_min REAL," +
        "baths_max REAL," +
        "sqft_min INTEGER," +
        "sqft_max INTEGER," +
        "lot_sqft_min INTEGER," +
        "lot_sqft_max INTEGER," +
        "age_min INTEGER," +
        "age_max INTEGER," +
        "days_on_market INTEGER," +
        "mls_id TEXT," +
        "sort TEXT," +
        "features TEXT," +
        "mapi_community_features TEXT," +
        "prop_type TEXT," +
        "prop_sub_type TEXT," +
        "prop_status TEXT," +
        "reduced INTEGER," +
        "is_new_listing INTEGER," +
        "is_new_construction INTEGER," +
        "is_recently_sold INTEGER," +
        "is_pending INTEGER," +
        "is_contingent INTEGER," +
        "is_foreclosure INTEGER," +
        "recently_removed_from_mls INTEGER," +
        "dogs INTEGER," +
        "cats INTEGER," +
        "no_pets_allowed INTEGER," +
        "no_pet_policy INTEGER," +
        "created_date INTEGER," +
        "open_house_date_min INTEGER," +
        "open_house_date_max INTEGER," +
        "school_id TEXT," +
        "school_district_id TEXT," +
        "smart_search INTEGER," +
        "new_listings INTEGER," +
        "total_count INTEGER," +
        "view_count INTEGER NOT NULL DEFAULT 0" +
        ");";
      if (!isAndroidOreo) database.execSQL(dropSavedSearchesFlag);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, dropSavedSearchesFlag);

      // Copies by explicit column name, including id, so each search keeps its primary key and the
      // search_row_id values just written to search_label_entries still match. new_listings and
      // total_count are not listed, so copied rows get NULL for them, and view_count gets its
      // default of 0.
      String sql28 = "INSERT INTO searches (id,search_id,first_run_date,last_run_date,run_times,listings_viewed,member_id,search_title," +
        "mapi_resource_type,shape,sketch_points,lat_span,lon_span,center,address,street,city,county,state,state_code,zip_code," +
        "radius,neighborhood,search_points,price_min,price_max,beds_min,beds_max,baths_min,baths_max,sqft_min,sqft_max,lot_sqft_min,lot_sqft_max," +
        "age_min,age_max,days_on_market,mls_id,sort,features,mapi_community_features,prop_type,prop_sub_type,prop_status," +
        "reduced,is_new_listing,is_new_construction,is_recently_sold,is_pending,is_contingent,is_foreclosure,recently_removed_from_mls," +
        "dogs,cats,no_pets_allowed,no_pet_policy,created_date,open_house_date_min,open_house_date_max,school_id,school_district_id,smart_search) " +
        "SELECT id,search_id,first_run_date,last_run_date,run_times,listings_viewed,member_id,search_title," +
        "mapi_resource_type,shape,sketch_points,lat_span,lon_span,center,address,street,city,county,state,state_code,zip_code," +
        "radius,neighborhood,search_points,price_min,price_max,beds_min,beds_max,baths_min,baths_max,sqft_min,sqft_max,lot_sqft_min,lot_sqft_max," +
        "age_min,age_max,days_on_market,mls_id,sort,features,mapi_community_features,prop_type,prop_sub_type,prop_status," +
        "reduced,is_new_listing,is_new_construction,is_recently_sold,is_pending,is_contingent,is_foreclosure,recently_removed_from_mls," +
        "dogs,cats,no_pets_allowed,no_pet_policy,created_date,open_house_date_min,open_house_date_max,school_id,school_district_id,smart_search " +
        "FROM searches_temp;";
      if (!isAndroidOreo) database.execSQL(sql28);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql28);

      // Dropping searches_temp also drops any indexes that belonged to the old searches table.
      String sql29 = "DROP TABLE searches_temp;";
      if (!isAndroidOreo) database.execSQL(sql29);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql29);

      // MapViewRecentSearch goes through the same rename, create, copy and drop sequence. It loses
      // saved and recent_search too and gets the same new columns as searches.
      String sql30 = "ALTER TABLE MapViewRecentSearch RENAME TO MapViewRecentSearch_temp;";
      if (!isAndroidOreo) database.execSQL(sql30);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql30);

      // The column list is identical to the rebuilt searches above. Later steps add the same
      // columns to both tables and copy them by name.
      String sql31 = "CREATE TABLE MapViewRecentSearch" +
        "(" +
        "id INTEGER PRIMARY KEY AUTOINCREMENT," +
        "search_id TEXT," +
        "first_run_date INTEGER," +
        "last_run_date INTEGER," +
        "run_times INTEGER," +
        "listings_viewed INTEGER," +
        "member_id TEXT," +
        "search_title TEXT," +
        "mapi_resource_type TEXT," +
        "shape TEXT," +
        "sketch_points TEXT," +
        "lat_span TEXT," +
        "lon_span TEXT," +
        "center TEXT," +
        "address TEXT," +
        "street TEXT," +
        "city TEXT," +
        "county TEXT," +
        "state TEXT," +
        "state_code TEXT," +
        "zip_code TEXT," +
        "radius REAL," +
        "neighborhood TEXT," +
        "search_points TEXT," +
        "price_min INTEGER," +
        "price_max INTEGER," +
        "beds_min INTEGER," +
        "beds_max INTEGER," +
        "baths_min REAL," +
        "baths_max REAL," +
        "sqft_min INTEGER," +
        "sqft_max INTEGER," +
        "lot_sqft_min INTEGER," +
        "lot_sqft_max INTEGER," +
        "age_min INTEGER," +
        "age_max INTEGER," +
        "days_on_market INTEGER," +
        "mls_id TEXT," +
        "sort TEXT," +
        "features TEXT," +
        "mapi_community_features TEXT," +
        "prop_type TEXT," +
        "prop_sub_type TEXT," +
        "prop_status TEXT," +
        "reduced INTEGER," +
        "is_new_listing INTEGER," +
        "is_new_construction INTEGER," +
        "is_recently_sold INTEGER," +
        "is_pending INTEGER," +
        "is_contingent INTEGER," +
        "is_foreclosure INTEGER," +
        "recently_removed_from_mls INTEGER," +
        "dogs INTEGER," +
        "cats INTEGER," +
        "no_pets_allowed INTEGER," +
        "no_pet_policy INTEGER," +
        "created_date INTEGER," +
        "open_house_date_min INTEGER," +
        "open_house_date_max INTEGER," +
        "school_id TEXT," +
        "school_district_id TEXT," +
        "smart_search INTEGER," +
        "new_listings INTEGER," +
        "total_count INTEGER," +
        "view_count INTEGER NOT NULL DEFAULT 0" +
        ");";
      if (!isAndroidOreo) database.execSQL(sql31);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql31);

      // Same explicit-name copy as for searches, preserving ids. MapViewRecentSearch rows received
      // no label entries above, so their saved and recent_search values are discarded here.
      String sql32 = "INSERT INTO MapViewRecentSearch (id,search_id,first_run_date,last_run_date,run_times,listings_viewed,member_id,search_title," +
        "mapi_resource_type,shape,sketch_points,lat_span,lon_span,center,address,street,city,county,state,state_code,zip_code," +
        "radius,neighborhood,search_points,price_min,price_max,beds_min,beds_max,baths_min,baths_max,sqft_min,sqft_max,lot_sqft_min,lot_sqft_max," +
        "age_min,age_max,days_on_market,mls_id,sort,features,mapi_community_features,prop_type,prop_sub_type,prop_status," +
        "reduced,is_new_listing,is_new_construction,is_recently_sold,is_pending,is_contingent,is_foreclosure,recently_removed_from_mls," +
        "dogs,cats,no_pets_allowed,no_pet_policy,created_date,open_house_date_min,open_house_date_max,school_id,school_district_id,smart_search) " +
        "SELECT id,search_id,first_run_date,last_run_date,run_times,listings_viewed,member_id,search_title," +
        "mapi_resource_type,shape,sketch_points,lat_span,lon_span,center,address,street,city,county,state,state_code,zip_code," +
        "radius,neighborhood,search_points,price_min,price_max,beds_min,beds_max,baths_min,baths_max,sqft_min,sqft_max,lot_sqft_min,lot_sqft_max," +
        "age_min,age_max,days_on_market,mls_id,sort,features,mapi_community_features,prop_type,prop_sub_type,prop_status," +
        "reduced,is_new_listing,is_new_construction,is_recently_sold,is_pending,is_contingent,is_foreclosure,recently_removed_from_mls," +
        "dogs,cats,no_pets_allowed,no_pet_policy,created_date,open_house_date_min,open_house_date_max,school_id,school_district_id,smart_search " +
        "FROM MapViewRecentSearch_temp;";
      if (!isAndroidOreo) database.execSQL(sql32);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql32);

      String sql33 = "DROP TABLE MapViewRecentSearch_temp;";
      if (!isAndroidOreo) database.execSQL(sql33);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql33);

      // Indexes are created last, once every table they cover has its final shape. None uses IF
      // NOT EXISTS, so an index name that already exists makes its statement throw and aborts the
      // step.
      String createIndex1 = "CREATE INDEX " +
        "index_notifications " +
        "ON notification_row" +
        "(property_row_id)";
      if (!isAndroidOreo) database.execSQL(createIndex1);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, createIndex1);

      String createIndex2 = "CREATE INDEX " +
        "index_open_house " +
        "ON open_house" +
        "(property_id)";
      if (!isAndroidOreo) database.execSQL(createIndex2);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, createIndex2);

      // Built on the rebuilt searches table. Step 29 to 30 creates it again after rebuilding
      // searches once more, because an index is dropped together with its table.
      String createIndex3 = "CREATE INDEX " +
        "index_searches " +
        "ON searches" +
        "(created_date, last_run_date)";
      if (!isAndroidOreo) database.execSQL(createIndex3);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, createIndex3);

      String createIndex4 = "CREATE INDEX " +
        "index_property_row " +
        "ON property_row" +
        "(view_count)";
      if (!isAndroidOreo) database.execSQL(createIndex4);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, createIndex4);

      // Each entry table gets two indexes. The composite one serves lookups by owner row and then
      // label; the single-column label_id index covers lookups by label alone, which the composite
      // index cannot serve because label_id is not its leading column.
      String createIndex5 = "CREATE INDEX " +
        "index_search_label_entries " +
        "ON search_label_entries" +
        "(search_row_id, label_id)";
      if (!isAndroidOreo) database.execSQL(createIndex5);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, createIndex5);

      String createIndex6 = "CREATE INDEX " +
        "index_property_label_entries " +
        "ON property_label_entries" +
        "(property_row_id, label_id)";
      if (!isAndroidOreo) database.execSQL(createIndex6);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, createIndex6);

      String createIndex7 = "CREATE INDEX " +
        "index_search_label_id " +
        "ON search_label_entries" +
        "(label_id)";
      if (!isAndroidOreo) database.execSQL(createIndex7);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, createIndex7);

      String createIndex8 = "CREATE INDEX " +
        "index_property_label_id " +
        "ON property_label_entries" +
        "(label_id)";
      if (!isAndroidOreo) database.execSQL(createIndex8);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, createIndex8);
    }


  };


  /**
   * Step 21 to 22 adds email and push settings columns to notification_settings. It then rewrites
   * the old notification_frequency values into the new scheme.
   */
  private static final Migration MIGRATION_21_22 =
    new Migration(21, 22) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        boolean isAndroidOreo = (Object) database instanceof SQLiteDatabase;

        // The value is concatenated into the DDL text, so sql1 ends in DEFAULT 0 and existing rows
        // get 0 in both flag columns.
        int DEFAULT_VALUE = 0; // 0 -> false, 1 -> true;

        String sql1 = "ALTER TABLE notification_settings ADD is_home_alert_email_enabled INTEGER DEFAULT " + DEFAULT_VALUE + ";";
        if (!isAndroidOreo) database.execSQL(sql1);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql1);

        // home_alert_email_frequency has no default, so it is NULL for every existing settings
        // row.
        String sql2 = "ALTER TABLE notification_settings ADD home_alert_email_frequency TEXT;";
        if (!isAndroidOreo) database.execSQL(sql2);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql2);

        String sql3 = "ALTER TABLE notification_settings ADD is_push_notification_enabled INTEGER DEFAULT " + DEFAULT_VALUE + ";";
        if (!isAndroidOreo) database.execSQL(sql3);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql3);

        // Migrate existing notification frequency values:
        // 'immediate' and 'once_a_day' are now in the 'is_push_notification_enabled' column
        String sql4 = "UPDATE notification_settings SET " +
          "is_push_notification_enabled = 1 " +
          "WHERE notification_frequency IN ('immediate', 'once_a_day');";
        // Must run before the two frequency rewrites below, because it reads the old values
        // 'immediate' and 'once_a_day' that those statements replace. Rows with any other
        // frequency keep is_push_notification_enabled at 0.
        if (!isAndroidOreo) database.execSQL(sql4);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql4);

        // Migrate 'immediate' and 'disabled' to 'realtime' in the 'notification_frequency' column
        String sql5 = "UPDATE notification_settings SET notification_frequency = 'realtime' " +
          "WHERE notification_frequency IN ('immediate', 'disabled');";
        // A row with 'immediate' ends with push enabled set to 1 and frequency 'realtime'. A row
        // with 'disabled' also becomes 'realtime' but keeps push enabled at 0, since the previous
        // statement did not match it.
        if (!isAndroidOreo) database.execSQL(sql5);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql5);

        String sql6 = "UPDATE notification_settings SET notification_frequency = 'daily' " +
          "WHERE notification_frequency = 'once_a_day';";
        // A row with 'once_a_day' ends with push enabled set to 1 and frequency 'daily'. Values
        // that none of the three statements match, NULL included, are left as they were.
        if (!isAndroidOreo) database.execSQL(sql6);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql6);
      }
    };

  /**
   * Step 22 to 23 runs no SQL of its own. It hands Prepopulate.extendedInternalLabels to the same
   * Prepopulate.insertMissingLabels helper used in step 20 to 21.
   */
  private static final Migration MIGRATION_22_23 =
    new Migration(22, 23) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        Prepopulate.insertMissingLabels(database, Prepopulate.extendedInternalLabels);
      }
    };

  /**
   * Step 23 to 24 deletes the search label entries of two labels whose ids come from
   * InternalLabel. It then deletes every search left with no label entry at all.
   */
  private static final Migration MIGRATION_23_24 =
    new Migration(23, 24) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        boolean isAndroidOreo = (Object) database instanceof SQLiteDatabase;

        Object hiddenLabelIdLast48 = InternalLabel.getHiddenLast48Label().getId();
        // The subquery is correlated. For a given entry row, it yields every searches id when that
        // entry's label_id equals the bound id, and nothing otherwise. So an entry is deleted when
        // its label is the bound one and its search_row_id names an existing search; entries with
        // that label whose search is gone stay.
        String sqlRemoveHiddenLast48 = "DELETE FROM search_label_entries " +
          "WHERE search_row_id IN (" +
          "SELECT id FROM searches" + " WHERE search_label_entries.label_id = " +
          "?" +
          ");";

        if (!isAndroidOreo) database.execSQL(sqlRemoveHiddenLast48, new Object[]{hiddenLabelIdLast48});
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sqlRemoveHiddenLast48, new Object[]{hiddenLabelIdLast48});

        // Same delete with the id of a second label. The two statements differ only in the bound
        // value.
        Object hiddenLabelIdRecent = InternalLabel.getHiddenRecentLabel().getId();
        String sqlRemoveHiddenRecent = "DELETE FROM search_label_entries " +
          "WHERE search_row_id IN (" +
          "SELECT id FROM searches" + " WHERE search_label_entries.label_id = " +
          "?" +
          ");";

        if (!isAndroidOreo) database.execSQL(sqlRemoveHiddenRecent, new Object[]{hiddenLabelIdRecent});
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sqlRemoveHiddenRecent, new Object[]{hiddenLabelIdRecent});

        // Runs after both deletes, so it removes searches whose only entries used the two labels,
        // along with searches that never had an entry. Example: search 5 still has another entry
        // and search 7 had only a removed one, so 7 is deleted and 5 stays. NOT IN behaves
        // predictably here because search_row_id was created NOT NULL.
        String sqlRemoveDeadReferences = "DELETE FROM searches " +
          "WHERE id NOT IN " +
          "(" +
          "SELECT search_row_id FROM search_label_entries" +
          ");";
        if (!isAndroidOreo) database.execSQL(sqlRemoveDeadReferences);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sqlRemoveDeadReferences);
      }
    };

  /**
   * Step 24 to 25 adds list_date to property_row and seeds it from the existing last_update_date.
   */
  private static final Migration MIGRATION_24_25 =
    new Migration(24, 25) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        boolean isAndroidOreo = (Object) database instanceof SQLiteDatabase;

        String sqlAddNewListDate = "ALTER TABLE property_row ADD list_date INTEGER;";
        if (!isAndroidOreo) database.execSQL(sqlAddNewListDate);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sqlAddNewListDate);

        // Copies row by row with no WHERE clause, so a row whose last_update_date is NULL gets a
        // NULL list_date. It must follow the ALTER above, which creates the target column.
        String sqlCopyExistingData = "UPDATE property_row SET " +
          "list_date = last_update_date;";
        if (!isAndroidOreo) database.execSQL(sqlCopyExistingData);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sqlCopyExistingData);
      }
    };

  /**
   * Step 25 to 26 creates commute_searches, which starts empty. It uses the same column list as
   * the searches table rebuilt in step 20 to 21, plus location_suggestion and two NOT NULL DEFAULT
   * 0 columns, travel_time and with_traffic.
   */
  private static final Migration MIGRATION_25_26 =
    new Migration(25, 26) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        String sqlCreateNewTable = "CREATE TABLE " +
          "commute_searches" + "(" +
          "id INTEGER PRIMARY KEY AUTOINCREMENT," +
          "search_id TEXT," +
          "first_run_date INTEGER," +
          "last_run_date INTEGER," +
          "run_times INTEGER," +
          "listings_viewed INTEGER," +
          "member_id TEXT," +
          "search_title TEXT," +
          "mapi_resource_type TEXT," +
          "shape TEXT," +
          "sketch_points TEXT," +
          "lat_span TEXT," +
          "lon_span TEXT," +
          "center TEXT," +
          "address TEXT," +
          "street TEXT," +
          "city TEXT," +
          "county TEXT," +
          "state TEXT," +
          "state_code TEXT," +
          "zip_code TEXT," +
          "radius REAL," +
          "neighborhood TEXT," +
          "search_points TEXT," +
          "price_min INTEGER," +
          "price_max INTEGER," +
          "beds_min INTEGER," +
          "beds_max INTEGER," +
          "baths_min REAL," +
          "baths_max REAL," +
          "sqft_min INTEGER," +
          "sqft_max INTEGER," +
          "lot_sqft_min INTEGER," +
          "lot_sqft_max INTEGER," +
          "age_min INTEGER," +
          "age_max INTEGER," +
          "days_on_market INTEGER," +
          "mls_id TEXT," +
          "sort TEXT," +
          "features TEXT," +
          "mapi_community_features TEXT," +
          "prop_type TEXT," +
          "prop_sub_type TEXT," +
          "prop_status TEXT," +
          "reduced INTEGER," +
          "is_new_listing INTEGER," +
          "is_new_construction INTEGER," +
          "is_recently_sold INTEGER," +
          "is_pending INTEGER," +
          "is_contingent INTEGER," +
          "is_foreclosure INTEGER," +
          "recently_removed_from_mls INTEGER," +
          "dogs INTEGER," +
          "cats INTEGER," +
          "no_pets_allowed INTEGER," +
          "no_pet_policy INTEGER," +
          "created_date INTEGER," +
          "open_house_date_min INTEGER," +
          "open_house_date_max INTEGER," +
          "school_id TEXT," +
          "school_district_id TEXT," +
          "smart_search INTEGER," +
          "new_listings INTEGER," +
          "total_count INTEGER," +
          "view_count INTEGER NOT NULL DEFAULT 0," +
          "location_suggestion TEXT," +
          "travel_time INTEGER NOT NULL DEFAULT 0," +
          "with_traffic INTEGER NOT NULL DEFAULT 0" +
          ");";

        // The condition is written negated with the branches swapped, but it picks the same path
        // as the flag-based steps.
        if (!((Object) database instanceof SQLiteDatabase))
          database.execSQL(sqlCreateNewTable);
        else
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sqlCreateNewTable);
      }
    };

  /**
   * Step 26 to 27 adds is_new_plan to all three search tables. commute_searches must already exist
   * from step 25 to 26.
   */
  private static final Migration MIGRATION_26_27 =
    new Migration(26, 27) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        boolean isAndroidOreo = (Object) database instanceof SQLiteDatabase;

        String sql1 = "ALTER TABLE searches ADD is_new_plan INTEGER;";
        if (!isAndroidOreo) database.execSQL(sql1);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql1);

        // The step-29-to-30 rebuilds copy is_new_plan by name out of each of the three tables, so
        // each one needs it.
        String sql2 = "ALTER TABLE commute_searches ADD is_new_plan INTEGER;";
        if (!isAndroidOreo) database.execSQL(sql2);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql2);

        String sql3 = "ALTER TABLE MapViewRecentSearch ADD is_new_plan INTEGER;";
        if (!isAndroidOreo) database.execSQL(sql3);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql3);
      }
    };

  /**
   * Step 27 to 28 adds a nullable spec_id text column to property_row.
   */
  private static final Migration MIGRATION_27_28 =
    new Migration(27, 28) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        String addSpecIdSql = "ALTER TABLE property_row ADD spec_id TEXT;";

        if (!((Object) database instanceof SQLiteDatabase))
          database.execSQL(addSpecIdSql);
        else
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, addSpecIdSql);
      }
    };

  /**
   * Step 28 to 29 adds hoa_historic_fee and hoa_fee_max to each of the three search tables. The
   * next step removes hoa_historic_fee again by rebuilding them.
   */
  private static final Migration MIGRATION_28_29 = new Migration(28, 29) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      boolean isAndroidOreo = (Object) database instanceof SQLiteDatabase;

      String sql1 = "ALTER TABLE searches ADD hoa_historic_fee INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql1);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql1);

      String sql2 = "ALTER TABLE searches ADD hoa_fee_max REAL;";
      if (!isAndroidOreo) database.execSQL(sql2);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql2);

      String sql3 = "ALTER TABLE commute_searches ADD hoa_historic_fee INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql3);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql3);

      String sql4 = "ALTER TABLE commute_searches ADD hoa_fee_max REAL;";
      if (!isAndroidOreo) database.execSQL(sql4);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql4);

      // hoa_historic_fee is INTEGER while hoa_fee_max is REAL. The next step copies the integer
      // column into no_hoa_fee.
      String sql5 = "ALTER TABLE MapViewRecentSearch ADD hoa_historic_fee INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql5);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql5);

      String sql6 = "ALTER TABLE MapViewRecentSearch ADD hoa_fee_max REAL;";
      if (!isAndroidOreo) database.execSQL(sql6);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql6);
    }
  };

  /**
   * Step 29 to 30 rebuilds searches, MapViewRecentSearch and commute_searches so that
   * hoa_historic_fee disappears and no_hoa_fee and hoa_fee_optional appear. Each rebuild follows
   * rename, create, copy by column name and drop, and index_searches is recreated once searches is
   * rebuilt.
   */
  private static final Migration MIGRATION_29_30 = new Migration(29, 30) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      boolean isAndroidOreo = (Object) database instanceof SQLiteDatabase;

      String sql1 = "ALTER TABLE searches RENAME TO searches_temp;";
      if (!isAndroidOreo) database.execSQL(sql1);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql1);

      // The new searches shape keeps hoa_fee_max and is_new_plan, adds no_hoa_fee and
      // hoa_fee_optional, and has no hoa_historic_fee column.
      String dropDupPriceFlag = "CREATE TABLE searches" +
        "(" +
        "id INTEGER PRIMARY KEY AUTOINCREMENT," +
        "search_id TEXT," +
        "first_run_date INTEGER," +
        "last_run_date INTEGER," +
        "run_times INTEGER," +
        "listings_viewed INTEGER," +
        "member_id TEXT," +
        "search_title TEXT," +
        "mapi_resource_type TEXT," +
        "shape TEXT," +
        "sketch_points TEXT," +
        "lat_span TEXT," +
        "lon_span TEXT," +
        "center TEXT," +
        "address TEXT," +
        "street TEXT," +
        "city TEXT," +
        "county TEXT," +
        "state TEXT," +
        "state_code TEXT," +
        "zip_code TEXT," +
        "radius REAL," +
        "neighborhood TEXT," +
        "search_points TEXT," +
        "price_min INTEGER," +
        "price_max INTEGER," +
        "beds_min INTEGER," +
        "beds_max INTEGER," +
        "baths_min REAL," +
        "baths_max REAL," +
        "sqft_min INTEGER," +
        "sqft_max INTEGER," +
        "lot_sqft_min INTEGER," +
        "lot_sqft_max INTEGER," +
        "age_min INTEGER," +
        "age_max INTEGER," +
        "days_on_market INTEGER," +
        "mls_id TEXT," +
        "sort TEXT," +
        "features TEXT," +
        "mapi_community_features TEXT," +
        "prop_type TEXT," +
        "prop_sub_type TEXT," +
        "prop_status TEXT," +
        "reduced INTEGER," +
        "is_new_listing INTEGER," +
        "is_new_construction INTEGER," +
        "is_recently_sold INTEGER," +
        "is_pending INTEGER," +
        "is_contingent INTEGER," +
        "is_foreclosure INTEGER," +
        "recently_removed_from_mls INTEGER," +
        "dogs INTEGER," +
        "cats INTEGER," +
        "no_pets_allowed INTEGER," +
        "no_pet_policy INTEGER," +
        "created_date INTEGER," +
        "open_house_date_min INTEGER," +
        "open_house_date_max INTEGER," +
        "school_id TEXT," +
        "school_district_id TEXT," +
        "smart_search INTEGER," +
        "new_listings INTEGER," +
        "total_count INTEGER," +
        "view_count INTEGER NOT NULL DEFAULT 0," +
        "is_new_plan INTEGER," +
        "no_hoa_fee INTEGER," +
        "hoa_fee_max REAL," +
        "hoa_fee_optional REAL" +
        ");";
      if (!isAndroidOreo) database.execSQL(dropDupPriceFlag);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, dropDupPriceFlag);

      // The two column lists pair up by position, so the old hoa_historic_fee values are written
      // into no_hoa_fee. ids are preserved, so search_label_entries still match. hoa_fee_optional,
      // new_listings and total_count are not listed and come out NULL, and view_count takes its
      // default of 0 on every copied row.
      String sql2 = "INSERT INTO searches (id,search_id,first_run_date,last_run_date,run_times,listings_viewed,member_id,search_title," +
        "mapi_resource_type,shape,sketch_points,lat_span,lon_span,center,address,street,city,county,state,state_code,zip_code," +
        "radius,neighborhood,search_points,price_min,price_max,beds_min,beds_max,baths_min,baths_max,sqft_min,sqft_max,lot_sqft_min,lot_sqft_max," +
        "age_min,age_max,days_on_market,mls_id,sort,features,mapi_community_features,prop_type,prop_sub_type,prop_status," +
        "reduced,is_new_listing,is_new_construction,is_recently_sold,is_pending,is_contingent,is_foreclosure,recently_removed_from_mls," +
        "dogs,cats,no_pets_allowed,no_pet_policy,created_date,open_house_date_min,open_house_date_max,school_id,school_district_id,smart_search," +
        "is_new_plan,no_hoa_fee,hoa_fee_max) " +
        "SELECT id,search_id,first_run_date,last_run_date,run_times,listings_viewed,member_id,search_title," +
        "mapi_resource_type,shape,sketch_points,lat_span,lon_span,center,address,street,city,county,state,state_code,zip_code," +
        "radius,neighborhood,search_points,price_min,price_max,beds_min,beds_max,baths_min,baths_max,sqft_min,sqft_max,lot_sqft_min,lot_sqft_max," +
        "age_min,age_max,days_on_market,mls_id,sort,features,mapi_community_features,prop_type,prop_sub_type,prop_status," +
        "reduced,is_new_listing,is_new_construction,is_recently_sold,is_pending,is_contingent,is_foreclosure,recently_removed_from_mls," +
        "dogs,cats,no_pets_allowed,no_pet_policy,created_date,open_house_date_min,open_house_date_max,school_id,school_district_id,smart_search," +
        "is_new_plan,hoa_historic_fee,hoa_fee_max " +
        "FROM searches_temp;";
      if (!isAndroidOreo) database.execSQL(sql2);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql2);

      // Dropping the renamed table also drops index_searches, which moved with it on the rename.
      // That is why the index is created again a few statements below.
      String sql3 = "DROP TABLE searches_temp;";
      if (!isAndroidOreo) database.execSQL(sql3);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql3);

      // MapViewRecentSearch gets the identical treatment, with the same column mapping and the
      // same NULL and default outcomes as searches.
      String sql4 = "ALTER TABLE MapViewRecentSearch RENAME TO MapViewRecentSearch_temp;";
      if (!isAndroidOreo) database.execSQL(sql4);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql4);

      String sql5 = "CREATE TABLE MapViewRecentSearch" +
        "(" +
        "id INTEGER PRIMARY KEY AUTOINCREMENT," +
        "search_id TEXT," +
        "first_run_date INTEGER," +
        "last_run_date INTEGER," +
        "run_times INTEGER," +
        "listings_viewed INTEGER," +
        "member_id TEXT," +
        "search_title TEXT," +
        "mapi_resource_type TEXT," +
        "shape TEXT," +
        "sketch_points TEXT," +
        "lat_span TEXT," +
        "lon_span TEXT," +
        "center TEXT," +
        "address TEXT," +
        "street TEXT," +
        "city TEXT," +
        "county TEXT," +
        "state TEXT," +
        "state_code TEXT," +
        "zip_code TEXT," +
        "radius REAL," +
        "neighborhood TEXT," +
        "search_points TEXT," +
        "price_min INTEGER," +
        "price_max INTEGER," +
        "beds_min INTEGER," +
        "beds_max INTEGER," +
        "baths_min REAL," +
        "baths_max REAL," +
        "sqft_min INTEGER," +
        "sqft_max INTEGER," +
        "lot_sqft_min INTEGER," +
        "lot_sqft_max INTEGER," +
        "age_min INTEGER," +
        "age_max INTEGER," +
        "days_on_market INTEGER," +
        "mls_id TEXT," +
        "sort TEXT," +
        "features TEXT," +
        "mapi_community_features TEXT," +
        "prop_type TEXT," +
        "prop_sub_type TEXT," +
        "prop_status TEXT," +
        "reduced INTEGER," +
        "is_new_listing INTEGER," +
        "is_new_construction INTEGER," +
        "is_recently_sold INTEGER," +
        "is_pending INTEGER," +
        "is_contingent INTEGER," +
        "is_foreclosure INTEGER," +
        "recently_removed_from_mls INTEGER," +
        "dogs INTEGER," +
        "cats INTEGER," +
        "no_pets_allowed INTEGER," +
        "no_pet_policy INTEGER," +
        "created_date INTEGER," +
        "open_house_date_min INTEGER," +
        "open_house_date_max INTEGER," +
        "school_id TEXT," +
        "school_district_id TEXT," +
        "smart_search INTEGER," +
        "new_listings INTEGER," +
        "total_count INTEGER," +
        "view_count INTEGER NOT NULL DEFAULT 0," +
        "is_new_plan INTEGER," +
        "no_hoa_fee INTEGER," +
        "hoa_fee_max REAL," +
        "hoa_fee_optional REAL" +
        ");";
      if (!isAndroidOreo) database.execSQL(sql5);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql5);

      // Same positional pairing as for searches: hoa_historic_fee lands in no_hoa_fee, and ids are
      // kept.
      String sql6 = "INSERT INTO MapViewRecentSearch (id,search_id,first_run_date,last_run_date,run_times,listings_viewed,member_id,search_title," +
        "mapi_resource_type,shape,sketch_points,lat_span,lon_span,center,address,street,city,county,state,state_code,zip_code," +
        "radius,neighborhood,search_points,price_min,price_max,beds_min,beds_max,baths_min,baths_max,sqft_min,sqft_max,lot_sqft_min,lot_sqft_max," +
        "age_min,age_max,days_on_market,mls_id,sort,features,mapi_community_features,prop_type,prop_sub_type,prop_status," +
        "reduced,is_new_listing,is_new_construction,is_recently_sold,is_pending,is_contingent,is_foreclosure,recently_removed_from_mls," +
        "dogs,cats,no_pets_allowed,no_pet_policy,created_date,open_house_date_min,open_house_date_max,school_id,school_district_id,smart_search," +
        "is_new_plan,no_hoa_fee,hoa_fee_max) " +
        "SELECT id,search_id,first_run_date,last_run_date,run_times,listings_viewed,member_id,search_title," +
        "mapi_resource_type,shape,sketch_points,lat_span,lon_span,center,address,street,city,county,state,state_code,zip_code," +
        "radius,neighborhood,search_points,price_min,price_max,beds_min,beds_max,baths_min,baths_max,sqft_min,sqft_max,lot_sqft_min,lot_sqft_max," +
        "age_min,age_max,days_on_market,mls_id,sort,features,mapi_community_features,prop_type,prop_sub_type,prop_status," +
        "reduced,is_new_listing,is_new_construction,is_recently_sold,is_pending,is_contingent,is_foreclosure,recently_removed_from_mls," +
        "dogs,cats,no_pets_allowed,no_pet_policy,created_date,open_house_date_min,open_house_date_max,school_id,school_district_id,smart_search," +
        "is_new_plan,hoa_historic_fee,hoa_fee_max " +
        "FROM MapViewRecentSearch_temp;";
      if (!isAndroidOreo) database.execSQL(sql6);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql6);

      String sql7 = "DROP TABLE MapViewRecentSearch_temp;";
      if (!isAndroidOreo) database.execSQL(sql7);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql7);

      // Recreates the index that was dropped with searches_temp. The name is free again, so the
      // plain CREATE INDEX succeeds.
      String sql8 = "CREATE INDEX " +
        "index_searches " +
        "ON searches" +
        "(created_date, last_run_date)";
      if (!isAndroidOreo) database.execSQL(sql8);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql8);

      String sql9 = "ALTER TABLE commute_searches RENAME TO commute_searches_temp;";
      if (!isAndroidOreo) database.execSQL(sql9);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql9);

      // commute_searches keeps its three commute columns and gains the same hoa changes as the
      // other two tables.
      String sql10 = "CREATE TABLE " +
        "commute_searches" + "(" +
        "id INTEGER PRIMARY KEY AUTOINCREMENT," +
        "search_id TEXT," +
        "first_run_date INTEGER," +
        "last_run_date INTEGER," +
        "run_times INTEGER," +
        "listings_viewed INTEGER," +
        "member_id TEXT," +
        "search_title TEXT," +
        "mapi_resource_type TEXT," +
        "shape TEXT," +
        "sketch_points TEXT," +
        "lat_span TEXT," +
        "lon_span TEXT," +
        "center TEXT," +
        "address TEXT," +
        "street TEXT," +
        "city TEXT," +
        "county TEXT," +
        "state TEXT," +
        "state_code TEXT," +
        "zip_code TEXT," +
        "radius REAL," +
        "neighborhood TEXT," +
        "search_points TEXT," +
        "price_min INTEGER," +
        "price_max INTEGER," +
        "beds_min INTEGER," +
        "beds_max INTEGER," +
        "baths_min REAL," +
        "baths_max REAL," +
        "sqft_min INTEGER," +
        "sqft_max INTEGER," +
        "lot_sqft_min INTEGER," +
        "lot_sqft_max INTEGER," +
        "age_min INTEGER," +
        "age_max INTEGER," +
        "days_on_market INTEGER," +
        "mls_id TEXT," +
        "sort TEXT," +
        "features TEXT," +
        "mapi_community_features TEXT," +
        "prop_type TEXT," +
        "prop_sub_type TEXT," +
        "prop_status TEXT," +
        "reduced INTEGER," +
        "is_new_listing INTEGER," +
        "is_new_construction INTEGER," +
        "is_recently_sold INTEGER," +
        "is_pending INTEGER," +
        "is_contingent INTEGER," +
        "is_foreclosure INTEGER," +
        "recently_removed_from_mls INTEGER," +
        "dogs INTEGER," +
        "cats INTEGER," +
        "no_pets_allowed INTEGER," +
        "no_pet_policy INTEGER," +
        "created_date INTEGER," +
        "open_house_date_min INTEGER," +
        "open_house_date_max INTEGER," +
        "school_id TEXT," +
        "school_district_id TEXT," +
        "smart_search INTEGER," +
        "new_listings INTEGER," +
        "total_count INTEGER," +
        "view_count INTEGER NOT NULL DEFAULT 0," +
        "location_suggestion TEXT," +
        "travel_time INTEGER NOT NULL DEFAULT 0," +
        "with_traffic INTEGER NOT NULL DEFAULT 0," +
        "is_new_plan INTEGER," +
        "no_hoa_fee INTEGER," +
        "hoa_fee_max REAL," +
        "hoa_fee_optional REAL" +
        ");";
      if (!isAndroidOreo) database.execSQL(sql10);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql10);

      // This copy also carries new_listings, total_count, view_count and the three commute columns
      // across. hoa_historic_fee again lands in no_hoa_fee, and hoa_fee_optional starts NULL.
      String sql11 = "INSERT INTO commute_searches (id,search_id,first_run_date,last_run_date,run_times,listings_viewed,member_id,search_title," +
        "mapi_resource_type,shape,sketch_points,lat_span,lon_span,center,address,street,city,county,state,state_code,zip_code," +
        "radius,neighborhood,search_points,price_min,price_max,beds_min,beds_max,baths_min,baths_max,sqft_min,sqft_max," +
        "lot_sqft_min,lot_sqft_max,age_min,age_max,days_on_market,mls_id,sort,features,mapi_community_features,prop_type," +
        "prop_sub_type,prop_status,reduced,is_new_listing,is_new_construction,is_recently_sold,is_pending,is_contingent,is_foreclosure," +
        "recently_removed_from_mls,dogs,cats,no_pets_allowed,no_pet_policy,created_date,open_house_date_min,open_house_date_max," +
        "school_id,school_district_id,smart_search,new_listings,total_count,view_count,location_suggestion,travel_time," +
        "with_traffic,is_new_plan,no_hoa_fee,hoa_fee_max) " +
        "SELECT id,search_id,first_run_date,last_run_date,run_times,listings_viewed,member_id,search_title," +
        "mapi_resource_type,shape,sketch_points,lat_span,lon_span,center,address,street,city,county,state,state_code,zip_code," +
        "radius,neighborhood,search_points,price_min,price_max,beds_min,beds_max,baths_min,baths_max,sqft_min,sqft_max,lot_sqft_min,lot_sqft_max," +
        "age_min,age_max,days_on_market,mls_id,sort,features,mapi_community_features,prop_type,prop_sub_type,prop_status," +
        "reduced,is_new_listing,is_new_construction,is_recently_sold,is_pending,is_contingent,is_foreclosure,recently_removed_from_mls," +
        "dogs,cats,no_pets_allowed,no_pet_policy,created_date,open_house_date_min,open_house_date_max,school_id,school_district_id,smart_search," +
        "new_listings,total_count,view_count,location_suggestion,travel_time,with_traffic,is_new_plan,hoa_historic_fee,hoa_fee_max " +
        "FROM commute_searches_temp;";
      if (!isAndroidOreo) database.execSQL(sql11);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql11);

      // No index on commute_searches is created anywhere in this class, so nothing needs
      // recreating after this drop.
      String sql12 = "DROP TABLE commute_searches_temp;";
      if (!isAndroidOreo) database.execSQL(sql12);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql12);
    }
  };

  /**
   * Step 30 to 31 adds has_matterport and has_virtual_tour to all three search tables, six ALTER
   * statements in all.
   */
  private static final Migration MIGRATION_30_31 = new Migration(30, 31) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      boolean isAndroidOreo = (Object) database instanceof SQLiteDatabase;

      String sql1 = "ALTER TABLE searches ADD has_matterport INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql1);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql1);

      String sql2 = "ALTER TABLE searches ADD has_virtual_tour INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql2);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql2);

      String sql3 = "ALTER TABLE commute_searches ADD has_matterport INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql3);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql3);

      String sql4 = "ALTER TABLE commute_searches ADD has_virtual_tour INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql4);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql4);

      String sql5 = "ALTER TABLE MapViewRecentSearch ADD has_matterport INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql5);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql5);

      String sql6 = "ALTER TABLE MapViewRecentSearch ADD has_virtual_tour INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql6);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql6);
    }
  };

  /**
   * Step 31 to 32 uses ADD COLUMN with NOT NULL DEFAULT 0. The default is what lets SQLite add a
   * NOT NULL column to a table that already has rows, and each of those rows reads 0.
   */
  private static final Migration MIGRATION_31_32 =
    new Migration(31, 32) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        String sql = "ALTER TABLE notification_settings ADD COLUMN is_pcx_inapp_push_enabled INTEGER NOT NULL DEFAULT 0;";
        if ((Object) database instanceof SQLiteDatabase) SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql);
        else database.execSQL(sql);
      }
    };

  /**
   * Step 32 to 33 adds has_tour to each search table. The skipped numbers in the variable names
   * have no effect on what runs.
   */
  private static final Migration MIGRATION_32_33 = new Migration(32, 33) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      boolean isAndroidOreo = (Object) database instanceof SQLiteDatabase;

      String sql1 = "ALTER TABLE searches ADD has_tour INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql1);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql1);

      String sql3 = "ALTER TABLE commute_searches ADD has_tour INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql3);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql3);

      String sql5 = "ALTER TABLE MapViewRecentSearch ADD has_tour INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql5);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql5);
    }
  };

  /**
   * Step 33 to 34 adds a nullable hide_foreclosure column to all three search tables.
   */
  private static final Migration MIGRATION_33_34 = new Migration(33, 34) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      boolean isAndroidOreo = (Object) database instanceof SQLiteDatabase;

      String sql1 = "ALTER TABLE searches ADD hide_foreclosure INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql1);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql1);

      String sql2 = "ALTER TABLE commute_searches ADD hide_foreclosure INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql2);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql2);

      String sql3 = "ALTER TABLE MapViewRecentSearch ADD hide_foreclosure INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql3);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql3);
    }
  };

  /**
   * Step 34 to 35 adds has_leadform and lead_forms to property_row, both NULL on existing rows.
   */
  private static final Migration MIGRATION_34_35 = new Migration(34, 35) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      boolean isAndroidOreo = (Object) database instanceof SQLiteDatabase;

      String sql1 = "ALTER TABLE property_row ADD has_leadform INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql1);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql1);

      String sql2 = "ALTER TABLE property_row ADD lead_forms TEXT;";
      if (!isAndroidOreo) database.execSQL(sql2);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql2);
    }
  };

  /**
   * Step 35 to 36 adds a nullable price_reduced_amount integer to property_row.
   */
  private static final Migration MIGRATION_35_36 =
    new Migration(35, 36) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        String sql = "ALTER TABLE property_row ADD price_reduced_amount INTEGER;";
        if ((Object) database instanceof SQLiteDatabase) SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql);
        else database.execSQL(sql);
      }
    };

  /**
   * Step 36 to 37 adds hide_senior_community and is_senior_community to each search table, issued
   * column by column rather than table by table.
   */
  private static final Migration MIGRATION_36_37 = new Migration(36, 37) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      boolean isAndroidOreo = (Object) database instanceof SQLiteDatabase;

      String sql1 = "ALTER TABLE searches ADD hide_senior_community INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql1);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql1);

      String sql2 = "ALTER TABLE commute_searches ADD hide_senior_community INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql2);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql2);

      String sql3 = "ALTER TABLE MapViewRecentSearch ADD hide_senior_community INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql3);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql3);

      String sql4 = "ALTER TABLE searches ADD is_senior_community INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql4);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql4);

      String sql5 = "ALTER TABLE commute_searches ADD is_senior_community INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql5);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql5);

      String sql6 = "ALTER TABLE MapViewRecentSearch ADD is_senior_community INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql6);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql6);
    }
  };

  /**
   * Step 37 to 38 adds a nullable mpr_id text column to each of the three search tables.
   */
  private static final Migration MIGRATION_37_38 = new Migration(37, 38) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      boolean isAndroidOreo = (Object) database instanceof SQLiteDatabase;

      String sql1 = "ALTER TABLE searches ADD mpr_id TEXT;";
      if (!isAndroidOreo) database.execSQL(sql1);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql1);

      String sql2 = "ALTER TABLE commute_searches ADD mpr_id TEXT;";
      if (!isAndroidOreo) database.execSQL(sql2);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql2);

      String sql3 = "ALTER TABLE MapViewRecentSearch ADD mpr_id TEXT;";
      if (!isAndroidOreo) database.execSQL(sql3);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql3);
    }
  };

  /**
   * Step 38 to 39 adds a nullable has_catchment integer to each of the three search tables.
   */
  private static final Migration MIGRATION_38_39 = new Migration(38, 39) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      boolean isAndroidOreo = (Object) database instanceof SQLiteDatabase;

      String sql1 = "ALTER TABLE searches ADD has_catchment INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql1);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql1);

      String sql2 = "ALTER TABLE commute_searches ADD has_catchment INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql2);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql2);

      String sql3 = "ALTER TABLE MapViewRecentSearch ADD has_catchment INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql3);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql3);
    }
  };

  /**
   * Step 39 to 40 adds five text columns to each of the three search tables, fifteen ALTER
   * statements in all. Any one that throws, for example because the column already exists, aborts
   * the step.
   */
  private static final Migration MIGRATION_39_40 = new Migration(39, 40) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      boolean isAndroidOreo = (Object) database instanceof SQLiteDatabase;

      String sql1 = "ALTER TABLE searches ADD school_name TEXT;";
      if (!isAndroidOreo) database.execSQL(sql1);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql1);

      String sql2 = "ALTER TABLE commute_searches ADD school_name TEXT;";
      if (!isAndroidOreo) database.execSQL(sql2);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql2);

      String sql3 = "ALTER TABLE MapViewRecentSearch ADD school_name TEXT;";
      if (!isAndroidOreo) database.execSQL(sql3);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql3);

      String sql4 = "ALTER TABLE searches ADD school_district_name TEXT;";
      if (!isAndroidOreo) database.execSQL(sql4);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql4);

      String sql5 = "ALTER TABLE commute_searches ADD school_district_name TEXT;";
      if (!isAndroidOreo) database.execSQL(sql5);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql5);

      String sql6 = "ALTER TABLE MapViewRecentSearch ADD school_district_name TEXT;";
      if (!isAndroidOreo) database.execSQL(sql6);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql6);

      String sql7 = "ALTER TABLE searches ADD role TEXT;";
      if (!isAndroidOreo) database.execSQL(sql7);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql7);

      String sql8 = "ALTER TABLE commute_searches ADD role TEXT;";
      if (!isAndroidOreo) database.execSQL(sql8);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql8);

      String sql9 = "ALTER TABLE MapViewRecentSearch ADD role TEXT;";
      if (!isAndroidOreo) database.execSQL(sql9);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql9);

      String sql10 = "ALTER TABLE searches ADD first_name TEXT;";
      if (!isAndroidOreo) database.execSQL(sql10);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql10);

      String sql11 = "ALTER TABLE commute_searches ADD first_name TEXT;";
      if (!isAndroidOreo) database.execSQL(sql11);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql11);

      String sql12 = "ALTER TABLE MapViewRecentSearch ADD first_name TEXT;";
      if (!isAndroidOreo) database.execSQL(sql12);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql12);

      String sql13 = "ALTER TABLE searches ADD last_name TEXT;";
      if (!isAndroidOreo) database.execSQL(sql13);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql13);

      String sql14 = "ALTER TABLE commute_searches ADD last_name TEXT;";
      if (!isAndroidOreo) database.execSQL(sql14);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql14);

      String sql15 = "ALTER TABLE MapViewRecentSearch ADD last_name TEXT;";
      if (!isAndroidOreo) database.execSQL(sql15);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql15);

      String sql16 = "ALTER TABLE searches ADD email TEXT;";
      if (!isAndroidOreo) database.execSQL(sql16);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql16);

      String sql17 = "ALTER TABLE commute_searches ADD email TEXT;";
      if (!isAndroidOreo) database.execSQL(sql17);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql17);

      String sql18 = "ALTER TABLE MapViewRecentSearch ADD email TEXT;";
      if (!isAndroidOreo) database.execSQL(sql18);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql18);
    }
  };

  /**
   * Step 40 to 41 adds move_in_date_min and move_in_date_max integers to each search table.
   */
  private static final Migration MIGRATION_40_41 = new Migration(40, 41) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      boolean isAndroidOreo = (Object) database instanceof SQLiteDatabase;

      String sql1 = "ALTER TABLE searches ADD move_in_date_min INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql1);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql1);

      String sql2 = "ALTER TABLE commute_searches ADD move_in_date_min INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql2);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql2);

      String sql3 = "ALTER TABLE MapViewRecentSearch ADD move_in_date_min INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql3);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql3);

      String sql4 = "ALTER TABLE searches ADD move_in_date_max INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql4);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql4);

      String sql5 = "ALTER TABLE commute_searches ADD move_in_date_max INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql5);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql5);

      String sql6 = "ALTER TABLE MapViewRecentSearch ADD move_in_date_max INTEGER;";
      if (!isAndroidOreo) database.execSQL(sql6);
      else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql6);
    }
  };

  /**
   * Step 41 to 42 adds price_change to notification_row, the table rebuilt in step 19 to 20.
   */
  private static final Migration MIGRATION_41_42 =
    new Migration(41, 42) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        String sql = "ALTER TABLE notification_row ADD price_change INTEGER;";
        if ((Object) database instanceof SQLiteDatabase) SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql);
        else database.execSQL(sql);
      }
    };

  /**
   * Step 42 to 43 adds in_app_notification_settings as a nullable text column on
   * notification_settings.
   */
  private static final Migration MIGRATION_42_43 =
    new Migration(42, 43) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        String sql = "ALTER TABLE notification_settings ADD in_app_notification_settings TEXT;";
        if ((Object) database instanceof SQLiteDatabase) SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql);
        else database.execSQL(sql);
      }
    };

  /**
   * Step 43 to 44 adds a nullable rental_info_container text column to property_row.
   */
  private static final Migration MIGRATION_43_44 =
    new Migration(43, 44) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        String sql = "ALTER TABLE property_row ADD rental_info_container TEXT;";
        if ((Object) database instanceof SQLiteDatabase) SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql);
        else database.execSQL(sql);
      }
    };

  /**
   * In this set, step 46 to 47 follows 43 to 44, and no step starts at 44 or 45. A database stored
   * at either version therefore has no chain through this array, and what Room does then depends
   * on how the database builder is set up. Existing notifications read 0 in the added read column.
   */
  private static final Migration MIGRATION_46_47 =
    new Migration(46, 47) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        String sql = "ALTER TABLE notification_row ADD read INTEGER DEFAULT 0;";
        if ((Object) database instanceof SQLiteDatabase) SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql);
        else database.execSQL(sql);
      }
    };

  /**
   * Step 47 to 48 creates rmn_next_step_interactions and two single-column indexes on it. Every
   * statement uses IF NOT EXISTS, so a table or index that already exists is left as it is instead
   * of making the step throw.
   */
  private static final Migration MIGRATION_47_48 =
    new Migration(47, 48) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        boolean isAndroidOreo = (Object) database instanceof SQLiteDatabase;

        String sql1 =
          "CREATE TABLE IF NOT EXISTS `rmn_next_step_interactions` (" +
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "`relationship_id` TEXT, " +
            "`tile_id` TEXT, " +
            "`created_at` INTEGER, " +
            "`updated_at` INTEGER" +
            ")";
        if (!isAndroidOreo) database.execSQL(sql1);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql1);

        // Both index statements depend on the table created just above, so they must come after
        // it.
        String sql2 = "CREATE INDEX IF NOT EXISTS `index_rmn_next_step_interactions_relationship_id` ON `rmn_next_step_interactions` (`relationship_id`)";
        if (!isAndroidOreo) {
          database.execSQL(sql2);
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql2);
        }

        String sql3 = "CREATE INDEX IF NOT EXISTS `index_rmn_next_step_interactions_tile_id` ON `rmn_next_step_interactions` (`tile_id`)";
        if (!isAndroidOreo) {
          database.execSQL(sql3);
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql3);
        }
      }
    };

  /**
   * Step 48 to 49 adds is_marketing_emails_enabled with DEFAULT 0, so existing settings rows read
   * 0.
   */
  private static final Migration MIGRATION_48_49 =
    new Migration(48, 49) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        String sql = "ALTER TABLE notification_settings ADD is_marketing_emails_enabled INTEGER DEFAULT 0";
        if ((Object) database instanceof SQLiteDatabase) SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql);
        else database.execSQL(sql);
      }
    };

  /**
   * Step 49 to 50 adds is_promotion_present with DEFAULT 0 to all three search tables.
   */
  private static final Migration MIGRATION_49_50 =
    new Migration(49, 50) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        boolean isAndroidOreo = (Object) database instanceof SQLiteDatabase;

        String sql1 = "ALTER TABLE searches ADD is_promotion_present INTEGER DEFAULT 0";
        if (!isAndroidOreo) database.execSQL(sql1);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql1);

        String sql2 = "ALTER TABLE commute_searches ADD is_promotion_present INTEGER DEFAULT 0";
        if (!isAndroidOreo) database.execSQL(sql2);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql2);

        String sql3 = "ALTER TABLE MapViewRecentSearch ADD is_promotion_present INTEGER DEFAULT 0";
        if (!isAndroidOreo) database.execSQL(sql3);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql3);
      }
    };

  /**
   * Step 50 to 51 adds a nullable keywords text column to each search table.
   */
  private static final Migration MIGRATION_50_51 =
    new Migration(50, 51) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        boolean isAndroidOreo = (Object) database instanceof SQLiteDatabase;

        String sql1 = "ALTER TABLE searches ADD keywords TEXT";
        if (!isAndroidOreo) database.execSQL(sql1);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql1);

        String sql2 = "ALTER TABLE commute_searches ADD keywords TEXT";
        if (!isAndroidOreo) database.execSQL(sql2);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql2);

        String sql3 = "ALTER TABLE MapViewRecentSearch ADD keywords TEXT";
        if (!isAndroidOreo) database.execSQL(sql3);
        else SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql3);
      }
    };

  /**
   * Step 51 to 52 drops rmn_next_step_interactions, created in step 47 to 48. IF EXISTS keeps the
   * step from throwing when the table is absent, and its two indexes are dropped with it.
   */
  private static final Migration MIGRATION_51_52 =
    new Migration(51, 52) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        String sql = "DROP TABLE IF EXISTS `rmn_next_step_interactions`";
        if ((Object) database instanceof SQLiteDatabase) SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql);
        else database.execSQL(sql);
      }
    };

  /**
   * Step 52 to 53 rebuilds both label-entry tables without their foreign key to labels, gives
   * their ids AUTOINCREMENT, and then drops labels itself. It creates each new table under a _new
   * name, copies into it, drops the old table and renames the new one into place.
   */
  private static final Migration MIGRATION_52_53 =
    new Migration(52, 53) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        boolean isAndroidOreo = (Object) database instanceof SQLiteDatabase;

        // Property Label Entries Table Recreation START

        String createTableSQL =
          "CREATE TABLE IF NOT EXISTS `property_label_entries_new` (" +
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`property_row_id` INTEGER NOT NULL, " +
            "`label_id` INTEGER NOT NULL, " +
            "`search_row_id` INTEGER, " +
            "`created_at` INTEGER NOT NULL, " +
            "`updated_at` INTEGER NOT NULL, " +
            "FOREIGN KEY(`property_row_id`) REFERENCES `property_row`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE" +
            ")";
        // The new table keeps the cascade from property_row but declares no reference to labels,
        // so label_id is a plain integer from here on.
        if (!isAndroidOreo) {
          database.execSQL(createTableSQL);
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, createTableSQL);
        }

        // An INSERT with SELECT and no target column list fills columns by position. The SELECT
        // order must therefore match the column order of property_label_entries_new exactly. ids
        // are copied, so SQLite's AUTOINCREMENT counter continues above the largest copied id.
        String insertDataSQL =
          "INSERT INTO `property_label_entries_new` " +
            "SELECT `id`, `property_row_id`, `label_id`, `search_row_id`, `created_at`, `updated_at` " +
            "FROM `property_label_entries`";
        if (!isAndroidOreo) {
          database.execSQL(insertDataSQL);
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, insertDataSQL);
        }

        // Dropping the old table also drops index_property_label_entries and
        // index_property_label_id, which is why both are created again after the rename.
        String dropTableSQL =
          "DROP TABLE `property_label_entries`";
        if (!isAndroidOreo) {
          database.execSQL(dropTableSQL);
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, dropTableSQL);
        }

        // Renaming into the freed name completes the swap; every later statement that names
        // property_label_entries now reaches the new table.
        String renameTableSQL =
          "ALTER TABLE `property_label_entries_new` RENAME TO `property_label_entries`";
        if (!isAndroidOreo) {
          database.execSQL(renameTableSQL);
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, renameTableSQL);
        }

        // Recreated under the same names they had in step 20 to 21; the drop above freed both
        // names.
        String createIndex1SQL =
          "CREATE INDEX IF NOT EXISTS `index_property_label_entries` ON `property_label_entries` (`property_row_id`, `label_id`)";
        if (!isAndroidOreo) {
          database.execSQL(createIndex1SQL);
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, createIndex1SQL);
        }

        String createIndex2SQL =
          "CREATE INDEX IF NOT EXISTS `index_property_label_id` ON `property_label_entries` (`label_id`)";
        if (!isAndroidOreo) {
          database.execSQL(createIndex2SQL);
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, createIndex2SQL);
        }

        // Property Label Entries Table Recreation END

        // Search Label Entries Table Recreation START

        String searchTableCreateSQL =
          "CREATE TABLE IF NOT EXISTS `search_label_entries_new` (" +
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`search_row_id` INTEGER NOT NULL, " +
            "`label_id` INTEGER NOT NULL, " +
            "`created_at` INTEGER NOT NULL, " +
            "`updated_at` INTEGER NOT NULL, " +
            "FOREIGN KEY(`search_row_id`) REFERENCES `searches`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE" +
            ")";
        // Same recreation for search_label_entries: the cascade from searches is kept, and the
        // reference to labels is not.
        if (!isAndroidOreo) {
          database.execSQL(searchTableCreateSQL);
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, searchTableCreateSQL);
        }

        // Positional copy again: the SELECT lists id, search_row_id, label_id, created_at and
        // updated_at in the new table's column order.
        String searchInsertDataSQL =
          "INSERT INTO `search_label_entries_new` " +
            "SELECT `id`, `search_row_id`, `label_id`, `created_at`, `updated_at` " +
            "FROM `search_label_entries`";
        if (!isAndroidOreo) {
          database.execSQL(searchInsertDataSQL);
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, searchInsertDataSQL);
        }

        String searchDropTableSQL =
          "DROP TABLE `search_label_entries`";
        if (!isAndroidOreo) {
          database.execSQL(searchDropTableSQL);
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, searchDropTableSQL);
        }

        String searchRenameTableSQL =
          "ALTER TABLE `search_label_entries_new` RENAME TO `search_label_entries`";
        if (!isAndroidOreo) {
          database.execSQL(searchRenameTableSQL);
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, searchRenameTableSQL);
        }

        String searchIndex1SQL =
          "CREATE INDEX IF NOT EXISTS `index_search_label_entries` ON `search_label_entries` (`search_row_id`, `label_id`)";
        if (!isAndroidOreo) {
          database.execSQL(searchIndex1SQL);
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, searchIndex1SQL);
        }

        String searchIndex2SQL =
          "CREATE INDEX IF NOT EXISTS `index_search_label_id` ON `search_label_entries` (`label_id`)";
        if (!isAndroidOreo) {
          database.execSQL(searchIndex2SQL);
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, searchIndex2SQL);
        }

        // Search Label Entries Table Recreation END

        String deleteLabelsTableSQL =
          "DROP TABLE IF EXISTS `labels`";
        // Dropped last, once neither entry table declares a foreign key to labels, so no remaining
        // table refers to it. IF EXISTS tolerates a database without labels. Label ids already
        // stored in the entry tables stay as plain numbers after this.
        if (!isAndroidOreo) {
          database.execSQL(deleteLabelsTableSQL);
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, deleteLabelsTableSQL);
        }
      }
    };

  /**
   * Step 53 to 54 drops open_house, created in step 20 to 21, and its index_open_house goes with
   * it.
   */
  private static final Migration MIGRATION_53_54 =
    new Migration(53, 54) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
        String sql = "DROP TABLE IF EXISTS `open_house`";
        if ((Object) database instanceof SQLiteDatabase) SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database, sql);
        else database.execSQL(sql);
      }
    };

  /**
   * Builds a new array from the static fields on each call. Room matches migrations by their start
   * and end versions rather than by array position, so the listing order only aids reading.
   * Versions 3, 6, 44 and 45 have no step starting from them in this set.
   */
  public static Migration[] getMigrations() {
    return new Migration[]{
      MIGRATION_1_2,
      MIGRATION_2_4,
      MIGRATION_4_5,
      MIGRATION_5_7,
      MIGRATION_7_8,
      MIGRATION_8_9,
      MIGRATION_9_10,
      MIGRATION_10_11,
      MIGRATION_11_12,
      MIGRATION_12_13,
      MIGRATION_13_14,
      MIGRATION_14_15,
      MIGRATION_15_16,
      MIGRATION_16_17,
      MIGRATION_17_18,
      MIGRATION_18_19,
      MIGRATION_19_20,
      MIGRATION_20_21,
      MIGRATION_21_22,
      MIGRATION_22_23,
      MIGRATION_23_24,
      MIGRATION_24_25,
      MIGRATION_25_26,
      MIGRATION_26_27,
      MIGRATION_27_28,
      MIGRATION_28_29,
      MIGRATION_29_30,
      MIGRATION_30_31,
      MIGRATION_31_32,
      MIGRATION_32_33,
      MIGRATION_33_34,
      MIGRATION_34_35,
      MIGRATION_35_36,
      MIGRATION_36_37,
      MIGRATION_37_38,
      MIGRATION_38_39,
      MIGRATION_39_40,
      MIGRATION_40_41,
      MIGRATION_41_42,
      MIGRATION_42_43,
      MIGRATION_43_44,
      MIGRATION_46_47,
      MIGRATION_47_48,
      MIGRATION_48_49,
      MIGRATION_49_50,
      MIGRATION_50_51,
      MIGRATION_51_52,
      MIGRATION_52_53,
      MIGRATION_53_54
    };
  }
}
