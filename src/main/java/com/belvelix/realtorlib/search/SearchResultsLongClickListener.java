/*
 * Shows a popup of quick actions when a search result in the list is long-pressed. Depending on
 * the listing it offers details, save or unsave and send, plus any item the activity's strategy
 * adds. An expired listing gets only an unsave item, and only when it is saved. The open popup is
 * kept in mQuickAction so item handlers can dismiss it, and the field is cleared on dismiss and on
 * a configuration change. Saving and unsaving run inside the activity's request controller, and
 * saving while signed out opens a sign-in dialog and tries again.
 */
package com.belvelix.realtorlib.search;

import android.content.res.Configuration;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.account.SavedListings;
import com.belvelix.realtorlib.account.SignInDialog;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.connect.Connection;
import com.belvelix.realtorlib.listing.EmailDialog;
import com.belvelix.realtorlib.listing.ListingDetailActivity;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.service.SavedListingsService;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.tracking.EdwPatternId;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.realtorlib.util.SavedListingsActionListener;
import com.belvelix.realtorlib.util.UnsaveListingsActionListener;
import com.belvelix.realtorlib.view.QuickAction;

class SearchResultsLongClickListener implements AdapterView.OnItemLongClickListener {
    SearchResultsActivity mSra;
    /**
     * Popup currently shown or null; set on each long press and cleared by its dismiss listener.
     */
    QuickAction mQuickAction;
    Connection mConnection;

    SearchResultsLongClickListener(SearchResultsActivity sra) {
        this.mSra = sra;
        this.mConnection = Connection.getInstance();
    }

    /**
     * Lets the anonymous handlers reach this listener's fields; they read mQuickAction at click
     * time, so they act on the popup current then.
     */
    SearchResultsLongClickListener thisListener() {
        return this;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // True only when a popup is shown, so the long press is consumed; otherwise normal
        // handling continues.
        boolean actionSet = false;

        // The item is taken from searchListingsView, not the parent argument; a null item shows
        // nothing and returns false.
        final ListingSummary summary = (ListingSummary) mSra.searchListingsView.getItemAtPosition(position);

        if (summary != null) {
            mQuickAction = new QuickAction(view);

            mQuickAction.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    thisListener().mQuickAction = null;
                }
            });


            // Expired and unsaved gives no popup and returns false; expired and saved gives a
            // popup holding only the unsave item.
            if (summary.isExpired()) {
                if (!mSra.mSavedListings.isSavedListing(summary.getIdItem())) {
                    // Expired and not saved: nothing to offer
                    mQuickAction = null;
                }
                else {
                    addUnsaveListingItem(summary, mQuickAction);
                    mQuickAction.show();
                    actionSet = true;
                }
            }
            else {
                QuickAction.Item item = new QuickAction.Item();
                item.setTitle(mSra.getString(R.string.details));
                item.setIcon(mSra.getResources().getDrawable(R.drawable.ic_details));
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        thisListener().mQuickAction.dismiss();
                        SearchResultsActivity sra = thisListener().mSra;
                        // Progress is shown before the detail screen starts, and the adapter is
                        // refreshed afterwards.
                        sra.showLoadingProgress();
                        sra.startActivity(ListingDetailActivity.intentFor(sra.getSearch(), summary));
                        sra.mListingsAdapter.notifyDataSetChanged();
                    }
                });
                mQuickAction.addItem(item);

                // Save is offered only for unsaved, savable listings; a saved listing gets unsave
                // only when a user is signed in.
                if (!mSra.mSavedListings.isSavedListing(summary.getIdItem())) {
                    if (summary.isSavable()) {
                        item = new QuickAction.Item();
                        item.setTitle(mSra.getString(R.string.save));
                        item.setIcon(mSra.getResources().getDrawable(R.drawable.ic_save));
                        item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                thisListener().mQuickAction.dismiss();
                                // The tracking event is sent before the save is tried, so it is
                                // counted even if the user then cancels sign-in.
                                sendSaveListingEDWEvent(summary);
                                saveListing(summary);
                            }
                        });
                        mQuickAction.addItem(item);
                    }
                }
                else if (CurrentUserStore.getInstance().isSignedIn()) {
                    addUnsaveListingItem(summary, mQuickAction);
                }

                // Send is offered only when the connection is neither an agent nor a connected
                // client.
                if (! mConnection.isAgent() && ! mConnection.isConnectedClient()) {
                    item = new QuickAction.Item();
                    item.setTitle(mSra.getString(R.string.send));
                    item.setIcon(mSra.getResources().getDrawable(R.drawable.ic_send));
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            thisListener().mQuickAction.dismiss();
                            EmailDialog.showSendListingChooser(thisListener().mSra, summary);
                        }
                    });
                    mQuickAction.addItem(item);
                }

                // The strategy may append its own item before the popup is shown.
                mSra.strategy.addQuickActionItem(mQuickAction, summary);

                mQuickAction.show();
                actionSet = true;
            }
        }
        return actionSet;
    }

    /**
     * Builds the listing id and ad type key-value string, with the ad type taken from the showcase
     * flag and the other three flags false, and sends it as a normal-priority click event for the
     * listing detail page.
     */
    static void sendSaveListingEDWEvent(ListingSummary summary) {
        String s = Edw.genListingIdKV(summary)
          + Edw.genKV(Edw.Parameter.AD_TYPE, Edw.AdType.getAdType(summary.isShowcase(), false, false, false));

        String eventString = Edw.makeEdwEvent(Edw.PageName.LDP, Edw.Action.SAVE_LISTING, Edw.LinkElement.SAVE_LISTING, EdwPatternId.SAVE_LISTING, s);
        Edw.getInstance().clickEvent(eventString, Edw.EventPriority.NORMAL);
    }

    /**
     * An open popup is dismissed and dropped on a configuration change instead of being moved.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (mQuickAction != null) {
            mQuickAction.dismiss();
            mQuickAction = null;
        }
    }

    /**
     * Takes the popup explicitly, so the click dismisses the popup the item was added to. The
     * remove runs between beginControl and endControl, and endControl runs even if remove throws.
     */
    private void addUnsaveListingItem(final ListingSummary summary, final QuickAction quickAction) {
        final SearchResultsActivity sra = mSra;
        QuickAction.Item item = new QuickAction.Item();
        item.setTitle(mSra.getString(R.string.unsave));
        item.setIcon(mSra.getResources().getDrawable(R.drawable.ic_unsave));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quickAction.dismiss();
                try {
                    RequestController.beginControl(sra.mLifecycleHandler.getRequestController());
                    sra.mSavedListings.remove(
                      summary.getIdItem(), new UnsaveListingsActionListener(sra) {
                        @Override
                        public void onSuccess() {

                            // Only strategies that ask for it drop the entry from the results, and
                            // this happens before the base success handling.
                            if (sra.strategy.removeEntryOnUnsaveListing()) {
                                SearchResultsMultiSelect.PendingDelete.removeIdListingSummaryFromResult(summary, sra);                         }
                            super.onSuccess();
                        }
                    });

                }
                finally {
                    RequestController.endControl();
                }
            }
        });
        quickAction.addItem(item);
    }

    /**
     * When signed in, stores the listing and redraws the rows on success; a listing with a zero id
     * shows an error dialog instead. When signed out, shows sign-in and calls itself again after
     * sign-in finishes, while a cancel drops the save.
     */
    void saveListing(final ListingSummary listing) {
        if (CurrentUserStore.getInstance().isSignedIn()) {
            try {
                RequestController.beginControl(mSra.mLifecycleHandler.getRequestController());
                mSra.mSavedListings.store(listing.getIdItem(), new SavedListingsService.SrsResource(),
                  new SavedListingsActionListener(mSra) {
                      @Override
                      public void onSuccess() {
                          super.onSuccess();
                          thisListener().mSra.mListingsAdapter.notifyDataSetChanged();
                      }
                  });
            }
            catch (SavedListings.ZeroIdException e) {
                Dialogs.showModalAlert(thisListener().mSra,
                  R.string.error,
                  R.string.lisitng_cannot_be_saved,
                  new EmptyOnClickListener());
            }
            finally {
                // Runs whether store succeeds or throws, so the controller scope opened above is
                // always closed.
                RequestController.endControl();
            }

        }
        else {
            SignInDialog signInDialog = new SignInDialog(mSra);
            signInDialog.setOnSignInFinishedListener(new SignInDialog.OnSignInFinishedListener() {
                @Override
                public void onSignInFinished() {
                    saveListing(listing);
                }

                @Override
                public void onSignInCancelled() {
                    // Intentionally left blank.
                }
            });
            Dialogs.registerDialog(signInDialog);
            signInDialog.show();
        }
    }

}
