/*
 * Presents a search panel: it shows or hides the panel view, sends typed search terms to a search
 * broker, and passes each toolbar event on to a weakly held toolbar listener. start sets up the
 * view and registers fetchLocationSuggestions with the broker as a source, together with a handler
 * that receives each suggestion response on the Android main thread. That handler hands results to
 * handleAutocompleteResponses and failures to onError. Every call to the view is guarded by
 * isValidView, and onViewDestroy shuts the broker down.
 */
package com.belvelix.realtor.searchpanel;

import com.belvelix.androidlib.view.SearchToolbar;
import com.belvelix.androidlib.view.SortSpinner;
import com.belvelix.javalib.model.responses.LocationSuggestionResponse;
import com.belvelix.realtor_core.javalib.mvp.AbstractPresenter;
import com.belvelix.network.gateways.IAwsMapiGateway;
import com.belvelix.realtor.searchpanel.searchbroker.ISearchResultHandler;
import com.belvelix.realtor.searchpanel.searchbroker.SearchBroker;
import com.belvelix.utils.Strings;

import java.lang.ref.WeakReference;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SearchPanelPresenter extends AbstractPresenter<SearchPanelContract.View> implements SearchPanelContract.Presenter {

    /**
     * onSearchTextUpdate treats terms that begin with this prefix like empty text: it clears and
     * hides the results instead of sending the term to the broker.
     */
    public static final String MLS_ID_PREFIX = "#";
    private IAwsMapiGateway mAwsMapiGateway;

    private SearchBroker mSearchPanelBroker;
    /**
     * Both stay null until setUserLocation runs, and fetchLocationSuggestions passes them on as
     * they are, so earlier requests carry null coordinates.
     */
    private Double mUserLatitude;
    private Double mUserLongitude;

    /**
     * Each reference is weak, so the presenter does not keep its listener from being collected. It
     * stays null if the constructor got a null listener, and get() may turn null later, which is
     * why every use goes through a check.
     */
    private WeakReference<SearchToolbar.SearchToolbarMenuListener> mSearchToolbarMenuListenerWR;
    private WeakReference<SearchPanelContract.Listener> mSearchPanelListenerWR;

    public SearchPanelPresenter(SearchPanelContract.View baseView,
                                SearchToolbar.SearchToolbarMenuListener searchToolbarMenuListener,
                                SearchPanelContract.Listener searchPanelListener,
                                SearchBroker searchPanelBroker,
                                IAwsMapiGateway awsMapiGateway) {
        super(baseView);

        if (searchToolbarMenuListener != null) {
            mSearchToolbarMenuListenerWR = new WeakReference<>(searchToolbarMenuListener);
        }

        if (searchPanelListener != null) {
            mSearchPanelListenerWR = new WeakReference<>(searchPanelListener);
        }
        mAwsMapiGateway = awsMapiGateway;
        mSearchPanelBroker = searchPanelBroker;
    }

    private boolean isValidToolbarListener() {
        return (mSearchToolbarMenuListenerWR != null && mSearchToolbarMenuListenerWR.get() != null);
    }

    /**
     * The term comes from the broker. The coordinates are whatever setUserLocation stored last,
     * and the fixed 10 is passed on every request.
     */
    private Observable fetchLocationSuggestions(String searchTerm) {
        return mAwsMapiGateway.getLocationSuggestionsFull(searchTerm,mUserLatitude, mUserLongitude, 10);
    }

    void handleAutocompleteResponses(LocationSuggestionResponse suggestionResponse) {

        if (!isValidView()) return;

        // The results view is cleared before the new list is shown, so each response replaces the
        // list on screen instead of adding to it.
        getView().clearResultsView();
        getView().showResults(suggestionResponse.getValidLocationSuggestions());
    }

    @Override
    public void onBackPressed() {
        if (isValidToolbarListener()) {
            mSearchToolbarMenuListenerWR.get().onBackPressed();
        }
    }

    @Override
    public void onDrawerIconClick() {
        if (isValidToolbarListener()) {
            mSearchToolbarMenuListenerWR.get().onDrawerIconClick();
        }
    }

    void onError(Throwable throwable) {
        if (!isValidView()) return;
        // Only the message reaches the view, and it is null for exceptions built without one.
        getView().showError(throwable.getMessage());
    }

    @Override
    public void onExitSearchStateClick() {
        if (!isValidView()) return;
        getView().hidePanel();
        if (isValidToolbarListener()) {
            mSearchToolbarMenuListenerWR.get().onExitSearchStateClick();
        }
    }

    @Override
    public void onHiddenSettingsClick() {
        if (isValidToolbarListener()) {
            mSearchToolbarMenuListenerWR.get().onHiddenSettingsClick();
        }
    }

    @Override
    public void onMenuFilterClick() {
        if (isValidToolbarListener()) {
            mSearchToolbarMenuListenerWR.get().onMenuFilterClick();
        }
    }


    @Override
    public void onSearchKeyPressed(String searchTerm) {
        // Pressing the search key selects the first shown result before the listener hears of the
        // key, so both happen on one press.
        if (isValidView()) {
            getView().clickFirstResultItem();
        }

        if (isValidToolbarListener()) {
            mSearchToolbarMenuListenerWR.get().onSearchKeyPressed(searchTerm);
        }
    }

    @Override
    public void onSearchNearbyClick() {
        if (isValidToolbarListener()) {
            mSearchToolbarMenuListenerWR.get().onSearchNearbyClick();
        }
    }

    @Override
    public void onSearchTextUpdate(String searchTerm) {
        // For example, "" or "#12345" clears and hides the results without reaching the broker,
        // while "Austin" goes to the broker. In every case the listener still gets the raw term.
        if (Strings.isEmpty(searchTerm) || searchTerm.startsWith(MLS_ID_PREFIX)) {
            if (isValidView()) {
                getView().clearResultsView();
                getView().setResultsVisibility(false);
            }
        } else {
            mSearchPanelBroker.setSearchTerm(searchTerm);
        }

        if (isValidToolbarListener()) {
            mSearchToolbarMenuListenerWR.get().onSearchTextUpdate(searchTerm);
        }
    }

    @Override
    public void onSortOptionChange(SortSpinner sortSpinner, List<String> viewList, int index, String optionName) {
        if (isValidToolbarListener()) {
            mSearchToolbarMenuListenerWR.get().onSortOptionChange(sortSpinner, viewList, index, optionName);
        }
    }

    @Override
    public void onToolbarClick() {
        if (!isValidView()) return;

        getView().showPanel();

        if (isValidToolbarListener()) {
            mSearchToolbarMenuListenerWR.get().onToolbarClick();
        }
    }

    @Override
    public void onViewDestroy() {
        // This runs whether or not the view is still valid, so the broker is shut down on every
        // view destroy.
        mSearchPanelBroker.shutdown();
    }

    /**
     * Updates location coordinates based on user's current location
     *
     * @param latitude  - User's latitude
     * @param longitude - User's Longitude
     */
    @Override
    public void setUserLocation(Double latitude, Double longitude) {
        mUserLatitude = latitude;
        mUserLongitude = longitude;
    }

    @Override
    public void start() {
        if (!isValidView()) return;

        getView().setupIcons();
        getView().setupToolbar(this);
        // The panel listener is passed as null when none was given or it has already been
        // collected.
        getView().setupResultsView(mSearchPanelListenerWR != null ? mSearchPanelListenerWR.get() : null);

        // Initializes broker and response handler
        mSearchPanelBroker.addSource(this::fetchLocationSuggestions,
                new ISearchResultHandler<LocationSuggestionResponse>() {
                    @Override
                    public void startObserving(Observable<LocationSuggestionResponse> searchObservable) {
                        // observeOn moves delivery to the main thread, so the view calls in
                        // handleAutocompleteResponses and onError run there. Errors go to onError
                        // instead of being thrown.
                        searchObservable.observeOn(AndroidSchedulers.mainThread())
                                .subscribe(suggestionResponse -> SearchPanelPresenter.this.handleAutocompleteResponses(suggestionResponse),
                                        throwable -> SearchPanelPresenter.this.onError(throwable));
                    }
                });
    }

}
