/*
 * Lets the user email a listing to up to four addresses, and offers a chooser for the ways a
 * listing can be shared. The static chooser lists the stored agent and friend addresses plus
 * texting and social options. An email choice goes through EmailDialogHandler, which sets the
 * static recipient kind and shows this dialog. onCreate gives the four recipient rows, the from
 * field and the body one text watcher, which re-checks the send button after each edit. Sending
 * collects the non-blank recipients, posts the URL-encoded body through the command gateway,
 * notifies the send listener and dismisses; a successful response records the sender address and a
 * tracking event.
 */
package com.belvelix.realtorlib.listing;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.SendEmailRequestBuilder;
import com.belvelix.realtorlib.command.ToastResponseCallbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.search.ListingSummary;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.tracking.TrackingEvent;
import com.belvelix.realtorlib.util.AndroidAppInfo;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.realtorlib.util.Formatters;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.Phones;
import com.belvelix.realtorlib.util.RealtorActivity;
import com.belvelix.realtorlib.util.SocialMediaUtil;
import com.belvelix.realtorlib.util.SocialMediaUtilForListing;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtor.account.StubTextWatcher;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * setListing must be called before the dialog is first shown, because onCreate reads the listing's
 * address and city to fill the body template; a default first recipient must likewise be set
 * before then to take effect.
 */
public class EmailDialog extends Dialog {
    /**
     * Called once per send click with the non-blank recipient addresses in row order, just before
     * the dialog dismisses.
     */
    public static interface OnSendEmailListener {
        public void onSendEmail(List<String> toAddresses);
    }

    /**
     * Wraps one recipient row: its container view, whose visibility marks whether the row is
     * shown, and its address field, which gets the shared watcher so every edit re-checks the send
     * button.
     */
    private static class RecipientViewHolder {
        private View recipientView;
        private EditText toField;

        public RecipientViewHolder(View view, TextWatcher textChangedListener) {
            recipientView = view;
            toField = (EditText)recipientView.findViewById(R.id.email_to_field);
            toField.addTextChangedListener(textChangedListener);
        }

        public void show() {
            recipientView.setVisibility(View.VISIBLE);
        }

        public void hide() {
            recipientView.setVisibility(View.GONE);
        }

        public void requestFocus() {
            toField.requestFocus();
        }

        public boolean isHidden() {
            return (recipientView.getVisibility() == View.GONE);
        }

        public String getAddress() {
            return toField.getText().toString();
        }

        public void setAddress(String address) {

            // Ignores blank values and anything isEmailAddress rejects, leaving the field as it
            // was.
            if (!Strings.isEmptyOrWhiteSpace(address) &&
                    Strings.isEmailAddress(address))
                toField.setText(address);
        }

        public boolean hasValidAddress() {
            return Strings.isEmailAddress(toField.getText().toString());
        }

        public boolean hasContent() {
            // Counts any character, whitespace included; refreshSendButtonEnabled uses this to
            // pick which rows must hold a valid address, so empty rows are skipped rather than
            // treated as invalid.
            return toField.length() > 0;
        }
    }

    private class AddRecipientClickListener implements View.OnClickListener {
        public AddRecipientClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Reveals the first hidden row among rows two to four and focuses it; showing the
            // fourth also hides the add-recipient control, which caps the dialog at four
            // recipients.
            if (mRecipient2ViewHolder.isHidden()) {
                mRecipient2ViewHolder.show();
                mRecipient2ViewHolder.requestFocus();
            }
            else if (mRecipient3ViewHolder.isHidden()) {
                mRecipient3ViewHolder.show();
                mRecipient3ViewHolder.requestFocus();
            }
            else if (mRecipient4ViewHolder.isHidden()) {
                mRecipient4ViewHolder.show();
                mRecipient4ViewHolder.requestFocus();
                findViewById(R.id.add_email_recipient_wrapper).setVisibility(View.GONE);
            }
        }

    }

    /**
     * Attached to all six fields (four recipients, sender and body), so typing in any of them
     * recomputes whether sending is allowed.
     */
    private class SendButtonEnabler extends StubTextWatcher {
        public SendButtonEnabler() {
        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshSendButtonEnabled();
        }
    }

    /**
     * Sends the email to all entered recipients.
     */
    private class SendEmailClickListener implements View.OnClickListener {
        public SendEmailClickListener() {
        }

        @Override
        public void onClick(View v) {
            List<String> toAddresses = CollectionUtil.newArrayList();

            addAddressIfExists(toAddresses, mRecipient1ViewHolder);
            addAddressIfExists(toAddresses, mRecipient2ViewHolder);
            addAddressIfExists(toAddresses, mRecipient3ViewHolder);
            addAddressIfExists(toAddresses, mRecipient4ViewHolder);

            // Each newline becomes an HTML break followed by the newline, so "Hi\nBye" becomes
            // "Hi<br>\nBye" before URL encoding; this unencoded form is what the tracking event
            // records.
            String bodyTextNonUrlEncoded = mBodyView.getText().toString().replace("\n", "<br>\n");
            String bodyText;
            try {
                bodyText = URLEncoder.encode(bodyTextNonUrlEncoded, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                // Without UTF-8 the body is sent empty.
                bodyText = "";
            }

            // The callback below uses these copies rather than reading the from field or the
            // static mRecipient when it runs.
            final String fromEmailAddress = mFromView.getText().toString();
            final Recipient recipient = mRecipient;
            SendEmailRequestBuilder builder = new SendEmailRequestBuilder(mListing, fromEmailAddress, bodyText, toAddresses);

            // The request is only started here; the listener call and dismiss further down run
            // without waiting for its outcome.
            mApiGateway.makeRequest(builder,
                    new ToastResponseCallbacks(getContext(), R.string.email_was_sent)
                    .andThenCall(new ResponseCallbacks() {
                
                @Override
                public void onSuccess(ApiResponse responseObject) throws Exception {
                    // Use the store instance current at send time rather than the one captured when the dialog was opened.
                    CurrentUserStore currentUserStore = CurrentUserStore.getInstance();
                    currentUserStore.updateLeadFormEmail(fromEmailAddress);
                    StringBuilder emailRecipients = new StringBuilder();

                    for (int i = 0, emailAddressesLength = toAddresses.size(); i < emailAddressesLength; i++)
                    {
                        if (i > 0)
                        {
                            emailRecipients.append(',');
                        }

                        String emailAddress = (String) toAddresses.get(i);
                        emailRecipients.append(emailAddress);
                    }

                    // Concatenates key-value fragments for the listing id, ad type, lead type
                    // EMAIL, sender, recipient list and the body before URL encoding.
                    String base = Edw.genListingIdKV(mListing) + Edw.genKV(
                            Edw.Parameter.AD_TYPE,
                            Edw.AdType.getAdType(mListing.isShowcase(),
                                    mListing.isCobrokered(), false, false)) + Edw.genKV(
                            Edw.Parameter.LEAD_TYPE, Edw.LeadType.EMAIL) + Edw.genKV(
                            Edw.Parameter.EMAIL_SENDER, fromEmailAddress) + Edw.genKV(
                            Edw.Parameter.EMAIL_RECIPIENT, emailRecipients.toString()) + Edw.genKV(
                            Edw.Parameter.EMAIL_BODY, bodyTextNonUrlEncoded);
                    // FRIEND maps to the send-to-friend action; every other kind, AGENT and
                    // UNKNOWN included, is logged as emailing the agent.
                    Edw.Action action = recipient == Recipient.FRIEND ? Edw.Action.SEND_TO_FRIEND
                            : Edw.Action.EMAIL_AGENT;
                    String eventString = Edw.makeEdwEvent(
                            Edw.PageName.getLDPPageNameByListing(mListing), action,
                            recipient.edwLinkElement, recipient.edwSubmitPatternId, base);
                    Edw.getInstance().clickEvent(eventString, Edw.EventPriority.NORMAL);
                }

                @Override
                public void onFailure(ApiResponse responseObject) {
                    // Failure shows a modal error alert and leaves the stored lead form email and
                    // tracking untouched.
                    Dialogs.showModalAlert(getContext(), R.string.error, R.string.email_was_not_sent, new EmptyOnClickListener());
                }
            }));

            // The listener receives the same list the request was built from.
            if (mOnSendEmailListener != null) {
                mOnSendEmailListener.onSendEmail(toAddresses);
            }

            dismiss();

        }

        private void addAddressIfExists(List<String> toAddresses, RecipientViewHolder recipientViewHolder) {
            String address = recipientViewHolder.getAddress();
            if (!Strings.isEmptyOrWhiteSpace(address)) {
                toAddresses.add(address);
            }
        }
    }

    /**
     * Captured when the dialog object is built; used to prefill the sender field and returned by
     * getCurrentUserStore.
     */
    CurrentUserStore mCurrentUserStore = CurrentUserStore.getInstance();

    OnSendEmailListener mOnSendEmailListener;
    ListingDetail mListing;
    private Button mAddRecipientButton;
    RecipientViewHolder mRecipient1ViewHolder;
    RecipientViewHolder mRecipient2ViewHolder;
    RecipientViewHolder mRecipient3ViewHolder;
    RecipientViewHolder mRecipient4ViewHolder;
    EditText mFromView, mBodyView;
    private View mSendButton;
    ApiGateway mApiGateway = ApiGateway.getInstance(ApiGateway.Type.COMMAND);
    /**
     * This field is static, so every EmailDialog shares it. EmailDialogHandler assigns it before
     * each show, and each send captures the value it holds when the send button is clicked.
     */
    static Recipient mRecipient = Recipient.UNKNOWN;
    /**
     * Set through setDefaultRecipient1Address and applied to the first row during onCreate.
     */
    private String mDefaultRecipient1Address;
    TrackingEvent.Label mSuccessTrackingLabel;

    public EmailDialog(Context context) {
        super(context, Dialogs.FULL_SCREEN);
    }

    /** Called when the dialog is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.email_dialog);

        SendButtonEnabler sendButtonEnabler = new SendButtonEnabler();

        // //////////
        // Build the recipients
        // //////////
        mRecipient1ViewHolder = new RecipientViewHolder(findViewById(R.id.email_recipient_1), sendButtonEnabler);
        mRecipient2ViewHolder = new RecipientViewHolder(findViewById(R.id.email_recipient_2), sendButtonEnabler);
        mRecipient3ViewHolder = new RecipientViewHolder(findViewById(R.id.email_recipient_3), sendButtonEnabler);
        mRecipient4ViewHolder = new RecipientViewHolder(findViewById(R.id.email_recipient_4), sendButtonEnabler);
        // Only the first row starts visible; AddRecipientClickListener reveals the others one at a
        // time.
        mRecipient1ViewHolder.show();
        mRecipient2ViewHolder.hide();
        mRecipient3ViewHolder.hide();
        mRecipient4ViewHolder.hide();

        mAddRecipientButton = (Button)findViewById(R.id.add_email_recipient);
        mAddRecipientButton.setOnClickListener(new AddRecipientClickListener());
        mFromView = (EditText)findViewById(R.id.email_from_field);
        // Prefills the sender with the store's lead form email, which each successful send
        // updates.
        mFromView.setText(mCurrentUserStore.getLeadFormEmail());
        mBodyView = (EditText)findViewById(R.id.email_body_field);

        // Throws if setListing was not called first, since the template is filled from the
        // listing's address and city.
        String bodyTemplate = getContext().getResources().getString(R.string.email_body_template, mListing.getAddress(), mListing.getCity());
        mBodyView.setText(bodyTemplate);

        mSendButton = findViewById(R.id.send_email_button);
        mSendButton.setOnClickListener(new SendEmailClickListener());

        // wire the to text for changes so we can enable send button if necessary
        mFromView.addTextChangedListener(sendButtonEnabler);
        mBodyView.addTextChangedListener(sendButtonEnabler);
        // The row's watcher is already attached, so a default that is accepted here also triggers
        // a send button refresh.
        mRecipient1ViewHolder.setAddress(mDefaultRecipient1Address);

        // This explicit refresh covers the case where no text change fired, such as when no
        // default recipient was accepted.
        refreshSendButtonEnabled();
        // Runs last so focus reflects the prefilled recipient and sender.
        updateFocus();
    }

    public void setListing(ListingDetail listing) {
        mListing = listing;
    }

    public void setOnSendEmailListener(OnSendEmailListener onSendEmailListener) {
        mOnSendEmailListener = onSendEmailListener;
    }

    public void setDefaultRecipient1Address(String address) {
        mDefaultRecipient1Address = address;
    }

    public ListingDetail getListingDetail() {
        return mListing;
    }

    public CurrentUserStore getCurrentUserStore() {
        return mCurrentUserStore;
    }

    /**
     * Applies the same transformation as the send path: newlines become "<br>\n" and the result is
     * URL-encoded; if UTF-8 encoding fails it returns an empty string.
     */
    public String getMessage() {
        String message = mBodyView.getText().toString();

        String encodedMessage = "";
        try {
            String modifiedMessage = message.replace("\n", "<br>\n");
            encodedMessage = URLEncoder.encode(modifiedMessage, "UTF-8");

        }
        catch (final UnsupportedEncodingException e) {
        }

        return encodedMessage;
    }

    void refreshSendButtonEnabled() {
        boolean atLeastOneValidRecipient = false;
        boolean atLeastOneInvalidRecipient = false;
        for (RecipientViewHolder recipientViewHolder :
                Arrays.asList(mRecipient1ViewHolder, mRecipient2ViewHolder, mRecipient3ViewHolder, mRecipient4ViewHolder)) {
            if (recipientViewHolder.hasContent()) {
                if (recipientViewHolder.hasValidAddress()) {
                    atLeastOneValidRecipient = true;
                } else {
                    atLeastOneInvalidRecipient = true;
                    // One invalid row settles the result, so the scan can stop.
                    break;
                }
            }
        }
        boolean sendButtonEnabled = atLeastOneValidRecipient &&
            !atLeastOneInvalidRecipient &&
            Strings.isEmailAddress(mFromView.getText().toString()) &&
            mBodyView.length() > 0;
        mSendButton.setEnabled(sendButtonEnabled);
    }

    public void setSuccessTrackingLabel(TrackingEvent.Label label) {
        mSuccessTrackingLabel = label;
    }

    /**
     * Focus goes to the first recipient if no row holds a valid address, otherwise to an empty
     * sender field with the cursor at its start, otherwise to the body with the cursor at its end.
     */
    private void updateFocus()
    {
        boolean atLeastOneValidRecipientExists = false;
        for (RecipientViewHolder recipientViewHolder :
                Arrays.asList(mRecipient1ViewHolder, mRecipient2ViewHolder, mRecipient3ViewHolder, mRecipient4ViewHolder)) {
            if (recipientViewHolder.hasContent() &&
                    recipientViewHolder.hasValidAddress()) {
                    atLeastOneValidRecipientExists = true;
                    break;
            }
        }

        if (!atLeastOneValidRecipientExists) {
            mRecipient1ViewHolder.requestFocus();
        }
        else if (mFromView.getText().length() == 0)
        {
            mFromView.requestFocus();
            mFromView.setSelection(0);
        }
        else
        {
            mBodyView.requestFocus();
            Editable text = mBodyView.getText();
            mBodyView.setSelection(text.length());
        }
    }

    /**
     * Chooser opened from a listing; tracking uses the page name derived from that listing.
     */
    public static void showSendListingChooser(final RealtorActivity realtorActivity, ListingDetail listingDetail,
                                              final EmailDialogHandler.RequestOrigin requestOrigin) {
        EmailDialogHandler emailDialogHandler = new EmailDialogHandler(realtorActivity, listingDetail, requestOrigin);
        showChooser(realtorActivity, emailDialogHandler,
                Edw.PageName.getLDPPageNameByListing(listingDetail));
    }

    /**
     * Chooser opened by a long tap on a search result; the handler starts from the summary and
     * tracking uses the search results list page.
     */
    public static void showSendListingChooser(final RealtorActivity realtorActivity, ListingSummary listingSummary) {
        EmailDialogHandler emailDialogHandler = new EmailDialogHandler(realtorActivity, listingSummary,
                EmailDialogHandler.RequestOrigin.SEARCH_RESULTS_LONG_TAP);

        showChooser(realtorActivity, emailDialogHandler, Edw.PageName.SRP_LIST);
    }

    /**
     * Builds the items in a fixed order: the agent slot, up to two stored friend addresses, the
     * email-friend label, then texting, Facebook, Twitter and Google+ when each is available.
     * Optional indexes start at -1, which no tapped position can equal, so absent options never
     * match.
     */
    private static void showChooser(final RealtorActivity realtorActivity, final EmailDialogHandler emailDialogHandler,
                                    final Edw.PageName edwPageName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(realtorActivity.getActivity());
        builder.setTitle(R.string.share_listing_title);

        int wholeListIdx = 0;

        int textingIdx = -1;
        int faceBookIdx = -1;
        int twitterIdx = -1;
        int googlePlusIdx = -1;


        // Positions that hold a stored address, used on tap to read that address back from the
        // list.
        List<Integer> validEmailAddressList = new ArrayList<Integer>();   // indexes of valid email address
        ArrayList<String> listItems = new ArrayList<String>();
        Resources res = realtorActivity.getActivity().getResources();

        // The agent slot always occupies index 0: the stored address if there is one, otherwise a
        // label.
        String agentEmail = emailDialogHandler.mEmailStore.getAgentEmail();
        if (!Strings.isEmptyOrWhiteSpace(agentEmail)) {
            listItems.add(agentEmail);
            validEmailAddressList.add(wholeListIdx);
        } else {
            listItems.add(res.getString(R.string.email_my_agent));
        }

        int wholeEmailAgentInx = wholeListIdx;
        wholeListIdx++;

        String email1 = emailDialogHandler.mEmailStore.getFriend1Email();
        if (!Strings.isEmptyOrWhiteSpace(email1)) {
            listItems.add(email1);
            validEmailAddressList.add(wholeListIdx);
            wholeListIdx++;
        }
        String email2 = emailDialogHandler.mEmailStore.getFriend2Email();
        if (!Strings.isEmptyOrWhiteSpace(email2)) {
            listItems.add(email2);
            validEmailAddressList.add(wholeListIdx);
            wholeListIdx++;
        }
        // This label row is not in validEmailAddressList, so tapping it opens the friend dialog
        // without an address from the chooser.
        listItems.add(res.getString(R.string.email_friend));
        wholeListIdx++;


        // Example: with an agent address and one friend address stored and only texting available,
        // items are agent(0), friend(1), email-friend label(2), text(3), so textingIdx is 3 and
        // validEmailAddressList is [0, 1].
        if (AndroidAppInfo.isTextingAppAvailable()) {
            listItems.add(res.getString(R.string.send_as_text_message));
            textingIdx = wholeListIdx;
            wholeListIdx++;
        }
        if (SocialMediaUtil.isSendToFacebookActionable()) {
            listItems.add(res.getString(R.string.action_bar_share_facebook));
            faceBookIdx = wholeListIdx;
            wholeListIdx++;
        }
        if (SocialMediaUtil.isSendToTwitterActionable()) {
            listItems.add(res.getString(R.string.action_bar_share_twitter));
            twitterIdx = wholeListIdx;
            wholeListIdx++;
        }
        if (SocialMediaUtil.isSendToGooglePlusActionable()) {
            listItems.add(res.getString(R.string.action_bar_share_google_plus));
            // Google+ is the last optional item, so the counter needs no further increment.
            googlePlusIdx = wholeListIdx;
        }

        final CharSequence[] cs = listItems.toArray(new CharSequence[listItems.size()]);

        // Copied into finals so the click listener can capture them.
        final int idxTextMessage = textingIdx;
        final int idxFacebook = faceBookIdx;
        final int idxTwitter = twitterIdx;
        final int idxGooglePlus = googlePlusIdx;
        final int idxEmailAgent = wholeEmailAgentInx;


        builder.setItems(cs, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int item) {

                ListingDetail listingDetail = emailDialogHandler.getListingDetail();

                // Taps do nothing until the handler reports its detail initialised and non-null,
                // though the item list still closes the chooser.
                if (emailDialogHandler.isDetailInited()
                        && listingDetail != null) {

                    if (item == idxTextMessage) {
                        Phones.text(realtorActivity.getActivity(), Formatters.formatListingTextMessage(listingDetail));
                    }
                    else if (item == idxFacebook) {
                        SocialMediaUtilForListing.actionSendToFacebook(realtorActivity.getActivity(), listingDetail, edwPageName);
                    }
                    else if (item == idxTwitter) {
                        SocialMediaUtilForListing.actionSendToTwitter(realtorActivity.getActivity(), listingDetail, edwPageName);
                    }
                    else if (item == idxGooglePlus) {
                        SocialMediaUtilForListing.actionSendToGooglePlus(realtorActivity.getActivity(), listingDetail, edwPageName);
                    }
                    else {

                        // For a stored address, the text read back from the list adapter becomes
                        // the email dialog's default first recipient; label rows skip this.
                        if (validEmailAddressList.contains(item)) {
                            AlertDialog alertObject = (AlertDialog) dialog;
                            String sendToEmail = (String) alertObject.getListView().getAdapter().getItem(item);
                            if (!Strings.isEmptyOrWhiteSpace(sendToEmail)) {
                                emailDialogHandler.setDefaultEmailAddress(sendToEmail);
                            }
                        }

                        // Index 0 opens the agent dialog even when it shows a label; every other
                        // email item, stored friend addresses and the email-friend label, opens
                        // the friend dialog.
                        if (item == idxEmailAgent) {
                            emailDialogHandler.showToAgent();
                        }
                        else {
                            emailDialogHandler.showToFriend();
                        }
                    }
                }
            }
        });

        AlertDialog alert = builder.create();
        Dialogs.registerDialog(alert, "Send this Listing to Alert Dialog");
        alert.show();

    }
}
