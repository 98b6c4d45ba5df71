package com.belvelix.realtor.tracking.edw;

import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.util.Log;

import com.belvelix.androidlib.config.AppConfig;
import com.belvelix.androidlib.util.RealtorLog;
import com.belvelix.javalib.utils.DateUtils;
import com.belvelix.network.mapitracking.enums.EdwParameters;
import com.belvelix.realtor_core.network.tracking.enums.EventType;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtor.connect.Member;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.prefs.DeviceIdStore;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.util.NetUtil;
import com.belvelix.realtor.util.ThirdPartyAPICallRecorder;
import com.obdato.android.lib.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Moves stored EDW events to the batch service. While currentEventPostQueue is non-null a post is
 * in flight, and no new post starts.
 */
public class EdwDelegate {
    private final Edw edw;
    /**
     * Set when a post is asked for during a post in flight. onPostSucceeded runs it after a
     * success.
     */
    boolean postPending = false;
    ArrayList<Event> currentEventPostQueue;

    //Scheduler to call postEvents().
    ScheduledThreadPoolExecutor executor;
    ScheduledFuture<?> postFuture;

    String baseParams;
    String sessionId;
    long sessionStartTime;
    long lastEventTime;

    public EdwDelegate(Edw edw) {
        this.edw = edw;
    }

    /**
     * Returns null and turns Edw off globally if the SQLite store cannot be opened, so callers
     * must allow for null.
     */
    EdwPersistentStore openPersistentStore() {
        EdwPersistentStore store;
        try {
            store = EdwPersistentStore.getInstance();
        } catch (SQLiteException e) {
            // If the database cannot be opened for any reason, disable
            // EDW.
            Log.e(Edw.TAG, "06:EDW disabled because persistent store could not" +
                    " be initialized", e);
            Edw.enabled = false;
            store = null;
        }
        return store;
    }

    void logConstants() {
        if (EdwConstants.debugEnabled) {
            RealtorLog.debug(Edw.TAG, "MDCTRAILS_DEBATCH_SERVICE=[" + EdwConstants.batchServiceUrl + "]");
            RealtorLog.debug(Edw.TAG, "EDW_POST_INTERVAL=[" + EdwConstants.postInterval + "]");
            RealtorLog.debug(Edw.TAG, "EDW_EVENT_SILENCE_SESSION_INTERVAL=[" + EdwConstants.silenceSessionInterval + "]");
            RealtorLog.debug(Edw.TAG, "EDW_SESSION_INTERVAL=[" + EdwConstants.sessionInterval + "]");
            RealtorLog.debug(Edw.TAG, "EDW_STALE_EVENT_INTERVAL=[" + EdwConstants.staleEventInterval + "]");
            RealtorLog.debug(Edw.TAG, "PAGE_RECORD_COUNT=[" + EdwConstants.pageRecordCount + "]");
            RealtorLog.debug(Edw.TAG, "EDW_MAX_EVENTS=[" + EdwConstants.maxEvents + "]");
            RealtorLog.debug(Edw.TAG, "DEBUG_DB=[" + EdwPersistentStore.DEBUG_DB + "]");
            RealtorLog.debug(Edw.TAG, "TESTING=[" + EdwPersistentStore.TESTING + "]");
        }
    }

    /**
     * Must run before any post, since buildPostBody copies baseParams into every record.
     */
    void buildBaseParams() {
        String locale = Locale.getDefault().toString();
        String source = MainApplication.getInstance().getResources().getString(R.string.edw_src_value);
        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        String version = AppConfig.getAppVersion();

        this.baseParams = EdwHelpers.appendParam(EdwParameters.XML_DICT_VER, "3") +
                EdwHelpers.appendParam(EdwParameters.LOCALIZATION, locale) +
                EdwHelpers.appendParam(EdwParameters.SRC, source) +
                EdwHelpers.appendParam(EdwParameters.PLATFORM_CATEGORY, "SmartPhone") +
                EdwHelpers.appendParam(EdwParameters.PLATFORM_OS, "Android") +
                EdwHelpers.appendParam(EdwParameters.PLATFORM_MODEL, model) +
                EdwHelpers.appendParam(EdwParameters.PLATFORM_MFGR, manufacturer) +
                EdwHelpers.appendParam(EdwParameters.APP_VERSION, version);
    }

    /**
     * Posts at once when idle; otherwise only flags a later post.
     */
    synchronized void deferPost() {
        if (hasPostQueue()) { // if already posting, wait until interval to post again
            postPending = true;
        } else { // if not already posting, post asap (no forced wait)
            postEvents();
        }
    }

    synchronized void postEvents() {
        // Returns early only when a post is in flight. When posting is not allowed, it sends
        // pending impressions and still goes on to purge and post.
        if (hasPostQueue()) {
            // already posting. Don't interfere
            return;
        } else if (!SettingStore.getInstance().isPostingAllowed()) {
            // send pending listing impressions
            ListingImpressionHelper.getInstance().sendPendingImpressions();
        }

        // clear out old events
        purgeStaleEvents();
        // Purging runs before loading, so expired events and batches are never sent.
        purgeOldBatches();

        // Counting and loading under one lock keeps other threads from adding or deleting events
        // between the two steps.
        synchronized (edw.persistentStore) {  // lock on the store to check event count.
            if (edw.persistentStore.countEvents() == 0) {
                // nothing to send
                return;
            }
            // Returning before the queue is set leaves no post marked in flight, so the next run
            // retries.
            if (NetUtil.isOffline()) {
                // no connectivity, don't build a batch - we will try again later.
                return;
            }
            currentEventPostQueue = edw.persistentStore.loadEvents();
            if (currentEventPostQueue == null || currentEventPostQueue.size()
                    == 0) {
                // should not get here, since countEvents() != 0
                currentEventPostQueue = null;
                return;
            }
        }

        int postCount = currentEventPostQueue.size();
        // The oldest events are deleted from the store, not just skipped. With maxEvents 100 and
        // 130 loaded, 30 are dropped for good and 100 are posted.
        if (postCount > EdwConstants.maxEvents) {
            // trim down to maxEvents, removing from the front of the queue.
            int trimCount = postCount - EdwConstants.maxEvents;
            synchronized (edw.persistentStore) {  // lock to delete old events
                for (int i = 0; i < trimCount; i++) {
                    Event event = currentEventPostQueue.get(0);
                    edw.persistentStore.deleteEvent(event);
                    currentEventPostQueue.remove(0);
                }
            }
            postCount -= trimCount;
        }

        String batchText = buildPostBody(currentEventPostQueue);
        // No event had params. The queue is released, but those events stay in the store.
        if (batchText == null) {
            currentEventPostQueue.clear();
            currentEventPostQueue = null;
            return;
        }

        // Every event in the queue shares one batch id. A non-zero id is reused for the whole
        // queue instead of taking a new one.
        long batchId = currentEventPostQueue.get(0).batchId;
        // The batch is stamped with the time of the last queued event.
        long batchTimestamp = currentEventPostQueue.get(postCount - 1).time;

        // if it doesn't have a batch ID then it is a new batch. If it does,
        // then that is the batch ID for the whole postQueue.
        if (batchId == 0) {
            batchId = nextBatchId();
            synchronized (edw.persistentStore) {
                edw.persistentStore.beginTransaction();
                try {
                    edw.persistentStore.addBatch(new Batch(batchId, batchTimestamp));

                    // write the batch ID to all events in one transaction
                    for (Event e : currentEventPostQueue) {
                        e.batchId = batchId; // modifies event in the post queue
                        // and in the DB
                        edw.persistentStore.updateEventBatch(e);
                    }
                    edw.persistentStore.markTransactionSuccessful();
                } catch (RuntimeException ex) {
                    Log.e(Edw.TAG, "07:EDW failed update events", ex);
                } finally {
                    edw.persistentStore.endTransaction();
                }
            }
        }

        // Encode first param, then append the rest. Always preceded by "&" to
        // make later appending cake
        StringBuilder builder = new StringBuilder();
        builder.append(EdwHelpers.appendParam(EdwParameters.VISITOR_ID , DeviceIdStore.getInstance().getDeviceId()));
        builder.append(EdwHelpers.appendParam(EdwParameters.SESSION_ID, getSessionId()));
        builder.append(EdwHelpers.appendParam(EdwParameters.BATCH_ID, batchId));
        builder.replace(0, 1, "?");  // replace first "&" with "?" for URL appending

        String queryString = builder.toString();
        String url = EdwConstants.batchServiceUrl + queryString;
        // The queue stays set until a response callback clears it, which blocks other posts
        // meanwhile.
        doPost2(url, batchText);
    }

    /**
     * Build the request payload from the individual KVP items.
     * @param postQueue Param items
     * @return multi-line String of records, or null if there are none
     */
    private String buildPostBody(ArrayList<Event> postQueue) {
        // Each record line is baseParams, then env, then the event's params. Events with empty
        // params are skipped, and lines are joined by "\n" with no trailing one.
        String result = null;

        if (postQueue != null && postQueue.size() != 0) {
            StringBuilder postBodyBuilder = new StringBuilder();
            // add environment params before each data record.
            String env = EdwHelpers.appendParam(EdwParameters.ENV, EdwHelpers.envForUrl(EdwConstants.batchServiceUrl));

            StringBuilder fullRecordBuilder = new StringBuilder(baseParams);
            // baseParams starts with the "&" of its first param. Dropping it makes each line begin
            // with a key.
            fullRecordBuilder.deleteCharAt(0);
            fullRecordBuilder.append(env);

            // append all event params to end of each record
            for (Event e : postQueue) {
                if (e.params.length() > 0) {
                    postBodyBuilder.append(fullRecordBuilder);
                    postBodyBuilder.append(e.params);
                    postBodyBuilder.append("\n");
                }
            }
            // remove final line separator
            int postBodyLength = postBodyBuilder.length();
            if (postBodyLength != 0) {
                postBodyBuilder.delete(postBodyLength - "\n".length(), postBodyLength);
                result = postBodyBuilder.toString();
            }
        }

        return result;
    }

    void purgeStaleEvents() {
        // The day count is multiplied as a double, so the int product cannot overflow.
        // staleEventInterval 7 gives 604,800,000 ms.
        long olderThanDate = System.currentTimeMillis() - (long) (1000 * 60 * 60 * 24 * EdwConstants.staleEventInterval);
        try {
            synchronized (edw.persistentStore) {
                edw.persistentStore.deleteEventsOlderThan(olderThanDate);
            }
        } catch (SQLiteException e) {
            String message = "07:EDW failed purge events older than " +
                    EdwConstants.staleEventInterval + " days";
            Log.e(Edw.TAG, message, e);
        }
    }

    /**
     * Deletes the events and their batch in one transaction. On failure, both stay.
     */
    private void purgeBatch(Batch batch) {
        // delete all events with the given batchID and the batch itself
        synchronized (edw.persistentStore) {
            edw.persistentStore.beginTransaction();
            try {
                edw.persistentStore.deleteEventsInBatch(batch.id);
                edw.persistentStore.deleteBatch(batch);
                edw.persistentStore.markTransactionSuccessful();
            } catch (RuntimeException ex) {
                Log.e(Edw.TAG, "07:EDW failed purge events", ex);
            } finally {
                edw.persistentStore.endTransaction();
            }
        }
    }

    /**
     * Clean up batches older than the stale event interval. Delete events and batch data.
     */
    void purgeOldBatches() {
        final long oldestBatch = System.currentTimeMillis() - (long) (1000 * 60 * 60 * 24
                * EdwConstants.staleEventInterval);

        // purgeBatch locks the same store again, which is allowed because Java monitors are
        // reentrant.
        synchronized (edw.persistentStore) {
            ArrayList<Batch> batches = edw.persistentStore.loadBatches(oldestBatch);
            if (batches == null || batches.size() == 0) {
                return;
            }
            for (Batch batch : batches) {
                // clear the events, then the batch
                purgeBatch(batch);
            }
        }
    }

    /**
     * Remove posted events from the store and clear the post queue.
     */
    void clearPostQueue() {
        // delete just the ones in currentEventPostQueue, if there are any.
        if (currentEventPostQueue == null || currentEventPostQueue.size() == 0) {
            currentEventPostQueue = null;
            return;
        }
        synchronized (edw.persistentStore) {
            edw.persistentStore.beginTransaction();
            try {
                // Ends as the last event's batch id, which is the one all queued events share.
                long batchId = 0;
                for (Event e : currentEventPostQueue) {
                    // all events should be in a single batch
                    batchId = e.batchId;
                    edw.persistentStore.deleteEvent(e);
                }
                if (batchId != 0) {
                    edw.persistentStore.deleteBatchById(batchId);
                }
                edw.persistentStore.markTransactionSuccessful();
            } catch (RuntimeException ex) {
                Log.e(Edw.TAG, "07:EDW failed purge events that are also in " +
                        "currentEventPostQueue", ex);
            } finally {
                edw.persistentStore.endTransaction();
            }
        }
        currentEventPostQueue.clear();
        currentEventPostQueue = null;
    }

    /**
     * Increments the stored last id and saves it before returning. After Long.MAX_VALUE it wraps
     * to 1, which keeps ids positive as Batch requires. A stored value that is not a number
     * surfaces as a RuntimeException.
     */
    private long nextBatchId() {
        final long defaultBatchId = 1;
        long batchId;
        String lastBatchId = edw.batchIdStore.get();
        try {
            long lastBatchIdNumber = Long.parseLong(lastBatchId);
            if (lastBatchIdNumber == Long.MAX_VALUE) {
                batchId = defaultBatchId;
            } else {
                batchId = lastBatchIdNumber + defaultBatchId;
            }
        } catch (NumberFormatException e) {
            throw new RuntimeException(e);
        }
        lastBatchId = Long.toString(batchId);
        edw.batchIdStore.set(lastBatchId);
        return batchId;
    }

    private void clearQueue() {
        if (currentEventPostQueue != null) {
            currentEventPostQueue.clear();
            currentEventPostQueue = null;
        }
    }

    boolean hasPostQueue() {
        return currentEventPostQueue != null;
    }

    /**
     * Releases only the in-memory queue. The events and their batch id stay stored and are sent
     * again by a later post.
     */
    void resetPostState() {
        clearQueue();
        postPending = false; // unsent events are still there.
    }

    /**
     * The queue must be cleared first, or postEvents would see a post in flight and return at
     * once.
     */
    void onPostSucceeded() {
        clearPostQueue();
        // post again if a post was requested in the meantime
        if (postPending) {
            postEvents();
            postPending = false;
        }
    }

    void schedulePosts(boolean enabled) {
        if (enabled && executor == null) {
            executor = new ScheduledThreadPoolExecutor(1);
            // The period must come to at least 1 ms, or scheduleAtFixedRate throws. postInterval
            // 30 gives 30,000 ms, and the first run is one period after scheduling.
            final long periodMillis = (long) (EdwConstants.postInterval * 1000);
            postFuture = executor.scheduleAtFixedRate(new Runnable() {
                public void run() { postEvents(); }
            }, periodMillis, periodMillis, TimeUnit.MILLISECONDS);
        } else if (!enabled && executor != null && postFuture != null) {
            // Interrupts a running post. Enabling again later builds a new executor.
            postFuture.cancel(true);
            postFuture = null;
            executor.shutdown();
            executor = null;
        }
    }

    /**
     * Sends events to the server using a single POST.
     * @param baseURL  The EDW URL, including its query parameters
     * @param encodedParams the request body to send
     */
    void doPost2(String baseURL, String encodedParams) {
        String urlString = baseURL;
        String body = encodedParams;

        if (EdwConstants.debugEnabled) {
            RealtorLog.debug(Edw.TAG, "OUT: doPost( urlString=[" + urlString + "], body=[\n"
                    + EdwHelpers.formatParamTable(body) + "] )");
        }
        EdwTrackingRequestBuilder requestBuilder = new EdwTrackingRequestBuilder(urlString, body);
        ResponseCallbacks<ApiResponse> responseCallback = new ResponseCallbacks<ApiResponse>() {

            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                onPostSucceeded();
            }

            @Override
            public void onFailure(ApiResponse response) {
                // Reset the postQueue so that posts can continue.
                resetPostState();
            }
        };

        edw.requestManager.execute(requestBuilder, responseCallback);
    }

    /**
     * Adds the event type, time, timezone, search GUID and account ID to the given
     * event params and stores the event.
     *
     * @param eventParams encoded event parameters
     * @param eventType   type of the event
     */
    void accumulateEvent(String eventParams, EventType eventType) {
        // Stores the event with batch id 0, so the next post assigns it a batch. The account id is
        // added only for a signed-in member.
        long eventTime = System.currentTimeMillis();

        String epams = eventParams +
                EdwHelpers.appendParam(EdwParameters.EVENT_TYPE, eventType) +
                EdwHelpers.appendParam(EdwParameters.TIME, eventTime) +
                EdwHelpers.appendParam(EdwParameters.TIMEZONE, DateUtils.StringToDate.getCurrentTimezone()) +
                EdwHelpers.appendParam(EdwParameters.SEARCH_GUID, edw.searchGuid);

        // Add accountID
        if (!Member.isEmptyId(CurrentUserStore.getInstance().getMemberId())) {
            epams += EdwHelpers.appendParam(EdwParameters.ACCOUNT_ID, CurrentUserStore.getInstance().getMemberId());
        }
        RealtorLog.debug(Edw.TAG, epams);
        ThirdPartyAPICallRecorder.record(Edw.TAG, "accumulateEdwEvent", epams);
        Event event = new Event(eventTime, epams, 0);

        synchronized (edw.persistentStore) {
            edw.persistentStore.addEvent(event);
        }
    }

    /**
     * Get the last or new sessionId
     * @return to use for this event
     */
    public String getSessionId() {
        final long newEventTime = System.currentTimeMillis();
        long silence = newEventTime - lastEventTime;
        long sessionDuration = newEventTime - sessionStartTime;
        double silenceMax = EdwConstants.silenceSessionInterval * 60 * 1000;
        double sessionMax = EdwConstants.sessionInterval * 60 * 60 * 1000;

        if (silence > silenceMax || sessionDuration > sessionMax || sessionId == null) {
            // if there has been too much silence since the last event, or if
            // it has been too long since the last session Id began, then
            // create a new session Id.
            sessionId = DeviceIdStore.generateSessionId();
            sessionStartTime = newEventTime;
        }
        lastEventTime = newEventTime;  // remember this event time
        return sessionId;
    }
}
