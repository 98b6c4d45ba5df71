/*
 * Shows a full-screen form that emails a set of listing summaries, with one shared message, to
 * clients picked from a ClientBrowserDialog. The caller must pass the listings to init before the
 * dialog is shown, because onCreate reads their count for the header label. Tapping the add row
 * opens the browser; its selection is merged into recipients and shown as removable rows in
 * layoutForRecipients, and noOfRecipients is reset to recipients.size() after each add or remove.
 * Send turns every listing into a Content.Listing and hands them, the member id and the recipients
 * to ContentService. The dialog closes only when that call succeeds.
 */
package com.belvelix.realtorlib.connect;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.search.ListingSummary;
import com.belvelix.realtorlib.util.ActivityLifecycleHandler;
import com.belvelix.realtorlib.util.DialogLifecycleHandler;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.realtorlib.util.RealtorActivity;
import com.belvelix.realtorlib.view.BasicActionBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Email Dialog for Listings Suggestion
 *
 */

public class SuggestListingEmailDialog extends Dialog {

    /**
     * Supplies the request controller used while sending, is driven from onCreate and onStop, and
     * is also handed to the action bar.
     */
    DialogLifecycleHandler lifecycleHandler;
    Button cancel, send;
    TextView numberOfListings, toClient;
    RelativeLayout addRecipientLayout;
    RelativeLayout recipient;
    /**
     * Clients chosen so far, in selection order; new picks are filtered with contains, so equality
     * of Group entries decides what counts as the same client.
     */
    List<Group.Base> recipients;
    EditText suggestListingMessageEditText;
    Set<ListingSummary> listings;
    public RealtorActivity realtorActivity;
    ImageView removeRecipient;
    LinearLayout layoutForRecipients;
    /**
     * Copy of recipients.size(), refreshed after every merge and removal; it gates both the add
     * limit and the send button.
     */
    int noOfRecipients = 0;
    /**
     * Rebuilt from listings on each send attempt, so a retry after a failure sends a fresh list
     * carrying the current message text.
     */
    List<Content.Base> suggestListings = null;

    public SuggestListingEmailDialog(Context context) {
        super(context, Dialogs.FULL_SCREEN);
        lifecycleHandler = new DialogLifecycleHandler(this);
        // Captures whichever activity is visible at construction time; it is not refreshed later.
        realtorActivity = ActivityLifecycleHandler.getVisibleActivity();
    }

    /**
     * Must run before show(), because onCreate calls listings.size() and would fail on a null set.
     */
    public void init(Set<ListingSummary> listings) {
        this.listings = listings;
    }

    /**
     * Lets the anonymous listeners below reach this dialog's fields and methods.
     */
    SuggestListingEmailDialog _this() {
        return this;
    }

    /**
     * Receives true both when cancel is tapped and when the listings are shared successfully.
     */
    public interface OnCancelDoneClickListener {
        void onCancelDoneClick(boolean type);
    }

    OnCancelDoneClickListener onCancelClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.suggest_listing_email);
        lifecycleHandler.onCreate();

        final BasicActionBar actionBar = (BasicActionBar) findViewById(R.id.action_bar);
        actionBar.setTitle(R.string.action_bar_suggest_listings);
        actionBar.setDialogLifecycleHandler(lifecycleHandler);

        toClient = (TextView) findViewById(R.id.suggest_listing_recipient_name);
        numberOfListings = (TextView) findViewById(R.id.listings_being_suggested_label);
        // The label is the count followed by a singular or plural string: one listing selects
        // listing_being_suggested, while three select listings_being_suggested and give "3" plus
        // that text, with no separator added between them.
        int sizeListings = listings.size();
        int id = sizeListings > 1 ? R.string.listings_being_suggested
                : R.string.listing_being_suggested;
        numberOfListings.setText(String.valueOf(sizeListings)
                + getContext().getResources().getString(id));
        suggestListingMessageEditText = (EditText) findViewById(R.id.suggest_listing_message_content);
        addRecipientLayout = (RelativeLayout) findViewById(R.id.layout_add_recipient);
        layoutForRecipients = (LinearLayout) findViewById(R.id.layout_for_recipients);
        cancel = (Button) findViewById(R.id.negative_button);
        send = (Button) findViewById(R.id.positive_button);
        recipients = new ArrayList<Group.Base>();

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is called without a null check here, so
                // setOnCancelDoneClickListener must have been called before cancel can be tapped.
                onCancelClickListener.onCancelDoneClick(true);
                SuggestListingEmailDialog.this.dismiss();
            }
        });

        addRecipientLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The limit is checked only before opening the browser, not against the size of
                // the selection: with 4 recipients, choosing 3 new clients leaves 7.
                if (_this().noOfRecipients < 5) {
                    final ClientBrowserDialog clientBrowser = new ClientBrowserDialog(getContext(),
                            true);
                    clientBrowser.setOnClientSelectCompleteListener(new ClientBrowserDialog.OnClientSelectCompleteListener() {

                        @Override
                        public void returnSelectedClients(Set<Group.Info> firstClients) {
                            Iterator<Group.Info> clientIt = firstClients.iterator();
                            while (clientIt.hasNext()) {
                                Group.Info client = clientIt.next();
                                // Clients already present are skipped, so reopening the browser
                                // and picking the same client adds no second row.
                                if (!_this().recipients.contains(client)) {
                                    _this().recipients.add(client);
                                    addRecipients(client);
                                }
                            }
                            _this().noOfRecipients = _this().recipients.size();
                        }
                    });
                    Dialogs.registerDialog(clientBrowser);
                    clientBrowser.show();

                } else
                    Toast.makeText(getContext(), "Cannot add more recipients", Toast.LENGTH_LONG)
                            .show();
            }
        });

        View.OnClickListener scheduleClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending is refused until at least one recipient is present; the toast asks the
                // user to add one.
                if (_this().noOfRecipients > 0)
                    sendSuggestedListings();
                else
                    Toast.makeText(getContext(),
                            getContext().getText(R.string.error_please_add_recipient),
                            Toast.LENGTH_SHORT).show();
            }
        };
        send.setOnClickListener(scheduleClickListener);

        send.setEnabled(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleHandler.onStop();
    }

    void sendSuggestedListings() {
        final ProgressDialog dialog;
        // Cancelable, so back closes the spinner; each callback below also dismisses it.
        dialog = ProgressDialog.show(getContext(), "",
                getContext().getResources().getString(R.string.suggesting_please_wait));
        dialog.setCancelable(true);
        Content.Listing listing;
        suggestListings = new ArrayList<Content.Base>();
        // One Content.Listing per summary, copying the address and location fields; every listing
        // carries the same message text, read now from the edit box.
        for (ListingSummary listingSummary : listings) {
            listing = new Content.Listing();
            listing.setMasterListingId(listingSummary.getMasterListingId());
            listing.setMasterPropertyRecordId(listingSummary.getMasterPropertyRecordId());
            listing.setCity(listingSummary.getCity());
            listing.setLatLong(listingSummary.getLatLong());
            listing.setPostalCode(listingSummary.getPostalCode());
            listing.setStateCode(listingSummary.getStateCode());
            listing.setStreetAddress(listingSummary.getAddress());
            listing.setMessage(suggestListingMessageEditText.getText().toString());
            suggestListings.add(listing);
        }

        try {
            // Brackets the shareContent call with the controller from this dialog's
            // lifecycleHandler; the finally block makes endControl run even if shareContent
            // throws.
            RequestController.beginControl(lifecycleHandler.getRequestController());
            ContentService.getInstance().shareContent(suggestListings,
                    Connection.getInstance().getMemberId(), recipients,
                    new Callbacks<List<Content.Base>, ApiResponse>() {
                        @Override
                        public void onSuccess(List<Content.Base> returnValue) throws Exception {
                            super.onSuccess(returnValue);
                            // On success the spinner closes, the listener (null-checked on this
                            // path) is told with true, and the whole dialog is dismissed.
                            dialog.dismiss();
                            if (null != _this().onCancelClickListener)
                                _this().onCancelClickListener.onCancelDoneClick(true);
                            SuggestListingEmailDialog.this.dismiss();
                        }

                        @Override
                        public void onFailure(ApiResponse errorResponse) {
                            super.onFailure(errorResponse);
                            // On failure the dialog stays open with its recipients and message, so
                            // the user can tap send again after the alert.
                            dialog.dismiss();
                            Dialogs.showModalAlert(SuggestListingEmailDialog.this.getContext(), R.string.error,
                                    R.string.suggesting_fail, new EmptyOnClickListener());
                        }
                    });
        } finally {
            RequestController.endControl();
        }
    }

    /**
     * Builds one recipient row from the add_recipients layout and stores the recipient in the
     * delete icon's tag, which is how removeRecipients later finds both the list entry and the
     * row.
     */
    void addRecipients(Group.Base recipient) {
        RelativeLayout addRecipients;
        final ImageView removeRecipient;
        TextView clientName;
        addRecipients = (RelativeLayout) getLayoutInflater().inflate(R.layout.add_recipients, null);
        addRecipients.setVisibility(View.VISIBLE);
        ImageView addEmailImage = (ImageView) addRecipients
                .findViewById(R.id.suggest_listing_add_email_image);
        addEmailImage.setVisibility(View.GONE);
        removeRecipient = (ImageView) addRecipients.findViewById(R.id.suggest_listing_delete_recepient);
        removeRecipient.setVisibility(View.VISIBLE);
        removeRecipient.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
              removeRecipients(v);
           }
        }
         );
        removeRecipient.setTag(recipient);
        clientName = (TextView) addRecipients.findViewById(R.id.suggest_listing_recipient_name);
        clientName.setText(recipient.getName());
        // Index 0 puts the newest recipient at the top of the list.
        layoutForRecipients.addView(addRecipients, 0);
        // Once any recipient is shown, the To label is hidden; INVISIBLE keeps its space so the
        // add row does not shift.
        if (((RelativeLayout) this.findViewById(R.id.layout_add_recipient)).findViewById(
                R.id.suggest_listing_to_label).getVisibility() == View.VISIBLE)
            ((RelativeLayout) this.findViewById(R.id.layout_add_recipient)).findViewById(
                    R.id.suggest_listing_to_label).setVisibility(View.INVISIBLE);
        layoutForRecipients.invalidate();
    }

    void removeRecipients(View v) {
        // Reads the recipient that addRecipients stored in the icon's tag; removal relies on Group
        // equality, as contains does when adding.
        Group.Base recipient = (Group.Base) v.getTag();
        this.recipients.remove(recipient);
        this.noOfRecipients = this.recipients.size();
        // Restores the To label only when the last recipient is gone, reversing the hiding done in
        // addRecipients.
        if (this.noOfRecipients == 0)
            ((RelativeLayout) this.findViewById(R.id.layout_add_recipient)).findViewById(
                    R.id.suggest_listing_to_label).setVisibility(View.VISIBLE);
        // The icon's parent is taken to be the inflated row that was added to layoutForRecipients,
        // so the icon must stay a direct child of that row's root.
        this.layoutForRecipients.removeView((View) v.getParent());
    }

    /**
     * The success callback also uses this listener, and only that path checks it for null.
     */
    public void setOnCancelDoneClickListener(OnCancelDoneClickListener onCancelCancelDoneListener) {
        onCancelClickListener = onCancelCancelDoneListener;
    }
}
