/*
 * Keeps the member's locally stored saved searches in step with the GraphQL saved-search service.
 * save turns form criteria into a create input and stores the returned search locally only after
 * the server accepts it. The unsave methods send one delete mutation and then either remove the
 * local rows or write them back, depending on the response. requestServerUpdate replaces the whole
 * local list with the server's list. Network calls run on the RxJava io scheduler and deliver
 * results on the Android main thread, where the Room writes and EventBus
 * SavedSearchCountChangedMessage posts happen; the Retrofit callback classes hold the same
 * store-and-notify steps for REST responses.
 */
package com.belvelix.realtor.search.manager;

import android.content.Context;

import com.apollographql.apollo.api.Response;
import com.google.gson.JsonSyntaxException;
import com.belvelix.androidlib.config.AppConfig;
import com.belvelix.androidlib.delegation.ISavedSearchManager;
import com.belvelix.database.ISearchDatabase;
import com.belvelix.database.room.constants.InternalLabel;
import com.belvelix.database.room.datasource.NotificationRoomDataSource;
import com.belvelix.database.room.datasource.SearchRoomDataSource;
import com.belvelix.graphql.GraphQLConvertersKt;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.map.util.LatLongUtils;
import com.belvelix.realtor.flavor.FlavorConfig;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.mutations.CreateSavedSearchMutation;
import com.belvelix.realtor.mutations.DeleteSavedSearchMutation;
import com.belvelix.realtor.queries.GetSavedSearchesQuery;
import com.belvelix.realtor.search.SearchMethod;
import com.belvelix.realtor.search.criteria.BuySearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.criteria.converter.SearchCriteriaToHestiaConverter;
import com.belvelix.realtor.type.HomeSearchCriteria;
import com.belvelix.realtor.type.SavedSearchAlertFrequency;
import com.belvelix.realtor.type.SavedSearchClientMeta;
import com.belvelix.realtor.type.SavedSearchCreateInput;
import com.belvelix.realtor.type.SavedSearchCriteria;
import com.belvelix.realtor.type.SavedSearchDeleteInput;
import com.belvelix.realtor.type.SavedSearchSearchParam;
import com.belvelix.realtor.type.SavedSearchUserQuery;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.ISearch;
import com.belvelix.realtor_core.javalib.model.domain.MapiResourceType;
import com.belvelix.realtor_core.javalib.model.domain.SavedSearch;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.requests.DeleteSavedSearchRequest;
import com.belvelix.realtor_core.javalib.model.responses.GetSearchesResponse;
import com.belvelix.realtor_core.javalib.model.responses.SaveSearchResponse;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.realtor_core.settings.RemoteConfig;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SavedSearchManager extends AbstractSearchManager implements ISavedSearchManager {
    /**
     * Upper bound applied by truncateTitle both to the local SavedSearch title in save and to the
     * search_title sent in the create input.
     */
    private static final int MAX_SEARCH_TITLE_SAVE_LENGTH = 100;
    private static final String TAG = "SavedSearchManager";
    /**
     * DATA and MESSAGE are the keys looked up in the first GraphQL error's map to recognise a
     * duplicate saved search.
     */
    private static final String DATA = "data";
    private static final String MESSAGE = "message";

    private final Context mContext;

    /**
     * Sets the inherited mUserStore and mSettings fields; mContext is later used for the client
     * id, the remote cobuyer flag, and as the guard in unsaveAll, which does nothing when it is
     * null.
     */
    public SavedSearchManager(IUserStore userStore, ISettings settings, Context context) {
        mUserStore = userStore;
        mSettings = settings;
        mContext = context;
    }

    /**
     * Success path of the delete sent by deleteSavedSearchesFromServer; the null listener means no
     * caller is told the outcome.
     */
    private void onDeleteResponse(List<String> searchIds, List<ISearch> mSearches, Response<DeleteSavedSearchMutation.Data> response) {
        handleDeleteSearchResponse(null, searchIds, mSearches, response);
    }

    /**
     * The throwable is not inspected; the null response sends the failure handler into its
     * rollback branch, which writes every collected search back to the local store.
     */
    private void onDeleteResponseFailure(List<String> searchIds, List<ISearch> mSearches, Throwable t) {
        handleDeleteSavedSearchResponseFailure(null, searchIds, mSearches, null);
    }

    /**
     * Hands the notification data source the member's saved search ids as they are in the local
     * store at this moment, so the result depends on whether local rows were already added or
     * removed before the call.
     */
    private void deleteOrphanNotifications() {
        NotificationRoomDataSource.getInstance().updateSearchIds(mUserStore.getMemberId(), getSavedSearchIds());
    }

    /**
     * Removes smart searches locally only when hasSmartSearch is true, that is when every saved
     * search is smart; with a mix such as two smart and one manual search, nothing is removed.
     */
    private void deleteRecommendedSearchesFromLocalDatabase() {
        if (hasSmartSearch()) {
            List<? extends ISearch> smartSearches = getSavedSearches();
            List<String> searchIds = new ArrayList<>();
            for (ISearch search : smartSearches) {
                if (search.isSmartSearch()) {
                    searchIds.add(search.getId());
                }
            }
            // Skips the data source call when no smart search ids were collected.
            if (searchIds.size() > 0) {
                SearchRoomDataSource.getInstance().unsaveSearch(searchIds);
            }
        }
    }

    /**
     * Collects the member's locally saved searches, leaving out COBUYER ones, and sends a single
     * delete mutation for their ids; for example three saved searches with one COBUYER role sends
     * two ids. Local rows are not removed here: handleDeleteSearchResponse removes them on
     * success, and a failure writes them back.
     */
    private void deleteSavedSearchesFromServer(Context context, String memberId) {
        List<? extends ISearch> savedSearches =
                SearchRoomDataSource.getInstance().getSearches(memberId, InternalLabel.getSavedLabel());
        List<String> searchIds = new ArrayList<>();
        List<DeleteSavedSearchRequest.DeleteSavedSearchResource> deleteResources = new ArrayList<>();
        final List<ISearch> mSearches = new ArrayList<>();
        for (ISearch savedSearch : savedSearches) {
            // Co-buyer searches are left on the server
            if (savedSearch.getRole() == null || !savedSearch.getRole().equals("COBUYER")) {
                searchIds.add(savedSearch.getId());
                deleteResources.add(new DeleteSavedSearchRequest.DeleteSavedSearchResource(
                        savedSearch.getId(), savedSearch.isSmartSearch()));
                mSearches.add(savedSearch);
            }
        }
        SavedSearchDeleteInput savedSearchDeleteInput =
                SavedSearchDeleteInput.builder().id(searchIds)
                        .build();
        // The request runs on the io scheduler and the handlers run on the main thread; errors go
        // to onDeleteResponseFailure rather than being thrown.
        MainApplication.getGraphQLManager().deleteSavedSearches(savedSearchDeleteInput)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                response -> onDeleteResponse(searchIds, mSearches, response),
                e -> onDeleteResponseFailure(searchIds, mSearches, e)
        );
    }

    /**
     * Maps the search method to the area_type sent in the saved search params. Any method without
     * a case, including city searches, keeps the "city" default; for example ZIPCODE gives
     * "postal_code", and SCHOOL_LEGACY and SCHOOL both give "school".
     */
    private String getAreaType(SearchMethod searchMethod) {
        String areaType = "city";
        switch (searchMethod) {
            case ZIPCODE:
                areaType = "postal_code";
                break;
            case STATE:
                areaType = "state";
                break;
            case COUNTY:
                areaType = "county";
                break;
            case ADDRESS:
                areaType = "street";
                break;
            case SCHOOL_LEGACY:
            case SCHOOL:
                areaType = "school";
                break;
            case SCHOOL_DISTRICT:
                areaType = "school_district";
                break;
            default:
                break;
        }

        return areaType;
    }

    /**
     * Builds the create input from the converted criteria as search_query, search params carrying
     * area type, slugs and optional filters, and client meta with the client id and sort value.
     * The title is truncated, alerts are fixed at DAILY, and the resource type depends on whether
     * the search is a rental.
     */
    private SavedSearchCreateInput getSavedSearchCreateInput(FormSearchCriteria formSearchCriteria, String clientId) {
        // Create Search Input
        HomeSearchCriteria hestiaSearchCriteria = SearchCriteriaToHestiaConverter.Companion.toHomeSearchCriteria(formSearchCriteria);
        String areaType = getAreaType(formSearchCriteria.getSearchMethod());
        // Uses the selected suggestion's slug id only when a suggestion exists, the method is not
        // ADDRESS and that slug is non-null; every other case uses formatSlugId, so an ADDRESS
        // search in "San Jose", "CA" gets "San-Jose_CA".
        String slugId = (formSearchCriteria.getSelectedSuggestion() != null
                && formSearchCriteria.getSearchMethod() != SearchMethod.ADDRESS)
                ? (formSearchCriteria.getSelectedSuggestion().getSlugId() != null) ? formSearchCriteria.getSelectedSuggestion().getSlugId() : formatSlugId(formSearchCriteria) : formatSlugId(formSearchCriteria);
        // City slug precedence: the suggestion's city slug, then one built from city and state,
        // then the criteria description.
        String citySlug = null;
        if (formSearchCriteria.getSelectedSuggestion() != null && formSearchCriteria.getSelectedSuggestion().getCitySlugId() != null) {
            citySlug = formSearchCriteria.getSelectedSuggestion().getCitySlugId();
        } else if (formSearchCriteria.getLocationCriteria().getCity() != null && formSearchCriteria.getLocationCriteria().getState() != null) {
            // When the city carries a " - " prefix, only the trimmed text after it is kept; a
            // hyphen inside a city name stays. "North - Springfield" with state "IL" gives
            // "Springfield_IL". Spaces are kept here, unlike in formatSlugId.
            citySlug = (formSearchCriteria.getLocationCriteria().getCity().contains(" - ") ? formSearchCriteria.getLocationCriteria().getCity().split(" - ")[1].trim() : formSearchCriteria.getLocationCriteria().getCity()) +
                    "_" +
                    formSearchCriteria.getLocationCriteria().getState();
        } else {
            citySlug = formSearchCriteria.getDescription();
        }
        SavedSearchSearchParam.Builder savedSearchSearchParam = SavedSearchSearchParam.builder()
                .area_type(areaType)
                .slug_id(slugId)
                .city_slug_id(citySlug);

        // A days-on-market value of zero is treated as unset and the field is left off the params.
        if (formSearchCriteria.getDaysOnMarket() != 0) {
            savedSearchSearchParam.days_on_market(formSearchCriteria.getDaysOnMarket());
        }
        // Open house and home age filters apply only to buy criteria; an age bound is sent only
        // when present and its year is positive, so a year of zero is omitted.
        if (formSearchCriteria instanceof BuySearchCriteria) {
            if (((BuySearchCriteria) formSearchCriteria).isOpenHouseSearch()) {
                savedSearchSearchParam.open_house(true);
            }

            if (((BuySearchCriteria) formSearchCriteria).getHomeAgeMin() != null
                    && ((BuySearchCriteria) formSearchCriteria).getHomeAgeMin().getYear() > 0) {
                savedSearchSearchParam.age_min(((BuySearchCriteria) formSearchCriteria).getHomeAgeMin().getYear());
            }
            if (((BuySearchCriteria) formSearchCriteria).getHomeAgeMax() != null
                    && ((BuySearchCriteria) formSearchCriteria).getHomeAgeMax().getYear() > 0) {
                savedSearchSearchParam.age_max(((BuySearchCriteria) formSearchCriteria).getHomeAgeMax().getYear());
            }
        }

        // The boundary is sent as draw_boundary only when its "type" entry equals "polygon"; the
        // cast requires boundary() to return a HashMap here, or a ClassCastException is thrown.
        if (hestiaSearchCriteria.boundary() != null){
            if (Objects.equals(((HashMap) hestiaSearchCriteria.boundary()).get("type"), "polygon")) {
                savedSearchSearchParam.draw_boundary(hestiaSearchCriteria.boundary());
            }
        }

        SavedSearchUserQuery savedSearchUserQuery = SavedSearchUserQuery.builder()
                .search_query(hestiaSearchCriteria)
                .search_params(savedSearchSearchParam.build())
                .build();

        // getSelectedSortStyle must be non-null, since its param value becomes the sort sent with
        // the client id.
        SavedSearchClientMeta clientMeta = SavedSearchClientMeta.builder().client_id(clientId).sort(formSearchCriteria.getSelectedSortStyle().getParamValue()).build();
        // Rentals send "rental"; every other search sends the for_sale constant's name,
        // "for_sale".
        String resourceType = formSearchCriteria.isRentalSearch() ? "rental" : PropertyStatus.for_sale.name();
        SavedSearchCreateInput createSavedSearchInput = SavedSearchCreateInput.builder()
                .user_query(savedSearchUserQuery)
                .search_title(truncateTitle(formSearchCriteria.getDescription()))
                .alert_frequency(SavedSearchAlertFrequency.DAILY)
                .resource_type(resourceType)
                .client_meta(clientMeta)
                .build();
        return createSavedSearchInput;
    }

    /** Cuts a title longer than the limit to exactly MAX_SEARCH_TITLE_SAVE_LENGTH characters. */
    private static String truncateTitle(String title) {
        // A null title is returned unchanged; a 150-character title becomes its first 100
        // characters, while one of exactly 100 is kept whole.
        if (title != null && title.length() > MAX_SEARCH_TITLE_SAVE_LENGTH) {
            return title.substring(0, MAX_SEARCH_TITLE_SAVE_LENGTH);
        }
        return title;
    }

    /**
     * Reads only the first entry of c(), so that list must hold at least one error. The result is
     * DUPLICATE_SAVED_SEARCH when the error map has a "data" map whose "message" equals "is
     * already taken", and UNKNOWN otherwise.
     */
    private SaveSearchResponse.SavedSearchErrorType getSavedSearchErrorType
            (Response<CreateSavedSearchMutation.Data> response) {

        SaveSearchResponse.SavedSearchErrorType errorType = SaveSearchResponse.SavedSearchErrorType.UNKNOWN;
        Map<String, Object> map = ((com.apollographql.apollo.api.Error) response.c().get(0)).a();
        if (map.containsKey(DATA) && ((Map) map.get(DATA)).get(MESSAGE).equals("is already taken")) {
            errorType = SaveSearchResponse.SavedSearchErrorType.DUPLICATE_SAVED_SEARCH;
        }
        return errorType;
    }

    private void onCreateSavedSearchResponse(ActionListener listener, SavedSearch mSavedSearch, FormSearchCriteria formSearchCriteria,
                                             Response<CreateSavedSearchMutation.Data> response) {
        handleCreateSavedSearchResponse(listener, response, mSavedSearch, formSearchCriteria);
    }

    /**
     * With a null listener the failure is not reported anywhere, and the local store is not
     * touched.
     */
    private void handleCreateSavedSearchFailure(ActionListener listener) {
        if (listener != null) {
            listener.onFailure(SaveSearchResponse.SavedSearchErrorType.UNKNOWN);
        }
    }

    /**
     * Success requires both non-null b() and an empty error list c(). Any other non-null response
     * reports the error type from getSavedSearchErrorType, and a null response reports UNKNOWN;
     * neither failure writes to the local store.
     */
    private void handleCreateSavedSearchResponse(ActionListener listener, Response<CreateSavedSearchMutation.Data> response, SavedSearch mSavedSearch, FormSearchCriteria formSearchCriteria) {
        if (response != null) {
            if (response.b() != null && response.c().size() <= 0) {
                GraphQLConvertersKt.populateSavedSearch(response.b(), mSavedSearch);
                // Must run before the new search is stored: once a manual search is saved,
                // hasSmartSearch turns false and the smart searches would no longer be removed.
                deleteRecommendedSearchesFromLocalDatabase();
                // Falls back to an empty member id when there is no user store or no member id, so
                // the row is still written.
                String memberId = (mUserStore != null && mUserStore.getMemberId() != null) ? mUserStore.getMemberId() : "";
                SearchRoomDataSource.getInstance().saveSearch(memberId, InternalLabel.getSavedLabel(), mSavedSearch);
                if (listener != null) {
                    listener.onSuccess(mSavedSearch.id);
                }
                // Runs after the listener is told of success; it replaces the caller's search
                // polygon with the points returned for the saved search.
                formSearchCriteria.getLocationCriteria().setSearchPolygon(LatLongUtils.getLatLongFromString(mSavedSearch.getSearchPoints()));
                EventBus.getDefault().post(new SavedSearchCountChangedMessage());
            } else if (listener != null) {
                listener.onFailure(getSavedSearchErrorType(response));
            }
        } else {
            handleCreateSavedSearchFailure(listener);
        }
    }

    /**
     * Handles a failed or partial delete. When the response lists unsuccessful deletions, every
     * requested id, not only the failed ones, is unsaved locally. Otherwise, including a null
     * response, each collected search is written back under the saved label. Both branches post
     * the count message and report UNKNOWN to a non-null listener.
     */
    private void handleDeleteSavedSearchResponseFailure(ActionListener listener,
                                                        List<String> searchIds,
                                                        List<ISearch> mSearches,
                                                        Response<DeleteSavedSearchMutation.Data> graphQLDeleteResponse) {

        if (graphQLDeleteResponse != null && graphQLDeleteResponse.b() != null && graphQLDeleteResponse.b().user_saved_search_delete() != null && graphQLDeleteResponse.b().user_saved_search_delete().unsuccessful_deleted_saved_searches() != null
                && graphQLDeleteResponse.b().user_saved_search_delete().unsuccessful_deleted_saved_searches().size() > 0) {
            for (String deletedId : searchIds) {
                SearchRoomDataSource.getInstance().unsaveSearch(deletedId);
            }
        } else { // Save back the deleted searches, as a rollback
            for (ISearch mSavedSearch : mSearches) {
                if (mSavedSearch != null) {
                    SearchRoomDataSource.getInstance().saveSearch(mUserStore.getMemberId(), InternalLabel.getSavedLabel(), mSavedSearch);
                }
            }
        }
        EventBus.getDefault().post(new SavedSearchCountChangedMessage());
        if (listener != null) {
            listener.onFailure(SaveSearchResponse.SavedSearchErrorType.UNKNOWN);
        }
    }

    /**
     * Success requires non-null b(), an empty c(), and a non-empty deleted_saved_searches list.
     * For example, when three ids are sent and the server reports one deleted, all three are still
     * unsaved locally and reported. Any other response goes to the failure handler, which decides
     * from the response between local removal and rollback.
     */
    private void handleDeleteSearchResponse(ActionListener listener,
                                            List<String> searchIds,
                                            List<ISearch> mSearches,
                                            Response<DeleteSavedSearchMutation.Data> graphQLDeleteResponse) {
        if (graphQLDeleteResponse != null) {
            if (graphQLDeleteResponse.b() != null && graphQLDeleteResponse.c().size() <= 0 && graphQLDeleteResponse.b().user_saved_search_delete() != null
                    && graphQLDeleteResponse.b().user_saved_search_delete().deleted_saved_searches() != null && graphQLDeleteResponse.b().user_saved_search_delete().deleted_saved_searches().size() > 0) {
                deleteOrphanNotifications();
                SearchRoomDataSource.getInstance().unsaveSearch(searchIds);
                EventBus.getDefault().post(new SavedSearchCountChangedMessage());
                if (listener != null) {
                    // The reported ids come from mSearches, not searchIds; in unsaveByCriterias
                    // that list holds only criteria whose getSavedSearch result was non-null, so
                    // it can be shorter than searchIds.
                    String[] ids = new String[mSearches.size()];
                    int size = mSearches.size();
                    for (int i = 0; i < size; i++) {
                        ids[i] = mSearches.get(i).getId();
                    }
                    listener.onSuccess(ids);
                }
            } else { // Save back the deleted searches, as a rollback
                handleDeleteSavedSearchResponseFailure(listener, searchIds, mSearches, graphQLDeleteResponse);
            }
        } else {
            handleDeleteSavedSearchResponseFailure(listener, searchIds, mSearches, null);
        }
    }



    /**
     * Treats the response as the complete list: every local saved search for the member is removed
     * first, even when data, consumer or saved_searches is null, which leaves the local list
     * empty. Received searches get the member id and are filtered by
     * FlavorConfig.supportedSavedSearches before storing.
     */
    private void handleGetSavedSearchResponse(Response<GetSavedSearchesQuery.Data> response) {
        GetSavedSearchesQuery.Data data = response.b();
        String memberId = mUserStore.getMemberId();
        ISearchDatabase database = SearchRoomDataSource.getInstance();
        database.removeAllSavedSearches(memberId);
        if (data != null && data.consumer() != null && data.consumer().saved_searches() != null) {
            List<SavedSearch> receivedSearches = GraphQLConvertersKt.toSavedSearches(data.consumer().saved_searches());
            if (!receivedSearches.isEmpty()) {
                for (SavedSearch savedSearch : receivedSearches) {
                    savedSearch.member_id = memberId;
                }
                database.saveSavedSearches(memberId, FlavorConfig.supportedSavedSearches(receivedSearches));
            }
        }
        deleteOrphanNotifications();
        EventBus.getDefault().post(new SavedSearchCountChangedMessage());
    }

    /**
     * The throwable is not inspected; the listener receives UNKNOWN and no local rows change.
     */
    private void onCreateSavedSearchFailure(ActionListener listener, Throwable t) {
        handleCreateSavedSearchFailure(listener);
    }

    /**
     * Routes the unsaveByCriterias delete result through the shared delete handler with the
     * caller's listener.
     */
    private void onUnsaveByCriteriasResponse(ActionListener listener, List<String> searchIds, List<ISearch> mSearches,
                                             Response<DeleteSavedSearchMutation.Data> response) {
        handleDeleteSearchResponse(listener, searchIds, mSearches, response);
    }

    /**
     * Passes a null response, so the failure handler takes its rollback branch and writes the
     * collected searches back.
     */
    private void onUnsaveByCriteriasFailure(ActionListener listener, List<String> searchIds, List<ISearch> mSearches, Throwable t) {
        handleDeleteSavedSearchResponseFailure(listener, searchIds, mSearches, null);
    }

    /**
     * REST form of the replace-all refresh; response.body() must be non-null, since its searches
     * field is read directly. The local list is cleared before the received searches are checked,
     * so a null or empty list leaves the member with no saved searches.
     */
    private void onGetSearchSuccessful(retrofit2.Response<GetSearchesResponse> response) {
        String memberId = mUserStore.getMemberId();
        ISearchDatabase database = SearchRoomDataSource.getInstance();
        database.removeAllSavedSearches(memberId);
        List<SavedSearch> receivedSearches = response.body().searches;
        if (receivedSearches != null && !receivedSearches.isEmpty()) {
            for (SavedSearch savedSearch : receivedSearches) {
                translateiOSSavedSearch(savedSearch);
                savedSearch.member_id = memberId;
            }
            database.saveSavedSearches(memberId, FlavorConfig.supportedSavedSearches(receivedSearches));
        }
        deleteOrphanNotifications();
        EventBus.getDefault().post(new SavedSearchCountChangedMessage());
    }

    private void translateiOSSavedSearch(SavedSearch search) {
        if (search.query == null) {
            return;
        }
        if (!MapiResourceType.for_rent.name().equals(search.mapi_resource_type)) {
        }
    }

    /**
     * Only successful responses reach onGetSearchSuccessful; non-success responses and transport
     * failures leave the local store unchanged.
     */
    private class GetSearchesCallback implements Callback<GetSearchesResponse> {

        @Override
        public void onResponse(Call<GetSearchesResponse> call, retrofit2.Response<GetSearchesResponse> response) {
            if (response != null && response.isSuccessful()) {
                onGetSearchSuccessful(response);
            }
        }

        @Override
        public void onFailure(Call<GetSearchesResponse> call, Throwable t) {
        }
    }

    /**
     * Posted whenever the saved set may have changed; as a subtype of SearchChangedMessage,
     * EventBus delivers it by default to subscribers of the base message as well.
     */
    public static class SavedSearchCountChangedMessage extends AbstractSearchManager.SearchChangedMessage {
    }

    /**
     * Retrofit callback for a REST create; it carries the search to store, the caller's listener,
     * and the member id to store it under.
     */
    @Instrumented
    private class SaveSearchCallback implements Callback<SaveSearchResponse> {

        SavedSearch mSavedSearch;
        ActionListener mActionListener;
        String memberId;

        private SaveSearchCallback(ActionListener listener, SavedSearch savedSearch, String memberId) {
            mActionListener = listener;
            mSavedSearch = savedSearch;
            this.memberId = memberId;
        }

        /**
         * Applies the same rule as the outer method: smart searches are removed only when every
         * saved search is smart.
         */
        private void deleteRecommendedSearchesFromLocalDatabase() {
            if (hasSmartSearch()) {
                List<? extends ISearch> smartSearches = getSavedSearches();
                List<String> searchIds = new ArrayList<>();
                for (ISearch search : smartSearches) {
                    if (search.isSmartSearch()) {
                        searchIds.add(search.getId());
                    }
                }
                if (searchIds.size() > 0) {
                    SearchRoomDataSource.getInstance().unsaveSearch(searchIds);
                }
            }
        }

        /**
         * On success the smart searches are removed before the new row is stored, so that
         * hasSmartSearch still sees an all-smart list; the id and created date are copied from the
         * response body first. A null response reports UNKNOWN without touching the store.
         */
        @Override
        public void onResponse(Call<SaveSearchResponse> call, retrofit2.Response<SaveSearchResponse> response) {
            if (response == null) {
                handleCreateSavedSearchFailure(mActionListener);
                return;
            }

            if (response.isSuccessful()) {
                deleteRecommendedSearchesFromLocalDatabase();
                mSavedSearch.id = response.body().search.getId();
                mSavedSearch.created_date = response.body().search.created_date;
                SearchRoomDataSource.getInstance().saveSearch(memberId, InternalLabel.getSavedLabel(), mSavedSearch);
                if (mActionListener != null) {
                    mActionListener.onSuccess(mSavedSearch.id);
                }
                EventBus.getDefault().post(new SavedSearchCountChangedMessage());
                return;
            } else {
                try {
                    // The error body is read once and parsed with Gson into a SaveSearchResponse;
                    // when parsing yields null, the listener is not called. IO, state and syntax
                    // errors report UNKNOWN instead.
                    SaveSearchResponse responseError = GsonInstrumentation.fromJson(MainApplication.getGson(), response.errorBody().string(), SaveSearchResponse.class);
                    if (mActionListener != null && responseError != null) {
                        mActionListener.onFailure(responseError.getSavedSearchErrorType());
                    }
                } catch (IOException | IllegalStateException | JsonSyntaxException e) {
                    handleCreateSavedSearchFailure(mActionListener);
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(Call<SaveSearchResponse> call, Throwable t) {
            handleCreateSavedSearchFailure(mActionListener);
        }
    }

    /**
     * Retrofit callback for a REST delete; setSearchIdsToUnsave must be called before a response
     * arrives, since both the success and failure paths iterate searchIds.
     */
    private class UnsaveSearchesCallback implements Callback<Void> {

        private final String memberId;
        private final ActionListener mActionListener;
        List<? extends ISearch> mSearches;
        private List<String> searchIds;

        private UnsaveSearchesCallback(List<? extends ISearch> searches, ActionListener listener, String memberId) {
            mSearches = searches;
            mActionListener = listener;
            this.memberId = memberId;
        }

        void setSearchIdsToUnsave(List<String> searchIds) {
            this.searchIds = searchIds;
        }

        @Override
        public void onResponse(Call<Void> call, retrofit2.Response<Void> response) {
            if (response == null) {
                // A null response reports UNKNOWN through the create-failure helper, with no local
                // rows changed and no count message posted.
                handleCreateSavedSearchFailure(mActionListener);
                return;
            }
            if (response.isSuccessful()) {
                deleteOrphanNotifications();
                EventBus.getDefault().post(new SavedSearchCountChangedMessage());
                SearchRoomDataSource.getInstance().unsaveSearch(searchIds);
                if (mActionListener != null) {
                    String[] ids = new String[mSearches.size()];
                    int size = mSearches.size();
                    for (int i = 0; i < size; i++) {
                        ids[i] = mSearches.get(i).getId();
                    }
                    mActionListener.onSuccess(ids);
                }
            } else {
                // A non-success HTTP response is turned into a failure carrying its status
                // message, so a "Not Found" status selects the NOT_FOUND branch below.
                onFailure(call, new Throwable(response.message()));
            }
        }

        @Override
        public void onFailure(Call<Void> call, Throwable t) {
            // t.getMessage() must be non-null. NOT_FOUND removes the requested ids locally, since
            // the server no longer has them; any other error writes the collected searches back.
            // Both branches post the count message and report the chosen type.
            SaveSearchResponse.SavedSearchErrorType savedSearchErrorType = SaveSearchResponse.SavedSearchErrorType.UNKNOWN;
            if (t.getMessage().contains("Not Found")) {
                savedSearchErrorType = SaveSearchResponse.SavedSearchErrorType.NOT_FOUND;
            }
            if (savedSearchErrorType == SaveSearchResponse.SavedSearchErrorType.NOT_FOUND) {
                for (String deletedId : searchIds) {
                    SearchRoomDataSource.getInstance().unsaveSearch(deletedId);
                }
            } else {
                for (ISearch mSavedSearch : mSearches) {
                    if (mSavedSearch != null) {
                        SearchRoomDataSource.getInstance().saveSearch(memberId, InternalLabel.getSavedLabel(), mSavedSearch);
                    }
                }
            }
            EventBus.getDefault().post(new SavedSearchCountChangedMessage());
            if (mActionListener != null) {
                mActionListener.onFailure(savedSearchErrorType);
            }
        }
    }

    /**
     * Replaces spaces in the city with hyphens and joins it to the state with "_", so "New York",
     * "NY" gives "New-York_NY". Without both city and state, the description is returned instead.
     */
    public String formatSlugId(FormSearchCriteria formSearchCriteria) {
        if (formSearchCriteria.getLocationCriteria().getCity() != null &&
                formSearchCriteria.getLocationCriteria().getState() != null) {

            return formSearchCriteria.getLocationCriteria().getCity().replace(" ", "-") +
                    "_" +
                    formSearchCriteria.getLocationCriteria().getState();

        }

        return formSearchCriteria.getDescription();
    }

    @Override
    public int getCount() {
        // Counts rows of the SAVED search type through the inherited counter.
        return getCount(ISearchDatabase.SearchType.SAVED);
    }

    @Override
    public FormSearchCriteria getFormSearchCriteriaBySearchId(String searchId) {
        // Looks up the locally stored saved search by id and converts it back into form criteria
        // with the inherited getSearchCriteria.
        ISearch savedSearch = SearchRoomDataSource.getInstance().getSavedSearch(searchId);
        return getSearchCriteria(savedSearch);
    }

    @Override
    public List<String> getSavedSearchIds() {
        return SearchRoomDataSource.getInstance().getSearchIds(mUserStore.getMemberId(), InternalLabel.getSavedLabel());
    }

    @Override
    public List<? extends ISearch> getSavedSearches() {
        // Returns the member's saved searches ordered by label date; hasSmartSearch and the
        // smart-search cleanup both read this list.
        return SearchRoomDataSource.getInstance().getSearchesSortByLabelDate(mUserStore.getMemberId(), InternalLabel.getSavedLabel());
    }

    @Override
    public void handleUserLogin(String eclipseId, String memberId) {
        // Moves saved search rows stored under eclipseId to memberId when the user logs in.
        SearchRoomDataSource.getInstance().updateSavedSearchMemberId(eclipseId, memberId);
    }

    @Override
    public void handleUserLogout(String eclipseId) {
        // Removes the saved rows owned by eclipseId, then sets the member id of any remaining rows
        // for that id to null.
        SearchRoomDataSource.getInstance().removeAllSavedSearches(eclipseId);
        SearchRoomDataSource.getInstance().updateSavedSearchMemberId(eclipseId, null);
    }

    /**
     * True only when the list is non-empty and every search is smart: [smart, smart] gives true,
     * [smart, manual] gives false, and an empty list gives false.
     */
    public boolean hasSmartSearch() {
        boolean hasSmartSearch = true;
        List<? extends ISearch> savedSearches = getSavedSearches();
        if (savedSearches.size() > 0) {
            for (ISearch search : savedSearches) {
                if (!search.isSmartSearch()) {
                    hasSmartSearch = false;
                    break;
                }
            }
        } else {
            hasSmartSearch = false;
        }
        return hasSmartSearch;
    }

    //For GraphQl
    @Override
    public void requestServerUpdate() {
        // The recent-search count message is always posted. Users for whom isGuestOrActiveUser is
        // false get only a saved count message, with no fetch. Otherwise the server list is
        // fetched with source id "rdc" and the cobuyer flag; errors are only logged, leaving the
        // local list unchanged.
        EventBus.getDefault().post(new RecentSearchManager.RecentSearchCountChangedMessage());
        if (!mUserStore.isGuestOrActiveUser()) {
            EventBus.getDefault().post(new SavedSearchCountChangedMessage());
        } else {
            SavedSearchCriteria savedSearchCriteria = SavedSearchCriteria.builder().source_id("rdc").build();
            boolean includeCobuyer = RemoteConfig.isSrpCobuyerSearchEnabled(mContext);
            MainApplication.getGraphQLManager().getSavedSearches(savedSearchCriteria, includeCobuyer)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).
                    subscribe(response -> handleGetSavedSearchResponse(response),
                            (e -> RealtorLog.error(TAG, "Error: graphql GEt " + e.getMessage())));
        }
    }

    @Override
    public void requestServerUpdateSync() {
        // Performs the same asynchronous fetch as requestServerUpdate; it returns before
        // handleGetSavedSearchResponse runs on the main thread.
        EventBus.getDefault().post(new RecentSearchManager.RecentSearchCountChangedMessage());
        if (!mUserStore.isGuestOrActiveUser()) {
            EventBus.getDefault().post(new SavedSearchCountChangedMessage());
        } else {
            SavedSearchCriteria savedSearchCriteria = SavedSearchCriteria.builder().source_id("rdc").build();
            boolean includeCobuyer = RemoteConfig.isSrpCobuyerSearchEnabled(mContext);
            MainApplication.getGraphQLManager().getSavedSearches(savedSearchCriteria, includeCobuyer)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> handleGetSavedSearchResponse(response),
                            (e -> RealtorLog.error(TAG, "Error: GraphQL GetSavedSearches " + e.getMessage())));
        }
    }

    @Override
    public void save(FormSearchCriteria formSearchCriteria, ActionListener actionListener) {
        // Create Saved Search
        final SavedSearch mSavedSearch = getSavedSearch(formSearchCriteria);
        mSavedSearch.search_title = truncateTitle(mSavedSearch.search_title);
        String clientId = new AppConfig(mContext).getClientIdWithVersionName();
        SavedSearchCreateInput searchCreateInput = getSavedSearchCreateInput(formSearchCriteria, clientId);
        boolean includeCobuyer = RemoteConfig.isSrpCobuyerSearchEnabled(mContext);
        MainApplication.getGraphQLManager().createSavedSearch(searchCreateInput, includeCobuyer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> onCreateSavedSearchResponse(actionListener, mSavedSearch, formSearchCriteria, response),
                        e -> onCreateSavedSearchFailure(actionListener, e));

    }

    @Override
    public void trackSavedOrRecommendedSearchClick() {
        // The recommended-search event is chosen only when every saved search is smart, following
        // hasSmartSearch.
        if (hasSmartSearch()) {
            new AnalyticEventBuilder()
                    .setAction(Action.RECOMMENDED_SEARCH_CLICK)
                    .setSourceLocation("saved-searches:recommended-search")
                    .send();
        } else {
            new AnalyticEventBuilder()
                    .setAction(Action.SAVED_SEARCH_CLICK)
                    .setSourceLocation("saved-searches:saved-search")
                    .send();
        }
    }

    @Override
    public void trackUnSaveSearch() {
        // Uses the same all-smart test as the click tracking to choose between the recommended and
        // the saved delete events.
        if (hasSmartSearch()) {
            new AnalyticEventBuilder()
                    .setAction(Action.DELETE_RECOMMENDED_SEARCH)
                    .setSourceLocation("saved-searches:delete-recommended-search")
                    .send();
        } else {
            new AnalyticEventBuilder()
                    .setAction(Action.DELETE_SAVED_SEARCH)
                    .setSourceLocation("saved-searches:delete-saved-search")
                    .send();
        }
    }

    @Override
    public void unsave(FormSearchCriteria formSearchCriteria) {
        // Delegates with no listener, so the caller is not told the outcome.
        unsave(formSearchCriteria, null);
    }

    @Override
    public void unsaveAll() {
        // A null context ends the call before any server or local change.
        if (mContext == null) {
            //Nothing has to be done
            return;
        }
        final String memberId = mUserStore.getMemberId();
        deleteSavedSearchesFromServer(mContext, memberId);
    }

    @Override
    public void unsaveAllForTest() {
        // Only runs for users for whom isGuestOrActiveUser is true. The server delete is
        // asynchronous while the local removal below happens immediately, so a failed delete later
        // writes the collected searches back through the rollback path.
        if (!mUserStore.isGuestOrActiveUser()) {
            return;
        }
        final String memberId = mUserStore.getMemberId();
        deleteSavedSearchesFromServer(mContext, memberId);
        SearchRoomDataSource.getInstance().removeAllSearchesForTest(mUserStore.getMemberId(), InternalLabel.getSavedLabel());
    }

    @Override
    public void unsaveByCriterias(List<FormSearchCriteria> formSearchCriterias, ActionListener actionListener) {
        // Each criteria's search id is sent to the server, including those whose local copy cannot
        // be built; local rows change only when the response arrives.
        List<String> searchIds = new ArrayList<>();
        List<DeleteSavedSearchRequest.DeleteSavedSearchResource> deleteSavedSearchResources = new ArrayList<>();
        final List<ISearch> mSearches = new ArrayList<>();
        for (FormSearchCriteria criteria : formSearchCriterias) {
            searchIds.add(criteria.getSearchId());
            ISearch criteriaSavedSearch = SearchRoomDataSource.getInstance().getSavedSearch(criteria.getSearchId());
            deleteSavedSearchResources.add(new DeleteSavedSearchRequest.DeleteSavedSearchResource(criteria.getSearchId(),
                    criteriaSavedSearch != null ? criteriaSavedSearch.isSmartSearch() : false));
            //convert to temporary SavedSearch to be be able to be deleted from DB
            SavedSearch mSavedSearch = getSavedSearch(criteria);
            // Only criteria with a non-null SavedSearch copy join mSearches, the list used for
            // rollback and for the ids reported to the listener.
            if (mSavedSearch != null) {
                mSavedSearch.setId(criteria.getSearchId());
                mSearches.add(mSavedSearch);
                // Clears the id on the caller's criteria object, so it no longer refers to the
                // saved search even if the delete later fails and the row is written back.
                criteria.setSearchId(null);
            }
        }
        DeleteSavedSearchRequest deleteSavedSearchRequest = new DeleteSavedSearchRequest(deleteSavedSearchResources);
        UnsaveSearchesCallback callback = new UnsaveSearchesCallback(mSearches, actionListener, mUserStore.getMemberId());
        callback.setSearchIdsToUnsave(searchIds);
        SavedSearchDeleteInput deleteSearchesInput = SavedSearchDeleteInput.builder().id(searchIds).build();
        MainApplication.getGraphQLManager().deleteSavedSearches(deleteSearchesInput)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> onUnsaveByCriteriasResponse(actionListener, searchIds, mSearches, response),
                        e -> onUnsaveByCriteriasFailure(actionListener, searchIds, mSearches, e));
    }

    private void unsave(FormSearchCriteria formSearchCriteria, ActionListener actionListener) {
        final String searchId = formSearchCriteria.getSearchId();
        // Criteria without a search id were never saved, so only the count message is posted and
        // no request is sent.
        if (searchId == null) {
            EventBus.getDefault().post(new SavedSearchCountChangedMessage());
        } else {
            List<FormSearchCriteria> formSearchCriterias = new ArrayList<FormSearchCriteria>();
            formSearchCriterias.add(formSearchCriteria);
            unsaveByCriterias(formSearchCriterias, actionListener);
        }
    }
}
