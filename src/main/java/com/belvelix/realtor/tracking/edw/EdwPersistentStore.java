/*
 * Persists EDW tracking events and batches in a two-table SQLite database, held open for the life
 * of the process through a singleton. Events are inserted with batch 0 and later given a batch id
 * by updateEventBatch; loadEvents reads back only the highest undeleted batch id, and batches are
 * rows of id and most recent date, read oldest first. Each delete either marks rows deleted=1 or
 * removes them, chosen by the environment's soft-delete flag, and every query ignores rows marked
 * deleted. Each write goes through runWithRetry, which reopens the database and retries once
 * outside a transaction; the transaction methods let callers group writes.
 */
package com.belvelix.realtor.tracking.edw;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.belvelix.androidlib.util.RealtorLog;
import com.belvelix.realtor.R;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.prefs.EnvironmentStore;

import java.util.ArrayList;
import java.util.Date;

public class EdwPersistentStore extends SQLiteOpenHelper {
		
	/**
	 * The indexes must match the column order in createEventTableSql, because loadEvents reads the
	 * SELECT * cursor by these indexes. toString returns the SQL column name so constants can be
	 * appended into statements directly.
	 */
	private enum EvColumn {
		
		CREATION_DATE(0, "creation_date"), 
		BATCH_ID(1, "batch_id"), 
		DELETED(2, "deleted"), 
		DATA(3, "data");
		
		final int index;
		final String columnName;
		private EvColumn(int index, String columnName) {
			this.index = index;
			this.columnName = columnName;
		}
		@Override
		public String toString() { return columnName; }
	}
	
	/**
	 * The indexes must match the column order in createBatchTableSql, for the same reason as
	 * EvColumn.
	 */
	private enum BaColumn {
		
		BATCH_ID(0, "batch_id"), 
		MOST_RECENT_DATE(1, "most_recent_date"), 
		DELETED(2, "deleted");
		
		final int index;
		final String columnName;
		private BaColumn(int index, String columnName) {
			this.index = index;
			this.columnName = columnName;
		}
		@Override
		public String toString() { return columnName; }
	}
	
	/**
	 * onCreate creates the tables in this declaration order.
	 */
	private enum Table {
		
		EVENT("event", createEventTableSql), 
		BATCH("batch", createBatchTableSql);
		
		final String tableName;
		final String createSql;
		private Table(String tableName, String createSql) {
			this.tableName = tableName;
			this.createSql = createSql;
		}
		@Override
		public String toString() { return tableName; }
	}
	
	/*
	 * Create SQL for tables
	 */
	
	// table names are literal here so that Table is initialized only after both create statements exist
	static final String createEventTableSql = new StringBuilder()
	.append("CREATE TABLE IF NOT EXISTS event")
	.append(" (")
	.append(EvColumn.CREATION_DATE).append(" INTEGER, ")
	.append(EvColumn.BATCH_ID).append(" INTEGER DEFAULT 0, ")
	.append(EvColumn.DELETED).append(" INTEGER DEFAULT 0, ")
	.append(EvColumn.DATA).append(" TEXT ")
	.append(")")
	.toString();
	
	static final String createBatchTableSql = new StringBuilder()
	.append("CREATE TABLE IF NOT EXISTS batch")
	.append(" (")
	.append(BaColumn.BATCH_ID).append(" INTEGER, ")
	.append(BaColumn.MOST_RECENT_DATE).append(" INTEGER, ")
	.append(BaColumn.DELETED).append(" INTEGER DEFAULT 0 ")
	.append(")")
	.toString();

	/**
	 * Returns the undeleted events of the highest batch id among undeleted events, oldest first.
	 * If all events are in batch 0, all are returned; once any event is in batch 3, only batch-3
	 * events come back. Unbatched events are therefore read only while no undeleted event has a
	 * higher batch id.
	 */
	private static final String selectEventsQuery =
	new StringBuilder().append("SELECT * ")
	.append(" FROM ").append(Table.EVENT)
	.append(" WHERE ").append(EvColumn.DELETED).append("=0 AND ")
	.append(EvColumn.BATCH_ID).append("=")
	// find the most recent batch (if any)
	.append(" (SELECT MAX(").append(EvColumn.BATCH_ID).append(") FROM ").append(Table.EVENT)
	.append(" WHERE ").append(EvColumn.DELETED).append("=0)")
	.append(" ORDER BY ").append(EvColumn.CREATION_DATE).append(" ASC")
	.toString();
	
	/**
	 * Selects batches whose most recent date is strictly before the bound passed to loadBatches,
	 * oldest first.
	 */
	private static final String selectBatchesQuery =
	new StringBuilder().append("SELECT * ")
	.append(" FROM ").append(Table.BATCH)
	.append(" WHERE ").append(BaColumn.MOST_RECENT_DATE).append("<? AND ")
	.append(BaColumn.DELETED).append("=0")
	.append(" ORDER BY ").append(BaColumn.MOST_RECENT_DATE).append(" ASC")
	.toString();

	/**
	 * Counts undeleted events across all batches, unbatched ones included.
	 */
	private static final String countEventsQuery =
	new StringBuilder().append("SELECT COUNT(*)")
	.append(" FROM ").append(Table.EVENT)
	.append(" WHERE ").append(EvColumn.DELETED).append("=0")
	.toString();
	
	/*
	 * Where clauses
	 */
	
	static final String eventMatchWhere =
	new StringBuilder().append(EvColumn.CREATION_DATE).append("=? AND ")
	.append(EvColumn.DATA).append("=? AND ")
	.append(EvColumn.DELETED).append("=0")
	.toString();
	
	/**
	 * An event is identified by creation date plus data, and a batch by id plus date. There is no
	 * primary key, so every duplicate row matching these values is affected together.
	 */
	static final String batchMatchWhere = 
	new StringBuilder().append(BaColumn.BATCH_ID).append("=? AND ")
	.append(BaColumn.MOST_RECENT_DATE).append("=? AND ")
	.append(BaColumn.DELETED).append("=0")
	.toString();
	
	static final String batchIdWhere = 
	new StringBuilder().append(BaColumn.BATCH_ID).append("=? AND ")
	.append(BaColumn.DELETED).append("=0")
	.toString();

	/**
	 * Limited to events still at batch 0, so events already assigned to a batch are kept until
	 * their batch is deleted.
	 */
	static final String eventsOlderThanWhere = 
	new StringBuilder().append(EvColumn.CREATION_DATE).append("<? AND ")
	.append(EvColumn.BATCH_ID).append("=").append(0).append(" AND ")	// not in a batch
	.append(EvColumn.DELETED).append("=0")
	.toString();

	static final String eventBatchWhere = 
	new StringBuilder().append(EvColumn.BATCH_ID).append("=? AND ")
	.append(EvColumn.DELETED).append("=0")
	.toString();
	
	/**
	 * Uses the same columns as eventMatchWhere in the opposite order, so arguments must be given
	 * data first, then creation date.
	 */
	static final String eventDataWhere =
	new StringBuilder().append(EvColumn.DATA).append("=? AND ")
	.append(EvColumn.CREATION_DATE).append("=? AND ")
	.append(EvColumn.DELETED).append("=0")
	.toString();

	/*
	 * Fields
	 */
	
	static final String TAG = EdwPersistentStore.class.getSimpleName();
	/**
	 * Created lazily by getInstance under the class lock.
	 */
	private static EdwPersistentStore instance = null;
	private static final Context appContext = MainApplication.getAppContext();
	/**
	 * Read once at class initialization. When true, every delete method sets deleted=1 instead of
	 * removing rows.
	 */
	static boolean softDelete = EnvironmentStore.getInstance().getBooleanForEnvironment(R.string.edw_tracking_soft_delete);
	static boolean debugLogging = EnvironmentStore.getInstance().getBooleanForEnvironment(R.string.edwDebugLogging);
	/**
	 * The database file name is read from the environment settings at class initialization.
	 */
	static String dbName = EnvironmentStore.getInstance().getStringForEnvironment(R.string.edwDBName);
	/**
	 * Every operation goes through this handle, and runWithRetry replaces it after a reopen.
	 */
	SQLiteDatabase database;
	
	/*
	 * Construction/initialization
	 */

	private EdwPersistentStore() {
		// Schema version 1; onCreate builds both tables on first open.
		super(appContext, dbName, null, 1);
		// get db handle for lifetime of process
		database = getWritableDatabase();
	}

	/**
	 * The constructor opens the database, so a failure to open surfaces here as SQLiteException
	 * and leaves instance null for a later attempt.
	 */
	public static EdwPersistentStore getInstance() throws SQLiteException {
		synchronized(EdwPersistentStore.class) {
			if (instance == null) {
				instance = new EdwPersistentStore();
			}
		}
		return instance;
	}
	
	/*
	 * Query methods
	 */
	
	public ArrayList<Event> loadEvents() {
		// Returns null when rawQuery yields no cursor, otherwise a list that may be empty.
		ArrayList<Event> events = null;
		Event event;
		Cursor cursor = database.rawQuery(selectEventsQuery, null);
		if (cursor != null) {
			events = new ArrayList<Event>();
			try {
				
				// moveToFirst returns false on an empty result, so the loop body never runs and an
				// empty list is returned.
				for (boolean gotCursor = cursor.moveToFirst(); gotCursor; gotCursor = cursor.moveToNext()) {
					long creationDate = cursor.getLong(EvColumn.CREATION_DATE.index);
					String data = cursor.getString(EvColumn.DATA.index);
					long id = cursor.getLong(EvColumn.BATCH_ID.index); 
					event = new Event(creationDate, data, id);
					events.add(event);
				}
			}
			finally {
				cursor.close();
			}
		}
		return events;
	}
	
	/**
	 * Returns the batches older than timestamp. The query argument is fixed before the loop reuses
	 * timestamp for each row's date.
	 */
	public ArrayList<Batch> loadBatches(long timestamp) {
		ArrayList<Batch> batches = null;
		Batch batch;
		Cursor cursor = database.rawQuery(selectBatchesQuery,
				new String[] {
				Long.toString(timestamp)
				});
		if (cursor != null) {
			batches = new ArrayList<Batch>();
			try {
				
				for (boolean gotCursor = cursor.moveToFirst(); gotCursor; gotCursor = cursor.moveToNext()) {
					long id = cursor.getLong(BaColumn.BATCH_ID.index); 
					timestamp = cursor.getLong(BaColumn.MOST_RECENT_DATE.index);
					batch = new Batch(id, timestamp);
					batches.add(batch);
				}
			}
			catch (RuntimeException e) {
				// act like cursor unavailable rather than return empty or partial list
				return null;
			}
			finally {
				cursor.close();
			}
		}
		return batches;
	}
	
		/**
		 * Returns 0 when there is no cursor or no row; the count is logged only when debugLogging
		 * is on.
		 */
		public int countEvents() {
		int count = 0;
		Cursor cursor = database.rawQuery(countEventsQuery, null);
		if (cursor == null) {
			if (debugLogging) RealtorLog.log(TAG, "countOfEvents: 0 (cursor null)");
		}
		else {
			try { 
				if (cursor.moveToFirst()) {
					count = cursor.getInt(0);
				} else {
					if (debugLogging) RealtorLog.log(TAG, "countOfEvents: 0 (no 1st element)");
					return count;
				}
			}
			finally {
				cursor.close();
			}
			if (debugLogging) RealtorLog.log(TAG, "countOfEvents: " + count);
		}
		return count;
	}

	
	/*
	 * Modify/creation methods
	 */
	
	public void deleteEventsOlderThan(final long date)
	throws SQLiteException {
		 // Affects only unbatched events created before date, which the log treats as epoch
		 // milliseconds.
		 runWithRetry(new Runnable() {
			@Override
			public void run() {
				int count;
				if (softDelete) {
					ContentValues values = new ContentValues(1);
					values.put(EvColumn.DELETED.toString(), "1");					
					count = database.update(
							Table.EVENT.tableName,
							values,
							eventsOlderThanWhere,
							new String[] {
									Long.toString(date)
							});		 				
				} else {	
					count = database.delete(
							Table.EVENT.tableName,
							eventsOlderThanWhere,
							new String[] { Long.toString(date) });
				}
				if (debugLogging) RealtorLog.log(TAG, "deleteEventsOlderThan: " + new Date(date) + ".  Deleted " + count + " rows.");
			}
		});
	}
	
	/**
	 * Affects every undeleted event carrying this batch id; passing 0 would target all unbatched
	 * events.
	 */
	public void deleteEventsInBatch(final long batchId) {
		 runWithRetry(new Runnable() {

			@Override
			public void run() {
				int count;
				if (softDelete) {
					ContentValues values = new ContentValues(1);
					values.put(EvColumn.DELETED.toString(), "1");					
					count = database.update(
							Table.EVENT.tableName,
							values,
							eventBatchWhere,
							new String[] {
									Long.toString(batchId)
							});		 
					
				} else {	
					count = database.delete(
							Table.EVENT.tableName,
							eventBatchWhere,
							new String[] { Long.toString(batchId) });
				}
				if (debugLogging) RealtorLog.log(TAG, "deleteEventsInBatch: " + batchId + ".  Deleted " + count + " rows.");
			}
		});
	}
	
	/**
	 * A null event is only logged. Otherwise every undeleted row with the same creation date and
	 * data is affected, duplicates included.
	 */
	public void deleteEvent(final Event event) {
		if (event == null) {
			if (debugLogging) RealtorLog.log(TAG, "deleteEvent: deleted 0 rows that matches: (null event)");
		} else {
			runWithRetry(new Runnable() {

				@Override
				public void run() {
					int count;
					if (softDelete) {
						ContentValues values = new ContentValues(1);
						values.put(EvColumn.DELETED.toString(), "1");					
						count = database.update(
								Table.EVENT.tableName,
								values,
								eventMatchWhere,
								new String[] {
										Long.toString(event.creationDate),
										event.data
								});		 
						
					} else {	
						count = database.delete(
								Table.EVENT.tableName,
								eventMatchWhere,
								new String[] {
										Long.toString(event.creationDate),
										event.data
								});
					}
					if (debugLogging) RealtorLog.log(TAG, "deleteEvent: deleted " + count + " row(s) that matches event " + event);
				}
			});	
		}
	}
	
	/**
	 * Matches a batch by both id and timestamp, so a row with the same id but another date is left
	 * alone. EvColumn.DELETED works here because both tables name the column deleted.
	 */
	public void deleteBatch(final Batch batch) {
		if (batch == null) {
			if (debugLogging) RealtorLog.log(TAG, "deleteBatch: deleted 0 rows that matches: (null batch)");
		} else {
			runWithRetry(new Runnable() {

				@Override
				public void run() {
					int count;
					if (softDelete) {
						ContentValues values = new ContentValues(1);
						values.put(EvColumn.DELETED.toString(), "1");					
						count = database.update(
								Table.BATCH.tableName,
								values,
								batchMatchWhere,
								new String[] {
										Long.toString(batch.id),
										Long.toString(batch.timestamp)
								});		 
						
					} else {	
						count = database.delete(
								Table.BATCH.tableName,
								batchMatchWhere,
								new String[] {
										Long.toString(batch.id),
										Long.toString(batch.timestamp)
								});
					}
					if (debugLogging) RealtorLog.log(TAG, "deleteBatch: deleted " + count + " row(s) that matches batch " + batch);
				}
			});			
		}
	}
	
	/**
	 * Matches on id alone, affecting every undeleted batch row with that id whatever its date.
	 */
	public void deleteBatchById(final long batchId) {
		runWithRetry(new Runnable() {

			@Override
			public void run() {
				int count;
				if (softDelete) {
					ContentValues values = new ContentValues(1);
					values.put(EvColumn.DELETED.toString(), "1");					
					count = database.update(
							Table.BATCH.tableName,
							values,
							batchIdWhere,
							new String[] {
									Long.toString(batchId)
							});		 
					
				} else {	
					count = database.delete(
							Table.BATCH.tableName,
							batchIdWhere,
							new String[] {
									Long.toString(batchId)
							});
				}
				if (debugLogging) RealtorLog.log(TAG, "deleteBatch: deleted " + count + " row(s) that matches batchId " + batchId);
			}
		});		
	}
	
	/**
	 * Null events and events with null or empty data are skipped after the debug log. batch_id and
	 * deleted take their column defaults of 0, so a new event starts unbatched and visible.
	 */
	public void addEvent(final Event event) {
		if (debugLogging) RealtorLog.log(TAG, "addEvent: " + event);
		if (event == null || event.data == null || event.data.length() == 0) {
			return;
		}
		runWithRetry(new Runnable() {

			@Override
			public void run() {
				ContentValues values = new ContentValues(2);
				values.put(EvColumn.CREATION_DATE.columnName, event.creationDate);			
				values.put(EvColumn.DATA.columnName, event.data);
				database.insert(
						Table.EVENT.tableName,
						null,
						values);
			}
		});
	}
	
	/**
	 * The id and timestamp are passed as strings and stored as integers by the columns' INTEGER
	 * affinity.
	 */
	public void addBatch(final Batch batch) {
		if (debugLogging) RealtorLog.log(TAG, "addBatch: " + batch);
		if (batch == null) {
			return;
		}
		runWithRetry(new Runnable() {

			@Override
			public void run() {
				ContentValues values = new ContentValues(2);
				values.put(BaColumn.BATCH_ID.columnName, Long.toString(batch.id));			
				values.put(BaColumn.MOST_RECENT_DATE.columnName, Long.toString(batch.timestamp));
				database.insert(
						Table.BATCH.tableName,
						null,
						values);
			}
		});
	}
	
	/**
	 * Sets the batch id on every undeleted event matching the event's data and creation date. The
	 * event must not be null, since the retried operation dereferences it.
	 */
	public void updateEventBatch(final Event event) {
		runWithRetry(new Runnable() {

			@Override
			public void run() {
				ContentValues values = new ContentValues(1);
				values.put(EvColumn.BATCH_ID.toString(), Long.toString(event.batchId));					
				database.update(
						Table.EVENT.tableName,
						values,
						eventDataWhere,
						new String[] {
								event.data, 
								Long.toString(event.creationDate)
						});		
			}	
		});
	}

	/**
	 * Operations run between beginTransaction and endTransaction are not retried by runWithRetry.
	 * Their failures reach the caller, which must still call endTransaction.
	 */
	public void beginTransaction() {
		database.beginTransaction();
	}

	public void markTransactionSuccessful() {
		database.setTransactionSuccessful();
	}

	/**
	 * Commits if markTransactionSuccessful was called since beginTransaction, otherwise rolls
	 * back.
	 */
	public void endTransaction() {
		database.endTransaction();
	}

	// runs a database operation; outside a transaction a failed operation is retried once
	// after the database has been closed, reopened and checked for integrity
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void runWithRetry(Runnable r) {
		// Allows one retry: the loop runs at most twice, with triesLeft 1 and then 0.
		int triesLeft = 1;
		boolean isInsideTransaction = false;
		RuntimeException failure = null;
		while (triesLeft >= 0) {
			try {
				// Checked before running, so a failure raised inside a transaction is rethrown
				// instead of retried.
				isInsideTransaction = database.inTransaction();
				r.run();
				return;
				
			} catch (SQLiteException x) {
				failure = x;
				if (isInsideTransaction) {
					// cannot retry inside a transaction, let the caller handle it
					throw x;
				}
				if (triesLeft == 0) {
					throw x;
				}
			} catch (IllegalStateException x) {
				failure = x;
				if (isInsideTransaction) {
					// cannot retry inside a transaction, let the caller handle it
					throw x;
				}
				if (triesLeft == 0) {
					throw x;
				}
			}
			try {				
				// A read-only handle ends the call without rethrowing, so the failed operation is
				// dropped.
				if (database.isReadOnly()) {
					// getWritableDatabase gave us a read only db, don't try to continue
					return;
				}
			} catch (SQLiteException x) {
				// gulp
			}
			try {
				// Closing first makes getWritableDatabase open a fresh handle instead of returning
				// the failed one.
				database.close();
			} catch (SQLiteException x) {
				// gulp
			}
			try {
				database = getWritableDatabase();
				// The integrity check needs Honeycomb or later; a failed check is handled like a
				// failed reopen.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					if (!database.isDatabaseIntegrityOk()) {
						throw new SQLiteException("EDW DB integrity check failed");
					}
				}
			} catch (SQLiteException x) {
				// reopening failed, let the caller handle the original failure
				throw failure;
			}		
			// Decremented only after a successful reopen; the next pass reruns the operation on
			// the new handle.
			--triesLeft;
		};
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		// CREATE TABLE IF NOT EXISTS makes rerunning these statements harmless.
		for (Table table : Table.values()) {
			if (debugLogging) RealtorLog.log(TAG, "onCreate: execute [" + table.createSql + "]");
			database.execSQL(table.createSql);
		}
	}

	/**
	 * The schema version is fixed at 1, so this is never invoked.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		// unused
	}
}
