/*
 * Implements EventDatabase on Room with one table, DirectSendEventData, keyed by childKey with a
 * non-null event body. createOpenHelper supplies the callbacks Room uses to create, drop, validate
 * and open the schema. They route SQL through SQLiteInstrumentation when the handle is an android
 * SQLiteDatabase. createInvalidationTracker watches that one table, and clearAllTables empties it
 * and compacts the file. getEventDao lazily builds one shared EventDao_Impl, and no
 * auto-migrations or auto-migration specs are declared.
 */
package com.belvelix.data.eventdatabase.internal;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.belvelix.data.eventdatabase.EventDao;
import com.belvelix.data.eventdatabase.EventDao_Impl;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
public final class EventDatabase_Impl extends EventDatabase {
    /**
     * volatile, so a DAO published under the lock in getEventDao is seen fully built by threads
     * that read it without locking.
     */
    private volatile EventDao daoInstance;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The Delegate is given schema version 1. The first hash string passed after it is the
        // same value createAllTables writes into room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // debugFlag is true only when the handle is an android SQLiteDatabase, the type
                // SQLiteInstrumentation.execSQL accepts. Each statement in these callbacks picks
                // its path from it and runs the same SQL either way.
                boolean debugFlag = (Object) db instanceof SQLiteDatabase;

                if (!debugFlag) {
                    // IF NOT EXISTS means a repeat call leaves an existing table and its rows in
                    // place.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `DirectSendEventData` (`childKey` TEXT NOT NULL, `eventBody` TEXT NOT NULL, PRIMARY KEY(`childKey`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db,
                            "CREATE TABLE IF NOT EXISTS `DirectSendEventData` (`childKey` TEXT NOT NULL, `eventBody` TEXT NOT NULL, PRIMARY KEY(`childKey`))");
                }

                if (!debugFlag) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db,
                            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                }

                if (!debugFlag) {
                    // INSERT OR REPLACE keeps a single row with that id and overwrites any hash
                    // stored before.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3571d02589cfa1fde00196ab34ce0ab2')");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db,
                            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3571d02589cfa1fde00196ab34ce0ab2')");
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {

                boolean debugFlag = (Object) db instanceof SQLiteDatabase;
                if (!debugFlag) {
                    // Only the event table is dropped; room_master_table stays.
                    db.execSQL("DROP TABLE IF EXISTS `DirectSendEventData`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db,
                            "DROP TABLE IF EXISTS `DirectSendEventData`");
                }

                // Registered callbacks are told of the destructive migration only after the drop
                // has run.
                if (EventDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : EventDatabase_Impl.this.mCallbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (EventDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : EventDatabase_Impl.this.mCallbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The open handle is stored before the invalidation tracker is set up on it and
                // before user callbacks run, so those see a ready database.
                EventDatabase_Impl.this.mDatabase = db;
                EventDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (EventDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : EventDatabase_Impl.this.mCallbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops any triggers Room made to keep full-text-search tables in sync before a
                // migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsDirectSendEventData = new HashMap<String, TableInfo.Column>(2);
                // Both expected columns are TEXT and NOT NULL; childKey is at primary key position
                // 1, and eventBody's 0 keeps it out of the key.
                _columnsDirectSendEventData.put("childKey", new TableInfo.Column("childKey", "TEXT", true, 1, null, 1));
                _columnsDirectSendEventData.put("eventBody", new TableInfo.Column("eventBody", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDirectSendEventData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDirectSendEventData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDirectSendEventData = new TableInfo("DirectSendEventData", _columnsDirectSendEventData, _foreignKeysDirectSendEventData, _indicesDirectSendEventData);
                // The table as it exists on disk is read and compared with the expected shape. Any
                // difference returns an invalid result whose message lists both, and Room then
                // aborts the open.
                final TableInfo _existingDirectSendEventData = TableInfo.read(db, "DirectSendEventData");
                if (!_infoDirectSendEventData.equals(_existingDirectSendEventData)) {
                    return new RoomOpenHelper.ValidationResult(false, "DirectSendEventData(com.belvelix.data.eventdatabase.model.EventData).\n"
                            + " Expected:\n" + _infoDirectSendEventData + "\n"
                            + " Found:\n" + _existingDirectSendEventData);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3571d02589cfa1fde00196ab34ce0ab2","17185976292101c03f3b52d3df53a76a");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the configuration creates the helper, and the callback above runs as
        // the database is created, migrated and opened.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only DirectSendEventData is tracked, with no shadow tables or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DirectSendEventData");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the work below writes to and vacuums the
        // file.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Deletes rows rather than dropping the table, so the schema and room_master_table
            // remain.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `DirectSendEventData`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even if the delete fails. A full WAL checkpoint moves logged pages into the
            // main file. VACUUM, which SQLite refuses inside a transaction, runs only when none is
            // still open, so a call nested in an outer transaction skips it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public EventDao getEventDao() {
        // Fast path without locking; the synchronized block checks again, so concurrent first
        // calls still create one instance.
        if (daoInstance != null) {
            return daoInstance;
        } else {
            synchronized(this) {
                if(daoInstance == null) {
                    daoInstance = new EventDao_Impl(this);
                }
                return daoInstance;
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // EventDao needs no type converters, so its entry maps to an empty list.
        _typeConvertersMap.put(EventDao.class, EventDao_Impl.getEmptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        // Empty: no auto-migration specs are required.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        // Empty: no automatic migrations are supplied.
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }
}
