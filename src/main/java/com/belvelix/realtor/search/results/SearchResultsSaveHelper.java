/*
 * Saves and unsaves the current search from the search results screen and shows the feedback
 * afterwards. saveSearch first sends a save-search analytics event built from the display type,
 * the position of the save control and the current results. It then calls saveSearchWhenSignedIn
 * or opens registration. saveSearchWhenSignedIn calls the search service asynchronously, and its
 * callback stores the returned search id, refreshes the activity and shows a toast, popup or
 * modal. One PopupMessage is created lazily and reused for later save and unsave messages, and its
 * undo link runs saveSearch again.
 */
package com.belvelix.realtor.search.results;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.joanzapata.iconify.fonts.MaterialIcons;
import com.belvelix.androidlib.fonts.Font;
import com.belvelix.androidlib.presentation.ui.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.androidlib.util.PopupMessage;
import com.belvelix.androidlib.util.ViewUtil;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor.R;
import com.belvelix.realtor.account.loginsignup.RegistrationActivity;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.manager.AbstractSearchManager;
import com.belvelix.realtor.search.results.activity.SearchResultsActivity;
import com.belvelix.realtor.search.service.SearchService;
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry;
import com.belvelix.realtor_core.javalib.model.activity.ActivityActionEnum;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.javalib.model.responses.SaveSearchResponse;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.CurrentView;
import com.belvelix.realtor_core.network.moveanalytictracking.ClickAction;
import com.belvelix.realtor_core.network.moveanalytictracking.ClickPosition;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.realtor_core.settings.RemoteConfig;
import com.belvelix.searchresults.ISearchResultsMap;
import com.belvelix.realtor.testing.EspressoCountingIdlingResource;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsSaveHelper {
    IUserStore mUserStore;
    ISettings mSettings;
    SearchService mSearchService;
    /**
     * Created on the first popup and then kept, so later calls only reset its text, link, listener
     * and position; it stays built with whichever activity first created it.
     */
    PopupMessage mPopupMessage;

    public SearchResultsSaveHelper(IUserStore userStore, ISettings settings, SearchService searchService) {
        mUserStore = userStore;
        mSettings = settings;
        mSearchService = searchService;
    }

    private void onUndoClick(Activity activity, View v) {
        // The activity given to updateSaveSearchPopup must be a SearchResultsActivity for this
        // cast to succeed. Undo goes through the full saveSearch path, so the analytics event is
        // sent again and a user who is not signed in is sent to registration.
        saveSearch((SearchResultsActivity) activity);
    }

    /**
     * A visible property card on the map takes precedence and gives bottom even in list view; only
     * list view without a card gives top.
     */
    private String getSaveSearchPosition(SearchResultsActivity sra) {
        final ISearchResultsMap mapFragment = sra.mSearchResultsMapInterface;
        if (mapFragment != null && mapFragment.isPropertyCardVisible()) {
            return ClickPosition.BOTTOM.getPosition();
        } else if (sra.getCurrentView() == CurrentView.LISTVIEW) { //list view
            return ClickPosition.TOP.getPosition();
        } else { //map view
            return ClickPosition.BOTTOM.getPosition();
        }
    }

    /**
     * Sale is checked before rental, so criteria that report both give for_sale; anything else
     * falls to not_for_sale.
     */
    private String getSaveSearchSiteSection(AbstractSearchCriteria searchCriteria) {
        String propertyStatus = null;
        if (searchCriteria.isForSaleSearch()) {
            propertyStatus = PropertyStatus.for_sale.name();
        } else if (searchCriteria.isRentalSearch()) {
            propertyStatus = PropertyStatus.for_rent.name();
        } else {
            propertyStatus = PropertyStatus.not_for_sale.name();
        }
        return propertyStatus;
    }

    private void updateSaveSearchPopup(boolean saved, Activity activity) {
        if (mPopupMessage == null) {
            mPopupMessage = new PopupMessage(activity);
        }
        if (saved) {
            // The saved message has no link; setting the link text to null removes an undo link
            // left by an earlier unsave message.
            mPopupMessage
                    .setMessageText(R.string.successful_save_search_message)
                    .setLinkText(null);
        } else {
            mPopupMessage
                    .setMessageText(R.string.successful_unsave_search_message)
                    .setLinkText(R.string.undo_underlined)
                    .setClickListener(view -> onUndoClick(activity, view));

        }

        // The vertical offset is a dimension resource converted to pixels.
        mPopupMessage.setYLocation(activity.getResources().getDimensionPixelSize(R.dimen.save_search_popup_bottom_margin)).showMessage();
    }

    public void saveSearch(SearchResultsActivity sra) {
        // The analytics view is derived from the stored display type, not from the activity: only
        // LIST maps to list view, and every other type counts as map view.
        CurrentView currentView = CurrentView.MAPVIEW;
        switch (mSettings.getSrpDisplayType()) {
            case LIST:
                currentView = CurrentView.LISTVIEW;
                break;
            default:
                break;
        }

        String siteSection = null;
        List<RealtyEntity> propertyResults = new ArrayList<>();
        // Results and site section are filled only when both the criteria and its results list
        // exist; otherwise the event carries an empty list and a null site section.
        if (sra.getSearchCriteria() != null) {
            if (sra.getSearchCriteria().getSearchResults() != null) {
                propertyResults.addAll(sra.getSearchCriteria().getSearchResults());
                siteSection = getSaveSearchSiteSection(sra.getSearchCriteria());
            }
        }

        String positionSaveSearch = getSaveSearchPosition(sra);
        new AnalyticEventBuilder()
                .setAction(Action.SAVE_SEARCH)
                .setSaveItem(ClickAction.SEARCH.getAction())
                .setPosition(positionSaveSearch)
                .setSearchResults(propertyResults)
                .setTrackingGlobals(sra.getTrackingGlobals())
                .setCurrentView(currentView)
                .setSiteSection(siteSection)
                .setTrackForExperiment(true)
                .send();

        // The analytics event is sent before this check, so it also fires when the user is routed
        // to registration instead of saving.
        if (mUserStore.isGuestOrActiveUser(sra)) {
            saveSearchWhenSignedIn(sra);
        } else {
            // Registration is passed the SRP save-search action and entry point; no save happens
            // on this branch.
            RegistrationActivity.createAndLaunch(sra, ActivityActionEnum.SRP_SAVE_SEARCH, null, SignUpPointOfEntry.SAVE_SEARCH);
        }
    }

    public void saveSearchWhenSignedIn(SearchResultsActivity sra) {
        // The counter lets Espresso tests wait for the network save. It is incremented here and
        // decremented in either callback, and the decrement is skipped when the counter is already
        // idle.
        final EspressoCountingIdlingResource idlingResource = EspressoCountingIdlingResource.getInstance();
        if (idlingResource != null) idlingResource.increment();
        // The criteria is cast to FormSearchCriteria before the call, so this path requires a form
        // search.
        mSearchService.saveSearch((FormSearchCriteria) sra.getSearchCriteria(), new AbstractSearchManager.ActionListener() {
            @Override
            public void onSuccess(String... responses) {
                // The criteria is read again at callback time, and only a FormSearchCriteria
                // receives the first response string as its search id.
                if (sra.getSearchCriteria() instanceof FormSearchCriteria) {
                    FormSearchCriteria searchCriteria = (FormSearchCriteria) sra.getSearchCriteria();
                    searchCriteria.setSearchId(responses[0]);
                }

                if (idlingResource != null && !idlingResource.isIdleNow())
                    idlingResource.decrement();

                showSaveSearchMessageSuccess(sra);
                sra.updateViewsAfterResults();
            }

            @Override
            public void onFailure(SaveSearchResponse.SavedSearchErrorType failure) {
                if (idlingResource != null && !idlingResource.isIdleNow())
                    idlingResource.decrement();

                // A duplicate is treated as already saved: the activity only refreshes its save
                // status and no error alert is shown.
                if (failure == SaveSearchResponse.SavedSearchErrorType.DUPLICATE_SAVED_SEARCH) {
                    sra.updateSaveSearchStatus();
                } else {
                    sra.updateViewsAfterResults();
                    showSaveSearchMessageError(sra, failure);
                }
            }
        });


    }

    public void showSaveSearchMessageError(Context context, SaveSearchResponse.SavedSearchErrorType failure) {
        // Each failure type maps to a modal alert with an EmptyOnClickListener; duplicate gets its
        // own title, while the other types use the generic error title.
        switch (failure) {
            case DUPLICATE_SAVED_SEARCH:
                Dialogs.showModalAlert(context, R.string.duplicate_search, R.string.duplicate_save_search_toast, new EmptyOnClickListener());
                break;
            case EXCEED_MAX_SAVED_SEARCHES:
                Dialogs.showModalAlert(context, R.string.error, R.string.max_save_search_toast, new EmptyOnClickListener());
                break;
            default:
                // Unknown failure
                Dialogs.showModalAlert(context, R.string.error, R.string.failed_save_search_toast, new EmptyOnClickListener());
                break;
        }
    }

    public void showSaveSearchMessageSuccess(Activity activity) {
        // With the design uplift flag on, the reusable popup replaces the icon toast.
        if (RemoteConfig.isN1DesignUpliftEnabled(activity)) {
            updateSaveSearchPopup(true, activity);
            return;
        }

        ViewUtil.makeIconToast(activity, R.string.successful_save_search_toast,
                Font.getFontIconDrawable(activity, MaterialIcons.md_done, R.color.white))
                .show();
    }

    public void showUnsaveSearchFailedMessage(Context context) {
        Toast.makeText(context, R.string.failed_unsave_search_toast, Toast.LENGTH_SHORT).show();
    }

    public void showUnsaveSearchSuccessMessage(Activity activity) {
        if (RemoteConfig.isN1DesignUpliftEnabled(activity)) {
            updateSaveSearchPopup(false, activity);
            return;
        }

        ViewUtil.makeIconToast(activity, R.string.successful_unsave_search_toast,
                Font.getFontIconDrawable(activity.getApplicationContext(), MaterialIcons.md_done, R.color.white))
                .show();

    }

    public void unsaveSearch(SearchResultsActivity searchResultsActivity) {
        // Tracking and the service call run, then the success message is shown unconditionally.
        mSearchService.trackUnSaveSearch();
        mSearchService.unsaveSearch((FormSearchCriteria) searchResultsActivity.getSearchCriteria());
        showUnsaveSearchSuccessMessage(searchResultsActivity);
    }

}
