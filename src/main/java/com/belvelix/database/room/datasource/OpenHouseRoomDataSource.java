/*
 * Provides one shared OpenHouseRoomDataSource, built lazily from the OpenHouseDao of the
 * AppDatabase.
 */
package com.belvelix.database.room.datasource;

import android.content.Context;

import com.belvelix.database.room.dao.OpenHouseDao;
import com.belvelix.database.room.database.AppDatabase;

public class OpenHouseRoomDataSource {

    /**
     * volatile lets the locked second null check in getInstance publish a fully built instance to
     * threads that skip the lock.
     */
    private static volatile OpenHouseRoomDataSource instance;

    private OpenHouseDao dao;

    OpenHouseRoomDataSource(OpenHouseDao dao) {
        this.dao = dao;
    }

    public static OpenHouseRoomDataSource getInstance(Context context) {
        if (instance == null) {
            synchronized (OpenHouseRoomDataSource.class) {
                if (instance == null) {
                    // The context is used only on the first call, which creates the instance;
                    // later calls ignore it.
                    AppDatabase db = AppDatabase.getInstance(context);
                    instance = new OpenHouseRoomDataSource(db.getOpenHouseDao());
                }
            }
        }
        return instance;
    }

}
