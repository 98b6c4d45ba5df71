/*
 * Builds the dialogs for the search-results screen against a held SearchResultsActivity. The two
 * inner click listeners open the search dialog and the sort dialog, and startMapLayersDialog opens
 * the map layers dialog. Each callback calls back into the activity: search runs through
 * RunCriteriaSearch, a sort choice re-runs the search with the current criteria, and a layers
 * change tells the map zoom trigger and the school controller.
 */
package com.belvelix.realtorlib.search;

import android.content.DialogInterface;
import android.view.View;

import com.belvelix.realtorlib.util.ActivityLifecycle;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.OnChange;

class SrpDialogManager {
    SearchResultsActivity sra;

    SrpDialogManager(SearchResultsActivity sra) {
        this.sra = sra;
    }

    // Ignores dialog cancellation.
    private class DoNothingOnCancelListener implements DialogInterface.OnCancelListener {

        @Override
        public void onCancel(DialogInterface dialog) {
        }
    }

    /**
     * The one-argument constructor supplies a cancel listener that ignores cancellation.
     */
    class ShowSearchDialog implements View.OnClickListener {
        private SearchDialog.CallerUI callerUI;
        private DialogInterface.OnCancelListener onCancelListener;

        ShowSearchDialog(SearchDialog.CallerUI callerUI) {
            this(callerUI, new SrpDialogManager.DoNothingOnCancelListener());
        }

        ShowSearchDialog(SearchDialog.CallerUI callerUI,
                         DialogInterface.OnCancelListener onCancelListener) {
            this.callerUI = callerUI;
            this.onCancelListener = onCancelListener;
        }

        @Override
        public void onClick(View v) {
            SearchResultsActivity activity = sra;
            // No dialog is opened when the activity is absent or ActivityLifecycle reports it
            // hidden.
            if (activity == null || ActivityLifecycle.isHidden(activity, true)) {
                return;
            }

            SearchDialog searchDialog = new SearchDialog(activity);
            searchDialog.setOnCancelListener(onCancelListener);
            searchDialog.showForAllSearch(activity,
                    callerUI, activity.mSearch.getSearchCriteria(),
                    new SearchResultsActivity.RunCriteriaSearch(activity));
        }
    }

    class SortSearchDialog implements View.OnClickListener {
        @Override
        public void onClick(View thisView) {
            // Show sort dialog
            final SearchResultsActivity activity = sra;
            SortStyleDialog dialog =
                    new SortStyleDialog(activity,
                                        activity.mSearch.getSearchCriteria());
            dialog.setItemSelectedListener(new SortStyleDialog.ItemSelectedListener() {
                @Override
                public void onItemSelected() {
                    // Re-runs the search with the same criteria object the sort dialog was given.
                    // It stays on the current tab, zooms and pans the map, and shows the scout
                    // average.
                    activity.runNewSearch(
                                    activity.mSearch.getSearchCriteria(),
                                    new SrpSearchListener(
                                            activity,
                                            AfterDisplaySearchResults.STAY_ON_CURRENT_TAB,
                                            AfterDisplaySearchResults.ZOOM_PAN_MAP,
                                            AfterDisplaySearchResults.SHOW_SCOUT_AVERAGE),
                                    false);
                }
            });
            dialog.show();
        }
    }

    void startMapLayersDialog() {
        SearchResultsMapLayersDialog dialog = new SearchResultsMapLayersDialog(sra);
        final SearchResultsActivity activity = sra;
        dialog.init(sra);
        // A layers change makes the zoom trigger and the school controller re-read their settings.
        dialog.addListener(new OnChange.Listener<SearchResultsMapLayersDialog>() {

            @Override
            public void onChange(SearchResultsMapLayersDialog object) {
                activity.mapZoomListingTrigger.onSettingChange();
                activity.schoolController.onSettingChange();
            }
        });
        // The dialog is registered with Dialogs before it is shown.
        Dialogs.registerDialog(dialog);
        dialog.show();
    }
}
