package com.belvelix.realtor.notification.fragment.list;

import android.content.AsyncTaskLoader;
import android.content.Context;

import com.belvelix.androidlib.util.RealtorLog;
import com.belvelix.database.NotificationDatabase;
import com.belvelix.database.dbflowmodified.FlowCursorList;
import com.belvelix.database.querymodel.StackedNotificationRow;
import com.belvelix.realtor.prefs.CurrentUserStore;

public class StackedNotificationLoader extends AsyncTaskLoader {
    private static String logTag = StackedNotificationLoader.class.getSimpleName();
    FlowCursorList<StackedNotificationRow> results;

    public StackedNotificationLoader(Context context) {
        super(context);
    }

    /**
     * Returns a cursor list that is already filled, or null. The caller owns the list and must
     * close it.
     */
    public FlowCursorList queryNotifications() {
        FlowCursorList<StackedNotificationRow> result;
        long startQueryTime = System.currentTimeMillis();
        result = NotificationDatabase.queryStackedNotifications(CurrentUserStore.getInstance().getMemberId(), true, false, false);
        long endQueryTime  = System.currentTimeMillis();
        RealtorLog.info(logTag, "Stacked notification query time: " + (endQueryTime - startQueryTime) + " millis");

        if (result != null) {
            try {
                // Ensure the cursor window is filled.
                result.getCount();
            } catch (RuntimeException ex) {
                result.close();
                throw ex;
            }
        }
        return result;
    }


    @Override
    public Object loadInBackground() {
        //Load still necessary info for the cursor adapter.
        return queryNotifications();
    }

    /**
     * A cancelled load's result is never delivered, so it has to be closed here.
     */
    @Override
    public void onCanceled(Object data) {
        releaseList((FlowCursorList) data);
    }

    /**
     * Delivers the results of the load to the registered listener.
     */
    @Override
    public void deliverResult(Object data) {
        deliverList((FlowCursorList)data);
    }

    /**
     * The loader owns the list it holds. A new result replaces the old one, and the old one is
     * closed only after the new one has been handed over.
     */
    public void deliverList(FlowCursorList results){
        // After a reset nobody will take this result, so it is closed straight away.
        if (isReset()) {
            if (results != null) {
                results.close();
            }
            return;
        }

        FlowCursorList<StackedNotificationRow> oldResults = this.results;
        this.results = results;

        if (isStarted()) {
            super.deliverResult(results);
        }

        // At this point we can release the resources associated with 'oldResults' if needed; now that the new result is delivered we know that it is no
        // longer in use.
        if (oldResults != null && oldResults != results) {
            oldResults.close();
        }
    }

    /**
     * A cached result is delivered first. A new load then runs only if the content changed or
     * nothing has been loaded yet.
     */
    @Override
    protected void onStartLoading() {
        if (results != null) {
            //If previous results are still available deliver them rather than querying again.
            deliverList(results);
        }

        // If the data has changed or the data has never been loaded, start a load.
        if (takeContentChanged() || results == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    public void releaseList(FlowCursorList results){
        if (results != null) {
            results.close();
        }
    }

    @Override
    protected void onReset() {
        // Ensure the loader is stopped
        onStopLoading();

        // At this point we can release the resources associated with 'results' if needed.
        if (results != null) {
            results.close();
        }

        // Clearing the field makes the next start run a fresh query.
        results = null;
    }
}
