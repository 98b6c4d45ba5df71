package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.account.RemoteSavedData;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.model.MapiResourceType;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.service.SavedSearchesService;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.RetryCallbacks;
import com.belvelix.realtorlib.util.Strings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SavedSearches extends RemoteSavedData<SavedSearches> {

    public static final String DUPLICATE_SAVED_ITEM_NAME = "DuplicateSavedItemDescription";
    public static final String DUPLICATE_SAVED_ITEM_CONTENT = "DuplicateSavedItemContent";
    public static final String MAX_QUANTITY_EXCEEDED = "MaximumQtyExceeded";


    /**
     * SavedSearches is a singleton. Saved searches belong to the current user. This is
     * why SavedSearches listens to the user's sign-in state. On sign-in, it retrieves the saved
     * searches on the server registered with the user account. On sign-out, the list is cleared.
     * New searches are saved with store(). This class can be viewed as a local cache of the
     * saved searches on the server.
     */
    List<FormSearchCriteria> searchCriteriaList;
    /**
     * Created lazily by getInstance.
     */
    private static SavedSearches gInstance;

    private CurrentUserStore currentUserStore;

    /**
     * Created in init(), so it stays null until the first requestServerUpdate.
     */
    RetryCallbacks<List<SavedSearchesService.SavedSearch>, ApiResponse> mCallbacks;

    private OnChange.Listener<CurrentUserStore> userStoreListener;

    /**
     * Milliseconds, stamped when a fetch is sent, not when it returns.
     */
    private long lastServerUpdateTime;

    public interface ActionListener {
        void onSuccess();

        void onFailure(ApiResponse failureObject);
    }

    private SavedSearches() {
        searchCriteriaList = new ArrayList<FormSearchCriteria>();
        currentUserStore = CurrentUserStore.getInstance();
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized SavedSearches getInstance() {
        if (gInstance == null) {
            gInstance = new SavedSearches();
        }
        return gInstance;
    }

    /**
     * Gives the anonymous inner classes below a reference to this instance.
     */
    SavedSearches _this() {
        return this;
    }

    @Override
    public void requestServerUpdate() {
        // The user-store listener and fetch callbacks are set up lazily on the first update. init
        // sets userStoreListener, so this runs once.
        if (userStoreListener == null) {
            init();
        }
        if (onUpdateStart()) {
            lastServerUpdateTime = new Date().getTime();
            SavedSearchesService.getInstance().getList(mCallbacks);
        }
    }

    /**
     * @return the last time (in MS) we updated the list with the server
     */
    public long getLastServerUpdateTime() {
        return lastServerUpdateTime;
    }

    public int getCount() {
        return searchCriteriaList.size();
    }

    /**
     * Return the list of SearchCriteria. The returned list is not safe. Clients should not change the
     * list and SearchCriteria without notifying the server. Use store() to change the
     * list along with the server.
     */
    public List<FormSearchCriteria> getSearchCriterias() {
        return searchCriteriaList;
    }

    /**
     * True if any error message equals the code, ignoring case. An empty error list gives false.
     */
    public static boolean isDuplicateSavedItemContentResponse(ApiResponse apiResponse) {
        for (ApiResponse.Error error : apiResponse.getErrors()) {
            if (DUPLICATE_SAVED_ITEM_CONTENT.equalsIgnoreCase(error.getMessage())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isDuplicateSavedItemNameResponse(ApiResponse apiResponse) {
        for (ApiResponse.Error error : apiResponse.getErrors()) {
            if (DUPLICATE_SAVED_ITEM_NAME.equalsIgnoreCase(error.getMessage())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMaxQuantityExceededResponse(ApiResponse apiResponse) {
        for (ApiResponse.Error error : apiResponse.getErrors()) {
            if (MAX_QUANTITY_EXCEEDED.equalsIgnoreCase(error.getMessage())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Find the first saved search that matches searchCriteria and, if found, copy its save date
     * and search id to searchCriteria.
     */
    public void initSearchCriteria(FormSearchCriteria searchCriteria) {
        // Only the first quasi-equal match is used. With no match, searchCriteria is left
        // unchanged.
        for (FormSearchCriteria firstLoadedSearch : searchCriteriaList) {
            if (searchCriteria.quasiEquals(firstLoadedSearch)) {
                searchCriteria.setSaveDate(firstLoadedSearch.getSaveDate());
                searchCriteria.setSearchId(firstLoadedSearch.getSearchId());
                break;
            }
        }
    }

    void addSearchCriteria(FormSearchCriteria searchCriteria) {
        // Newest searches go to the front of the list.
        searchCriteriaList.add(0, searchCriteria);
        informChange(this);
    }

    /**
     * Remove the matching saved search of each of these SearchCriteria if found, and clear the id
     * and save date of each of them.
     */
    public void removeAll(Collection<FormSearchCriteria> searchCriterias) {
        // Listeners are informed once for the whole batch, not once per item.
        for (FormSearchCriteria searchCriteria : searchCriterias) {
            findAndRemove(searchCriteria);
        }
        informChange(this);
    }

    private void findAndRemove(FormSearchCriteria searchCriteria) {
        for (FormSearchCriteria searchCriteriaCandidate : searchCriteriaList) {
            if (searchCriteria.quasiEquals(searchCriteriaCandidate)) {
                removeSearch(searchCriteriaCandidate);
                break;
            }
        }
        // The id and save date are cleared even when no saved match was found.
        searchCriteria.clearIdAndSaveDate();
    }

    private void removeSearch(final FormSearchCriteria searchCriteria) {
        // Removed locally before the server replies. If the unsave fails, the search is re-added
        // at the front rather than at its old position.
        searchCriteriaList.remove(searchCriteria);
        List<FormSearchCriteria> searchCriterias = new ArrayList<FormSearchCriteria>();
        searchCriterias.add(searchCriteria);
        SavedSearchesService.getInstance().unsave(searchCriterias,
                new Callbacks<Void, ApiResponse>() {
                    @Override
                    public void onFailure(ApiResponse failureObject) {
                        addSearchCriteria(searchCriteria);
                    }
                });
    }

    /**
     * Remove the searchCriteria if already saved, and clear its id and save date.
     */
    public void remove(FormSearchCriteria searchCriteria) {
        // A single item is wrapped in a set so it takes the same removeAll path.
        removeAll(CollectionUtil.newHashSet(searchCriteria));
    }

    /**
     * Store the searchCriteria. If the description is already used, the save is retried with
     * another description, at most 19 times, before declaring failure. The descriptions are
     * generated by SearchCriteria. The searchCriteria is updated after a successful save.
     */
    public void store(final FormSearchCriteria searchCriteria,
            final ActionListener actionListener) {
        _store(searchCriteria, 0, actionListener);
    }

    void _store(final FormSearchCriteria searchCriteria, final int attempNumber,
            final ActionListener actionListener) {
        // Each attempt number yields a different generated description, so a retry can avoid a
        // name clash.
        final String description = searchCriteria.generateSavedDescription(attempNumber);
        SavedSearchesService.getInstance().save(searchCriteria, description, new Callbacks<String, ApiResponse>() {
            @Override
            public void onSuccess(String responseObject) throws Exception {
                // On success, the criteria gets its save date and description and joins the local
                // list. A full refresh is then requested so the cache matches the server.
                searchCriteria.afterSave(new Date(), description);
                addSearchCriteria(searchCriteria);
                requestServerUpdate();
                if (actionListener != null) {
                    actionListener.onSuccess();
                }
            }

            @Override
            public void onFailure(ApiResponse failureObject) {
                // Only a duplicate-name error is retried. Attempts run from 0 to 19, at most 20
                // saves in all. Any other failure, including duplicate content, goes straight to
                // the listener.
                if (isDuplicateSavedItemNameResponse(failureObject) && attempNumber < 19) {
                    _store(searchCriteria, attempNumber + 1, actionListener);
                } else if (actionListener != null) {
                    actionListener.onFailure(failureObject);
                }
            }
        });
    }

    private void init() {
        userStoreListener = new OnChange.Listener<CurrentUserStore>() {
            @Override
            public void onChange(CurrentUserStore currentUserStore) {
                // On sign-in the list is fetched again. On sign-out it is cleared and marked not
                // inited, and listeners are told.
                if (currentUserStore.isSignedIn()) {
                    //user has signed in         
                    requestServerUpdate();
                } else {
                    // user has signed out. clear the list and inform listeners
                    _this().searchCriteriaList.clear();
                    setInited(false);
                    informChange(SavedSearches.this);
                }
            }
        };
        currentUserStore.addListener(userStoreListener);

        Runnable retry = new Runnable() {
            @Override
            public void run() {
                requestServerUpdate();
            }
        };
        // The retry runnable re-enters requestServerUpdate, so a retried fetch also passes the
        // onUpdateStart check.
        mCallbacks = new RetryCallbacks<List<SavedSearchesService.SavedSearch>, ApiResponse>(retry, 10) {
            @Override
            public void onSuccess(List<SavedSearchesService.SavedSearch> responseObject) throws Exception {
                super.onSuccess(responseObject);
                // The server's list replaces the cached one wholesale.
                _this().searchCriteriaList.clear();
                for (SavedSearchesService.SavedSearch savedSearch : responseObject) {
                    try {
                        // A search counts as rental if its resource type is RENTAL or its query's
                        // rental flag is true.
                        FormSearchCriteria search = SearchCriteria.forSavedSearch(
                                savedSearch.mapiResourceType == MapiResourceType.RENTAL || Strings.isTrue(savedSearch.query.rental));
                        search.applySavedSearch(savedSearch);
                        // Searches whose method is in UNSUPPORTED are kept out of the cache.
                        if (!SearchMethod.UNSUPPORTED.contains(search.getLocationCriteria().getSearchMethod())) {
                            _this().searchCriteriaList.add(search);
                        }
                    } catch (Exception e) {
                        String errorMessage = String.format(Locale.US, "13:error parsing saved search. Url: [%s]",
                                getRequestUrl());
                        RealtorLog.e(SavedSearches.class.getSimpleName(), errorMessage, e);
                    }
                }
                onUpdateSucceeded();
                informChange(_this());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // onUpdateCompleted runs after both success and failure.
                onUpdateCompleted();
            }
        };
    }
}
