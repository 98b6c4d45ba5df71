/*
 * Reads and writes the links between labels and searches through SearchLabelEntriesDao, shared as
 * a lazily created singleton. upsertEntry fetches the entry for a label and search, or creates one
 * if none exists. It then stamps the entry's timestamps and inserts it, returning the DAO's insert
 * result, or -1 after logging any failure. upsertEntryNow performs the same upsert without an
 * explicit creation date.
 */
package com.belvelix.database.room.datasource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvelix.database.room.constants.Label;
import com.belvelix.database.room.converter.DatabaseModelsConverter;
import com.belvelix.database.room.dao.SearchLabelEntriesDao;
import com.belvelix.database.room.database.AppDatabase;
import com.belvelix.database.room.table.SearchLabelEntriesRoomModel;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.utils.Proc;

import java.util.Calendar;
import java.util.Date;

public class SearchLabelEntriesDataSource {
    private static volatile SearchLabelEntriesDataSource instance;
    private SearchLabelEntriesDao dao;

    public SearchLabelEntriesDataSource(SearchLabelEntriesDao dao) {
        this.dao = dao;
    }

    public static SearchLabelEntriesDataSource getInstance(Context context) {
        if (instance == null) {
            synchronized (PropertyRoomDataSource.class) {
                if (instance == null) {
                    AppDatabase db = AppDatabase.getInstance(context);
                    instance = new SearchLabelEntriesDataSource(db.getSearchLabelEntriesDao());
                }
            }
        }
        return instance;
    }

    public void saveEntries(Label label, long... historyIds) {
        int newLabelId = label.getId();
        dao.deleteEntries(newLabelId, historyIds);
    }

    public int[] queryIds(@NonNull String searchId, int labelId) {
        return dao.getLabelIndexes(searchId, labelId);
    }

    public long upsertEntry(final long labelId, final long searchId, @Nullable final Date entryDate) {
        try {
            // the lookup and the upsert run together through the dao
            return dao.runForId(new Proc() {
                @Override
                public Object call(Object... pairs) {
                    SearchLabelEntriesRoomModel entry = getDao().getEntry(labelId, searchId);
                    if (entry == null) {
                        entry = DatabaseModelsConverter.INSTANCE.createSearchLabelEntry(labelId, searchId);
                    }
                    // A null date leaves createdAt as the fetched row or the converter set it, so
                    // upserting an existing entry again keeps its original creation time.
                    if (entryDate != null){
                        entry.setCreatedAt(entryDate);
                    }

                    entry.setUpdatedAt(Calendar.getInstance().getTime()); // every upsert refreshes `updatedAt`

                    return getDao().insertEntry(entry);
                }
            });
        }
        catch (Exception ex) {
            // The message gains the two ids to identify the failing pair, and the original stack
            // trace is copied over so the log points at the real failure site.
            Exception wrappedException = new Exception(ex.getMessage()
                    + "\n Problem at labelId: " + labelId + ", searchId: " + searchId + ".");
            wrappedException.setStackTrace(ex.getStackTrace());

            RealtorLog.e(wrappedException);
        }
        // This is reached only when the upsert threw, so callers can detect failure by the -1.
        return -1;
    }

    public void upsertEntryNow(final int labelId, final long searchId) {
        // The int label id widens to long, and passing null keeps any existing createdAt.
        upsertEntry(labelId, searchId, null);
    }

    private SearchLabelEntriesDao getDao() {
        return this.dao;
    }
}
