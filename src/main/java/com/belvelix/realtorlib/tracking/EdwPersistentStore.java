/*
 * Keeps tracking events and their batches in a local SQLite database with an event table and a
 * batch table, reached through one lazily created shared instance. Callers add events, later tag
 * them with a batch id through updateEvent, record batches, read them back in date order, and
 * remove them by age, by batch or by exact match. Every write goes through runDbModifyingCommand,
 * which retries once after reopening the database unless a caller-opened transaction is active.
 * When the debug-database setting is on, the targeted delete methods only set the deleted flag to
 * 1, and every read filters on deleted=0, so flagged rows stay on disk but drop out of all
 * results.
 */
package com.belvelix.realtorlib.tracking;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.environment.EnvSetting;
import com.belvelix.realtorlib.util.RealtorLog;

import java.util.ArrayList;
import java.util.Date;

public class EdwPersistentStore extends SQLiteOpenHelper {
    static final String TAG = EdwPersistentStore.class.getSimpleName();

    private static final int DATABASE_VERSION = 1;

    /**
     * Shared instance, set on the first successful getInstance call and never cleared afterwards.
     */
    private static EdwPersistentStore instance;

    /**
     * Read once, when this class is initialized; the helper is built against this context.
     */
    private static final Context CONTEXT = RealtorBaseApplication.getInstance();

    /**
     * Switches the targeted delete methods from removing rows to setting deleted=1; getValue() is
     * called at each delete rather than cached here.
     */
    static EnvSetting.Value<Boolean> DEBUG_DB = EnvSetting.getInstance().getValue("edw_debug_db_flag");
    /**
     * Gates only the debug logging in this class.
     */
    static EnvSetting.Value<Boolean> TESTING = EnvSetting.getInstance().getValue("edw_debug_flag");
    /**
     * Database file name, read when the single instance is constructed.
     */
    static EnvSetting.Value<String> DATABASE_NAME = EnvSetting.getInstance().getValue("edw_database_name");

    /**
     * Tables created by onCreate, in declaration order; toString yields the SQL table name so the
     * constants can be concatenated straight into statements.
     */
    private enum Table {
        EVENT("event", EVENT_TABLE_CREATE), BATCH("batch", BATCH_TABLE_CREATE);

        final String name;
        final String createStmt;

        Table(String name, String createStmt) {
            this.name = name;
            this.createStmt = createStmt;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Columns of the event table. Each index must equal the column's position in
     * EVENT_TABLE_CREATE, because the fetch methods read SELECT * cursors by position rather than
     * by name.
     */
    private enum EvColumn {
        CREATION_DATE(0, "creation_date"),
        BATCH_ID(1, "batch_id"),
        DELETED(2, "deleted"),
        DATA(3, "data");

        final int index;
        final String key;

        EvColumn(int index, String key) {
            this.index = index;
            this.key = key;
        }

        @Override
        public String toString() {
            return key;
        }
    }

    // table name is written out here: Table's constants need this string while they are being built
    static final String EVENT_TABLE_CREATE =
            "CREATE TABLE IF NOT EXISTS event" +
                    " (" +
                    EvColumn.CREATION_DATE +
                    " INTEGER, " +
                    EvColumn.BATCH_ID +
                    " INTEGER DEFAULT 0, " +
                    EvColumn.DELETED +
                    " INTEGER DEFAULT 0, " +
                    EvColumn.DATA +
                    " TEXT" +
                    " )";

    /**
     * Columns of the batch table; as with EvColumn, each index must match the column order in
     * BATCH_TABLE_CREATE for the positional cursor reads to work.
     */
    private enum BaColumn {

        BATCH_ID(0, "batch_id"),
        MOST_RECENT_DATE(1, "most_recent_date"),
        DELETED(2, "deleted");

        final int index;
        final String key;

        BaColumn(int index, String key) {
            this.index = index;
            this.key = key;
        }

        @Override
        public String toString() {
            return key;
        }
    }

    static final String BATCH_TABLE_CREATE =
            "CREATE TABLE IF NOT EXISTS batch" +
                    " (" +
                    BaColumn.BATCH_ID +
                    " INTEGER, " +
                    BaColumn.MOST_RECENT_DATE +
                    " INTEGER, " +
                    BaColumn.DELETED +
                    " INTEGER DEFAULT 0" +
                    " )";

    /**
     * First use of Table in this class's static initialization, which runs Table's constructor
     * with the two create strings; it has to stay below both of them, or createStmt would be
     * captured as null.
     */
    private static final String FETCH_EVENTS_STATEMENT =
            "SELECT * FROM " +
                    Table.EVENT +
                    " WHERE " +
                    EvColumn.DELETED +
                    "=0 AND " +
                    EvColumn.BATCH_ID +
                    "=" +
                    " " +
                    " (SELECT MAX(" +
                    EvColumn.BATCH_ID +
                    ")" +
                    " FROM " +
                    Table.EVENT +
                    " WHERE " +
                    EvColumn.DELETED +
                    "=0)" +
                    " ORDER BY " +
                    EvColumn.CREATION_DATE + " ASC";

    private static final String FETCH_BATCHES_STATEMENT =
            "SELECT * FROM " +
                    Table.BATCH +
                    " WHERE " +
                    BaColumn.DELETED +
                    "=0" +
                    " " +
                    "ORDER BY " +
                    BaColumn.MOST_RECENT_DATE + " ASC";

    /**
     * Takes the cutoff as its single parameter; the comparison is strict, so a batch dated exactly
     * at the cutoff is not returned.
     */
    private static final String FETCH_BATCHES_OLDER_THAN_STATEMENT =
            "SELECT * FROM " +
                    Table.BATCH +
                    " WHERE " +
                    BaColumn.MOST_RECENT_DATE +
                    "<?" +
                    " AND " +
                    BaColumn.DELETED +
                    "=0" +
                    " ORDER BY " +
                    BaColumn.MOST_RECENT_DATE + " ASC";

    /**
     * Counts non-deleted events across every batch, including unbatched ones with batch_id 0.
     */
    private static final String COUNT_EVENTS_STATEMENT =
            "SELECT COUNT(*) FROM " +
                    Table.EVENT +
                    " WHERE " +
                    EvColumn.DELETED +
                    "=0";
    /**
     * Identifies an event by creation date plus data text, since the event table has no key
     * column; every non-deleted row with the same pair matches.
     */
    static final String DELETE_EVENT_WHERE_CLAUSE =
            EvColumn.CREATION_DATE + "=? AND " +
                    EvColumn.DATA + "=? AND " +
                    EvColumn.DELETED + "=0";
    /**
     * Matches a batch row on both id and date; deleteBatchWithId uses the looser id-only clause
     * below.
     */
    static final String
            DELETE_BATCH_WHERE_CLAUSE =
            BaColumn.BATCH_ID + "=? AND " +
                    BaColumn.MOST_RECENT_DATE + "=? AND " +
                    BaColumn.DELETED + "=0";
    static final String DELETE_BATCH_WITH_ID_WHERE_CLAUSE =
            BaColumn.BATCH_ID + "=? AND " +
                    BaColumn.DELETED + "=0";
    /**
     * Only unbatched events (batch_id 0) are purged by age, so events already assigned to a batch
     * remain until deleteEventsInBatch removes them.
     */
    static final String
            PURGE_EVENTS_WHERE_CLAUSE =
            EvColumn.CREATION_DATE + "<? AND " +
                    EvColumn.BATCH_ID + "=0 AND " +
                    EvColumn.DELETED + "=0";

    static final String PURGE_BATCH_EVENTS_WHERE_CLAUSE =
            EvColumn.BATCH_ID + "=? AND " +
                    EvColumn.DELETED + "=0";

    /**
     * Same matching rule as DELETE_EVENT_WHERE_CLAUSE with the parameters in the opposite order:
     * data first, then creation date.
     */
    static final String
            UPDATE_EVENT_WHERE_CLAUSE =
            EvColumn.DATA + "=? AND " +
                    EvColumn.CREATION_DATE + "=? AND " +
                    EvColumn.DELETED + "=0";
    /**
     * Open writable connection; runDbModifyingCommand replaces it when it reopens the database
     * after a failure.
     */
    SQLiteDatabase db;


    /**
     * Private so getInstance is the only way to build one; opening the writable database here runs
     * onCreate when the file does not exist yet, and may throw SQLiteException.
     */
    private EdwPersistentStore() {
        super(CONTEXT, DATABASE_NAME.getValue(), null, DATABASE_VERSION);
        db = this.getWritableDatabase();
    }

    /**
     * The class-level lock makes creation happen once across threads. If the constructor throws,
     * instance stays null and the next call tries again.
     */
    public static EdwPersistentStore getInstance() throws SQLiteException {

        // setup database
        synchronized (EdwPersistentStore.class) {
            if (instance == null) {
                instance = new EdwPersistentStore();
            }
        }

        return instance;
    }

    // get array of the non-deleted events in the highest batch id, in increasing creation date order
    public ArrayList<Edw.Event> fetchEvents() {
        // Example: non-deleted events with batch_id 0, 2 and 2 give MAX = 2, so only the two
        // batch-2 rows come back. With no non-deleted events, MAX is NULL, the equality matches
        // nothing and an empty list is returned. Because batch_id defaults to 0, unbatched events
        // come back only when no higher batch exists.
        Cursor cursor = db.rawQuery(FETCH_EVENTS_STATEMENT, null);
        ArrayList<Edw.Event> events = null;

        if (cursor != null) {
            events = new ArrayList<Edw.Event>();
            try {
                // moveToFirst returns false on an empty cursor, so the body never runs and an
                // empty list, not null, is returned.
                for (boolean ok = cursor.moveToFirst(); ok; ok = cursor.moveToNext()) {
                    long creationDate = cursor.getLong(EvColumn.CREATION_DATE.index);
                    String data = cursor.getString(EvColumn.DATA.index);
                    long batchId = cursor.getLong(EvColumn.BATCH_ID.index);

                    Edw.Event event = new Edw.Event(creationDate, data, batchId);
                    events.add(event);
                }
            } finally {
                cursor.close();
            }
        }

        return events;
    }

    // get array of all batches in the saved batches table, in increasing most recent date order
    public ArrayList<Edw.Batch> fetchBatches() {
        Cursor cursor = db.rawQuery(FETCH_BATCHES_STATEMENT, null);
        ArrayList<Edw.Batch> batches = null;

        if (cursor != null) {
            batches = new ArrayList<Edw.Batch>();
            try {
                for (boolean ok = cursor.moveToFirst(); ok; ok = cursor.moveToNext()) {
                    long batchId = cursor.getLong(BaColumn.BATCH_ID.index);
                    long mostRecentDate = cursor.getLong(BaColumn.MOST_RECENT_DATE.index);

                    Edw.Batch batch = new Edw.Batch(batchId, mostRecentDate);
                    batches.add(batch);
                }
            } finally {
                cursor.close();
            }
        }

        return batches;
    }


    /**
     * Reads rows the same way as fetchBatches, but any RuntimeException while walking the cursor
     * makes the result null instead of a partial list; the cursor is still closed.
     */
    public ArrayList<Edw.Batch> fetchBatchesOlderThan(long olderThanDate) {
        Cursor cursor = db.rawQuery(FETCH_BATCHES_OLDER_THAN_STATEMENT, new String[]{Long.toString(olderThanDate)});
        ArrayList<Edw.Batch> batches = null;

        if (cursor != null) {

            batches = new ArrayList<Edw.Batch>();
            try {
                for (boolean ok = cursor.moveToFirst(); ok; ok = cursor.moveToNext()) {
                    long batchId = cursor.getLong(BaColumn.BATCH_ID.index);
                    long mostRecentDate = cursor.getLong(BaColumn.MOST_RECENT_DATE.index);

                    Edw.Batch batch = new Edw.Batch(batchId, mostRecentDate);
                    batches.add(batch);
                }
            } catch (RuntimeException e) {
                batches = null;
            } finally {
                cursor.close();
            }
        }

        return batches;
    }

    /**
     * Returns 0 when the cursor is null or has no row; the early return inside the try still
     * closes the cursor through the finally block.
     */
    public int countOfEvents() {
        Cursor cursor = db.rawQuery(COUNT_EVENTS_STATEMENT, null);
        int count = 0;

        if (cursor == null) {
            if (TESTING.getValue()) {
                RealtorLog.d(TAG, "countOfEvents: 0 (cursor null)");
            }
        } else {
            try {
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(0);
                } else {
                    if (TESTING.getValue()) {
                        RealtorLog.d(TAG, "countOfEvents: 0 (no 1st element)");
                    }
                    return count;
                }
            } finally {
                cursor.close();
            }

            if (TESTING.getValue()) {
                RealtorLog.d(TAG, "countOfEvents: " + count);
            }
        }

        return count;
    }

    // remove all events not in a batch with creationDate older than olderThanDate
    public void deleteEventsOlderThan(final long olderThanDate) throws SQLiteException {
        // Deletes go through runDbModifyingCommand so a failed first attempt can be retried after
        // reopening the database.
        runDbModifyingCommand(new Runnable() {
            @Override
            public void run() {
                int rowCount;
                // With debug set, rows are flagged deleted=1 instead of removed; the clause's
                // deleted=0 term keeps already flagged rows out of the update and out of rowCount.
                if (DEBUG_DB.getValue()) {
                    ContentValues values = new ContentValues(1);
                    values.put(EvColumn.DELETED.toString(), "1");

                    rowCount = db.update(Table.EVENT.toString(), values, PURGE_EVENTS_WHERE_CLAUSE,
                            new String[]{Long.toString(olderThanDate)});

                } else {
                    rowCount = db.delete(Table.EVENT.toString(), PURGE_EVENTS_WHERE_CLAUSE,
                            new String[]{Long.toString(olderThanDate)});
                }
                if (TESTING.getValue()) {
                    RealtorLog.d(TAG, "deleteEventsOlderThan: " + (new Date(olderThanDate)) + ".  Deleted " + rowCount + " rows.");
                }
            }
        });
    }

    /**
     * Removes or flags the non-deleted events tagged with batchId; the batch row itself is left
     * for deleteBatch or deleteBatchWithId, which touch only the batch table.
     */
    public void deleteEventsInBatch(final long batchId) {
        runDbModifyingCommand(new Runnable() {
            @Override
            public void run() {
                int rowCount;
                if (DEBUG_DB.getValue()) {
                    ContentValues values = new ContentValues(1);
                    values.put(EvColumn.DELETED.toString(), "1");

                    rowCount = db.update(Table.EVENT.toString(), values, PURGE_BATCH_EVENTS_WHERE_CLAUSE,
                            new String[]{Long.toString(batchId)});
                } else {
                    rowCount = db.delete(Table.EVENT.toString(), PURGE_BATCH_EVENTS_WHERE_CLAUSE,
                            new String[]{Long.toString(batchId)});
                }
                if (TESTING.getValue()) {
                    RealtorLog.d(TAG, "deleteEventsInBatch: " + batchId + ".  Deleted " + rowCount + " rows.");
                }
            }
        });
    }

    /**
     * A null event only logs. Otherwise every non-deleted row with the same creation date and data
     * is removed or flagged, so duplicate events go together.
     */
    public void deleteEvent(final Edw.Event event) {
        if (event == null) {
            if (TESTING.getValue()) {
                RealtorLog.d(TAG, "deleteEvent: deleted 0 rows that matches: (null event)");
            }
        } else {
            runDbModifyingCommand(new Runnable() {
                @Override
                public void run() {
                    int rowCount;
                    if (DEBUG_DB.getValue()) {
                        ContentValues values = new ContentValues(1);
                        values.put(EvColumn.DELETED.toString(), "1");

                        rowCount = db.update(Table.EVENT.toString(), values, DELETE_EVENT_WHERE_CLAUSE,
                                new String[]{Long.toString(event.creationDate), event.data});
                    } else {
                        rowCount = db.delete(Table.EVENT.toString(), DELETE_EVENT_WHERE_CLAUSE,
                                new String[]{Long.toString(event.creationDate), event.data});
                    }
                    if (TESTING.getValue()) {
                        RealtorLog.d(TAG, "deleteEvent: deleted " + rowCount + " row(s) that matches event " + event);
                    }
                }
            });
        }
    }

    public void deleteBatch(final Edw.Batch batch) {
        if (batch == null) {
            if (TESTING.getValue()) {
                RealtorLog.d(TAG, "deleteBatch: deleted 0 rows that matches: (null batch)");
            }
        } else {
            runDbModifyingCommand(new Runnable() {
                @Override
                public void run() {
                    int rowCount;
                    // The flag is named through EvColumn, but EvColumn.DELETED and
                    // BaColumn.DELETED share the key deleted, so the update sets the batch table's
                    // own column.
                    if (DEBUG_DB.getValue()) {
                        ContentValues values = new ContentValues(1);
                        values.put(EvColumn.DELETED.toString(), "1");

                        rowCount = db.update(Table.BATCH.toString(), values, DELETE_BATCH_WHERE_CLAUSE,
                                new String[]{Long.toString(batch.batchId), Long.toString(batch.mostRecentDate)});
                    } else {
                        rowCount = db.delete(Table.BATCH.toString(), DELETE_BATCH_WHERE_CLAUSE,
                                new String[]{Long.toString(batch.batchId), Long.toString(batch.mostRecentDate)});
                    }
                    if (TESTING.getValue()) {
                        RealtorLog.d(TAG, "deleteBatch: deleted " + rowCount + " row(s) that matches batch " + batch);
                    }
                }
            });
        }
    }

    /**
     * Removes or flags every non-deleted batch row with this id, whatever its most recent date.
     */
    public void deleteBatchWithId(final long batchId) {
        runDbModifyingCommand(new Runnable() {
            @Override
            public void run() {
                int rowCount;
                if (DEBUG_DB.getValue()) {
                    ContentValues values = new ContentValues(1);
                    values.put(EvColumn.DELETED.toString(), "1");

                    rowCount = db.update(Table.BATCH.toString(), values, DELETE_BATCH_WITH_ID_WHERE_CLAUSE,
                            new String[]{Long.toString(batchId)});
                } else {
                    rowCount = db.delete(Table.BATCH.toString(), DELETE_BATCH_WITH_ID_WHERE_CLAUSE,
                            new String[]{Long.toString(batchId)});
                }
                if (TESTING.getValue()) {
                    RealtorLog.d(TAG, "deleteBatch: deleted " + rowCount + " row(s) that matches batchId " + batchId);
                }
            }
        });
    }

    public void deleteAllEvents() {
        runDbModifyingCommand(new Runnable() {
            @Override
            public void run() {
                // The where clause 1 is true for every row, so all rows go, including those only
                // flagged deleted; the debug setting is not consulted here.
                int rowCount = db.delete(Table.EVENT.toString(), "1", null);
                if (TESTING.getValue()) {
                    RealtorLog.d(TAG, "deleteAllEvents: deleted " + rowCount + " rows(s)");
                }
            }
        });
    }

    public void deleteAllBatches() {
        runDbModifyingCommand(new Runnable() {
            @Override
            public void run() {
                // Same as deleteAllEvents for the batch table: every row is physically removed,
                // flagged or not.
                int rowCount = db.delete(Table.BATCH.toString(), "1", null);
                if (TESTING.getValue()) {
                    RealtorLog.d(TAG, "deleteAllBatches: deleted " + rowCount + " rows(s)");
                }
            }
        });
    }

    /**
     * Only creation date and data are written; batch_id and deleted take their column defaults of
     * 0, so a new event starts unbatched. A null event, or one with null or empty data, is logged
     * but not stored.
     */
    public void addEvent(final Edw.Event event) {

        if (TESTING.getValue()) {
            RealtorLog.d(TAG, "addEvent: " + event);
        }
        if (event != null && event.data != null && event.data.length() != 0) {

            runDbModifyingCommand(new Runnable() {
                @Override
                public void run() {
                    ContentValues values = new ContentValues(2);
                    values.put(EvColumn.CREATION_DATE.key, event.creationDate);
                    values.put(EvColumn.DATA.key, event.data);
                    db.insert(Table.EVENT.toString(), null, values);
                }
            });
        }
    }

    public void addBatch(final Edw.Batch batch) {
        if (TESTING.getValue()) {
            RealtorLog.d(TAG, "addBatch: " + batch);
        }
        if (batch != null) {

            runDbModifyingCommand(new Runnable() {
                @Override
                public void run() {
                    ContentValues values = new ContentValues(2);
                    // Values are put as decimal strings into INTEGER columns; SQLite's integer
                    // affinity stores such text as integers, so the date comparisons in the fetch
                    // queries stay numeric.
                    values.put(BaColumn.BATCH_ID.key, Long.toString(batch.batchId));
                    values.put(BaColumn.MOST_RECENT_DATE.key, Long.toString(batch.mostRecentDate));
                    db.insert(Table.BATCH.toString(), null, values);
                }
            });
        }
    }

    /**
     * Sets event.batchId on every non-deleted row matching the event's data and creation date;
     * afterwards fetchEvents returns those rows only while their batch id is the highest among
     * non-deleted events.
     */
    public void updateEvent(final Edw.Event event) {

        runDbModifyingCommand(new Runnable() {
            @Override
            public void run() {
                ContentValues values = new ContentValues(1);
                values.put(EvColumn.BATCH_ID.toString(), Long.toString(event.batchId));

                db.update(Table.EVENT.toString(), values, UPDATE_EVENT_WHERE_CLAUSE,
                        new String[]{event.data, Long.toString(event.creationDate)});
            }
        });
    }

    /**
     * A transaction opened here belongs to the caller, who must close it with endTransaction;
     * while it is open, runDbModifyingCommand will not reopen the database and rethrows the first
     * failure instead.
     */
    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    /**
     * Only SQLiteException and IllegalStateException lead to a retry; any other exception from the
     * command passes straight out.
     */
    @SuppressLint("NewApi")
    @TargetApi(11)
    private void runDbModifyingCommand(Runnable cmd) {
        boolean inTransaction = false;
        RuntimeException except;

        // try at most twice, reopening the database between the attempts
        for (int tries = 1; tries >= 0; tries--) {
            try {

                // remember if we were in a transaction before doing the command
                inTransaction = db.inTransaction();

                cmd.run();
                return;

            } catch (SQLiteException e) {
                except = e;
            } catch (IllegalStateException e) {
                except = e;
            }
            // Trace: tries starts at 1, so a first failure falls through to the reopen branch and
            // the loop runs again with tries 0; a failure on that second pass lands here and is
            // rethrown.
            if (tries == 0) {

                // post exception
                throw except;

            } else if (inTransaction) {

                // currently in a transaction - can't make another attempt without losing
                // the transaction data
                throw except;

            } else {

                try {

                    // a read-only database is not retried; give up silently
                    if (db.isReadOnly()) {
                        return;
                    }

                } catch (SQLiteException e) {
                }

                try {

                    // close the existing db
                    db.close();

                } catch (SQLiteException e) {
                }

                // If reopening or the integrity check fails, the exception from the command, not
                // the reopen error, is what the caller sees.
                try {

                    // reopen the db
                    db = this.getWritableDatabase();

                    // check integrity on API 11 and later
                    if (Build.VERSION.SDK_INT >= 11) {
                        if (!db.isDatabaseIntegrityOk()) {

                            throw new SQLiteException("EDW DB integrity check failed");
                        }
                    }
                } catch (SQLiteException e) {

                    // post exception
                    throw except;
                }
            }
        }
    }

    /**
     * Runs when the database file is first created; IF NOT EXISTS in both statements means a table
     * that already exists is left as it is.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Table table : Table.values()) {

            if (TESTING.getValue()) {
                RealtorLog.d(TAG, "onCreate: execute [" + table.createStmt + "]");
            }

            // create all tables managed by this db
            db.execSQL(table.createStmt);
        }
    }

    // only one schema version exists, so there is nothing to upgrade
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
