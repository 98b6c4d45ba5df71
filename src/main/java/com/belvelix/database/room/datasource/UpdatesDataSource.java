/*
 * Keeps one process-wide object that gathers four Room-backed data sources behind
 * IUpdatesDatabase. The Context and Gson live in static fields filled by setContext and setGson,
 * and getInstance reads them only while building the object. Both setters must therefore run
 * before the first getInstance call, and values set later never reach the sources already built.
 * Creation uses double-checked locking on the class with a volatile instance field, so concurrent
 * first calls build a single object.
 */
package com.belvelix.database.room.datasource;

import android.content.Context;

import com.google.gson.Gson;
import com.belvelix.database.IUpdatesDatabase;

public class UpdatesDataSource implements IUpdatesDatabase {
    private volatile static UpdatesDataSource instance;
    private volatile PropertyLabelEntriesRoomDataSource propertyLabelEntriesDataSource;
    private volatile PropertyRoomDataSource propertyDataSource;
    private volatile SearchRoomDataSource searchDataSource;
    private volatile SearchLabelEntriesDataSource searchLabelEntriesDataSource;
    private static Context appContext;
    private static Gson gson;

    private UpdatesDataSource(PropertyLabelEntriesRoomDataSource propertyLabelEntriesDataSource,
                              PropertyRoomDataSource propertyDataSource,
                              SearchRoomDataSource searchDataSource,
                              SearchLabelEntriesDataSource searchLabelEntriesDataSource) {
        this.propertyLabelEntriesDataSource = propertyLabelEntriesDataSource;
        this.propertyDataSource = propertyDataSource;
        this.searchDataSource = searchDataSource;
        this.searchLabelEntriesDataSource = searchLabelEntriesDataSource;
    }

    public static UpdatesDataSource getInstance() {
        if (instance == null) {
            synchronized (UpdatesDataSource.class) {
                if (instance == null) {
                    // Only PropertyRoomDataSource receives gson, and SearchRoomDataSource is the
                    // one source obtained without the context.
                    instance = new UpdatesDataSource(PropertyLabelEntriesRoomDataSource.getInstance(appContext),
                            PropertyRoomDataSource.getInstance(appContext, gson),
                            SearchRoomDataSource.getInstance(),
                            SearchLabelEntriesDataSource.getInstance(appContext));
                }
            }
        }
        return instance;
    }

    public static void setContext(Context context) {
        UpdatesDataSource.appContext = context;
    }

    public static void setGson(Gson gson) {
        UpdatesDataSource.gson = gson;
    }
}
