package com.belvelix.database.dbflowmodified;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowLog;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;
import com.raizlabs.android.dbflow.structure.BaseQueryModel;
import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.cache.ModelCache;
import com.raizlabs.android.dbflow.structure.cache.ModelLruCache;

import java.util.HashSet;
import java.util.Set;

/**
 * Description: A read-only list of models backed by a {@link Cursor}.
 * <p/>
 * Rows are loaded from the cursor when requested. If caching is enabled through
 * {@link #setCaching(boolean, int)}, loaded rows are kept in a {@link ModelCache} keyed by their position.
 */
public class FlowCursorList<TModel extends Model> {

    private final Set<TModel> modelSet;
    private Class<TModel> modelClass;
    private ModelCache<TModel, ?> cache;
    private boolean cachingEnabled;
    private ModelQueriable<TModel> queriable;
    private Cursor cursor;
    private InstanceAdapter<TModel, TModel> adapter;
    private int cacheSize;

    /**
     * The cursor is fetched once here, so later changes to the query are not seen until a new list
     * is built.
     */
    public FlowCursorList(boolean cacheModels, ModelQueriable<TModel> queriable, Class<? extends BaseQueryModel> customCacheableADapter) {
        this.modelSet = new HashSet<>();
        this.queriable = queriable;
        this.cursor = queriable.e();
        this.modelClass = queriable.d();
        adapter = (InstanceAdapter<TModel, TModel>) FlowManager.f(customCacheableADapter);
        refresh(cacheModels);
        // refresh() has already set this through setCaching(); the assignment repeats the same
        // value.
        this.cachingEnabled = cacheModels;
    }

    /**
     * Re-applies the caching setting using the current row count. If used with cache it reinitializes the cache.
     */
    public void refresh(boolean cache) {
        // A null cursor counts as 0 rows, so enabling the cache without a cursor sizes it to 50.
        if (cache) {
            checkNotClosed();
            setCaching(true, cursor != null ? cursor.getCount() : 0);
        } else {
            setCaching(false, cursor == null ? 0 : cursor.getCount());
        }
    }

    /**
     * If we turn on caching, we will store rows in an LRU cache sized to the count, or to 50 on a
     * 0 count and to 20 on counts from 1 to 20.
     *
     * @param enabled If true we cache, else we clear the cache.
     * @param count   The number of rows that we try to cache.
     */
    public void setCaching(boolean enabled, int count) {
        if (!enabled) {
            clearCache();
            this.cachingEnabled = false;
        } else {
            this.cachingEnabled = true;
            checkNotClosed();
            // For example, count 0 gives 50, count 7 gives 20 and count 35 gives 35.
            if (count <= 20) {
                cacheSize = count == 0 ? 50 : 20; // if the count is greater than 0, but equal or below 20.
            } else {
                cacheSize = count; // we set cache size to equal size.
            }
            // A new cache replaces the old one, so every earlier cached row is dropped.
            cache = createCache();
        }
    }

    /**
     * Override this method to create your own custom cache.
     */
    @SuppressWarnings("unchecked")
    protected ModelCache<TModel, ?> createCache() {
        return ModelLruCache.a(cacheSize);
    }

    /**
     * Clears the internal cache contents.
     */
    public void clearCache() {
        // The cache object exists only after caching was turned on, so this guard avoids touching
        // a null cache.
        if (cachingEnabled) {
            cache.a();
        }
    }

    /**
     * Grab an item from this cursor and return it from the cache if we are caching
     *
     * @param index The cursor position we want to grab
     * @return The model at that position
     */
    public TModel getItem(long index) {
        // A cursor closed elsewhere throws here, while a null cursor only logs and the method
        // returns null.
        checkNotClosed();
        warnIfNullCursor();

        TModel model = null;
        if (cachingEnabled) {
            // Entries are keyed by position, so a hit skips moving the cursor entirely.
            model = cache.a(index);
            // The index is cast to int, and moveToPosition() returns false for out-of-range
            // positions, giving null.
            if (model == null && cursor != null && cursor.moveToPosition((int) index)) {
                model = adapter.m().a(cursor, null, false);
                cache.a(index, model);
            }
        } else if (cursor != null && cursor.moveToPosition((int) index)) {
            model = adapter.m().a(cursor, null, false);
        }

        return model;
    }

    /**
     * @return the count of rows in this {@link FlowCursorList}
     */
    public int getCount() {
        checkNotClosed();
        warnIfNullCursor();

        return cursor != null ? cursor.getCount() : 0;
    }

    /**
     * Closes the internal cursor.
     */
    public void close() {
        // Calling close() twice only logs a warning; afterwards getItem() returns null and
        // getCount() returns 0 instead of throwing.
        warnIfNullCursor();

        if (cursor != null) {
            cursor.close();
        }
        cursor = null;
    }

    /**
     * This throws only for a non-null cursor that is already closed; close() nulls the field, so
     * it never trips after close().
     */
    private void checkNotClosed() {
        if (cursor != null && cursor.isClosed()) {
            throw new IllegalStateException("Cursor has been closed for FlowCursorList");
        }
    }

    private void warnIfNullCursor() {
        if (cursor == null) {
            FlowLog.a(FlowLog.Level.W, "Cursor was null for FlowCursorList");
        }
    }
}
