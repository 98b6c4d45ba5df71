/*
 * Wraps PropertyDao for saving property labels and shares it through a lazily created,
 * double-checked singleton. getInstance stores the Gson passed on the first call only; later calls
 * return the existing instance and ignore their Gson. The constructor is public, so an instance
 * built directly has no Gson. saveProperties forwards the filename and raw label list straight to
 * the DAO.
 */
package com.belvelix.database.room.datasource;

import android.content.Context;

import com.google.gson.Gson;
import com.belvelix.database.room.dao.PropertyDao;
import com.belvelix.database.room.database.AppDatabase;

import java.util.List;

public class PropertyRoomDataSource {
    private static volatile PropertyRoomDataSource instance;
    private PropertyDao dao;
    private Gson gson;

    public PropertyRoomDataSource(PropertyDao dao) {
        this.dao = dao;
    }

    public static PropertyRoomDataSource getInstance(Context context, Gson gson) {
        if (instance == null) {
            synchronized (PropertyRoomDataSource.class) {
                if (instance == null) {
                    AppDatabase db = AppDatabase.getInstance(context);
                    instance = new PropertyRoomDataSource(db.getPropertyDao());
                    instance.gson = gson;
                }
            }
        }
        return instance;
    }

    public void saveProperties(String filename, List labels) {
        this.dao.insertPropertyLabels(filename, labels);
    }

}
