/*
 * Implements EventDao over Room for the DirectSendEventData table, where each EventData row holds
 * a child key and an event body. Every method passes a Callable to CoroutinesRoom.execute, which
 * runs it for the suspending caller and resumes it through the supplied Continuation. insertEvent
 * goes through one insertion adapter built in the constructor, while deleteByKeys compiles a new
 * statement sized to its key list; both run inside explicit transactions. loadAll maps every row
 * into a new EventData list.
 */
package com.belvelix.data.eventdatabase;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belvelix.data.eventdatabase.model.EventData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_Impl implements EventDao {
    private final RoomDatabase database;

    // Built once per DAO and reused for every insert; it prepares the INSERT statement and calls
    // bind for each entity.
    private final EntityInsertionAdapter insertionAdapter;

    public EventDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<EventData>(database) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a second row with an existing childKey, the table's primary key,
                // fail with a constraint error instead of replacing the row.
                return "INSERT OR ABORT INTO `DirectSendEventData` (`childKey`,`eventBody`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, EventData value) {
                // Parameters are 1-based in query column order, so childKey is 1 and eventBody is
                // 2. A null is bound as SQL NULL, which the NOT NULL columns declared in
                // EventDatabase_Impl reject.
                if (value.getChildKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getChildKey());
                }
                if (value.getEventBody() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEventBody());
                }
            }
        };
    }

    // Supplies the empty list of type converter classes that EventDatabase_Impl registers for this
    // DAO.
    public static List<Class<?>> getEmptyList() {
        return Collections.emptyList();
    }

    @Override
    public Object insertEvent(final EventData data,
            Continuation<? super Unit> continuation) {
        // The true flag marks the work as transactional for Room's coroutine dispatch; the
        // explicit begin and end below wrap the single insert.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(data);
                    // If insert throws, this line is skipped, and endTransaction rolls the insert
                    // back before the exception reaches the caller.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object loadAll(Continuation<? super List<EventData>> continuation) {
        // Taken from Room's shared query pool with zero arguments and returned to it in the
        // finally block below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM DirectSendEventData", 0);
        // A non-transactional read with a cancellation signal, so cancelling the coroutine can
        // interrupt the query.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<List<EventData>>() {
            @Override
            public List<EventData> call() throws Exception {
                final Cursor cursorInstrumented = DBUtil.query(database, query, false, null);
                final Cursor _cursor = cursorInstrumented;
                try {
                    // Column positions are looked up once by name; a missing column throws before
                    // any row is read.
                    final int _cursorIndexOfChildKey = CursorUtil.getColumnIndexOrThrow(_cursor, "childKey");
                    final int _cursorIndexOfEventBody = CursorUtil.getColumnIndexOrThrow(_cursor, "eventBody");
                    // Presized to the row count; with no rows the result is an empty list, never
                    // null.
                    final List<EventData> _result = new ArrayList<EventData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item_ChildKey;
                        if (_cursor.isNull(_cursorIndexOfChildKey)) {
                            _item_ChildKey = null;
                        } else {
                            _item_ChildKey = _cursor.getString(_cursorIndexOfChildKey);
                        }
                        final String _item_EventBody;
                        if (_cursor.isNull(_cursorIndexOfEventBody)) {
                            _item_EventBody = null;
                        } else {
                            _item_EventBody = _cursor.getString(_cursorIndexOfEventBody);
                        }
                        _result.add(new EventData(_item_ChildKey, _item_EventBody));
                    }
                    return _result;
                } finally {
                    // Runs on success and on failure, so the cursor is closed and the query is
                    // released even when a column lookup throws.
                    _cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByKeys(final List<String> keys,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                // For three keys this builds "DELETE FROM DirectSendEventData WHERE childKey IN
                // (?,?,?)", with one placeholder per list element.
                _stringBuilder.append("DELETE FROM DirectSendEventData WHERE childKey IN (");
                StringUtil.appendPlaceholders(_stringBuilder, keys.size());
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
                // Bind positions start at 1 and advance in list order, so placeholder n receives
                // the n-th key. A null key binds NULL, which matches no row under IN.
                int _argIndex = 1;
                for (String _item : keys) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // The statement is compiled and bound before the transaction starts; only its
                // execution is committed or rolled back.
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
