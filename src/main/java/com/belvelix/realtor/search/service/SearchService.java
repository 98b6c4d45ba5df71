/*
 * Runs property searches for several kinds of search criteria and reports each outcome through the
 * criteria's SearchListener, and also turns typed location text into location criteria. runSearch
 * prepares the criteria and starts reverse geocoding, then dispatchSearch and fetchSearchBoundary
 * may first load a school or school-district boundary before resetSearch stores the criteria in
 * mSearchCriteria. reset and appendNextPage then choose a notification, hidden-listings, id or
 * form search, and GraphQL responses go to onGraphqlServiceResponse, which refills mSearchResults,
 * notifies the listener and may save a recent search. Each new network search calls
 * cancelOngoingCalls, so a superseded subscription stops delivering results. Saved-search
 * operations are forwarded to SavedSearchManager.
 */
package com.belvelix.realtor.search.service;

import android.content.Context;
import android.content.DialogInterface;
import android.location.Address;
import android.text.TextUtils;
import android.util.Log;

import com.apollographql.apollo.api.Response;
import com.belvelix.androidlib.UsaChecker;
import com.belvelix.androidlib.delegation.IUserManagementSearch;
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler;
import com.belvelix.androidlib.rx.RxTransformer;
import com.belvelix.androidlib.presentation.ui.util.Dialogs;
import com.belvelix.androidlib.presentation.ui.util.Toast;
import com.belvelix.database.room.datasource.NotificationRoomDataSource;
import com.belvelix.database.room.table.SearchRoomModel;
import com.belvelix.graphql.GraphQLConvertersKt;
import com.belvelix.graphql.IGraphQLManager;
import com.belvelix.graphql.crashlytics.SearchErrorStateException;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.legacyAnalytics.Edw;
import com.belvelix.map.util.LatLongUtils;
import com.belvelix.functional.rdc_map.util.Polygon;
import com.belvelix.functional.rdc_map.util.PolygonMapUtils;
import com.belvelix.realtor.AddressUtil;
import com.belvelix.realtor.R;
import com.belvelix.realtorlib.command.AbstractSearchRequestBuilder;
import com.belvelix.realtor.location.DidYouMeanDialog;
import com.belvelix.realtor.queries.GetHiddenListingsQuery;
import com.belvelix.realtor.queries.GetSchoolDistrictQuery;
import com.belvelix.realtor.queries.GetSchoolQuery;
import com.belvelix.realtor.search.SearchMethod;
import com.belvelix.realtor.search.criteria.AbstractNotificationSearchCriteria;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.FavoriteListingsSearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.criteria.HiddenListingsSearchCriteria;
import com.belvelix.realtor.search.criteria.IdSearchCriteria;
import com.belvelix.realtor.search.criteria.LocationSearchCriteria;
import com.belvelix.realtor.search.criteria.converter.SearchCriteriaToHestiaConverter;
import com.belvelix.realtor.search.criteria.converter.SortStyleConverter;
import com.belvelix.realtor.search.manager.AbstractSearchManager;
import com.belvelix.realtor.search.manager.RecentSearchManager;
import com.belvelix.realtor.search.manager.SavedSearchManager;
import com.belvelix.realtor.search.results.ILocationParserListener;
import com.belvelix.realtor.search.results.SearchContainer;
import com.belvelix.realtor.search.results.SearchResults;
import com.belvelix.realtor.search.results.activity.SearchResultsActivity;
import com.belvelix.realtor.type.HomeSearchCriteria;
import com.belvelix.realtor.type.SearchAPIBucket;
import com.belvelix.realtor.type.SearchAPISort;
import com.belvelix.realtor.util.AsyncGeocoder;
import com.belvelix.realtorlib.util.OnSelectListener;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.location.NYCLocationChecker;
import com.belvelix.realtor_core.javalib.model.ISearch;
import com.belvelix.realtor_core.javalib.model.MapiStatusLine;
import com.belvelix.realtor_core.javalib.model.SearchResponse;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.javalib.model.requests.GetPropertiesQueryLog;
import com.belvelix.realtor_core.javalib.model.responses.LatLongGeometry;
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion;
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestionResponse;
import com.belvelix.realtor_core.javalib.model.responses.School;
import com.belvelix.realtor_core.javalib.model.responses.SchoolDistrict;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.realtor_core.settings.RemoteConfig;
import com.belvelix.realtor_core.utils.Strings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;

import retrofit2.Call;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

public class SearchService implements ISearchService, IUserManagementSearch {

  public static final String LOG_TAG = SearchService.class.getSimpleName();
  /**
   * Maximum number of points kept when a commute search boundary is turned into the criteria's
   * search polygon in onGraphqlServiceResponse.
   */
  public static final int MAX_SEARCH_POLYGON_SIZE = 130;
  /**
   * handleLocationParseResult runs the first suggestion directly when between 1 and 10 usable
   * suggestions come back, and treats more than 10 as ambiguous; the boxed value is unboxed in
   * SUGGESTIONS_LIMIT + 1, giving 11 as the exclusive upper bound.
   */
  private static final Integer SUGGESTIONS_LIMIT = 10;

  private static final String AREA_TYPE_WITH_SCHOOLS = "address,city,neighborhood,postal_code,county,school,school_district";
  private static final String AREA_TYPE_WITH_SCHOOLS_AND_STATE = "address,city,state,neighborhood,postal_code,county,school,school_district";

  /**
   * Shared geocoder instance used only by reverseGeocode to turn a search's coordinates into a
   * readable description.
   */
  private AsyncGeocoder asyncGeocoder = AsyncGeocoder.getInstance();
  /**
   * Polygon captured from a SAVED_DRAWN form search in callPropertyService, and written back onto
   * the current criteria's location in onGraphqlServiceResponse once that search's response
   * arrives.
   */
  private List<LatLong> mSavedDrawnSearchPolygon;

  protected final ISettings mSettings;
  private final IGraphQLManager mGraphQLManager;
  private final IUserStore mUserStore;
  private final RecentSearchManager mRecentSearchManager;
  private final SavedSearchManager mSavedSearchManager;

  /**
   * The criteria of the search in progress; only resetSearch assigns it, and the response handlers
   * read it rather than the criteria captured by their callbacks, so a response is applied to
   * whichever criteria is current when it arrives.
   */
  private AbstractSearchCriteria mSearchCriteria;
  /**
   * Taken from the criteria in runSearch; every response handler clears it and refills it, and it
   * is handed back to the listener with the results.
   */
  private SearchResults mSearchResults;
  private final Context mContext;

  // the ongoing GraphQL search, cancelled by cancelOngoingCalls
  private transient Subscription mIdSearchSubscription;

  /**
   * Cancelled together with the GraphQL subscription in cancelOngoingCalls whenever it is
   * non-null.
   */
  private transient Call<SearchResponse> mPropertySearchCall;

  // noise layer
  private boolean mIsNoiseEnabled;

  /**
   * The mMatchedMethods field initializer runs before this constructor body, so initMatchedMethods
   * can clear and fill the set safely here.
   */
  public SearchService(
          final Context appContext,
          final IGraphQLManager graphQLManager,
          final IUserStore userStore,
          final ISettings settings,
          final RecentSearchManager recentSearchManager,
          final SavedSearchManager savedSearchManager
  ) {
    mContext = appContext;
    mGraphQLManager = graphQLManager;
    mUserStore = userStore;
    mSettings = settings;
    mRecentSearchManager = recentSearchManager;
    mSavedSearchManager = savedSearchManager;
    initMatchedMethods();
  }

  /**
   * Filled by initMatchedMethods; a HashSet ignores the repeated 4s, so after that call it holds
   * seven values.
   */
  private Set<Integer> mMatchedMethods = new HashSet<>();
  /**
   * Criteria most recently passed to callPropertyService; onGraphqlServiceResponse uses its guid
   * to ask the listener whether the search should be saved as recent.
   */
  private AbstractSearchCriteria mSearch;

  /**
   * Results are read from the criteria before initializeSearch receives the supplied results, the
   * listener and a fresh UUID from settings; the returned guid is read after that initialization.
   * Reverse geocoding is asynchronous, so the description may update after the search has already
   * been dispatched.
   */
  @Override
  public String runSearch(final AbstractSearchCriteria searchCriteria,
                          SearchResults searchResults,
                          final AbstractSearchCriteria.SearchListener searchListener) {
    mSearchResults = searchCriteria.getSearchResults();
    searchCriteria.initializeSearch(searchResults, searchListener,mSettings.makeNewUuid());
    searchCriteria.notifyAboutToRunAnotherSearch();

    reverseGeocode(searchCriteria);

    dispatchSearch(searchCriteria);

    return searchCriteria.getSearchGuid();
  }

  private String dispatchSearch(final AbstractSearchCriteria searchCriteria) {
    // Clears the previous listings before any boundary lookup, so the school and district paths,
    // which finish later, start from an empty result set.
    searchCriteria.getSearchResults().clear();
    if (searchCriteria instanceof FormSearchCriteria) {
      FormSearchCriteria formCriteria = (FormSearchCriteria) searchCriteria;
      SearchMethod searchMethod = formCriteria.getSearchMethod();
      if (searchMethod != null) {
        // The analytics event is sent only for form criteria that carry a search method.
        new AnalyticEventBuilder()
                .setAction(Action.PERFORM_SEARCH_BY_TYPE)
                .put(Action.Extras.SEARCH_METHOD, searchMethod.toString())
                .send();
      }
    }
    fetchSearchBoundary(searchCriteria);
    return searchCriteria.getSearchGuid();
  }

  /**
   * Returns Void so it can be used inside an Rx map; the cast assumes form criteria, which both
   * callers check with instanceof first.
   */
  private Void saveRecentSearch(AbstractSearchCriteria searchCriteria) {
    mRecentSearchManager.save((FormSearchCriteria) searchCriteria);
    return null;
  }

  private void fetchSearchBoundary(final AbstractSearchCriteria searchCriteria) {
    // Clears the statically held searched school so a boundary from an earlier school search does
    // not carry over; setSchool and setSchoolDistrict set it again when their lookups succeed.
    SearchResultsActivity.setSearchedSchool(null);
    if (!(searchCriteria instanceof FormSearchCriteria)) {
      resetSearch(searchCriteria);
      return;
    }
    FormSearchCriteria formCriteria = (FormSearchCriteria) searchCriteria;
    SearchMethod searchMethod = formCriteria.getSearchMethod();
    // A school search with an id waits for getSchoolDetail, which calls resetSearch from its
    // callback; without an id the search runs at once with no school boundary.
    if (searchMethod == SearchMethod.SCHOOL) {
      if (formCriteria.getLocationCriteria().getSchoolId() != null) {
        getSchoolDetail(searchCriteria, formCriteria);
      }
      else {
        resetSearch(formCriteria);
      }
    } else if (searchMethod == SearchMethod.SCHOOL_DISTRICT) {
      // The district lookup always runs; its error or an empty response still falls back to
      // resetSearch, so a search is started either way.
      getSchoolDistrictDetail(searchCriteria, formCriteria);
    } else {
      // The boundary flag is true only for CITY, STATE, ZIPCODE and COUNTY searches, and
      // callPropertyService reads it to request a boundary with the listings.
      formCriteria.setSearchBoundary(shouldRetrieveSearchBoundary(formCriteria));
      resetSearch(searchCriteria);
    }
  }

  /**
   * Only form criteria produce a request here; any other criteria reaching this method still
   * replaces mSearch and cancels the previous search, but starts nothing.
   */
  private void callPropertyService(final AbstractSearchCriteria searchCriteria,
                                   final AbstractSearchCriteria.SearchListener searchListener,
                                   final AbstractSearchRequestBuilder requestBuilder,
                                   final String userId) {
    mSearch = searchCriteria;

    // Stops the previous search before a new one starts, so an older response cannot overwrite the
    // results of this one.
    cancelOngoingCalls();
    if (searchCriteria instanceof FormSearchCriteria) {
      FormSearchCriteria hyperionSearchCriteria = (FormSearchCriteria) searchCriteria;

      // Millisecond timestamp used as a request id; the callbacks parse it back into a Long that
      // onGraphqlServiceResponse only logs and checks for null.
      String id = String.valueOf(System.currentTimeMillis());
      Log.d("GraphQLSearch", "Search going out by GraphQL with id " + id);
      // The drawn polygon is kept aside here so onGraphqlServiceResponse can put it back on the
      // location criteria after the response.
      if (hyperionSearchCriteria.getLocationCriteria() != null && hyperionSearchCriteria.getLocationCriteria().getSearchMethod() == SearchMethod.SAVED_DRAWN) {
        mSavedDrawnSearchPolygon = hyperionSearchCriteria.getLocationCriteria().getSearchPolygon();
      }
      HomeSearchCriteria homeSearchCriteria = SearchCriteriaToHestiaConverter.Companion.toHomeSearchCriteria(hyperionSearchCriteria);
      SearchAPIBucket bucket = SearchAPIBucket.builder().sort("modelF").rerank("earth").build();
      List<SearchAPISort> apiSortList = SortStyleConverter.Companion.getSearchAPISortList(searchCriteria.getSelectedSortStyle(), searchCriteria.isSoldSearch());
      // Boundary handling is requested for every COMMUTE search and for any search whose boundary
      // flag fetchSearchBoundary set to true.
      boolean isBoundarySearchMethod = hyperionSearchCriteria.getSearchMethod() == SearchMethod.COMMUTE || hyperionSearchCriteria.getSearchBoundary();
      // A page size of 0 sends the count query instead of the listing query; both feed the same
      // response handler.
      if (hyperionSearchCriteria.getPageSize() == 0) {
        //zero limit
        mIdSearchSubscription = mGraphQLManager.searchPropertiesCount(homeSearchCriteria, bucket, isBoundarySearchMethod, apiSortList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SearchResponse>() {
          @Override
          public void onCompleted() {
          }

          // Every failure is reported as NO_NETWORK; only a SearchErrorStateException supplies its
          // own query log, and any other error sends an empty one.
          @Override
          public void onError(Throwable e) {
            GetPropertiesQueryLog queryLog = new GetPropertiesQueryLog();
            if (e instanceof SearchErrorStateException) {
              queryLog = ((SearchErrorStateException) e).getQueryLog();
            }
            searchFailed(SearchResults.SearchErrorCode.NO_NETWORK, searchListener, searchCriteria, queryLog);
          }

          @Override
          public void onNext(SearchResponse searchResponse) {
            Log.d("GraphQLSearch", "Response for Search count from GraphQL received");
            // A null response triggers no listener callback at all, neither results nor
            // afterSearch.
            if (searchResponse != null) {
              onGraphqlServiceResponse(searchResponse.listings, searchResponse.matching_rows, Long.parseLong(id), searchListener, searchResponse.boundary);
            }
          }
        });
      } else {
        // Stored in the same field as the count query, so cancelOngoingCalls stops whichever of
        // the two is running.
        mIdSearchSubscription = mGraphQLManager.searchProperties(homeSearchCriteria, bucket, isBoundarySearchMethod, apiSortList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SearchResponse>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            GetPropertiesQueryLog queryLog = new GetPropertiesQueryLog();
            if (e instanceof SearchErrorStateException) {
              queryLog = ((SearchErrorStateException) e).getQueryLog();
            }
            searchFailed(SearchResults.SearchErrorCode.NO_NETWORK, searchListener, searchCriteria, queryLog);
          }

          @Override
          public void onNext(SearchResponse searchResponse) {
            Log.d("GraphQLSearch", "Response for Search from GraphQL received");
            if (searchResponse != null) {
              onGraphqlServiceResponse(searchResponse.listings, searchResponse.matching_rows, Long.parseLong(id), searchListener, searchResponse.boundary);
            }
          }
        });
      }
    }
  }

  /**
   * Shared result handler for the form, hidden-listings and id searches; searchBoundary is null
   * for the last two, so only form searches can update boundaries.
   */
  private void onGraphqlServiceResponse(List<RealtyEntity> searchResultList,
                                        int matchingRows,
                                        Long id,
                                        AbstractSearchCriteria.SearchListener searchListener,
                                        final LatLongGeometry searchBoundary) {

    if (id == null) {
      Log.e("GraphQLSearch", "Error: id is NULL ");
      return;
    }

    Log.d("GraphQLSearch", "onGraphqlServiceResponse (" + searchResultList.size() + " of " + matchingRows +
            ") with id " + id);
    // The noise-unavailable toast is shown when the noise layer is enabled and the results URL
    // names state code AK or HI or fails the continental USA check.
    String requestUrl = mSearchResults.getUrl();
    if (mIsNoiseEnabled && !TextUtils.isEmpty(requestUrl)
            && (requestUrl.contains("state_code=" + "AK")
            || requestUrl.contains("state_code=" + "HI")
            || !UsaChecker.isInContintentalUSA(requestUrl))) {
      Toast.toastNoiseUnavailable(mContext);
    }

    // Clearing before adding makes each response replace the previous listings instead of
    // appending to them.
    mSearchResults.clear();
    mSearchResults.addRealtyEntity(matchingRows, searchResultList);

    // Without a listener the results are still stored in mSearchResults, but nothing is notified
    // and no recent search is saved.
    if (searchListener == null) {
      Log.e("GraphQLSearch", "SearchListener is NULL for id " + id);
      return;
    }

    if (mSearchCriteria instanceof FormSearchCriteria) {
      FormSearchCriteria hyperionSearchCriteria = (FormSearchCriteria) mSearchCriteria;
      if (hyperionSearchCriteria.getLocationCriteria() != null &&
              hyperionSearchCriteria.getLocationCriteria().getSearchMethod() == SearchMethod.SAVED_DRAWN) {
        hyperionSearchCriteria.getLocationCriteria().setSearchPolygon(mSavedDrawnSearchPolygon);
      }
      // A boundary whose type is "none" is ignored, which leaves the location's existing
      // boundaries in place.
      if (searchBoundary != null && !searchBoundary.getType().equals("none")) {
        hyperionSearchCriteria.getLocationCriteria().setLocationBoundaries(searchBoundary);
        if (hyperionSearchCriteria.getSearchMethod() == SearchMethod.COMMUTE) {
          // For commute searches the first coordinate ring of the returned boundary becomes the
          // search polygon, reduced to at most 130 points.
          hyperionSearchCriteria.getLocationCriteria().setSearchPolygon(Polygon.reduceToMaxPoints(MAX_SEARCH_POLYGON_SIZE, (List) searchBoundary.getCoordinates().get(0)));
        }
      }
    }

    mSearchCriteria.setSearchResults(mSearchResults);
    searchListener.onSearchResults(mSearchCriteria.getSearchGuid(), mSearchCriteria, mSearchResults);

    // The recent-search save runs through RxTransformer.applySchedulers, and its errors go to the
    // Firebase non-fatal handler, so a failed save never reaches the listener.
    if (mSearch != null && searchListener.shouldSaveAsRecent(mSearch.getSearchGuid())) {
      if (mSearchCriteria instanceof FormSearchCriteria) {
        Observable.<AbstractSearchCriteria>just(mSearchCriteria).map(criteria -> saveRecentSearch(criteria))
                .compose(RxTransformer.applySchedulers()).subscribe(Actions.empty(), FirebaseNonFatalErrorHandler.onError);
      }
    }

    // afterSearch is the last callback, after results and after the recent-search save has been
    // scheduled.
    searchListener.afterSearch(mSearchCriteria.getSearchGuid());
  }

  /**
   * Convenience overload that reports the failure with an empty query log.
   */
  private void searchFailed(SearchResults.SearchErrorCode searchErrorCode,
                            AbstractSearchCriteria.SearchListener searchListener,
                            AbstractSearchCriteria searchCriteria) {
    searchFailed(searchErrorCode, searchListener, searchCriteria, new GetPropertiesQueryLog());
  }

  /**
   * Every failure path calls onFailure and then afterSearch with the same guid; the error code may
   * be null when no specific cause was identified.
   */
  private void searchFailed(SearchResults.SearchErrorCode searchErrorCode,
                            AbstractSearchCriteria.SearchListener searchListener,
                            AbstractSearchCriteria searchCriteria,
                            GetPropertiesQueryLog log) {
    searchListener.onFailure(searchCriteria.getSearchGuid(), searchErrorCode, log);
    searchListener.afterSearch(searchCriteria.getSearchGuid());
  }

  /**
   * Handles a Retrofit search response; server errors count as a failure only when no rows
   * matched, otherwise the listings are still used.
   */
  private void onPropertyServiceResponse(final retrofit2.Response<SearchResponse> response,
                                         final AbstractSearchCriteria.SearchListener searchListener,
                                         final AbstractSearchCriteria searchCriteria) {

    if (response.isSuccessful()) {
      final SearchResponse searchResponse = response.body();

      String requestUrl = mSearchResults.getUrl();
      if (mIsNoiseEnabled && !TextUtils.isEmpty(requestUrl)
              && (requestUrl.contains("state_code=" + "AK")
              || requestUrl.contains("state_code=" + "HI")
              || !UsaChecker.isInContintentalUSA(requestUrl))) {
        Toast.toastNoiseUnavailable(mContext);
      }

      List<MapiStatusLine> errors = searchResponse.meta.getErrors();
      if (errors != null && errors.size() > 0) {
        if (searchResponse.matching_rows == 0) {
          final String error = "Error while running search: " + errors.get(0).toString();
          RealtorLog.e(LOG_TAG, error);
          // The failure is reported with a null error code after the first server error has been
          // logged.
          searchFailed(null, searchListener, searchCriteria);
          return;
        }
      }

      // remove all invalid listings
      searchResponse.removeInvalidRecords();

      int matchingRows = searchResponse.matching_rows;

      mSearchResults.setmMetaTracking(searchResponse.meta.getTracking());
      mSearchResults.setmMeta(searchResponse.meta);

      List<RealtyEntity> searchResultList = searchResponse.listings;


      mSearchResults.clear();
      mSearchResults.addRealtyEntity(matchingRows, searchResultList);
      // The total is set from matching_rows in addition to the count passed to addRealtyEntity.
      mSearchResults.updateTotal(matchingRows);

      mSearchCriteria.setSearchResults(mSearchResults);
      searchListener.onSearchResults(searchCriteria.getSearchGuid(), mSearchCriteria, mSearchResults);


      // The recent-search decision here is keyed on this response's criteria guid, whereas the
      // GraphQL path uses mSearch.
      if (searchListener.shouldSaveAsRecent(searchCriteria.getSearchGuid())) {
        if (mSearchCriteria instanceof FormSearchCriteria) {
          Observable.<AbstractSearchCriteria>just(mSearchCriteria).map(criteria -> saveRecentSearchResult(criteria))
                  .compose(RxTransformer.applySchedulers()).subscribe(Actions.empty(), FirebaseNonFatalErrorHandler.onError);
        }
      }
      searchListener.afterSearch(searchCriteria.getSearchGuid());
    } else {

      // The error code stays null unless the error body mentions the too-large bounding box;
      // reading the body can throw IOException, which also leaves it null.
      SearchResults.SearchErrorCode errorCode = null;

      // A too large bounding box is reported as an out of bounds search
      try {
        if (response.errorBody().string()
                .contains("MoveServiceErrorQuerySearchBoundingBoxTooLarge")) {
          errorCode = SearchResults.SearchErrorCode.SEARCH_OUT_OF_BOUNDS;
          // When the noise layer is enabled, the out-of-bounds failure also shows the
          // noise-unavailable toast.
          if (mIsNoiseEnabled) {
            Toast.toastNoiseUnavailable(mContext);
          }
        }
      } catch (IOException e) {
        e.printStackTrace();
      }

      searchFailed(errorCode, searchListener, searchCriteria);
    }
  }

  /**
   * Fetches suggestions on the io scheduler, parses them on the computation scheduler and handles
   * the outcome on the main thread. Only hits with an area type are kept, in hit order, as two
   * lists that share indexes; a null result or body gives empty lists, and any parsing exception
   * becomes the error path.
   */
  @Override
  public void performLocationSearch(final Context context,
                                    final String location,
                                    final ILocationParserListener parserListener,
                                    final boolean shouldShowDialog) {

    mGraphQLManager.getLocationSuggestions(location)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .flatMap(result -> {
              try {
                List<LocationSearchCriteria> suggestedCriteriaList = new ArrayList<>();
                List<LocationSuggestion> suggestionList = new ArrayList<>();
                if (result != null && result.body() != null) {
                  LocationSuggestionResponse locationSuggestionResponse = LocationSuggestionResponse.fromJson(result.body().string());
                  if (locationSuggestionResponse != null && locationSuggestionResponse.getHits() != null) {
                    for (LocationSuggestion locationSuggestion : locationSuggestionResponse.getHits()) {
                      //only allow suggestions that have an area type.
                      if (locationSuggestion.getAreaType() != null) {
                        LocationSearchCriteria criteria = new LocationSearchCriteria();
                        criteria.applyParsedLocation(locationSuggestion);
                        suggestedCriteriaList.add(criteria);
                        suggestionList.add(locationSuggestion);
                      }
                    }
                  }
                }
                return Observable.just(new Pair(suggestedCriteriaList, suggestionList));
              } catch (Throwable throwable) {
                return Observable.error(throwable);
              }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(pair -> handleLocationParseResult(context, location, parserListener, shouldShowDialog, pair),
                    throwable -> handleLocationParseError(context, location, parserListener, shouldShowDialog, throwable));
  }

  /**
   * Stores the time statically on SearchResults, so it is shared by every SearchService instance.
   */
  private static void setLastLocationSearchTime() {
    SearchResults.setsLastLocationSearchTimeMillis(System.currentTimeMillis());
  }

  /**
   * Returns the value written by setLastLocationSearchTime, which performFormCriteriaSearch writes
   * whenever the location differs from the previous one, whatever the search outcome.
   */
  private static long getLastSuccessfulLocationSearchTime() {
    return SearchResults.getsLastLocationSearchTimeMillis();
  }

  private static void setPreviousLocation(LocationSearchCriteria locationCriteria) {
    SearchResults.setsPreviousLocation(locationCriteria);
  }

  /**
   * The cast relies on appendNextPage, which calls this method only when mSearchCriteria is a
   * RequestBuilderProvider. beforeSearch is called before any other check, so when the context is
   * null the listener receives beforeSearch but no later callback.
   */
  private void performFormCriteriaSearch(final AbstractSearchCriteria searchCriteria,
                                         final AbstractSearchCriteria.SearchListener searchListener) {
    final AbstractSearchRequestBuilder requestBuilder = ((AbstractSearchCriteria.RequestBuilderProvider) mSearchCriteria)
            .getRequestBuilder();

    // let the listener know that a search is starting
    searchListener.beforeSearch(searchCriteria.getSearchGuid());

    String userId = null;
    boolean isFullAddressSearch = false;
    if (mSearchCriteria instanceof FormSearchCriteria) {
      FormSearchCriteria formSearchCriteria = (FormSearchCriteria) mSearchCriteria;
      isFullAddressSearch = formSearchCriteria.getLocationCriteria().isFullAddressSearch();
      LocationSearchCriteria currentLocation = formSearchCriteria.getLocationCriteria();

      // The timestamp changes only when the location differs from the previous one by equals; the
      // previous location is then replaced in every case.
      if (currentLocation != null && !currentLocation.equals(SearchResults.getsPreviousLocation())) {
        setLastLocationSearchTime();
      }
      setPreviousLocation(currentLocation);
      // safeguardSearch runs before the request is built, so a RADIUS or CURRENT_LOCATION search
      // without coordinates or polygon goes out as a New York city search.
      safeguardSearch(formSearchCriteria);
    }

    if (mContext == null) {
      FirebaseNonFatalErrorHandler.logException(new NullPointerException(
              SearchResults.class.getSimpleName() + ": context is null when performing criteria search"));
    } else {
      // full address searches are sent without the member id
      if (mUserStore.isActiveUser()) {
        if (!isFullAddressSearch) {
          userId = mUserStore.getMemberId();
        }
      }
      // The noise flag is recomputed for each search from remote config and the user's setting,
      // and the response handlers read it for the toast.
      mIsNoiseEnabled = RemoteConfig.isNoiseLayerEnabled(mContext)
              && mSettings.isNoiseLayerVisibleOnSRP();
      callPropertyService(searchCriteria, searchListener, requestBuilder, userId);
    }
  }

  /**
   * Loads the user's hidden listings; the match count is the list size and no boundary is passed.
   * When the data, the user or the hidden list is null, the listener receives beforeSearch only.
   */
  private void performHiddenPropertiesSearch(final HiddenListingsSearchCriteria searchCriteria,
                                             final AbstractSearchCriteria.SearchListener searchListener) {
    searchListener.beforeSearch(searchCriteria.getSearchGuid());
    cancelOngoingCalls();
    String id = String.valueOf(System.currentTimeMillis());
    mIdSearchSubscription = mGraphQLManager.getHiddenListings().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<GetHiddenListingsQuery.Data>>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable e) {
        searchFailed(SearchResults.SearchErrorCode.NO_NETWORK, searchListener, searchCriteria);
      }

      @Override
      public void onNext(Response<GetHiddenListingsQuery.Data> response) {
        Log.d("GraphQLSearch", "Response from GraphQL received");
        GetHiddenListingsQuery.Data data = response.b();
        if (data != null && data.user() != null) {
          if (Objects.requireNonNull(data.user()).hidden_properties() != null) {
            List<RealtyEntity> searchResultList = GraphQLConvertersKt.toRealtyEntities((List) Objects.requireNonNull(Objects.requireNonNull(data.user()).hidden_properties()));
            onGraphqlServiceResponse(searchResultList, searchResultList.size(), Long.parseLong(id), searchListener, null);
          }
        }
      }
    });
  }

  /**
   * The converter splits the criteria's ids into buy, rent, not-for-sale and ready-to-build lists,
   * which are queried together with the same bucket and sort as form searches.
   */
  private void performIdSearch(final IdSearchCriteria searchCriteria,
                               final AbstractSearchCriteria.SearchListener searchListener) {
    searchListener.beforeSearch(searchCriteria.getSearchGuid());
    cancelOngoingCalls();
    String id = String.valueOf(System.currentTimeMillis());
    Log.d("GraphQLSearch", "Id Search going out by GraphQL with id " + id);
    SearchAPIBucket bucket = SearchAPIBucket.builder().sort("modelF").rerank("earth").build();
    List<SearchAPISort> apiSortList = SortStyleConverter.Companion.getSearchAPISortList(searchCriteria.getSelectedSortStyle(), searchCriteria.isSoldSearch());
    SearchCriteriaToHestiaConverter.PropertyIdLists idLists = SearchCriteriaToHestiaConverter.Companion.toPropertyIdLists(searchCriteria);
    mIdSearchSubscription = mGraphQLManager.searchPropertiesByIds(idLists.getBuy(), idLists.getRent(), idLists.getNotForSale(), idLists.getReadyToBuild(), bucket, apiSortList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SearchResponse>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable e) {
        searchFailed(SearchResults.SearchErrorCode.NO_NETWORK, searchListener, searchCriteria);
      }

      @Override
      public void onNext(SearchResponse dataResponse) {
        Log.d("GraphQLSearch", "Response from GraphQL received");
        if (dataResponse != null) {
          onGraphqlServiceResponse(dataResponse.listings, dataResponse.matching_rows, Long.parseLong(id), searchListener, null);
        }
      }
    });
  }

  /**
   * Points the results at the new criteria and sets the search id used by Edw before any search
   * starts, then dispatches the first page.
   */
  private void reset(AbstractSearchCriteria searchCriteria) {

    mSearchResults.setmSearchCriteria(searchCriteria);

    // re-set the search id for EDW with new search
    Edw.setSearchId(searchCriteria.getSearchGuid());

    appendNextPage(searchCriteria);
  }

  /**
   * Type checks use mSearchCriteria while the argument is passed on; resetSearch sets both to the
   * same object. The notification branch has no early return, so criteria that also match a later
   * branch run that search as well.
   */
  private void appendNextPage(AbstractSearchCriteria searchCriteria) {
    final AbstractSearchCriteria.SearchListener searchListener = searchCriteria
            .getSearchListener();
    if (mSearchCriteria instanceof AbstractNotificationSearchCriteria) {
      executeAlertSearch(searchCriteria, searchListener);
    }

    // start from the first page
    if (mSearchCriteria instanceof AbstractSearchCriteria.Paginatable) {
      ((AbstractSearchCriteria.Paginatable) mSearchCriteria).setPageNumber(0);
    }
    if (mSearchCriteria instanceof HiddenListingsSearchCriteria) {
      performHiddenPropertiesSearch((HiddenListingsSearchCriteria) searchCriteria, searchListener);
    } else if (mSearchCriteria instanceof IdSearchCriteria) {
      performIdSearch((IdSearchCriteria) searchCriteria, searchListener);
    } else if (mSearchCriteria instanceof AbstractSearchCriteria.RequestBuilderProvider) {
      performFormCriteriaSearch(searchCriteria, searchListener);
    }
  }

  /**
   * Reads the notification listings synchronously from the Room data source on the calling thread
   * and reports them at once; results are appended without clearing here, relying on
   * dispatchSearch having cleared them earlier.
   */
  private void executeAlertSearch(final AbstractSearchCriteria searchCriteria, final AbstractSearchCriteria.SearchListener searchListener) {
    List<RealtyEntity> items = NotificationRoomDataSource.getInstance().getRealtyEntities(((AbstractNotificationSearchCriteria) searchCriteria).getNotificationIds());
    int matchingRows = items.size();

    mSearchResults.addRealtyEntity(matchingRows, items);

    mSearchCriteria.setSearchResults(mSearchResults);
    searchListener.onSearchResults(searchCriteria.getSearchGuid(), mSearchCriteria, mSearchResults);
    searchListener.afterSearch(searchCriteria.getSearchGuid());
  }

  /**
   * Every search path ends here, and this is the only place mSearchCriteria is assigned.
   */
  private void resetSearch(AbstractSearchCriteria searchCriteria) {
    mSearchCriteria = searchCriteria;
    reset(searchCriteria);
  }

  /**
   * Coordinates come from the criteria first, then from the commute place for COMMUTE searches,
   * then from the centre of the search polygon; with none of these only the New York check runs
   * and no description is set.
   */
  private void reverseGeocode(AbstractSearchCriteria searchCriteria) {
    if (!(searchCriteria instanceof FormSearchCriteria)) {
      return;
    }
    final FormSearchCriteria formSearchCriteria = (FormSearchCriteria) searchCriteria;
    LatLong latLong = formSearchCriteria.getLatLong();
    if (latLong == null) {
      if (formSearchCriteria.getLocationCriteria().getSearchMethod() == SearchMethod.COMMUTE) {
        latLong = formSearchCriteria.getLocationCriteria().getCommutePlace().getLatLng();
      }
    }
    if (latLong == null && formSearchCriteria.getLocationCriteria().getSearchPolygon() != null) {
      latLong = LatLongUtils.getCenter(formSearchCriteria.getLocationCriteria().getSearchPolygon());
    }
    if (latLong != null) {
      asyncGeocoder.reverseGeocode(latLong, new AsyncGeocoder.OnAddress() {

        @Override
        public void onAddress(Address address, String addressString) {
          // Area-style searches get a description built from the address parts instead of the
          // geocoder's own address string.
          if (formSearchCriteria.getSearchMethod() == SearchMethod.SAVED_DRAWN
                  || formSearchCriteria.getSearchMethod() == SearchMethod.USER_DRAWN
                  || formSearchCriteria.getSearchMethod() == SearchMethod.SCHOOL_LEGACY
                  || formSearchCriteria.getSearchMethod() == SearchMethod.VIEWPORT
                  || formSearchCriteria.getSearchMethod() == SearchMethod.CURRENT_LOCATION) {
            addressString = "Area in " + formatAreaSearAddress(address);
          }

          // The commute place receives the same description, so it matches the criteria's text.
          if (formSearchCriteria.getSearchMethod() == SearchMethod.COMMUTE) {
            formSearchCriteria.getLocationCriteria().getCommutePlace().setAddress(addressString);
          }

          formSearchCriteria.setDescription(addressString);
          formSearchCriteria.getLocationCriteria().setAddress(address);
          // The New York check runs after the geocoded address is stored on the location criteria.
          safeGuardNewYorkExperience(formSearchCriteria);
          formSearchCriteria.notifyAfterReverseGeocode();
        }

        @Override
        public void onFailure() {
          // On failure the description becomes the unknown-address text and the New York flag is
          // cleared directly, which leaves the property types unchanged.
          formSearchCriteria.setDescription(formSearchCriteria.getUnknownAddressText());
          formSearchCriteria.notifyAfterReverseGeocode();
          formSearchCriteria.isNewYorkExperience = false;
        }

      });
    } else {
      safeGuardNewYorkExperience(formSearchCriteria);
    }
  }

  /**
   * Joins the sub-locality, locality and admin area with ", " and adds the postal code after a
   * space, skipping empty parts; parts A, B, C with postal code P give "A, B, C P", and only B and
   * P give "B P".
   */
  private String formatAreaSearAddress(Address address) {
    StringBuilder sb = new StringBuilder("");
    if (!Strings.isEmpty(address.getSubLocality())) {
      sb.append(address.getSubLocality());
    }
    if (!TextUtils.isEmpty(address.getLocality())) {
      if (sb.length() > 0) sb.append(", ");
      sb.append(address.getLocality());
    }
    if (!TextUtils.isEmpty(address.getAdminArea())) {
      if (sb.length() > 0) sb.append(", ");
      sb.append(address.getAdminArea());
    }
    if (!TextUtils.isEmpty(address.getPostalCode())) {
      if (sb.length() > 0) sb.append(" ");
      sb.append(address.getPostalCode());
    }
    return sb.toString();
  }

  /**
   * Updates the New York experience flag of the criteria from its location and adjusts the
   * property types when the flag changes.
   *
   * @param searchCriteria a form search criteria to update.
   */
  private void safeGuardNewYorkExperience(final FormSearchCriteria searchCriteria) {

    final boolean wasNewYorkExperience = searchCriteria.isNewYorkExperience;

    final LocationSearchCriteria currentLocation = searchCriteria.getLocationCriteria();
    boolean nowNewYorkExperience = NYCLocationChecker.isNewYorkExperience(
            currentLocation.getCity(), currentLocation.getCounty(), currentLocation.getState(),
            currentLocation.getPostalCode());

    searchCriteria.isNewYorkExperience = nowNewYorkExperience;

    // Property types change only on a transition, so calling this again with the same location
    // leaves them as they are.
    if (!wasNewYorkExperience && nowNewYorkExperience) {
      enterNewYorkExperience(searchCriteria);
    } else if (wasNewYorkExperience && !nowNewYorkExperience) {
      leaveNewYorkExperience(searchCriteria);
    }
  }

  /**
   * Checks if location is in new york experience coverage area.
   *
   * @param address a location instance.
   * @return true if the address is in coverage area, false otherwise.
   */
  private boolean isNewYorkExperience(final Address address) {

    if (address == null) {
      return false;
    }

    // The geocoder's sub-admin area is passed as the county and no postal code is passed.
    return NYCLocationChecker.isNewYorkExperience(address.getLocality(),
            address.getSubAdminArea(), address.getAdminArea(),
            null);
  }

  /**
   * Edits the criteria's property-type list in place; a null list means no filter and is left
   * alone.
   */
  private void enterNewYorkExperience(final FormSearchCriteria searchCriteria) {
    if (searchCriteria.getPropertyTypes() == null) {
      return;
    }
    List<PropertyType> forSaleFilterList = searchCriteria.getPropertyTypes();
    toNewYorkPropertyTypes(forSaleFilterList);
  }

  /**
   * Expands only when condo is selected: [condo] becomes [condo, co_op, cond_op, townhome], and a
   * list without condo stays as it is.
   */
  private void toNewYorkPropertyTypes(List<PropertyType> filterList) {
    if (filterList.contains(PropertyType.condo)) {
      addOnce(filterList, PropertyType.co_op);
      addOnce(filterList, PropertyType.cond_op);
      addOnce(filterList, PropertyType.townhome);
    }
  }

  /**
   * Keeps the New York conversions from adding a type twice when they run repeatedly.
   */
  private void addOnce(List<PropertyType> filterList, PropertyType type) {
    if (!filterList.contains(type)) {
      filterList.add(type);
    }
  }

  private void leaveNewYorkExperience(final FormSearchCriteria searchCriteria) {
    if (searchCriteria.getPropertyTypes() == null) {
      return;
    }
    List<PropertyType> forSaleFilterList = searchCriteria.getPropertyTypes();
    fromNewYorkPropertyTypes(forSaleFilterList);
  }

  /**
   * [condo, co_op, cond_op, townhome] becomes [condo, townhome], and [townhome] becomes [townhome,
   * condo]; List.remove takes out only the first occurrence of each type.
   */
  private void fromNewYorkPropertyTypes(List<PropertyType> filterList) {
    filterList.remove(PropertyType.co_op);
    filterList.remove(PropertyType.cond_op);

    PropertyType townhome = PropertyType.townhome;
    if (filterList.contains(townhome) || filterList.contains(PropertyType.condo)) {
      addOnce(filterList, PropertyType.condo);
      addOnce(filterList, townhome);
    }

  }

  // Falls back to a New York city search when the location values for the search are missing
  private void safeguardSearch(final FormSearchCriteria searchCriteria) {
    // A search counts as missing location values when it is RADIUS with no coordinates, or
    // CURRENT_LOCATION with a null or empty polygon, and location criteria are present in both
    // cases. The flag is set directly rather than through enterNewYorkExperience, so property
    // types are not expanded.
    if (searchCriteria == null) {
      return;
    }

    final SearchMethod searchMethod = searchCriteria.getSearchMethod();
    final LocationSearchCriteria locationCriteria = searchCriteria.getLocationCriteria();
    boolean isMissingLocationSearchValues =
            (searchMethod == SearchMethod.RADIUS && locationCriteria != null
                      && locationCriteria.getLatLong() == null)
              || (searchMethod == SearchMethod.CURRENT_LOCATION && locationCriteria != null
              && (locationCriteria.getSearchPolygon() == null
              || (locationCriteria.getSearchPolygon() != null && locationCriteria.getSearchPolygon().isEmpty())));

    if (isMissingLocationSearchValues) {
      searchCriteria.isNewYorkExperience = true;
      searchCriteria.getLocationCriteria().setSearchMethod(SearchMethod.CITY);
      searchCriteria.getLocationCriteria().setCity("New York");
      searchCriteria.getLocationCriteria().setState("NY");
      searchCriteria.setDescription("New York, NY");
    }
  }

  /**
   * Returns true only for CITY, STATE, ZIPCODE and COUNTY searches.
   */
  private boolean shouldRetrieveSearchBoundary(FormSearchCriteria formSearchCriteria) {
    return formSearchCriteria.getSearchMethod() == SearchMethod.CITY
            || formSearchCriteria.getSearchMethod() == SearchMethod.STATE
            || formSearchCriteria.getSearchMethod() == SearchMethod.ZIPCODE
            || formSearchCriteria.getSearchMethod() == SearchMethod.COUNTY;
  }

  /**
   * An address carrying the school's name is set even when the trimmed school is null, but the
   * boundary and coordinates change only for a school that exists; the search starts afterwards in
   * either case.
   */
  private void setSchool(School school, FormSearchCriteria searchCriteria,
                         AbstractSearchCriteria abstractSearchCriteria) {
    School trimedSchool = PolygonMapUtils.getSchoolWithTrimmedBoundary(school);
    SearchResultsActivity.setSearchedSchool(trimedSchool);
    Address address = new Address(Locale.US);
    if (trimedSchool != null) {
      address.setAddressLine(0, trimedSchool.name);
      if (trimedSchool.location != null) {
        address.setLocality(trimedSchool.location.city);
        address.setAdminArea(trimedSchool.location.state);
      }
    }
    LocationSearchCriteria location = searchCriteria.getLocationCriteria();
    location.setAddress(address);
    if (trimedSchool != null) {
      location.setLocationBoundaries(trimedSchool.boundary_trimmed);
      location.setLatLong(trimedSchool.getLatLong());
    }
    safeGuardNewYorkExperience(searchCriteria);
    resetSearch(abstractSearchCriteria);
  }

  /**
   * Unlike setSchool, the address, boundary and coordinates change only when the trimmed district
   * is non-null; the district is stored through the same static setter as a school.
   */
  private void setSchoolDistrict(final SchoolDistrict schoolDistrict,
                                 final FormSearchCriteria searchCriteria,
                                 final AbstractSearchCriteria abstractSearchCriteria) {
    final SchoolDistrict trimmedSchoolDistrict = PolygonMapUtils.getSchoolDistrictWithTrimmedBoundary(schoolDistrict);
    SearchResultsActivity.setSearchedSchool(trimmedSchoolDistrict);
    final Address address = new Address(Locale.US);
    if (trimmedSchoolDistrict != null) {
      address.setAddressLine(0, trimmedSchoolDistrict.name);
      if (trimmedSchoolDistrict.location != null) {
        address.setLocality(trimmedSchoolDistrict.location.city);
        address.setAdminArea(trimmedSchoolDistrict.location.state);
      }
      final LocationSearchCriteria location = searchCriteria.getLocationCriteria();
      location.setLocationBoundaries(trimmedSchoolDistrict.boundary_trimmed);
      location.setAddress(address);
      location.setLatLong(trimmedSchoolDistrict.getLatLong());
    }
    safeGuardNewYorkExperience(searchCriteria);
    resetSearch(abstractSearchCriteria);
  }

  /**
   * Saved-search operations below are forwarded directly to SavedSearchManager, with no other
   * state in this class involved.
   */
  public void unsaveAllSearches() {
    mSavedSearchManager.unsaveAll();
  }

  public SearchRoomModel getSavedSearch(FormSearchCriteria searchCriteria) {
    // The manager is also passed to itself as the second argument.
    return mSavedSearchManager.getSavedSearch(searchCriteria, mSavedSearchManager);
  }

  public void saveSearch(FormSearchCriteria formSearchCriteria,
                         AbstractSearchManager.ActionListener listener) {
    mSavedSearchManager.save(formSearchCriteria, listener);
  }

  public void unsaveSearch(FormSearchCriteria formSearchCriteria) {
    mSavedSearchManager.unsave(formSearchCriteria);
  }

  public List<String> getSavedSearchIds() {
    return mSavedSearchManager.getSavedSearchIds();
  }

  public FormSearchCriteria getFormSearchCriteriaBySearchId(String searchId) {
    return mSavedSearchManager.getFormSearchCriteriaBySearchId(searchId);
  }

  public int getSavedSearchCount() {
    return mSavedSearchManager.getCount();
  }

  public boolean hasSmartSearch() {
    return mSavedSearchManager.hasSmartSearch();
  }

  public List<? extends ISearch> getSavedSearches() {
    return mSavedSearchManager.getSavedSearches();
  }

  @Override
  public void handleUserLogin(String memberId, String email) {
    // Login and logout are forwarded so the saved-search manager can update its state for that
    // member.
    mSavedSearchManager.handleUserLogin(memberId, email);
  }

  public void handleSaveSearchStateOnUserLogout(String memberId) {
    mSavedSearchManager.handleUserLogout(memberId);
  }

  public void requestSaveSearchServerUpdate() {
    mSavedSearchManager.requestServerUpdate();
  }

  public void trackSavedOrRecommendedSearchClick() {
    mSavedSearchManager.trackSavedOrRecommendedSearchClick();
  }

  public void trackUnSaveSearch() {
    mSavedSearchManager.trackUnSaveSearch();
  }

  public FormSearchCriteria getSearchCriteria(ISearch search) {
    return mSavedSearchManager.getSearchCriteria(search);
  }

  /**
   * Same behaviour as saveRecentSearch, used by the Retrofit response path.
   */
  private Void saveRecentSearchResult(AbstractSearchCriteria searchCriteria) {
    mRecentSearchManager.save((FormSearchCriteria) searchCriteria);
    return null;
  }

  /**
   * Zero criteria shows the not-found path, 1 to 10 runs the first suggestion, and more than 10
   * asks the user to choose.
   */
  private void handleLocationParseResult(final Context context,
                                         final String location,
                                         final ILocationParserListener parserListener,
                                         final boolean shouldShowDialog,
                                         final Pair<List<LocationSearchCriteria>, List<LocationSuggestion>> result) {
    final List<LocationSearchCriteria> locationSearchCriteriaList = result.c();
    final List<LocationSuggestion> locationSuggestions = result.d();

    // 0 Results
    if (locationSearchCriteriaList.size() == 0) {
      showLocationSearchErrorMessage(context, location, parserListener, shouldShowDialog);
      // Up to the suggestions limit
    } else if (locationSearchCriteriaList.size() > 0 && locationSearchCriteriaList.size() < (SUGGESTIONS_LIMIT + 1)) {
      // execute the search with the first option
      final LocationSearchCriteria searchCriteria = locationSearchCriteriaList.get(0);
      final LocationSuggestion suggestion = locationSuggestions.get(0);
      // When the city has no " - " separator and a neighborhood exists, the city becomes "N - C"
      // for neighborhood N and city C and the search becomes a CITY search; the separator check
      // stops a second prefix.
      if (suggestion.getCity() != null && !suggestion.getCity().contains(" - ")) {
        if (suggestion.getNeighborhood() != null) {
          StringBuilder builder = new StringBuilder(suggestion.getCity());
          builder.insert(0, suggestion.getNeighborhood() + " - ");
          searchCriteria.setCity(builder.toString());
          searchCriteria.setSearchMethod(SearchMethod.CITY);
        }
      }

      // An address suggestion without a street whose formatted address has exactly three
      // comma-separated parts, such as "a, b, c", is converted into an Address.
      if (searchCriteria.getSearchMethod().equals(SearchMethod.ADDRESS)) {
        if (searchCriteria.getStreet() == null
                && searchCriteria.getFormattedAddress() != null
                && searchCriteria.getFormattedAddress().split(",").length == 3) {
          Address address = AddressUtil.stringToAddress(searchCriteria.getFormattedAddress());
          searchCriteria.setAddress(address);
        }
      }

      // This path passes the matching suggestion, whereas a selection from the dialog calls
      // onSuccess without one.
      parserListener.onSuccess(location, searchCriteria, suggestion);
      // Several results
    } else {
      // onOption is always called, but the dialog appears only when shouldShowDialog is true.
      parserListener.onOption(location);
      displayDidYouMeanDialog(locationSearchCriteriaList, parserListener, location,
              shouldShowDialog, context);
    }
  }

  /**
   * Errors take the same user-facing path as zero results, and are also sent to the Firebase
   * non-fatal handler.
   */
  private void handleLocationParseError(final Context context,
                                        final String location,
                                        final ILocationParserListener parserListener,
                                        final boolean shouldShowDialog,
                                        final Throwable throwable) {
    showLocationSearchErrorMessage(context, location, parserListener,
            shouldShowDialog);
    FirebaseNonFatalErrorHandler.onError.call(throwable);
    throwable.printStackTrace();
  }

  /**
   * An error or a response without a school falls back to resetSearch, so the search still runs
   * without a school boundary.
   */
  private void getSchoolDetail(final AbstractSearchCriteria searchCriteria,
                               final FormSearchCriteria formSearchCriteria) {
    Observable<Response<GetSchoolQuery.Data>> school = mGraphQLManager.getSchool(formSearchCriteria.getLocationCriteria().getSchoolId());
    // This lookup is not stored in mIdSearchSubscription, so cancelOngoingCalls does not stop it.
    school.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<GetSchoolQuery.Data>>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable e) {
        resetSearch(searchCriteria);
      }

      @Override
      public void onNext(Response<GetSchoolQuery.Data> dataResponse) {
        if (dataResponse != null && dataResponse.b() != null && dataResponse.b().school() != null) {
          School school = GraphQLConvertersKt.toSchool(dataResponse.b().school());
          setSchool(school, formSearchCriteria, searchCriteria);
        } else {
          resetSearch(searchCriteria);
        }
      }
    });
  }

  /**
   * Same flow as getSchoolDetail for districts, with setSchoolDistrict applying the result.
   */
  private void getSchoolDistrictDetail(final AbstractSearchCriteria searchCriteria,
                                       final FormSearchCriteria formSearchCriteria) {
    Observable<Response<GetSchoolDistrictQuery.Data>> schoolDistrict = mGraphQLManager.getSchoolDistrict(formSearchCriteria.getLocationCriteria().getSchoolDistrictId());
    schoolDistrict.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<GetSchoolDistrictQuery.Data>>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable e) {
        resetSearch(searchCriteria);
      }

      @Override
      public void onNext(Response<GetSchoolDistrictQuery.Data> dataResponse) {
        if (dataResponse != null && dataResponse.b() != null && dataResponse.b().school_district() != null) {
          SchoolDistrict schoolDistrict = GraphQLConvertersKt.toSchoolDistrict(dataResponse.b().school_district());
          setSchoolDistrict(schoolDistrict, formSearchCriteria, searchCriteria);
        } else {
          resetSearch(searchCriteria);
        }
      }
    });
  }

  private void showLocationSearchErrorMessage(final Context context,
                                              final String location,
                                              final ILocationParserListener parserListener,
                                              final boolean shouldShowDialog) {
    // onUnknown is always called; the modal alert is shown only when dialogs are allowed.
    parserListener.onUnknown(location);
    if (shouldShowDialog) {
      showNoResultsMessage(context, location);
    }
  }

  private void showNoResultsMessage(final Context context, final String location) {
    // The title appends the typed location after the localized not-found text, separated by " : ".
    Dialogs.showModalAlert(
            context,
            context.getResources().getString(R.string.sorry_we_couldnt_find) + " : " + location,
            context.getResources().getString(R.string.no_results_search_message),
            null
    );
  }

  /**
   * Cancelling the dialog reports onCancel and, when the context is a SearchContainer, asks it to
   * get a location from the user; selecting an entry reports onSuccess with that criteria.
   */
  private void displayDidYouMeanDialog(final List<LocationSearchCriteria> criteriaList,
                                       final ILocationParserListener parserListener,
                                       final String location,
                                       final boolean shouldShowDialog,
                                       final Context context) {
    if (shouldShowDialog) {
      DidYouMeanDialog dialog = new DidYouMeanDialog(context);
      dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

        @Override
        public void onCancel(DialogInterface dialog) {
          parserListener.onCancel(location);
          if (context instanceof SearchContainer) {
            ((SearchContainer)context).onLocationNeededFromUser();
          }
        }

      });
      dialog.setOnSelectListener(new OnSelectListener<LocationSearchCriteria>() {
        @Override
        public void onSelect(LocationSearchCriteria searchCriteria) {
          parserListener.onSuccess(location, searchCriteria);
        }
      });
      dialog.show(location, criteriaList);
    }
  }

  /**
   * Cancel ongoing calls.
   */
  private void cancelOngoingCalls() {
    // The fields are not cleared afterwards; unsubscribing an RxJava subscription that has already
    // finished has no effect.
    if (mPropertySearchCall != null) {
      mPropertySearchCall.cancel();
    }

    if (mIdSearchSubscription != null) {
      mIdSearchSubscription.unsubscribe();
    }
  }

  /**
   * Clearing first means repeated calls do not build up values; the set ends with 1, 2, 3, 4, 6, 9
   * and 10.
   */
  public void initMatchedMethods() {
    mMatchedMethods.clear();
    Collections.addAll(mMatchedMethods, 1, 2, 3, 4, 6, 9, 10, 4, 4, 4);
  }


  /**
   * Each result whose index is a favorite, or that is expired, goes to trueFavList, and expired
   * ones also go to unavailableList. Every result's index is recorded whether or not it was kept.
   */
  private void addExpiredListingsToUnavailableList(List<RealtyEntity> searchResultList,
                                                   List<PropertyIndex> favIndexList,
                                                   List<RealtyEntity> trueFavList,
                                                   List<PropertyIndex> trueFavIndexList,
                                                   List<RealtyEntity> unavailableList) {
    for (int i = 0; i < searchResultList.size(); i++) {
      RealtyEntity property = searchResultList.get(i);
      if (property.is_expired ||
              favIndexList.contains(property.getPropertyIndex())) {
        trueFavList.add(property);
        if (property.is_expired) {
          unavailableList.add(property);
        }
      }
      trueFavIndexList.add(property.getPropertyIndex());
    }
  }

  /**
   * Favorites with no matching result are turned into expired placeholder entities.
   */
  private void checkListingsByPropertyIndex(List<PropertyIndex> favIndexList,
                                            List<PropertyIndex> trueFavIndexList,
                                            List<RealtyEntity> unavailableList) {
    for (PropertyIndex index : favIndexList) {
      if (!trueFavIndexList.contains(index)) {
        addUnavailableListing(unavailableList, index);
      }
    }
  }

  /**
   * The placeholder copies only the non-empty identifiers from the index and is always marked
   * expired.
   */
  private void addUnavailableListing(List<RealtyEntity> unavailableList,
                                     PropertyIndex index) {
    RealtyEntity unavailable = new RealtyEntity();
    if (Strings.isNonEmpty(index.getPlanId())) {
      unavailable.plan_id = index.getPlanId();
    }
    if (Strings.isNonEmpty(index.getSpecId())) {
      unavailable.setNewPlanSpecId(index.getSpecId());
    }
    if (Strings.isNonEmpty(index.getPropertyId())) {
      unavailable.property_id = index.getPropertyId();
    }
    if (Strings.isNonEmpty(index.getListingId())) {
      unavailable.listing_id = index.getListingId();
    }
    unavailable.is_expired = true;
    unavailableList.add(unavailable);
  }

  /**
   * Runs only for favorite-listing criteria and rewrites the result list in place. Favorites [A,
   * B, C] with results [A expired, B] leave results [A, B] and report unavailable [A, placeholder
   * for C] to the listener.
   */
  private void separateUnavailableListings(AbstractSearchCriteria.SearchListener searchListener,
                                           List<RealtyEntity> searchResultList) {
    if (mSearchCriteria instanceof FavoriteListingsSearchCriteria) {
      IdSearchCriteria idSearchCriteria = (IdSearchCriteria) mSearchCriteria;
      List<PropertyIndex> favIndexList = idSearchCriteria.getItemList();
      List<RealtyEntity> trueFavList = new ArrayList<>();
      List<PropertyIndex> trueFavIndexList = new ArrayList<>();
      List<RealtyEntity> unavailableList = new ArrayList<>();
      addExpiredListingsToUnavailableList(searchResultList, favIndexList,
              trueFavList, trueFavIndexList, unavailableList);
      checkListingsByPropertyIndex(favIndexList, trueFavIndexList, unavailableList);
      searchResultList.clear();
      searchResultList.addAll(trueFavList);
      searchListener.onExpiredFavoriteListingsFound(unavailableList);
    }
  }
}
