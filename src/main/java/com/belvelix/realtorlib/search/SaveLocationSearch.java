/*
 * Saves the location tab's current form as a saved search, asking the user to sign in first when
 * needed. go() either saves at once or opens a sign-in dialog whose finish handler saves only if
 * sign-in took effect. The save first disables the tab's save control and builds criteria from the
 * form. It then reverse-geocodes them, sets the radius and stores them through the dialog's
 * saved-searches store under the dialog lifecycle's request controller. The store outcome is fed
 * through one callback chain that either records the save on the tab or re-enables saving and
 * shows an alert.
 */
package com.belvelix.realtorlib.search;

import android.content.Context;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.account.SignInDialog;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.command.ToastResponseCallbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;

import java.util.Date;

class SaveLocationSearch extends SearchDialogLocationHelper {

    SaveLocationSearch(SearchDialogLocationTab locationTab) {
        super(locationTab);
    }

    void go() {
        if (getDialog().currentUserStore.isSignedIn()) {
            saveThisSearch();
        } else {
            // tried to save when not signed in
            SignInDialog signInDialog = new SignInDialog(getDialog().getContext());
            // Sign-in state is checked again because finishing the dialog does not by itself prove
            // the user is signed in; cancelling does nothing, so the save is dropped.
            signInDialog.setOnSignInFinishedListener(new SignInDialog.OnSignInFinishedListener() {
                public void onSignInFinished() {
                    if (getDialog().currentUserStore.isSignedIn()) {
                        saveThisSearch();
                    }
                }

                public void onSignInCancelled() {
                }
            });
            Dialogs.registerDialog(signInDialog);
            signInDialog.show();
        }
    }

    void saveThisSearch() {
        // Saving stays disabled after a success or a duplicate-content failure, and is re-enabled
        // only on a max-quantity failure or any other failure, so an already saved search cannot
        // be submitted again.
        getTab().setSaveEnabled(false);
        final FormSearchCriteria searchCriteria = createSearchCriteriaFromForm();
        applyReverseGeocodeIfNeeded(searchCriteria, new ReverseGeocodeListener(getTab()) {
            public void onSuccess(final FormSearchCriteria responseObject) {
                // The radius is applied to the object returned by geocoding, which is the object
                // that gets stored, not necessarily the one built above.
                responseObject.setRadius(getTab().mRadiusView.getCriteriaValue().intValue());
                try {
                    final Context context = getDialog().getContext();
                    // Begin and end bracket the store call with the dialog lifecycle's request
                    // controller; the finally block makes endControl run even if store throws.
                    RequestController.beginControl(getDialog().lifecycleHandler.getRequestController());
                    getDialog().savedSearches.store(responseObject, new SavedSearches.ActionListener() {
                        public void onSuccess() {
                            onReturn(null);
                        }

                        public void onFailure(ApiResponse failureObject) {
                            onReturn(failureObject);
                        }

                        // Both listener outcomes go through this one path: a null failureObject
                        // means success, and anything else is passed to the chain as a failure.
                        private void onReturn(ApiResponse failureObject) {
                            ResponseCallbacks callbacks =
                                    new ToastResponseCallbacks(context, R.string.successful_save_search_toast)
                                            .andThenCall(new ResponseCallbacks() {
                                                public void onSuccess(ApiResponse responseObject) {
                                                    // The criteria recorded on the tab are rebuilt from
                                                    // the form and stamped with the current time, rather
                                                    // than being the geocoded object that was stored.
                                                    FormSearchCriteria previousSearchCriteria = createSearchCriteriaFromForm();
                                                    previousSearchCriteria.setSaveDate(new Date());
                                                    getTab().mPreviousSearchCriteria = previousSearchCriteria;
                                                }
                                                public void onFailure(ApiResponse failureObject) {
                                                    // Duplicate content is handled like a success for
                                                    // the tab's state, since the criteria are recorded
                                                    // and saving stays disabled, but the user still sees
                                                    // an error alert.
                                                    if (SavedSearches.isDuplicateSavedItemContentResponse(failureObject)) {
                                                        FormSearchCriteria previousSearchCriteria = createSearchCriteriaFromForm();
                                                        previousSearchCriteria.setSaveDate(new Date());
                                                        getTab().mPreviousSearchCriteria = previousSearchCriteria;
                                                        Dialogs.showModalAlert(context, R.string.error,
                                                            R.string.duplicate_save_search_toast, new EmptyOnClickListener());
                                                    } else if (SavedSearches.isMaxQuantityExceededResponse(failureObject)) {
                                                        getTab().setSaveEnabled(true);
                                                        Dialogs.showModalAlert(context, R.string.error,
                                                            R.string.max_save_search_toast, new EmptyOnClickListener());
                                                    } else {
                                                        getTab().setSaveEnabled(true);
                                                        Dialogs.showModalAlert(context, R.string.error,
                                                            R.string.failed_save_search_toast, new EmptyOnClickListener());
                                                    }
                                                }
                                            });
                            // Exceptions thrown by the success chain are swallowed so that
                            // onComplete below still runs. onComplete is called on both the
                            // success and the failure path.
                            if (failureObject == null) {
                                try {
                                    callbacks.onSuccess(null);
                                } catch (Exception e) {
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
        });
    }
}
