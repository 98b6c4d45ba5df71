/*
 * Saves and unsaves the search shown in a SearchResultsActivity and tells the user the outcome. A
 * save first sends an analytics event built from the display mode, the current results, where the
 * save was tapped and the search's sale or rent section. When UserStore.isGuestOrActiveUser is
 * true it saves straight away; otherwise it opens login carrying the save-search action. The
 * direct save runs through SavedSearchManager with a callback that stores the returned id,
 * refreshes the activity's views and shows a toast or modal alert. An Espresso idling counter is
 * raised before the save and lowered in either callback, so UI tests wait for it.
 */
package com.belvelix.realtor.search.results;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.joanzapata.iconify.fonts.MaterialIcons;
import com.belvelix.androidlib.delegation.ISavedSearchManager;
import com.belvelix.androidlib.fonts.Font;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.javalib.model.activity.ActivityActionEnum;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.javalib.model.responses.SaveSearchResponse;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.CurrentView;
import com.belvelix.realtor_core.network.moveanalytictracking.ClickAction;
import com.belvelix.realtor_core.network.moveanalytictracking.ClickPosition;
import com.belvelix.realtor.R;
import com.belvelix.realtor.account.RealtorLoginActivity;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.manager.SavedSearchManager;
import com.belvelix.realtor.search.results.activity.SearchResultsActivity;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.EmptyOnClickListener;
import com.belvelix.realtor.util.ViewUtil;
import com.belvelix.settings.UserStore;
import com.belvelix.realtor.testing.EspressoCountingIdlingResource;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractSearchResultsSaveHelper {

    public void saveSearch(SearchResultsActivity searchResultsActivity){
        // MAPLISTVIEW stays as the view for any display type other than LIST or MAP.
        CurrentView action = CurrentView.MAPLISTVIEW;
        switch (SettingStore.getInstance().getDisplayType()) {
            case LIST:
                action = CurrentView.LISTVIEW;
                break;
            case MAP:
                action = CurrentView.MAPVIEW;
                break;
        }

        // The list starts empty, so the event gets an empty list rather than null when the
        // criteria or its results are missing; the site section then stays null.
        List<RealtyEntity> searchResults = new ArrayList<>();
        String pagePracitceType = null;
        if (searchResultsActivity.getSearchCriteria() != null && searchResultsActivity.getSearchCriteria().getSearchResults() != null) {
            searchResults.addAll(searchResultsActivity.getSearchCriteria().getSearchResults());
            pagePracitceType = getSaveSearchSiteSection(searchResultsActivity.getSearchCriteria());
        }

        // Position is computed before the event is built because it depends on what is on screen
        // at the moment of the tap.
        String position = getSaveSearchPosition(searchResultsActivity);
        new AnalyticEventBuilder().setAction(Action.SAVE_SEARCH)
                                  .setSaveItem(ClickAction.SEARCH.getAction())
                                  .setPosition(position)
                                  .setSearchResults(searchResults)
                                  .setTrackingGlobals(searchResultsActivity.getTrackingGlobals())
                                  .setCurrentView(action)
                                  .setSiteSection(pagePracitceType)
                                  .send();

        // Users who fail this check are sent to login with SRP_SAVE_SEARCH instead, and nothing is
        // saved here.
        if (UserStore.isGuestOrActiveUser(searchResultsActivity)) {
            saveSearchWhenSignedIn(searchResultsActivity);
        }
        else {
            RealtorLoginActivity.create(searchResultsActivity, ActivityActionEnum.SRP_SAVE_SEARCH,null);
        }
    }

    /**
     * A visible property card on the map wins and gives BOTTOM, even with the panel expanded;
     * otherwise an expanded panel gives TOP and a collapsed one BOTTOM. Only the map interface is
     * null-checked, so mPanelSlideController must be set whenever the card is not visible.
     */
    private String getSaveSearchPosition(SearchResultsActivity searchResultsActivity) {
        String position;

        if (searchResultsActivity.mSearchResultsMapInterface != null
                && searchResultsActivity.mSearchResultsMapInterface.isPropertyCardVisible()) {
            position = ClickPosition.BOTTOM.getPosition();
        }
        else if (searchResultsActivity.mPanelSlideController.isExpanded()) {
            position = ClickPosition.TOP.getPosition();
        }
        else {
            position = ClickPosition.BOTTOM.getPosition();
        }
        return position;
    }

    /**
     * For-sale is tested before rental, so criteria reporting both give for_sale, and anything
     * that is neither falls to not_for_sale. The value is the enum constant's name, for example
     * "for_sale".
     */
    private String getSaveSearchSiteSection(AbstractSearchCriteria abstractSearchCriteria) {
        String pageSiteSection;

        if (abstractSearchCriteria.isForSaleSearch()) {
            pageSiteSection = PropertyStatus.for_sale.name();
        }
        else if (abstractSearchCriteria.isRentalSearch()) {
            pageSiteSection = PropertyStatus.for_rent.name();
        }
        else {
            pageSiteSection = PropertyStatus.not_for_sale.name();
        }

        return pageSiteSection;
    }

    /**
     * The activity's criteria must be a FormSearchCriteria, because the cast in the save call
     * throws ClassCastException otherwise.
     */
    public void saveSearchWhenSignedIn(final SearchResultsActivity sra) {
        final EspressoCountingIdlingResource idlingResource = EspressoCountingIdlingResource.getInstance();
        // The idling resource may be absent, so each use is guarded and the save itself does not
        // depend on it.
        if (idlingResource != null) {
            idlingResource.increment();
        }
        SavedSearchManager savedSearchManager = SavedSearchManager.getInstance();
        savedSearchManager.save(sra.getApplicationContext(), (FormSearchCriteria) sra.getSearchCriteria(), new ISavedSearchManager.ActionListener() {
            @Override
            public void onSuccess(String... ids) {
                // Only the first returned id is kept, so a success callback must supply at least
                // one id.
                if (sra.getSearchCriteria() instanceof FormSearchCriteria) {
                    ((FormSearchCriteria) sra.getSearchCriteria()).setSearchId(ids[0]);
                }
                if (null != idlingResource) {
                    // The decrement is skipped when the resource already reports idle.
                    if (!idlingResource.isIdleNow()) {
                        idlingResource.decrement();
                    }
                }
                // On success the toast comes before the views refresh; on failure the order is
                // reversed, with the refresh before the alert.
                showSaveSearchMessageSuccess(sra);
                sra.updateViewsAfterResults();
            }

            @Override
            public void onFailure(SaveSearchResponse.SavedSearchErrorType errorType) {
                if (null != idlingResource) {
                    if (!idlingResource.isIdleNow()) {
                        idlingResource.decrement();
                    }
                }
                sra.updateViewsAfterResults();
                showSaveSearchMessageError(sra, errorType);
            }
        });
    }

    /**
     * DUPLICATE_SAVED_SEARCH gets its own title and text, EXCEED_MAX_SAVED_SEARCHES the generic
     * error title with the limit text, and every other type the generic failure text. A null
     * errorType throws NullPointerException at the switch.
     */
    public void showSaveSearchMessageError(Context context, SaveSearchResponse.SavedSearchErrorType errorType) {
        switch (errorType) {
            case DUPLICATE_SAVED_SEARCH:
                Dialogs.showModalAlert(context, R.string.duplicate_search, R.string.duplicate_save_search_toast,
                        new EmptyOnClickListener());
                break;
            case EXCEED_MAX_SAVED_SEARCHES:
                Dialogs.showModalAlert(context, R.string.error, R.string.max_save_search_toast, new EmptyOnClickListener());
                break;
            default:
                Dialogs.showModalAlert(context, R.string.error, R.string.failed_save_search_toast, new EmptyOnClickListener());
                break;
        }
    }

    /**
     * Shows a centered toast with the success text and a white check icon.
     */
    public void showSaveSearchMessageSuccess(Activity activity) {
        ViewUtil.makeIconToast(activity, R.string.successful_save_search_toast,
                Font.getFontIconDrawable(activity, MaterialIcons.md_done, R.color.white)).show();
    }

    // ****************************************************************************************************************
    // UNSAVE
    // ****************************************************************************************************************
    public void unsaveSearch(SearchResultsActivity activity){
        // Tracking is sent before the unsave call, so it is recorded whatever the unsave outcome.
        SavedSearchManager savedSearchManager = SavedSearchManager.getInstance();

        // Track the unsave of the search
        savedSearchManager.trackUnSaveSearch();

        // The criteria is cast to FormSearchCriteria as in saving, so the same type precondition
        // holds.
        savedSearchManager.unsave(activity, (FormSearchCriteria) activity.getSearchCriteria());

        // The success toast is shown as soon as unsave returns; this method does not observe the
        // unsave result.
        showUnsaveSearchSuccessMessage(activity);
    }

    /**
     * The icon is built from the application context while the toast itself uses the given
     * context.
     */
    public void showUnsaveSearchSuccessMessage(Context context) {
        ViewUtil.makeIconToast(context, R.string.successful_unsave_search_toast,
                Font.getFontIconDrawable(context.getApplicationContext(), MaterialIcons.md_done,
                        R.color.white)).show();
    }

    /**
     * Shows a plain short system toast with no icon, unlike the icon toasts used for success.
     */
    public void showUnsaveSearchFailedMessage(Context context) {
        Toast.makeText(context, R.string.failed_unsave_search_toast, Toast.LENGTH_SHORT).show();
    }

}
