/*
 * Three cached views of comments, interests and listings: everything shared for the current
 * member, one listing split by group, and one listing within one group. Each view builds a
 * FilterManager, calls ContentService.getContent, stores the result and calls informChange so
 * listeners can re-read it. Getters return null and start a refresh when nothing is cached yet.
 * refreshingCache blocks overlapping requests until onComplete or onCancel clears it. Requests are
 * issued between RequestController.beginControl and endControl, so the view's own controller can
 * cancel or resume them. When the connection is neither agent nor connected client, or a required
 * id is 0, the view is reset to empty instead.
 */
package com.belvelix.realtorlib.connect;

import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.util.Comparators;
import com.belvelix.realtorlib.util.OnChangeManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Content lists that fetch multiple content types at once.
 */
public class Conversation {

  /**
   * Only a namespace for the nested view classes.
   */
  private Conversation() {
  };

  /*
   * provides content for both client and realtor side.
   */
  public static class Member extends OnChangeManager<Member> {
    /**
     * contentList stays null until the first response or reset; pagination holds the page last
     * returned.
     */
    List<Content.Base> contentList;
    Pagination pagination;
    boolean refreshingCache;
    boolean sortByNewToOld = true;
    RequestController requestController = new RequestController();

    /**
     * Returns null on first use and starts a load; callers should re-read after the change
     * notification. Otherwise returns the live cached list.
     */
    public List<Content.Base> getList() {
      if(contentList == null) {
        refresh();
        return null;
      }
      return contentList;
    }

    /**
     * Null means unknown and a refresh has been started. True when the server total is non-zero
     * and exceeds the loaded count, e.g. 250 total with 100 loaded gives true.
     */
    public Boolean hasNextPage() {
      if(pagination == null) {
        refresh();
        return null;
      }
      return pagination.getTotalEntries() != 0 && pagination.getTotalEntries() > contentList.size();
    }

    /**
     * Advances the stored pagination in place, e.g. page 1 to 2, then passes nextPage=true so
     * refresh sends that same object.
     */
    public void fetchNextPage() {
      if(!refreshingCache) {
        Boolean hasMore = hasNextPage();
        if(hasMore != null && hasMore) {
          pagination.setPage(pagination.getPage() + 1);
          refresh(true);
        }
      }
    }

    public void cancel() {
      requestController.cancelRequest();
    }

    public void resume() {
      requestController.resumeRequest();
    }

    public void refresh() {
      refresh(false);
    }

    private void refresh(boolean nextPage) {
      if(!refreshingCache) {
        Connection c = Connection.getInstance();
        if(c.isAgent() || c.isConnectedClient()) {
          refreshingCache = true;
          ContentService.FilterManager fm = new ContentService.FilterManager();
          fm.addType(Content.Type.COMMENT);
          fm.addType(Content.Type.INTEREST);
          fm.addType(Content.Type.LISTING);
          fm.addCurrentGroup(true);
          fm.addSharingsFor(c.getMemberId());
          Pagination pg;
          // Reuses the existing pagination only when fetchNextPage has advanced it. Any other
          // request asks for page 1 with 100 per page.
          if(pagination != null && nextPage) {
            pg = pagination;
          } else {
            pg = new Pagination();
            pg.setPage(1);
            pg.setPerPage(100);
          }
          try {
            // Control ends in finally even if getContent throws, so later requests are not bound
            // to this controller.
            RequestController.beginControl(requestController);
            ContentService.getInstance().getContent(fm, pg, new Callbacks<ContentService.GetContentResult, ApiResponse>() {

              @Override
              public void onSuccess(ContentService.GetContentResult result) throws Exception {
                // The first response adopts the list as is. Later responses for page 1 replace the
                // cache, as on a plain refresh, and other pages append. The merged list is
                // re-sorted as a whole.
                if(contentList == null) {
                  contentList = result.getContentList();
                } else {
                  if(result.getPagination().getPage() == 1) {
                    contentList.clear();
                  }
                  contentList.addAll(result.getContentList());
                }
                Collections
                    .sort(contentList, sortByNewToOld ? Comparators.CONTENT_CREATED_NEW_TO_OLD_COMPARATOR : Comparators.CONTENT_CREATED_OLD_TO_NEW_COMPARATOR);
                // Stored so the next fetchNextPage continues from the page the server returned.
                pagination = result.getPagination();
                informChange(Member.this);
              }

              @Override
              public void onFailure(ApiResponse failureObject) {
                super.onFailure(failureObject);
                // Resetting to an empty list keeps getList from returning null and starting
                // another request right away.
                initEmptyContentList();
                informChange(Member.this);
              }

              @Override
              public void onComplete() {
                // Cleared on both completion and cancel so a later refresh can start.
                refreshingCache = false;
              }

              @Override
              public void onCancel() {
                refreshingCache = false;
              }
            });
          } finally {
            RequestController.endControl();
          }
        } else if(contentList == null || contentList.size() != 0) {
          initEmptyContentList();
          informChange(Member.this);
        }
      }
    }

    /**
     * Takes effect at the next sort; the current list is not re-sorted.
     */
    public void setSortByNewToOld(boolean sortByNewToOld) {
      this.sortByNewToOld = sortByNewToOld;
    }

    /**
     * Uses page 1 and 100 per page, the same values a fresh request uses.
     */
    void initEmptyContentList() {
      contentList = new ArrayList<Content.Base>();
      pagination = new Pagination();
      pagination.setPage(1);
      pagination.setPerPage(100);
    }
  }

  /*
   * content of one listing, grouped by group id.
   */
  public static class GroupedListing extends OnChangeManager<GroupedListing> {
    private long masterListingId;
    boolean sortByNewToOld = true;
    RequestController requestController = new RequestController();
    boolean refreshingCache;
    /**
     * Maps group id to that group's content; null until loaded.
     */
    Map<Long, List<Content.Base>> contentMap;

    public GroupedListing(long masterListingId) {
      this.masterListingId = masterListingId;
    }

    public long getMasterListingId() {
      return masterListingId;
    }

    /**
     * Null both before loading (a refresh is then started) and for a group with no content;
     * isMapEmpty tells these apart only when the whole map is empty.
     */
    public List<Content.Base> getGroupList(long groupId) {
      if(contentMap == null) {
        refresh();
        return null;
      }
      return contentMap.get(groupId);
    }

    public boolean isMapEmpty() {
      return contentMap == null || contentMap.isEmpty();
    }

    public void cancel() {
      requestController.cancelRequest();
    }

    public void resume() {
      requestController.resumeRequest();
    }

    public void refresh() {
      if(!refreshingCache) {
        Connection c = Connection.getInstance();
        // A masterListingId of 0 is treated as no listing, and no request is sent.
        if(masterListingId != 0 && (c.isAgent() || c.isConnectedClient())) {
          refreshingCache = true;
          ContentService.FilterManager fm = new ContentService.FilterManager();
          fm.addType(Content.Type.COMMENT);
          fm.addType(Content.Type.INTEREST);
          fm.addType(Content.Type.LISTING);
          fm.addListing(masterListingId);
          fm.addCurrentGroup(true);
          fm.addSharingsFor(c.getMemberId());
          // Only page 1 with up to 100 entries is requested; this view has no next-page call.
          Pagination pg = new Pagination();
          pg.setPage(1);
          pg.setPerPage(100);
          try {
            RequestController.beginControl(requestController);
            ContentService.getInstance().getContent(fm, pg, new Callbacks<ContentService.GetContentResult, ApiResponse>() {

              @Override
              public void onSuccess(ContentService.GetContentResult result) throws Exception {
                // Buckets items by group id, e.g. items in groups 7, 7 and 9 give {7: [a, b], 9:
                // [c]}, then sorts each bucket.
                Map<Long, List<Content.Base>> map = new HashMap<Long, List<Content.Base>>();
                for(Content.Base cnt : result.getContentList()) {
                  List<Content.Base> contentList = map.get(cnt.getGroupId());
                  if(contentList == null) {
                    contentList = new ArrayList<Content.Base>();
                    map.put(cnt.getGroupId(), contentList);
                  }
                  contentList.add(cnt);
                }

                for(List<Content.Base> list : map.values()) {
                  Collections
                      .sort(list, sortByNewToOld ? Comparators.CONTENT_CREATED_NEW_TO_OLD_COMPARATOR : Comparators.CONTENT_CREATED_OLD_TO_NEW_COMPARATOR);
                }

                // The map is fully built before it is assigned, so readers never see a partly
                // filled map.
                contentMap = map;
                informChange(GroupedListing.this);
              }

              @Override
              public void onFailure(ApiResponse failureObject) {
                super.onFailure(failureObject);
                // An empty map makes getGroupList return null without starting another refresh.
                contentMap = new HashMap<Long, List<Content.Base>>();
                informChange(GroupedListing.this);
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
          } finally {
            RequestController.endControl();
          }
        } else if(contentMap == null || !contentMap.isEmpty()) {
          contentMap = new HashMap<Long, List<Content.Base>>();
          informChange(GroupedListing.this);
        }
      }
    }

    public void setSortByNewToOld(boolean sortByNewToOld) {
      this.sortByNewToOld = sortByNewToOld;
    }
  }

  /*
   * comments, interests & listings of one listing within one group
   */
  public static class Listing extends OnChangeManager<Listing> {
    private long masterListingId;
    private long groupId;
    boolean sortByNewToOld = true;
    List<Content.Base> contentList;
    Pagination pagination;
    RequestController requestController = new RequestController();
    boolean refreshingCache;

    public Listing(long masterListingId, long groupId) {
      this.masterListingId = masterListingId;
      this.groupId = groupId;
    }

    public List<Content.Base> getList() {
      if(contentList == null) {
        refresh();
        return null;
      }
      return contentList;
    }

    public long getMasterListingId() {
      return masterListingId;
    }

    /**
     * Returns -1 and starts a load while nothing is loaded; otherwise returns the server total,
     * adjusted by add.
     */
    public int getTotalEntries() {
      if(pagination == null) {
        refresh();
        return -1;
      } else {
        return pagination.getTotalEntries();
      }
    }

    /**
     * A local insert only, and ignored until a load has set the list and pagination. It raises the
     * total so getTotalEntries counts the item, then re-sorts and notifies listeners.
     */
    public void add(Content.Base content) {
      if(contentList != null && pagination != null) {
        contentList.add(content);
        pagination.setTotalEntries(pagination.getTotalEntries() + 1);
        sort();
        informChange(Listing.this);
      }
    }

    public void cancel() {
      requestController.cancelRequest();
    }

    public void resume() {
      requestController.resumeRequest();
    }

    public void refresh() {
      if(!refreshingCache) {
        Connection c = Connection.getInstance();
        // Both ids must be non-zero. This query filters by group id and does not add the
        // current-groups or sharings filters.
        if(masterListingId != 0 && groupId != 0 && (c.isAgent() || c.isConnectedClient())) {
          refreshingCache = true;
          ContentService.FilterManager fm = new ContentService.FilterManager();
          fm.addType(Content.Type.COMMENT);
          fm.addType(Content.Type.INTEREST);
          fm.addType(Content.Type.LISTING);
          fm.addListing(masterListingId);
          fm.addGroup(groupId);
          Pagination pg = new Pagination();
          pg.setPage(1);
          pg.setPerPage(100);
          try {
            RequestController.beginControl(requestController);
            ContentService.getInstance().getContent(fm, pg, new Callbacks<ContentService.GetContentResult, ApiResponse>() {

              @Override
              public void onSuccess(ContentService.GetContentResult result) throws Exception {
                // Replaces the list and pagination wholesale with page 1 of the response.
                contentList = result.getContentList();
                pagination = result.getPagination();
                sort();
                informChange(Listing.this);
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
          } finally {
            RequestController.endControl();
          }
        } else if(contentList == null || contentList.size() != 0) {
          initEmptyContentList();
          informChange(Listing.this);
        }
      }
    }

    public void setSortByNewToOld(boolean sortByNewToOld) {
      this.sortByNewToOld = sortByNewToOld;
    }

    /**
     * Expects contentList to be non-null; it is called only after the list has been set.
     */
    void sort() {
      Collections.sort(contentList, sortByNewToOld ? Comparators.CONTENT_CREATED_NEW_TO_OLD_COMPARATOR : Comparators.CONTENT_CREATED_OLD_TO_NEW_COMPARATOR);
    }

    void initEmptyContentList() {
      contentList = new ArrayList<Content.Base>();
      pagination = new Pagination();
      pagination.setPage(1);
      pagination.setPerPage(100);
    }

  }
}
