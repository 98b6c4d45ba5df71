/*
 * Keeps per-type, in-memory caches of content shared to or by the current member. Each cache holds
 * a list, a pagination record and two lookup maps, all null until the first load and rebuilt
 * together after a successful fetch. Reads trigger a lazy refresh and return null or -1 while
 * loading; listeners registered through OnChangeManager hear about new data, failures and local
 * additions. A Connection listener forces a refresh whenever the connection is not bad, and two
 * singletons choose the content type and the direction of sharing.
 */
package com.belvelix.realtorlib.connect;

import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.util.Comparators;
import com.belvelix.realtorlib.util.IdItem;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.OnChangeManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContentCache {
    /**
     * Page size for the single page each refresh asks for; only page 1 is requested, so the cached
     * list holds at most this many server items plus any added locally.
     */
    public static final int NUM_CONTENT_FETCHED = 100;
    /** in milliseconds */
    static final long STALE_ELAPSE_MILLISEC = 60 * 1000;

    private ContentCache() {
    }

    public static abstract class Listing<T extends Content.Base> extends OnChangeManager<Listing<T>> {
        /**
         * Kept newest first, by the sort on each fetch and by inserting local additions at the
         * front; getList hands out this same list object.
         */
        List<T> contentList;
        /**
         * Updated only on success, so after a failure the next non-forced refresh is not held back
         * by the staleness window.
         */
        long lastRefreshTime;
        /**
         * Registered by the constructor and never removed, so each cache forces a refresh on every
         * Connection change that is not bad.
         */
        private OnChange.Listener<Connection> connectionListener = new OnChange.Listener<Connection>() {
            @Override
            public void onChange(Connection t) {
                if (!t.isBad()) {
                    refresh(true);
                }
            }
        };

        Pagination pagination;

        /**
         * Maps are filled in list order, so on a refresh the oldest item with a given id ends up
         * mapped. addList puts entries after that, so a locally added item wins. Id 0 is never a
         * key.
         */
        Map<Long, T> masterListingIdContentMap;

        Map<Long, T> masterPropertyIdContentMap;

        Listing() {
            Connection.getInstance().addListener(connectionListener);
        }

        /**
         * Returns null until the list is loaded. Content with master listing id 0 is skipped, and
         * each kept item's created date is recorded in itemConnectDateMap, which must be non-null.
         */
        public Set<IdItem> getIdItems(Map<IdItem, Date> itemConnectDateMap) {
            List<T> list = getList();
            if (list == null) {
                return null;
            }
            Set<IdItem> ids = new HashSet<IdItem>();
            for (T c : list) {
                long mid = c.getMasterListingId();
                if (mid != 0) {
                    IdItem idItem = new IdItem(mid, IdItem.Type.MASTER_LISTING, c.getMasterPropertyRecordId(), mid, 0);
                    ids.add(idItem);
                    itemConnectDateMap.put(idItem, c.getCreatedDate());
                }
            }
            return ids;
        }

        /**
         * A null return means the first load has only just been requested; the caller gets the
         * data through the change listener.
         */
        public List<T> getList() {
            if (contentList == null) {
                // be lazy and only retrieve them when first needed
                refresh(false);
                return null;
            }
            return contentList;
        }

        public int getTotalEntries() {
            if (pagination == null) {
                // be lazy and only retrieve them when first needed
                refresh(false);
                return -1;
            }
            return pagination.getTotalEntries();
        }

        /**
         * A nonzero master listing id picks the listing map alone, and a miss there is not retried
         * against the property map. Returns null before the first load.
         */
        public T get(long masterListingId, long masterPropertyId) {
            if (contentList == null) {
                return null;
            }
            if (masterListingId != 0) {
                return masterListingIdContentMap.get(masterListingId);
            } else {
                return masterPropertyIdContentMap.get(masterPropertyId);
            }
        }

        public void add(T newContent) {
            List<T> list = new ArrayList<T>();
            list.add(newContent);
            addList(list);
        }

        /**
         * Before the first load the items are dropped, not queued. Items of another type are
         * filtered out. For example, a list of 3 with total 3, given 2 items of which 1 has the
         * wrong type, becomes 4 items with total 4. Listeners are told, then a forced refresh
         * reconciles with the server unless one is in flight.
         */
        public void addList(List<T> newContentList) {
            if (contentList == null) {
                return;
            }
            List<T> toAddList = new ArrayList<T>();
            for (T c : newContentList) {
                if (c.getType() == getType()) {
                    toAddList.add(c);
                    long id = c.getMasterListingId();
                    if (id != 0) {
                        masterListingIdContentMap.put(id, c);
                    }
                    id = c.getMasterPropertyRecordId();
                    if (id != 0) {
                        masterPropertyIdContentMap.put(id, c);
                    }
                }
            }
            if (!toAddList.isEmpty()) {
                contentList.addAll(0, toAddList);
                pagination.setTotalEntries(pagination.getTotalEntries() + toAddList.size());
                informChange(this);
                refresh(true);
            }
        }

        /**
         * Allows one request at a time; it is cleared only in onComplete and onCancel.
         */
        boolean refreshingCache;

        /**
         * The checks run in this order: an in-flight request returns at once. A member who is
         * neither agent nor connected client gets an empty list with no request, even when forced.
         * Otherwise an unforced call inside 60 seconds of the last success does nothing;
         * lastRefreshTime starts at 0, so the first call always fetches. The filter asks for this
         * type, the current group, the client group when nonzero, and content shared with or by
         * the member.
         */
        public void refresh(boolean force) {
            if (refreshingCache)
                return;

            final Connection c = Connection.getInstance();
            if (!c.isAgent() && !c.isConnectedClient()) {
                initEmptyContentList();
                informChange(this);
                return;
            }

            if (!force && (System.currentTimeMillis() - lastRefreshTime < STALE_ELAPSE_MILLISEC)) {
                // not too stale to warrant a refresh
                return;
            }
            refreshingCache = true;
            ContentService.FilterManager fm = new ContentService.FilterManager();
            fm.addType(getType());
            fm.addCurrentGroup(true);
            if (c.getClientGroupId() != 0) {
                fm.addGroup(c.getClientGroupId());
            }
            if (isSharedWith()) {
                fm.addSharedWith(c.getMemberId());
            } else {
                fm.addSharedBy(c.getMemberId());
            }
            Pagination pg = new Pagination();
            pg.setPage(1);
            pg.setPerPage(NUM_CONTENT_FETCHED);
            ContentService.getInstance().getContent(fm, pg, new Callbacks<ContentService.GetContentResult, ApiResponse>() {
                @SuppressWarnings("null")
                @Override
                public void onSuccess(ContentService.GetContentResult result) throws Exception {
                    lastRefreshTime = System.currentTimeMillis();

                    Collections.sort(result.getContentList(), Comparators.CONTENT_CREATED_NEW_TO_OLD_COMPARATOR);
                    if (contentList != null && contentList.equals(result.getContentList()) && (pagination != null) && pagination.equals(result.getPagination())) {
                        informChange(Listing.this);
                    } else {
                        contentList = (List<T>) result.getContentList();
                        pagination = result.getPagination();
                        masterListingIdContentMap = new HashMap<Long, T>();
                        masterPropertyIdContentMap = new HashMap<Long, T>();
                        for (T content : contentList) {
                            long id = content.getMasterListingId();
                            if (id != 0) {
                                masterListingIdContentMap.put(id, content);
                            }
                            id = content.getMasterPropertyRecordId();
                            if (id != 0) {
                                masterPropertyIdContentMap.put(id, content);
                            }
                        }
                        informChange(Listing.this);
                    }
                }

                @Override
                public void onFailure(ApiResponse failureObject) {
                    super.onFailure(failureObject);

                    initEmptyContentList();
                    informChange(Listing.this);
                }

                @Override
                public void onComplete() {
                    refreshingCache = false;
                }

                @Override
                public void onCancel() {
                    refreshingCache = false;
                }
            });
        }

        /**
         * Swaps in fresh empty maps and a new first-page pagination of the standard page size
         * together, so get and addList never meet a null map.
         */
        void initEmptyContentList() {
            contentList = new ArrayList<T>();
            masterListingIdContentMap = new HashMap<Long, T>();
            masterPropertyIdContentMap = new HashMap<Long, T>();
            pagination = new Pagination();
            pagination.setPage(1);
            pagination.setPerPage(ContentCache.NUM_CONTENT_FETCHED);
        }

        /**
         * Drives both the type filter in the fetch and the type check in addList.
         */
        public abstract Content.Type getType();

        /**
         * True fetches content shared with the member; false fetches content the member shared.
         */
        protected abstract boolean isSharedWith();
    }

    /**
     * Listing content, read from the client's side as items shared with them and from the agent's
     * side as items they shared. The instance is created lazily under a lock, and creating it
     * subscribes it to Connection.
     */
    public static class AgentSuggested extends Listing<Content.Listing> {
        private static AgentSuggested gInstance = null;

        public static synchronized AgentSuggested getInstance() {
            if (gInstance == null) {
                gInstance = new AgentSuggested();
            }
            return gInstance;
        }

        @Override
        public Content.Type getType() {
            return Content.Type.LISTING;
        }

        @Override
        protected boolean isSharedWith() {
            return (!Connection.getInstance().isAgent());
        }

        private AgentSuggested() {
        }
    }

    /**
     * Interest content, with the direction reversed from AgentSuggested: agents get interests
     * shared with them, and clients get the ones they shared.
     */
    public static class RequestedShowing extends Listing<Content.Interest> {
        private static RequestedShowing gInstance = null;

        public static synchronized RequestedShowing getInstance() {
            if (gInstance == null) {
                gInstance = new RequestedShowing();
            }
            return gInstance;
        }

        @Override
        public Content.Type getType() {
            return Content.Type.INTEREST;
        }

        @Override
        protected boolean isSharedWith() {
            return Connection.getInstance().isAgent();
        }

        private RequestedShowing() {
        }
    }
}
