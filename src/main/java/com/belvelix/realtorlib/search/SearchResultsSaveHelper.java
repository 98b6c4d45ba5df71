/*
 * Handles saving, unsaving and clearing for a search results activity by working directly on that
 * activity's fields. Saving needs a signed-in user; when there is none, a sign-in dialog is shown
 * and the save runs only if the user is signed in once it finishes. Unsave and save disable the
 * toolbar's save items, make their SavedSearches call between RequestController.beginControl and
 * endControl using the activity's lifecycle handler, and then enable the items again. Clearing
 * recently viewed listings empties the store, removes each shown listing's id from the criteria
 * and clears the results.
 */
package com.belvelix.realtorlib.search;

import android.content.DialogInterface;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.account.SignInDialog;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.command.ToastResponseCallbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.realtorlib.util.ViewUtil;

class SearchResultsSaveHelper {
    SearchResultsActivity sra;

    SearchResultsSaveHelper(SearchResultsActivity sra) {
        this.sra = sra;
    }

    /**
     * Gives the anonymous listeners in doSaveSearch, nested two levels deep, a short way to reach
     * this helper and its activity.
     */
    SearchResultsSaveHelper _this() {
        return this;
    }

    void saveSearch() {
        if (CurrentUserStore.getInstance().isSignedIn()) {
            doSaveSearch();
        } else {
            SignInDialog signInDialog = new SignInDialog(sra);

            // Cancelling needs no cleanup, because the toolbar has not been touched before a save
            // starts.
            signInDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });

            signInDialog.setOnSignInFinishedListener(new SignInDialog.OnSignInFinishedListener() {
                @Override
                public void onSignInFinished() {
                    // The sign-in state is checked again, so finishing the dialog without a
                    // signed-in user does not start a save.
                    if (CurrentUserStore.getInstance().isSignedIn()) {
                        doSaveSearch();
                    }
                }

                @Override
                public void onSignInCancelled() {
                }
            });

            Dialogs.registerDialog(signInDialog);

            signInDialog.show();
        }
    }

    void unsaveSearch() {
        // The save items stay disabled while the removal runs, and no listener is passed, so they
        // are enabled again as soon as remove returns.
        sra.toolbar.updateSaveItemsOnAction(false);

        try {
            // endControl is in a finally block, so control still ends if the cast to
            // FormSearchCriteria or the removal throws.
            RequestController.beginControl(sra.mLifecycleHandler.getRequestController());
            SavedSearches.getInstance().remove((FormSearchCriteria) sra.mSearch.getSearchCriteria());
            ViewUtil.makeIconToast(sra,
                    R.string.successful_unsave_search_toast,
                    R.drawable.icon_confirmation_messages).show();
        } finally {
            RequestController.endControl();
        }

        sra.toolbar.updateSaveItemsOnAction(true);
    }

    void clearAllRecentlyViewed() {
        sra.toolbar.updateSaveItemsOnAction(false);

        sra.mRecentListingsStore.removeAll();

        // The criteria must be SearchByIdSearchCriteria, or the cast throws. The ids are taken
        // from the current results before clearSearchResults empties them, so these steps cannot
        // be swapped.
        SearchByIdSearchCriteria sc = (SearchByIdSearchCriteria) sra.mSearch.getSearchCriteria();
        for (ListingSummary summary : sra.getSearchResults()) {
            sc.remove(summary.getIdItem());
        }

        sra.clearSearchResults();

        ViewUtil.makeIconToast(sra,
                R.string.successful_clear_all_recently_viewed_toast,
                R.drawable.icon_confirmation_messages).show();

        sra.toolbar.updateSaveItemsOnAction(true);
    }

    void doSaveSearch() {
        sra.toolbar.updateSaveItemsOnAction(false);

        try {
            RequestController.beginControl(sra.mLifecycleHandler.getRequestController());
            SavedSearches.getInstance().store((FormSearchCriteria) sra.mSearch.getSearchCriteria(),
                    new SavedSearches.ActionListener() {
                        public void onSuccess() {
                            onResult(null);
                        }

                        public void onFailure(ApiResponse failureObject) {
                            onResult(failureObject);
                        }

                        // Both listener outcomes come here; a null failureObject means success.
                        // ToastResponseCallbacks supplies the success toast, and andThenCall adds
                        // the handlers that follow.
                        private void onResult(ApiResponse failureObject) {
                            ResponseCallbacks callbacks = new ToastResponseCallbacks(_this().sra,
                                    R.string.successful_save_search_toast)
                                    .andThenCall(new ResponseCallbacks() {
                                        @Override
                                        public void onSuccess(ApiResponse responseObject) throws Exception {
                                            // After a successful save, the activity refreshes its
                                            // views with false as the argument.
                                            _this().sra.updateViewsAfterResults(false);
                                        }

                                        @Override
                                        public void onFailure(ApiResponse responseObject) {
                                            // Failures are checked in order: a duplicate saved
                                            // search, then too many saved searches, then any other
                                            // error. Each gets its own modal alert.
                                            if (SavedSearches.isDuplicateSavedItemContentResponse(responseObject)) {
                                                Dialogs.showModalAlert(_this().sra, R.string.error,
                                                        R.string.duplicate_save_search_toast, new EmptyOnClickListener());
                                            } else if (SavedSearches.isMaxQuantityExceededResponse(responseObject)) {
                                                Dialogs.showModalAlert(_this().sra, R.string.error,
                                                        R.string.max_save_search_toast, new EmptyOnClickListener());
                                            } else {
                                                Dialogs.showModalAlert(_this().sra, R.string.error,
                                                        R.string.failed_save_search_toast, new EmptyOnClickListener());
                                            }
                                        }

                                        @Override
                                        public void onComplete() {
                                            // This is the only place where a save enables the
                                            // toolbar's save items again, so it must run on every
                                            // outcome.
                                            _this().sra.toolbar.updateSaveItemsOnAction(true);
                                        }
                                    });

                            // Any exception from onSuccess is swallowed so that the onComplete
                            // call below still runs and the save items are not left disabled.
                            if (failureObject == null) {
                                try {
                                    callbacks.onSuccess(null);
                                } catch (Exception ignore) {
                                }
                            } else {
                                callbacks.onFailure(failureObject);
                            }
                            callbacks.onComplete();
                        }
                    });
        } finally {
            RequestController.endControl();
        }
    }
}
