/*
 * Collects tracking events as key/value text, stores them, and posts them in batches. Callers
 * build event strings with genKV and makeEdwEvent, or through the fireEvent helpers, and pass them
 * to clickEvent or loadEvent. accumulateEvent appends the type, time, zone, session, search and
 * account keys and writes an Event row to EdwPersistentStore. A single-thread executor started by
 * resumeAnalyticsSession runs postEvents every 30 seconds, and again on each high-priority event.
 * postEvents gives stored rows a batch id and posts them, and onPostSucceeded deletes that batch.
 * Only one post is in flight at a time, and a request made during it sets postPending for a
 * repeat.
 */
package com.belvelix.realtorlib.tracking;

import android.database.sqlite.SQLiteException;
import android.os.Build;

import com.belvelix.realtor.util.Pair;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.connect.Member;
import com.belvelix.realtorlib.connect.MyAgentEmailDialog;
import com.belvelix.realtorlib.environment.EnvSetting;
import com.belvelix.realtorlib.listing.ListingDetail;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.prefs.DeviceIdStore;
import com.belvelix.realtorlib.search.AbstractListing;
import com.belvelix.realtorlib.search.SalePropertyType;
import com.belvelix.realtorlib.search.SearchCriteria;
import com.belvelix.realtorlib.util.AndroidAppInfo;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.Dates;
import com.belvelix.realtorlib.util.RealtorLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * EDW click and load tracking. Events are kept in EdwPersistentStore and posted in batches to the
 * batch service while the app is in the foreground.
 */
public class Edw {
    public static final String TAG = Edw.class.getSimpleName();

    /**
     * Turned off when the persistent store cannot be opened; events are then dropped.
     */
    public static boolean enabled = true;

    /**
     * "edw/batch" is appended with no separator, so the configured value has to end with "/" to
     * form a proper path.
     */
    static final EnvSetting.Value<String> BATCH_SERVICE_URL = EnvSetting.getInstance().getValue("edw_batch_service_url");

    /**
     * 30,000 ms between periodic posts. The first post runs with no delay on resume.
     */
    static final long POST_INTERVAL_MS = 30 * 1000;
    /**
     * 1,800,000 ms of silence ends a session in edwSessionId.
     */
    static final long SILENCE_SESSION_INTERVAL_MS = 30 * 60 * 1000;
    /**
     * 43,200,000 ms is the longest a session id is kept, however busy the session is.
     */
    static final long SESSION_INTERVAL_MS = 12 * 60 * 60 * 1000;
    /**
     * 604,800,000 ms. postEvents deletes stored events and batches older than this before each
     * post.
     */
    static final long STALE_EVENT_INTERVAL_MS = 7L * 24 * 60 * 60 * 1000;
    /**
     * postEvents deletes the oldest rows beyond this count, so one post carries at most 100 lines.
     */
    static final int MAX_EVENTS = 100;

    private static final String EVENT_TYPE_CLICK = "click";
    private static final String EVENT_TYPE_LOAD = "load";

    private static Edw instance;

    /**
     * Null when the store could not be opened. enabled is then false, and accumulateEvent and
     * resumeAnalyticsSession both check enabled before reaching the store.
     */
    EdwPersistentStore persistentStore;
    /**
     * Sent as schid on every later event until it is replaced. A null value leaves the key out.
     */
    String searchGuid;
    String sessionId;
    /**
     * sessionStartTime and lastEventTime start at 0, so the first call to edwSessionId finds both
     * gaps too large and makes a new id.
     */
    long sessionStartTime;
    long lastEventTime;

    // impressions of the current search results page, sent by finalizeListingImpressions
    private boolean impressionsPending;
    private int impressionResultCount;

    // events of the post in flight; no other post starts while it is set
    ArrayList<Event> currentEventPostQueue;
    /**
     * Set when postEvents is called while a post is in flight. onPostSucceeded then runs one more
     * post.
     */
    boolean postPending;
    /**
     * Non-null only between resumeAnalyticsSession and suspendAnalyticsSession, and both change it
     * under this object's lock.
     */
    ScheduledThreadPoolExecutor executor;
    ScheduledFuture<?> postFuture;

    private Edw() {
        try {
            persistentStore = EdwPersistentStore.getInstance();
        } catch (SQLiteException e) {
            RealtorLog.e(TAG, "EDW disabled because the persistent store could not be opened", e);
            // enabled is static, so a failed open turns tracking off for the whole process.
            enabled = false;
        }
    }

    /**
     * Synchronized lazy creation, so the store is opened at most once even with concurrent first
     * calls.
     */
    public static synchronized Edw getInstance() {
        if (instance == null) {
            instance = new Edw();
        }
        return instance;
    }

    //-- key/value strings

    /**
     * "&key=value" with the value form-encoded, or "" for a null value.
     */
    public static String genKV(Parameter parameter, Object value) {
        // A null value drops the key entirely, so genKV(Parameter.SECTION, null) adds nothing.
        // This lets callers pass optional values directly.
        if (value == null) {
            return "";
        }
        try {
            // The parameter prints as its short key and the value is form-encoded. For example,
            // genKV(Parameter.PAGE_NAME, PageName.SRP_LIST) gives "&page=SRP-List", and a space in
            // a value becomes "+".
            return "&" + parameter + "=" + URLEncoder.encode(value.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this branch does not run in practice.
            throw new RuntimeException(e);
        }
    }

    public static String genListingIdKV(AbstractListing listing) {
        EdwListingId id = EdwListingId.make(listing);
        // The key depends on the listing, since EdwListingId chooses which id parameter applies.
        return genKV(id.getListingIdParam(), id.id);
    }

    public static String makeEdwEvent(PageName pageName, Action action, LinkElement linkElement,
            EdwPatternId patternId, String base) {
        return makeEdwEventWithSection(pageName, null, action, linkElement, patternId, base);
    }

    public static String makeEdwEventWithSection(PageName pageName, PageSection section, Action action,
            LinkElement linkElement, EdwPatternId patternId, String base) {
        // A null base counts as empty. The keys follow in a fixed order: page, sctn, actg, lnkel,
        // ptnid, and each is dropped when its value is null.
        return (base == null ? "" : base)
                + genKV(Parameter.PAGE_NAME, pageName)
                + genKV(Parameter.SECTION, section)
                + genKV(Parameter.EVENT_ACTION, action)
                + genKV(Parameter.LINK_ELEMENT, linkElement)
                + genKV(Parameter.PATTERN_ID, patternId);
    }

    //-- events

    public void clickEvent(String eventParams, EventPriority priority) {
        accumulateEvent(eventParams, EVENT_TYPE_CLICK, priority);
    }

    public void loadEvent(String eventParams, EventPriority priority) {
        accumulateEvent(eventParams, EVENT_TYPE_LOAD, priority);
    }

    // page load
    public void fireEvent70(PageName pageName, ChannelType channelType) {
        // Action and link element are null, so only the page, the pattern id and the channel
        // carried in the base are written.
        loadEvent(makeEdwEvent(pageName, null, null, EdwPatternId.PAGE_LOAD,
                genKV(Parameter.CHANNEL, channelType)), EventPriority.NORMAL);
    }

    public void fireEvent231NextPhoto(boolean isShowcase, boolean isCobroke, EdwListingId listingId, PageName pageName) {
        // The ad type comes from only the showcase and co-broke flags, because featured home and
        // new plan are passed as false.
        String base = genKV(listingId.getListingIdParam(), listingId.id)
                + genKV(Parameter.CHANNEL, listingId.channelType)
                + genKV(Parameter.AD_TYPE, AdType.getAdType(isShowcase, isCobroke, false, false));
        clickEvent(makeEdwEvent(pageName, Action.PHOTO, LinkElement.PHOTO_SWIPE_NEXT, EdwPatternId.NEXT_PHOTO, base),
                EventPriority.NORMAL);
    }

    // My Agent email from the photo gallery
    public void fireEvent431(MyAgentEmailDialog myAgentDialog) {
        ListingDetail listing = myAgentDialog.getListing();
        String base = EdwUtilities.makeEdwBaseTagsWithListing(listing, PageSection.PHOTO_GALLERY,
                EdwPatternId.EDW_MY_AGENT_LISTING_EMAIL_PHOTO_PTNID, true)
                + genKV(Parameter.LEAD_TYPE, LeadType.EMAIL)
                + genKV(Parameter.EMAIL_BODY, myAgentDialog.getEmailMessageSent());
        // The page key is added after the base tags and comes from the dialog's listing, so a new
        // home plan listing is logged as ldp-nhplan.
        clickEvent(base + genKV(Parameter.PAGE_NAME, PageName.getLDPPageNameByListing(listing)), EventPriority.HIGH);
    }

    // My Agent email from the search results sheet
    public void fireEvent432(String leadGuid, String message, ChannelType channelType) {
        String base = EdwUtilities.makeEdwBaseTags(PageSection.LONG_TAP_MENU_ITEM,
                EdwPatternId.EDW_MY_AGENT_LISTING_EMAIL_SHEET_PTNID)
                + genKV(Parameter.CHANNEL, channelType)
                + genKV(Parameter.LEAD_ID, leadGuid)
                + genKV(Parameter.LEAD_TYPE, LeadType.EMAIL)
                + genKV(Parameter.EMAIL_BODY, message);
        clickEvent(base + genKV(Parameter.PAGE_NAME, PageName.SRP_LIST), EventPriority.HIGH);
    }

    // My Agent call; with a listing its lead id is used, otherwise leadGuid
    public void fireEvent434(ListingDetail listing, PageName pageName, String leadGuid) {
        String base;
        // With a listing, its own base tags carry the ids and leadGuid is not used. Without one,
        // the channel is fixed to FIND_HOME.
        if (listing != null) {
            base = EdwUtilities.makeEdwBaseTagsWithListing(listing, null, EdwPatternId.EDW_MY_AGENT_PHONE_SHEET_PTNID, true);
        } else {
            base = EdwUtilities.makeEdwBaseTags(null, EdwPatternId.EDW_MY_AGENT_PHONE_SHEET_PTNID)
                    + genKV(Parameter.CHANNEL, ChannelType.FIND_HOME)
                    + genKV(Parameter.LEAD_ID, leadGuid);
        }
        clickEvent(base + genKV(Parameter.PAGE_NAME, pageName), EventPriority.HIGH);
    }

    // My Agent email from the agent's profile
    public void fireEvent435(String message, String leadGuid, ChannelType channelType) {
        String base = EdwUtilities.makeEdwBaseTags(PageSection.BODY, EdwPatternId.EDW_MY_AGENT_EMAIL_PTNID)
                + genKV(Parameter.CHANNEL, channelType)
                + genKV(Parameter.LEAD_ID, leadGuid)
                + genKV(Parameter.LEAD_TYPE, LeadType.EMAIL)
                + genKV(Parameter.EMAIL_BODY, message);
        clickEvent(base + genKV(Parameter.PAGE_NAME, PageName.PAGE_MY_AGENT_PROFILE), EventPriority.HIGH);
    }

    // My Agent call from the agent's profile
    public void fireEvent436(String leadGuid, ChannelType channelType) {
        String base = EdwUtilities.makeEdwBaseTags(PageSection.BODY, EdwPatternId.EDW_MY_AGENT_PHONE_PTNID)
                + genKV(Parameter.CHANNEL, channelType)
                + genKV(Parameter.LEAD_ID, leadGuid);
        clickEvent(base + genKV(Parameter.PAGE_NAME, PageName.PAGE_MY_AGENT_PROFILE), EventPriority.HIGH);
    }

    // My Agent email from the listing's body
    public void fireEvent437(MyAgentEmailDialog myAgentDialog) {
        ListingDetail listing = myAgentDialog.getListing();
        String base = EdwUtilities.makeEdwBaseTagsWithListing(listing, PageSection.BODY,
                EdwPatternId.EDW_MY_AGENT_LISTING_EMAIL_BODY_PTNID, true)
                + genKV(Parameter.LEAD_TYPE, LeadType.EMAIL)
                + genKV(Parameter.EMAIL_BODY, myAgentDialog.getEmailMessageSent());
        clickEvent(base + genKV(Parameter.PAGE_NAME, PageName.getLDPPageNameByListing(listing)), EventPriority.HIGH);
    }

    // the agent's website link
    public void fireEvent448(ChannelType channelType) {
        String base = EdwUtilities.makeEdwBaseTags(PageSection.BODY, EdwPatternId.EDW_MY_AGENT_WEBSITE_CLICK_PTNID)
                + genKV(Parameter.CHANNEL, channelType);
        clickEvent(base + genKV(Parameter.PAGE_NAME, PageName.PAGE_MY_AGENT_PROFILE), EventPriority.NORMAL);
    }

    // the ask-my-agent button
    public void fireEvent449(PageSection section, ListingDetail listing) {
        String base = EdwUtilities.makeEdwBaseTagsWithListing(listing, section,
                EdwPatternId.EDW_MY_AGENT_ASK_BUTTON_CLICK_PTNID, false)
                + genKV(Parameter.CHANNEL, listing == null ? null : ChannelType.fromListing(listing));
        clickEvent(base + genKV(Parameter.PAGE_NAME, PageName.getLDPPageNameByListing(listing)), EventPriority.NORMAL);
    }

    //-- search results

    public synchronized void setSearchGuid(String searchGuid) {
        this.searchGuid = searchGuid;
    }

    /**
     * Starts the impressions of a results page. A page still pending is sent first.
     */
    public synchronized void beginListingImpressions(int resultCount) {
        // Finalizing first sends the previous page's count before it is overwritten. For example,
        // beginListingImpressions(25) and then beginListingImpressions(40) sends rescnt=25 once
        // and keeps 40 pending.
        finalizeListingImpressions();
        impressionResultCount = resultCount;
        impressionsPending = true;
    }

    public synchronized void finalizeListingImpressions() {
        // The flag is cleared before sending, so repeated calls send each page's impressions only
        // once.
        if (impressionsPending) {
            impressionsPending = false;
            // This runs inside this object's lock. accumulateEvent's synchronized calls, such as
            // edwSessionId, re-enter the same lock.
            loadEvent(makeEdwEvent(PageName.SRP_LIST, Action.LISTING_IMPRESSION, null,
                    EdwPatternId.SRP_BASIC_IMPRESSION, genKV(Parameter.RESULT_COUNT, impressionResultCount)),
                    EventPriority.NORMAL);
        }
    }

    //-- session

    /**
     * A new session id after 30 minutes without an event, after 12 hours, or on first use.
     */
    public synchronized String edwSessionId() {
        long now = System.currentTimeMillis();
        // For example, if the last event was 31 minutes ago, 31 > 30 gives a new id. So does a
        // session that began more than 12 hours ago, even when events keep coming.
        if (now - lastEventTime > SILENCE_SESSION_INTERVAL_MS || now - sessionStartTime > SESSION_INTERVAL_MS
                || sessionId == null) {
            sessionId = DeviceIdStore.makeNewUuiid();
            sessionStartTime = now;
        }
        // Updated on every call, and accumulateEvent calls this for every event, so each event
        // extends the silence window.
        lastEventTime = now;
        return sessionId;
    }

    public synchronized void resumeAnalyticsSession() {
        // A second resume while the executor runs does nothing, and tracking that is turned off
        // never schedules posts.
        if (enabled && executor == null) {
            executor = new ScheduledThreadPoolExecutor(1);
            // Runs at a fixed rate with a 0 initial delay. If a run throws, the executor
            // suppresses all later runs of this task.
            postFuture = executor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    postEvents();
                }
            }, 0, POST_INTERVAL_MS, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Sends what is stored, then stops the periodic posts until the next resume.
     */
    public synchronized void suspendAnalyticsSession() {
        if (executor != null) {
            // The final post is queued before shutdown. shutdown still runs tasks already
            // submitted, and cancel(false) stops further periodic runs without interrupting one in
            // progress.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    postEvents();
                }
            });
            postFuture.cancel(false);
            executor.shutdown();
            postFuture = null;
            // Clearing both lets the next resumeAnalyticsSession build a fresh executor. It also
            // makes a high-priority event wait in the store meanwhile.
            executor = null;
        }
    }

    public synchronized void terminatAnalyticsSession() {
        // Pending impressions are stored first, so the final post queued by suspend includes them.
        finalizeListingImpressions();
        suspendAnalyticsSession();
    }

    //-- store and post

    void accumulateEvent(String eventParams, String eventType, EventPriority priority) {
        // Events are dropped without any record while tracking is turned off or when there is
        // nothing to send.
        if (!enabled || eventParams == null) {
            return;
        }
        long eventTime = System.currentTimeMillis();
        // The common keys follow the caller's text in a fixed order. eventTime is used for both tm
        // and the stored row, so the two match.
        String data = EdwUtilities.appendAdSourceTagIfNecessary(eventParams)
                + genKV(Parameter.EVENT_TYPE, eventType)
                + genKV(Parameter.TIME, eventTime)
                + genKV(Parameter.TIMEZONE, Dates.formattedTimeZone(true))
                + genKV(Parameter.SESSION_ID, edwSessionId())
                + genKV(Parameter.SEARCH_GUID, searchGuid);
        String memberId = CurrentUserStore.getInstance().getMemberId();
        // The account key is added only when Member treats the id as present, so signed-out events
        // carry no accid.
        if (!Member.isMemberIdEmpty(memberId)) {
            data += genKV(Parameter.ACCOUNT_ID, memberId);
        }
        RealtorLog.d(TAG, data);
        // The store is locked on itself, the same lock postEvents uses, so adding a row cannot
        // interleave with batching.
        synchronized (persistentStore) {
            // A new row has batch id 0, the value postEvents takes to mean not yet in a batch.
            persistentStore.addEvent(new Event(eventTime, data, 0));
        }
        // A high-priority event triggers a post at once as well as waiting for the schedule. While
        // suspended, the event just waits in the store.
        if (priority == EventPriority.HIGH) {
            // This object's lock guards executor against a concurrent suspend between the null
            // check and execute.
            synchronized (this) {
                if (executor != null) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            postEvents();
                        }
                    });
                }
            }
        }
    }

    /**
     * Posts the oldest batch of stored events. Events older than the stale interval and their
     * batches are dropped first.
     */
    void postEvents() {
        ArrayList<Event> queue;
        synchronized (this) {
            // A post is in flight. The request is only remembered, so at most one batch is posted
            // at a time.
            if (currentEventPostQueue != null) {
                postPending = true;
                return;
            }
            // The cutoff is 7 days before now. Events older than that are deleted first.
            long olderThan = System.currentTimeMillis() - STALE_EVENT_INTERVAL_MS;
            synchronized (persistentStore) {
                persistentStore.deleteEventsOlderThan(olderThan);
                // Batches the store reports as older than the cutoff are removed together with
                // their events, so a batch unconfirmed for a week is dropped whole.
                ArrayList<Batch> staleBatches = persistentStore.fetchBatchesOlderThan(olderThan);
                if (staleBatches != null) {
                    for (Batch batch : staleBatches) {
                        persistentStore.deleteEventsInBatch(batch.batchId);
                        persistentStore.deleteBatch(batch);
                    }
                }
                // The count is checked before fetching, so an empty store returns without creating
                // a batch or a request.
                if (persistentStore.countOfEvents() == 0) {
                    return;
                }
                queue = persistentStore.fetchEvents();
                if (queue == null || queue.isEmpty()) {
                    return;
                }
                // the oldest events beyond MAX_EVENTS are dropped for good
                while (queue.size() > MAX_EVENTS) {
                    // Deletes from the front of the fetched list. For example, 130 fetched rows
                    // lose the first 30, and the last 100 are posted.
                    persistentStore.deleteEvent(queue.remove(0));
                }
                // The first row's batch id stands for the queue. A non-zero id is reused as it is,
                // so rows resent after a failed post keep the id they had.
                long batchId = queue.get(0).batchId;
                if (batchId == 0) {
                    // A new batch id is the current time in ms. The batch's most recent date is
                    // the creation time of the last queued event.
                    batchId = System.currentTimeMillis();
                    // The transaction stores the batch row and every event's new batch id
                    // together, or none of them.
                    persistentStore.beginTransaction();
                    try {
                        persistentStore.addBatch(new Batch(batchId, queue.get(queue.size() - 1).creationDate));
                        for (Event event : queue) {
                            event.batchId = batchId;
                            persistentStore.updateEvent(event);
                        }
                        persistentStore.setTransactionSuccessful();
                    } finally {
                        persistentStore.endTransaction();
                    }
                }
            }
            // Set before the lock is released. From here until success or failure, other calls to
            // postEvents only set postPending.
            currentEventPostQueue = queue;
        }

        // The request is made after both locks are released, and the callbacks take this object's
        // lock again.
        ApiGateway.getInstance(ApiGateway.Type.EDW_TRACK).makeRequest(new BatchRequestBuilder(queue),
                new ResponseCallbacks() {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        onPostSucceeded();
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        // the events stay stored and go with a later post
                        synchronized (Edw.this) {
                            currentEventPostQueue = null;
                            // Clearing postPending here means a post requested during a failed one
                            // waits for the next periodic or high-priority run.
                            postPending = false;
                        }
                    }
                });
    }

    void onPostSucceeded() {
        boolean postAgain;
        synchronized (this) {
            // Deletes by the first row's batch id, the same id that was sent as the batchId query
            // parameter.
            if (currentEventPostQueue != null && !currentEventPostQueue.isEmpty()) {
                synchronized (persistentStore) {
                    persistentStore.deleteEventsInBatch(currentEventPostQueue.get(0).batchId);
                    persistentStore.deleteBatchWithId(currentEventPostQueue.get(0).batchId);
                }
            }
            currentEventPostQueue = null;
            // Read and cleared inside the lock. The repeat post is then started outside it, where
            // postEvents takes the lock itself.
            postAgain = postPending;
            postPending = false;
        }
        if (postAgain) {
            postEvents();
        }
    }

    /**
     * One record a line: the device parameters, then the event's own.
     */
    static String buildPostBody(List<Event> events) {
        RealtorBaseApplication app = RealtorBaseApplication.getInstance();
        // These device parameters are the same for every line and are computed once per body.
        String baseParams = genKV(Parameter.XML_DICT_VER, "3")
                + genKV(Parameter.LOCALIZATION, Locale.getDefault().toString())
                + genKV(Parameter.SRC, app.getResources().getString(R.string.edw_src_value))
                + genKV(Parameter.PLATFORM_CATEGORY, "SmartPhone")
                + genKV(Parameter.PLATFORM_OS, "Android")
                + genKV(Parameter.PLATFORM_MODEL, Build.MODEL)
                + genKV(Parameter.PLATFORM_MFGR, Build.MANUFACTURER)
                + genKV(Parameter.APP_VERSION, AndroidAppInfo.getInstance().getAppVersionLong());
        // Drops the leading "&" of the first key, so each line starts "v=3&uloc=..." and is
        // followed directly by that event's data.
        baseParams = baseParams.substring(1);
        StringBuilder body = new StringBuilder();
        for (Event event : events) {
            // Newlines go only between records. A single event gives one line with no trailing
            // newline.
            if (body.length() > 0) {
                body.append("\n");
            }
            body.append(baseParams).append(event.data);
        }
        return body.toString();
    }

    static class BatchRequestBuilder extends ApiRequestBuilder {
        private final List<Event> events;

        BatchRequestBuilder(List<Event> events) {
            this.events = events;
        }

        @Override
        protected String getBasePath() {
            return BATCH_SERVICE_URL.getValue() + "edw/batch";
        }

        @Override
        protected boolean includeClientInfoPathParams() {
            return false;
        }

        @Override
        protected List<Pair<String, String>> getQueryParams() {
            List<Pair<String, String>> params = CollectionUtil.newArrayList();
            params.add(new Pair<>(Parameter.VISITOR_ID.toString(), AndroidAppInfo.getInstance().getDeviceId()));
            // events.get(0) needs a non-empty list. postEvents returns before posting an empty
            // queue and trims it only down to 100 rows.
            params.add(new Pair<>(Parameter.BATCH_ID.toString(), Long.toString(events.get(0).batchId)));
            return params;
        }

        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> headers = super.getHeaders();
            // The body is lines of key/value text, not JSON, so the content type is set to UTF-8
            // plain text.
            headers.put("Content-Type", "text/plain; charset=UTF-8");
            return headers;
        }

        @Override
        public String getPostBody() {
            return buildPostBody(events);
        }
    }

    //-- stored rows

    public static class Event {
        /**
         * The time in ms at which accumulateEvent stored the event, also sent as tm.
         */
        final long creationDate;
        final String data;
        /**
         * 0 until postEvents puts the row in a batch. It is left non-final so postEvents can set
         * it.
         */
        long batchId;

        public Event(long creationDate, String data, long batchId) {
            this.creationDate = creationDate;
            this.data = data;
            this.batchId = batchId;
        }

        @Override
        public String toString() {
            return creationDate + " [" + batchId + "] " + data;
        }
    }

    public static class Batch {
        final long batchId;
        /**
         * The creation time of the last event in the queue when the batch was made.
         */
        final long mostRecentDate;

        public Batch(long batchId, long mostRecentDate) {
            this.batchId = batchId;
            this.mostRecentDate = mostRecentDate;
        }

        @Override
        public String toString() {
            return batchId + ": " + mostRecentDate;
        }
    }

    //-- values

    public enum EventPriority {
        NORMAL, HIGH
    }

    public enum Parameter {
        XML_DICT_VER("v"), TIME("tm"), TIMEZONE("tz"), ACCOUNT_ID("accid"), PATTERN_ID("ptnid"),
        VISITOR_ID("visitor"), SESSION_ID("session"), LOCALIZATION("uloc"), EVENT_TYPE("actt"),
        EVENT_ACTION("actg"), LISTING_ID("lid"), COMMUNITY_ID("comid"), PLAN_ID("planid"),
        SUB_DIVISION_ID("SubId"), AD_TYPE("adtyp"), SRC("src"), PLATFORM_CATEGORY("pcat"), PLATFORM_OS("pos"),
        PLATFORM_MODEL("pmdl"), PLATFORM_MFGR("pmnf"), APP_VERSION("sver"), CHANNEL("chnl"), PAGE_NAME("page"),
        SECTION("sctn"), LINK_ELEMENT("lnkel"), RESULT_COUNT("rescnt"), LEAD_TYPE("LdMthd"), LEAD_ID("ldid"),
        AGENT_ID("aid"), EMAIL_SENDER("email"), EMAIL_RECIPIENT("toem"), EMAIL_BODY("qcom"), BATCH_ID("batchId"),
        SEARCH_TYPE("scht"), GEO_TYPE("geotyp"), STATE("state"), CITY("ct"), ZIP("zip"), STREET("st"),
        MLS_NUMBER("mlsn"), SEARCH_PROP_TYPE("schpt"), MINIMUM_PRICE("pmin"), MAXIMUM_PRICE("pmax"),
        SQUARE_FOOT("sqft"), BED("bed"), BATH("bath"), SEARCH_GUID("schid"), SOURCE_WIGT("wigt"),
        EMAIL_SUBJECT("wopt1"), AD_SOURCE("adsrc");

        private final String key;

        Parameter(String key) {
            this.key = key;
        }

        @Override
        public String toString() {
            // genKV writes this short key, such as "tm" for TIME, not the constant's name.
            return key;
        }
    }

    public enum PageName {
        LDP("LDP"), LDP_NEW_HOME_PLAN("ldp-nhplan"), SRP_LIST("SRP-List"), SRP_MAP("SRP-Map"),
        SRP_PHOTOS("SRP-PHOTO"), SIGN_IN("SignIn"), SETTINGS("settings:landing"),
        PAGE_MY_AGENT_PROFILE("MyAgentProfile"), PAGE_CLIENT_PROFILE("ClientProfile"),
        PAGE_SELECT_AGENT("SelectAgent");

        private final String label;

        PageName(String label) {
            this.label = label;
        }

        public static PageName getLDPPageNameByListing(AbstractListing listing) {
            // A null listing gives LDP.
            return listing != null && listing.isNewPlan() ? LDP_NEW_HOME_PLAN : LDP;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    public enum PageSection {
        TOP("Top"), BODY("Body"), BOTTOM("Bottom"), PHOTO_MODAL("PhotoModal"), PHOTO_GALLERY("PhotoGallery"),
        MENU_ITEM("MenuItem"), LONG_TAP_MENU_ITEM("LongTapMenuItem"), DEVICE_BUTTON("DeviceButton");

        private final String label;

        PageSection(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    public enum Action {
        AGENT_BROKER_CONTACT("agtbrkcntct"), EMAIL_AGENT("emlagt"), GET_DIRECTIONS("gtdir"),
        LISTING_IMPRESSION("lstimp"), PHOTO("photo"), SAVE_LISTING("svlst"), SEND_TO_FRIEND("s2fr"),
        TRANSFER("transfer"), VIEW_OPEN_HOUSE_DETAILS("vwohdtl");

        private final String label;

        Action(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    public enum LinkElement {
        SEND_FRIEND("s2frlnk"), SEND_AGENT("s2Alnk"), ASK_A_QUESTION_MODAL("AskAQModal"), SAVE_LISTING("SvLtgLnk"),
        DIRECTIONS("GtDirLnk"), PHOTO_SWIPE_NEXT("nxt"), OPEN_HOUSE_DETAILS("OHDtlLnk"),
        AGENT_SOCIAL_BIOS_LINKEL("AgSocialBiosLnk"), SHARE_TO_FACEBOOK("FBKLNK"), SHARE_TO_TWITTER("TWLINK"),
        SHARE_TO_GOOGLE_PLUS("GPLUSLNK");

        private final String label;

        LinkElement(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    public enum AdType {
        BASIC("No Show", "basic"), SHOWCASE("ENHC", "showcase"), FEATURED_HOME("FHM", "na"),
        COBROKE("co-broke", "cobroke");

        private final String label;
        private final String listingType;

        AdType(String label, String listingType) {
            this.label = label;
            this.listingType = listingType;
        }

        /**
         * A featured home first, then showcase, then co-broke; basic otherwise. A new home plan
         * counts as basic.
         */
        public static AdType getAdType(boolean isShowcase, boolean isCobroke, boolean isFeaturedHome, boolean isNewHomePlan) {
            // For example, getAdType(true, true, false, false) gives SHOWCASE, and
            // getAdType(false, true, false, true) gives BASIC.
            if (isFeaturedHome) {
                return FEATURED_HOME;
            } else if (isShowcase) {
                return SHOWCASE;
            } else if (isCobroke && !isNewHomePlan) {
                return COBROKE;
            }
            return BASIC;
        }

        public String getListingType() {
            return listingType;
        }

        @Override
        public String toString() {
            // The label is what the event text carries. The listing type is a separate name read
            // through getListingType.
            return label;
        }
    }

    public enum LeadType {
        EMAIL("email");

        private final String label;

        LeadType(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    public enum ChannelType {
        FIND_HOME("FAH"), RENTAL("RNT"), NEW_HOME_PLAN("NHMS"), RECENTLY_SOLD("RCSD");

        private final String label;

        ChannelType(String label) {
            this.label = label;
        }

        public static ChannelType fromListing(AbstractListing listing) {
            // Rental is checked first, so a sold rental gives RENTAL. A new plan that is also sold
            // gives NEW_HOME_PLAN.
            if (listing.isRental()) {
                return RENTAL;
            } else if (listing.isNewPlan()) {
                return NEW_HOME_PLAN;
            } else if (listing.isSold()) {
                return RECENTLY_SOLD;
            }
            return FIND_HOME;
        }

        public static ChannelType fromSearchCriteria(SearchCriteria searchCriteria) {
            if (searchCriteria == null) {
                // A null result makes genKV drop the chnl key.
                return null;
            } else if (searchCriteria.isRentalSearch()) {
                return RENTAL;
            } else if (searchCriteria.isSoldSearch()) {
                return RECENTLY_SOLD;
            }
            return FIND_HOME;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    public enum WigtType {
        EDW_WIGT_ASK_A_QUESTION("AskAQuestion");

        private final String label;

        WigtType(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    public enum SearchCategory {
        FOR_SALE("forsale"), RENTAL("rental"), MLS("mls");

        private final String label;

        SearchCategory(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    public enum GeoType {
        CITY_STATE("citystate"), ZIP("zip"), STREET("street"), SCOUT("scout"), MAP("map");

        private final String label;

        GeoType(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    public enum PropertyType {
        SINGLE_FAMILY("single_family"), CONDO("condo"), MOBILE_HOME("mobile"), MULTI_FAMILY("multi_family"),
        FARM("farm"), LAND("land"), RENTAL("rental");

        private final String label;

        PropertyType(String label) {
            this.label = label;
        }

        public static PropertyType getPropertyType(SalePropertyType salePropertyType) {
            // The lookup is by constant name, so a SalePropertyType name with no matching constant
            // here throws IllegalArgumentException.
            return valueOf(salePropertyType.name());
        }

        @Override
        public String toString() {
            return label;
        }
    }
}
