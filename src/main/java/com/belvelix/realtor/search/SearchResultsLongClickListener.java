/*
 * Shows a quick-action popup when a search result row is long-pressed, with actions chosen from
 * the listing's state. onItemLongClick looks up the ListingSummary, builds the popup and keeps it
 * in the quickAction field, so item handlers, the dismiss listener and onConfigurationChanged all
 * act on the same popup. An expired listing gets only an unsave item, and only when it is saved. A
 * live listing gets details, save or unsave, and send, and then the activity's strategy is handed
 * the popup. Saving goes through saveListing, which first sends a signed-out user through a
 * sign-in dialog; unsaving posts a removal whose outcome UnsaveListingsResponseCallbacks reports.
 */
package com.belvelix.realtor.search;

import android.content.res.Configuration;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.belvelix.realtor.R;
import com.belvelix.realtor.account.SignInDialog;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtor.inject.RobustProvider;
import com.belvelix.realtor.listing.EmailDialog;
import com.belvelix.realtor.listing.ListingDetailActivity;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.tracking.ListingClickTrackingEvent;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.EmptyOnClickListener;
import com.belvelix.realtor.util.SavedListingsResponseCallbacks;
import com.belvelix.realtor.util.ViewUtil;
import com.belvelix.realtor.view.QuickAction;

class SearchResultsLongClickListener implements AdapterView.OnItemLongClickListener {
    private SearchResultsActivity sra;
    /**
     * The popup currently on screen, or null once it is dismissed, dropped unshown or cleared on a
     * configuration change.
     */
    private QuickAction quickAction;

    SearchResultsLongClickListener(SearchResultsActivity sra) {
        this.sra = sra;
    }

    /**
     * Returns true to consume the long press when a popup is shown, and false when the position
     * has no ListingSummary or an expired listing is not saved, so the list's normal long-press
     * handling goes on.
     */
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        final ListingSummary summary = (ListingSummary) sra.searchListingsView.getItemAtPosition(position);
        boolean shouldDisplay = (summary != null);

        if (shouldDisplay) {
            quickAction = new QuickAction(view);
            // Clearing the field on dismiss stops onConfigurationChanged from dismissing a popup
            // that is already gone.
            quickAction.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public void onDismiss() {
                    quickAction = null;
                }
            });

            // Expired listings offer nothing but unsaving, so an expired listing that is not saved
            // gets no popup at all and the method returns false.
            if (summary.isExpired()) {
                if (sra.savedListings.isSavedListing(summary.getListingId())) {
                    addUnsaveListingItem(summary, quickAction);
                    quickAction.show();
                } else {
                    shouldDisplay = false;
                    quickAction = null;
                }
            } else {
                QuickAction.Item details = new QuickAction.Item();
                details.setTitle(sra.getString(R.string.details));
                details.setIcon(sra.getResources().getDrawable(R.drawable.ic_details));
                // Opening details first records the view (viewed date, recent listings store,
                // click tracking) and then starts the detail activity; notifyDataSetChanged
                // afterward makes the list rebind its rows now that the summary's viewed date has
                // changed.
                details.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        quickAction.dismiss();
                        summary.updateViewedDate();
                        sra.recentListingsStore.store(summary.getListingId());
                        sra.analyticTracker.track(new ListingClickTrackingEvent(summary.getListingId()));
                        sra.startActivity(ListingDetailActivity.intentFor(sra.getSearch(), summary));
                        sra.listingsAdapter.notifyDataSetChanged();
                    }
                });
                quickAction.addItem(details);

                // Either save or unsave is offered, never both; unsave needs a signed-in user, so
                // a saved listing seen while signed out gets neither.
                if (!sra.savedListings.isSavedListing(summary.getListingId())) {
                    QuickAction.Item save = new QuickAction.Item();
                    save.setTitle(sra.getString(R.string.save));
                    save.setIcon(sra.getResources().getDrawable(R.drawable.ic_save));
                    save.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            quickAction.dismiss();
                            saveListing(summary.getListingId());
                        }
                    });
                    quickAction.addItem(save);
                } else {
                    if (sra.currentUserStore.isSignedIn()) {
                        addUnsaveListingItem(summary, quickAction);
                    }
                }

                QuickAction.Item send = new QuickAction.Item();
                send.setTitle(sra.getString(R.string.send));
                send.setIcon(sra.getResources().getDrawable(R.drawable.ic_send));
                send.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        quickAction.dismiss();
                        EmailDialog.sendListing(sra, summary);
                    }
                });
                quickAction.addItem(send);

                // The activity's strategy receives the popup and the summary after the standard
                // items are added and before the popup is shown.
                sra.strategy.addQuickActionItem(quickAction, summary);

                quickAction.show();
            }

        }
        return shouldDisplay;
    }

    /**
     * The quickAction parameter shadows the field, so the handler dismisses the popup it was added
     * to; the strategy's removeEntryOnUnsaveListing decides whether a successful unsave also drops
     * the row from the results.
     */
    private void addUnsaveListingItem(final ListingSummary summary, final QuickAction quickAction) {
        QuickAction.Item unsave = new QuickAction.Item();
        unsave.setTitle(sra.getString(R.string.unsave));
        unsave.setIcon(sra.getResources().getDrawable(R.drawable.ic_unsave));
        unsave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                quickAction.dismiss();
                sra.savedListings.remove(summary.getListingId(), new UnsaveListingsResponseCallbacks(summary, sra.strategy.removeEntryOnUnsaveListing()));
            }
        });
        quickAction.addItem(unsave);
    }

    /**
     * Dismisses and forgets any open popup so that a popup anchored to a row from before the
     * change does not stay on screen.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (quickAction != null) {
            quickAction.dismiss();
            quickAction = null;
        }
    }

    /*
     * If user isn't signed and tries to "save" listing, show sign in dialog,
     * when user successfully signs in, save listing.
     */
    private void saveListing(final long listingId) {
        if (sra.currentUserStore.isSignedIn()) {
            // On a successful store the adapter is refreshed so the rows are rebound with the new
            // saved state.
            sra.savedListings.store(listingId, new SavedListingsResponseCallbacks(sra) {
                public void onSuccess(ApiResponse responseObject) throws Exception {
                    super.onSuccess(responseObject);
                    sra.listingsAdapter.notifyDataSetChanged();
                }
            });
        } else {
            // RobustProvider.get may return null, and then the click does nothing and the listing
            // stays unsaved.
            SignInDialog signInDialog = RobustProvider.get(sra.signInDialogProvider);
            if (signInDialog != null) {
                signInDialog.setOnSignInFinishedListener(new SignInDialog.OnSignInFinishedListener() {
                    public void onSignInFinished() {
                        // After sign-in finishes, the method calls itself again and takes the
                        // store branch if the user store now reports signed in; cancelling the
                        // dialog leaves the listing unsaved.
                        saveListing(listingId);
                    }

                    public void onSignInCancelled() {
                    }
                });

                signInDialog.show();
            }
        }
    }

    /**
     * Reports the result of removing a saved listing; the summary and the removal flag are fixed
     * when the unsave item is clicked.
     */
    class UnsaveListingsResponseCallbacks extends ResponseCallbacks {
        private ListingSummary summary;
        private boolean removeResultEntry;

        public UnsaveListingsResponseCallbacks(ListingSummary summary, boolean removeResultEntry) {
            this.summary = summary;
            this.removeResultEntry = removeResultEntry;
        }

        @Override
        public void onSuccess(ApiResponse responseObject) throws Exception {
            // The row is taken out of the shown results only when the strategy asked for it; the
            // confirmation toast shows either way.
            if(removeResultEntry) {
                SearchStrategyHelper.removeIdListingSummaryFromResult(summary, sra);
            }

            ViewUtil.makeIconToast(sra, R.string.successful_unsave_listing_toast, R.drawable.icon_confirmation_messages).show();
        }

        public void onFailure(ApiResponse apiResponse) {
            // A failed removal shows a modal error whose button does nothing beyond closing it.
            Dialogs.showModalAlert(sra, R.string.error, R.string.failed_delete_saved_listing_toast, new EmptyOnClickListener());
        }
    }
}
