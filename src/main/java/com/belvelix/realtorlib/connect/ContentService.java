/*
 * Wraps content operations for the CONNECT API in a lazily created singleton. Each public call
 * builds a request, sends it through ApiGateway, and wraps the caller's callbacks so the response
 * is parsed into Content objects. Share, unshare and mark-as-viewed calls pass updating=true, so
 * after the wrapped success handler returns, the singleton informs its change listeners;
 * getContent does not. Query filters are parameter name and value pairs collected in a
 * FilterManager and handed to GetContentRequestBuilder. parseContentListResponse is shared by the
 * list parser and the paged result parser.
 */
package com.belvelix.realtorlib.connect;

import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.connect.GetContentRequestBuilder;
import com.belvelix.realtorlib.command.connect.MarkAllContentAsViewedRequestBuilder;
import com.belvelix.realtorlib.command.connect.MarkContentAsViewedRequestBuilder;
import com.belvelix.realtorlib.command.connect.ShareContentRequestBuilder;
import com.belvelix.realtorlib.command.connect.UnshareContentRequestBuilder;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.util.OnChangeManager;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * API for listing, creating, and updating Content objects.
 */
public class ContentService extends OnChangeManager<ContentService> {
  final static String LOG_TAG = ContentService.class.getSimpleName();
  private static ContentService gInstance = null;
  /**
   * Always the CONNECT gateway, fetched once in the constructor.
   */
  ApiGateway apiGateway;

  private ContentService() {
    this.apiGateway = ApiGateway.getInstance(ApiGateway.Type.CONNECT);
  }

  /**
   * Synchronized so that concurrent first calls still create only one instance.
   */
  synchronized public static ContentService getInstance() {
    if(gInstance == null) {
      gInstance = new ContentService();
    }
    return gInstance;
  }

  /**
   * Share content with the given groups.
   */
  public void shareContent(List<Content.Base> contentList, String byMemberId, List<Group.Base> withGroupList,
      Callbacks<List<Content.Base>, ApiResponse> callbacks) {
    ShareContentRequestBuilder requestBuilder = new ShareContentRequestBuilder(contentList, byMemberId, withGroupList);
    // The true flag makes ContentListCallbacks notify listeners of this service after a successful
    // share.
    apiGateway.makeRequest(requestBuilder, new ContentListCallbacks(callbacks, true));
  }

  /**
   * Pairs the parsed content with the response's pagination; pagination is null when the response
   * has no "pagination" object.
   */
  public static class GetContentResult {
    private List<Content.Base> contentList;
    private Pagination pagination;
    GetContentResult(List<Content.Base> contentList, Pagination pagination) {
      this.contentList = contentList;
      this.pagination = pagination;
    }
    public List<Content.Base> getContentList() {
      return contentList;
    }
    public Pagination getPagination() {
      return pagination;
    }
  }

  /**
   * Each filter supplies one query parameter. The subclasses override equals and hashCode so
   * FilterManager.contain can match filters by value rather than by identity.
   */
  public static abstract class Filter {
    public abstract String getParameName();
    public abstract String getValue();
  }

  public static class TypeFilter extends Filter {
    private Content.Type type;
    public TypeFilter(Content.Type type) {
      this.type = type;
    }
    public String getParameName() {
      return "content_type";
    }
    public String getValue() {
      return type.toString();
    }
    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 1;
      // A null type hashes as 0, and equals compares the enum constants by identity.
      result = prime * result + ((type == null) ? 0 : type.hashCode());
      return result;
    }
    @Override
    public boolean equals(Object obj) {
      if(this == obj)
        return true;
      if(obj == null)
        return false;
      if(getClass() != obj.getClass())
        return false;
      TypeFilter other = (TypeFilter) obj;
      return type == other.type;
    }
  }

  public abstract static class IdFilter extends Filter {
    private long id;
    public IdFilter(long id) {
      this.id = id;
    }
    public String getValue() {
      // Rendered as a decimal string, e.g. 42 becomes "42".
      return "" + id;
    }
    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 1;
      // Folds the high and low 32 bits together, which gives the same result as Long.hashCode.
      result = prime * result + (int) (id ^ (id >>> 32));
      return result;
    }
    @Override
    public boolean equals(Object obj) {
      if(this == obj)
        return true;
      if(obj == null)
        return false;
      // Exact class match, so ListingFilter(5) and GroupFilter(5) are not equal even though both
      // hold id 5.
      if(getClass() != obj.getClass())
        return false;
      IdFilter other = (IdFilter) obj;
      return id == other.id;
    }
  }


  public abstract static class IdFilterStr extends Filter {
    private String id;
    public IdFilterStr(String id) {
      this.id = id;
    }
    public String getValue() {
      // String concatenation turns a null id into the text "null".
      return "" + id;
    }
    @Override
    public int hashCode() {
      int result = 0;
      // A null id hashes as 0.
      if(id != null) {
        result = id.hashCode();
      }
      return result;
    }
    @Override
    public boolean equals(Object obj) {
      if(this == obj)
        return true;
      if(obj == null)
        return false;
      if(getClass() != obj.getClass())
        return false;
      IdFilterStr other = (IdFilterStr) obj;
      // Equality is delegated to Member.areMemberIdsEqual rather than to String.equals.
      return Member.areMemberIdsEqual(other.id, id);
    }
  }

  public static class ListingFilter extends IdFilter {
    public ListingFilter(long masterListingId) {
      super(masterListingId);
    }
    public String getParameName() {
      return "listing_id";
    }
  }

  /**
   * The long and String variants send the same parameter name; FilterManager builds only the
   * String variants for member ids.
   */
  public static class SharedByFilter extends IdFilter {
    public SharedByFilter(long memberId) {
      super(memberId);
    }
    public String getParameName() {
      return "shared_by";
    }
  }

  public static class SharedByStrFilter extends IdFilterStr {
    public SharedByStrFilter(String memberId) {
      super(memberId);
    }
    public String getParameName() {
      return "shared_by";
    }
  }

  public static class SharedWithFilter extends IdFilter {
    public SharedWithFilter(long memberId) {
      super(memberId);
    }
    public String getParameName() {
      return "shared_with";
    }
  }

  public static class SharedWithStrFilter extends IdFilterStr {
    public SharedWithStrFilter(String memberId) {
      super(memberId);
    }
    public String getParameName() {
      return "shared_with";
    }
  }

  public static class SharingsForFilter extends IdFilter {
    public SharingsForFilter(long memberId) {
      super(memberId);
    }
    public String getParameName() {
      return "sharings_for_member";
    }
  }

  public static class SharingsForStrFilter extends IdFilterStr {
    public SharingsForStrFilter(String memberId) {
      super(memberId);
    }
    public String getParameName() {
      return "sharings_for_member";
    }
  }
  
  public static class GroupFilter extends IdFilter {
    public GroupFilter(long groupId) {
      super(groupId);
    }
    public String getParameName() {
      return "group_id";
    }
  }
  
  public static class CurrentGroupsFilter extends Filter {
    private boolean currentGroupsOnly;
    public CurrentGroupsFilter(boolean currentGroupsOnly) {
      this.currentGroupsOnly = currentGroupsOnly;
    }
    public String getParameName() {
      return "only_current_groups";
    }
    public String getValue() {
      return currentGroupsOnly ? "true" : "false";
    }
    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 1;
      // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
      result = prime * result + (currentGroupsOnly ? 1231 : 1237);
      return result;
    }
    @Override
    public boolean equals(Object obj) {
      if(this == obj)
        return true;
      if(obj == null)
        return false;
      if(getClass() != obj.getClass())
        return false;
      CurrentGroupsFilter other = (CurrentGroupsFilter) obj;
      if(currentGroupsOnly != other.currentGroupsOnly)
        return false;
      return true;
    }
  }

  /**
   * Keeps an ordered list of filters. The add methods append without checking for duplicates, so
   * adding the same filter twice sends it twice.
   */
  public static class FilterManager {
    private List<Filter> filterList = new ArrayList<Filter>();

    public void addType(Content.Type type) {
      filterList.add(new TypeFilter(type));
    }
    public void addListing(long masterListingId) {
      filterList.add(new ListingFilter(masterListingId));
    }
    public void addSharedBy(String memberId) {
      filterList.add(new SharedByStrFilter(memberId));
    }
    public void addSharedWith(String memberId) {
      filterList.add(new SharedWithStrFilter(memberId));
    }
    public void addSharingsFor(String memberId) {
      filterList.add(new SharingsForStrFilter(memberId));
    }
    public void addGroup(long groupId) {
      filterList.add(new GroupFilter(groupId));
    }
    public void addCurrentGroup(boolean only) {
      filterList.add(new CurrentGroupsFilter(only));
    }
    /**
     * A null list is ignored; otherwise every entry is appended as given.
     */
    public void addList(List<Filter> newFilterList) {
      if(newFilterList != null) {
        filterList.addAll(newFilterList);
      }
    }
    public boolean contain(Filter filter) {
      return filterList.contains(filter);
    }
    /**
     * Returns the live list, so any change the caller makes to it changes this manager.
     */
    public List<Filter> getFilterList() {
      return filterList;
    }
  }

  /**
   * Retrieve a list of Content objects with optional query params and pagination.
   */
  public void getContent(FilterManager filterManager,
      Pagination pagination,
      Callbacks<GetContentResult, ApiResponse> callbacks) {
    GetContentRequestBuilder requestBuilder = new GetContentRequestBuilder(filterManager, pagination);
    // The wrapper has no updating flag, because reading content does not count as a change for
    // listeners.
    apiGateway.makeRequest(requestBuilder, new GetContentCallbacks(callbacks));
  }

  public void unshareContent(long contentId, String memberId,
      Callbacks<Void, ApiResponse> callbacks) {
    UnshareContentRequestBuilder requestBuilder = new UnshareContentRequestBuilder(contentId, memberId);
    // Unsharing is a change, so listeners are informed after success.
    apiGateway.makeRequest(requestBuilder, new ContentVoidCalls(callbacks, true));
  }

  public void markAsViewed(List<Content.Type> typeList, long groupId, String memberId,
      Callbacks<Void, ApiResponse> callbacks) {
    MarkContentAsViewedRequestBuilder request = new MarkContentAsViewedRequestBuilder(typeList, groupId, memberId);
    apiGateway.makeRequest(request, new ContentVoidCalls(callbacks, true));
  }

  public void markAllAsViewed(String memberId,
      Callbacks<Void, ApiResponse> callbacks) {
    MarkAllContentAsViewedRequestBuilder request = new MarkAllContentAsViewedRequestBuilder(memberId);
    apiGateway.makeRequest(request, new ContentVoidCalls(callbacks, true));
  }

  /**
   * Runs the wrapped success handling first; only if that returns normally, and updating is set,
   * are listeners of the singleton informed.
   */
  private static class ContentVoidCalls extends ResponseCallbacks.VoidCallbacksWrapper {
    private boolean updating;
    public ContentVoidCalls(Callbacks<Void, ApiResponse> callbacks, boolean updating) {
      super(callbacks);
      this.updating = updating;
    }
    @Override
    public void onSuccess(ApiResponse responseObject) throws Exception {
      super.onSuccess(responseObject);
      if(updating) {
        ContentService s = ContentService.getInstance();
        s.informChange(s);
      }
    }
  }

  /**
   * Reads the optional "content" array; a missing array yields an empty list. Entries for which
   * Content.makeFromJson returns null are dropped, so an array of 3 with one such entry yields 2
   * items.
   */
  static List<Content.Base> parseContentListResponse(ApiResponse responseObject) throws Exception {
    List<Content.Base> contentList = new ArrayList<Content.Base>();

    StrictJsonArray contentJsonArray = responseObject.getJsonObject().optJsonArray("content");

    for(int i = 0; contentJsonArray != null && i < contentJsonArray.length(); i++) {
      Content.Base content = Content.makeFromJson(contentJsonArray.getJsonObject(i));
      if(content != null) {
        contentList.add(content);
      }
    }

    return contentList;
  }
  
  /**
   * Parses the response with parseContentListResponse and, like ContentVoidCalls, notifies
   * listeners after success when updating is set.
   */
  private static class ContentListCallbacks extends ResponseCallbacks.Wrapper<List<Content.Base>> {
    private boolean updating;
    public ContentListCallbacks(Callbacks<List<Content.Base>, ApiResponse> callbacks, boolean updating) {
      super(callbacks);
      this.updating = updating;
    }

    @Override
    public void onSuccess(ApiResponse responseObject) throws Exception {
      super.onSuccess(responseObject);
      if(updating) {
        ContentService s = ContentService.getInstance();
        s.informChange(s);
      }
    }
    @Override
    public List<Content.Base> parseResponse(ApiResponse responseObject) throws Exception {
      return parseContentListResponse(responseObject);
    }
  }

  private static class GetContentCallbacks extends ResponseCallbacks.Wrapper<GetContentResult> {
    public GetContentCallbacks(Callbacks<GetContentResult, ApiResponse> callbacks) {
      super(callbacks);
    }
    @Override
    public GetContentResult parseResponse(ApiResponse responseObject) throws Exception {
      List<Content.Base> contentList = parseContentListResponse(responseObject);

      StrictJsonObject paginationJson = responseObject.getJsonObject().optJsonObject("pagination");

      // Left null when the response has no pagination object; otherwise a new Pagination is filled
      // from the JSON.
      Pagination pagination = null;
      if(paginationJson != null) {
        pagination = new Pagination();
        pagination.applyJson(paginationJson);
      }

      return new GetContentResult(contentList, pagination);
    }
  }

}
