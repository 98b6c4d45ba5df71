/*
 * Lazily creates one shared holder for the app database's PropertyLabelEntriesDao, using
 * double-checked locking on a volatile field so the database is fetched only on first use. The
 * constructor is private, so the package-private getInstance is the only way to obtain an
 * instance.
 */
package com.belvelix.database.room.datasource;

import android.content.Context;

import com.belvelix.database.room.dao.PropertyLabelEntriesDao;
import com.belvelix.database.room.database.AppDatabase;

public class PropertyLabelEntriesRoomDataSource {
    private static volatile PropertyLabelEntriesRoomDataSource instance;
    private PropertyLabelEntriesDao dao;

    private PropertyLabelEntriesRoomDataSource(PropertyLabelEntriesDao dao) {
        this.dao = dao;
    }

    static PropertyLabelEntriesRoomDataSource getInstance(Context context) {
        if (instance == null) {
            synchronized (PropertyLabelEntriesRoomDataSource.class) {
                if (instance == null) {
                    AppDatabase db = AppDatabase.getInstance(context);
                    instance = new PropertyLabelEntriesRoomDataSource(db.getPropertyLabelEntriesDao());
                }
            }
        }
        return instance;
    }

}
