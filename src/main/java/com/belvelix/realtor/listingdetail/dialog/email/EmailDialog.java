/*
 * Shows a form for emailing a listing to up to four recipients, sends it through EmailService and
 * records an analytics event when the send succeeds. setListing must be called before the dialog
 * is shown, because onCreate reads the listing's address and web URL for the default message.
 * setPrefilledEmail must also come before onCreate to have any effect. Four RecipientViewHolder
 * rows, the sender field and the message field share one SendButtonEnabler, so any edit re-runs
 * updateSendButton. Clicking send reads the static recipientType, issues the request, notifies the
 * send listener and dismisses the dialog without waiting for the response.
 */
package com.belvelix.realtor.listingdetail.dialog.email;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.javalib.utils.Lists;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.EventType;
import com.belvelix.realtor_core.network.tracking.enums.LeadType;
import com.belvelix.realtor.R;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtor.command.ToastResponseCallbacks;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.service.EmailService;
import com.belvelix.realtor.tracking.edw.EdwHelpers;
import com.belvelix.realtor.tracking.edw.TrackingUtil;
import com.belvelix.realtor.tracking.events.TrackingEvent;
import com.belvelix.realtor.util.DialogLifecycleHandler;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.EmptyOnClickListener;
import com.belvelix.realtor.util.RealtorActivity;
import com.belvelix.realtor.account.StubTextWatcher;
import com.belvelix.realtor.view.CustomToolbar;

import java.util.Arrays;
import java.util.List;

public class EmailDialog extends Dialog
{
    /////////////////////////////////////////////////////////////////////////////
    // Public Interfaces
    /////////////////////////////////////////////////////////////////////////////

    public interface OnSendEmailListener
    {
        /**
         * Receives the non-blank recipient addresses in row order. It is called as soon as the
         * request is issued, not from the success or failure callbacks.
         */
        void onEmailSent(List<String> recipients);
    }

    /////////////////////////////////////////////////////////////////////////////
    // Fields
    /////////////////////////////////////////////////////////////////////////////

    CurrentUserStore userStore;

    // views
    EditText senderEmailField;
    EditText messageField;

    /**
     * Must be set before onCreate; it supplies the default message text and every field of the
     * success tracking event.
     */
    RealtyEntityDetail listing;
    OnSendEmailListener sendListener;
    TrackingEvent.Label label;

    /**
     * Static, so it is shared by every instance. EmailDialogHandler sets it before showing. Each
     * send captures the value it holds when the send button is clicked.
     */
    static EmailRecipient recipientType = EmailRecipient.UNKNOWN;

    private RealtorActivity activity;
    /**
     * Told about dialog create and stop, and handed to the toolbar in onCreate.
     */
    private DialogLifecycleHandler lifecycleHandler = new DialogLifecycleHandler(this);

    // Recipient views
    RecipientViewHolder firstRecipientHolder;
    RecipientViewHolder secondRecipientHolder;
    RecipientViewHolder thirdRecipientHolder;
    RecipientViewHolder fourthRecipientHolder;
    /**
     * Copied into the first recipient row in onCreate, but only if it parses as an email address.
     */
    private String prefilledEmail;
    private View sendButton;

    /////////////////////////////////////////////////////////////////////////////
    // Inner Classes
    /////////////////////////////////////////////////////////////////////////////

    private class AddRecipientClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            // Reveals the next hidden row in order, second to fourth, and focuses it. When the
            // fourth appears, the add row is removed, capping recipients at four. A click with all
            // rows shown does nothing.
            if (secondRecipientHolder.isHidden())
            {
                secondRecipientHolder.show();
                secondRecipientHolder.requestTextFocus();
            }
            else if (thirdRecipientHolder.isHidden())
            {
                thirdRecipientHolder.show();
                thirdRecipientHolder.requestTextFocus();
            }
            else if (fourthRecipientHolder.isHidden())
            {
                fourthRecipientHolder.show();
                fourthRecipientHolder.requestTextFocus();
                findViewById(R.id.addRecipientLayout).setVisibility(View.GONE);
            }
        }
    }

    private class SendEmailClickListener implements View.OnClickListener
    {
        /**
         * Skips blank entries, so a shown but empty row adds nothing to the list.
         */
        private void addRecipient(
                List<String> recipients, RecipientViewHolder holder)
        {
            String email = holder.getText();

            if (!Strings.isBlank(email))
            {
                recipients.add(email);
            }
        }

        public void onClick(View v)
        {
            List<String> recipients = Lists.newEmptyList();
            addRecipient(recipients, firstRecipientHolder);
            addRecipient(recipients, secondRecipientHolder);
            addRecipient(recipients, thirdRecipientHolder);
            addRecipient(recipients, fourthRecipientHolder);
            // Each newline gains an HTML break before it, e.g. "Hi\nThere" becomes
            // "Hi<br>\nThere"; this converted text is both sent and tracked.
            final String message = messageField.getText().toString()
                    .replace("\n", "<br>\n");
            final String senderEmail = senderEmailField.getText()
                    .toString();
            // Captured at click time so a later share that changes the static field cannot alter
            // the tracking for this send.
            final EmailRecipient recipient = recipientType;

            ResponseCallbacks<ApiResponse> callbacks = new ResponseCallbacks<ApiResponse>()
            {
                @Override
                public void onSuccess(ApiResponse response)
                        throws Exception
                {
                    // The sender address is stored only on success; later dialogs pre-fill the
                    // sender field from it through userStore.getEmail().
                    CurrentUserStore.getInstance().setEmail(senderEmail);

                    StringBuilder emailRecipients = new StringBuilder();
                    int size = recipients.size();

                    for (int i = 0; i < size; i++)
                    {
                        if (i > 0)
                        {
                            emailRecipients.append(',');
                        }

                        emailRecipients.append(recipients.get(i));
                    }

                    AnalyticEventBuilder event = new AnalyticEventBuilder()
                            .setPageName(TrackingUtil.getPageNameFromItem(listing.getPageType()))
                            .setAction(recipient == EmailRecipient.FRIEND
                                    ? Action.EMAIL_FRIEND
                                    : Action.EMAIL_AGENT)
                            .setLinkElement(recipient.linkElement)
                            .setPatternId(recipient.patternId)
                            .setAdType(TrackingUtil.getAdTypeFromFlags(listing.isEnhanced(), listing.isCoBroke()))
                            .setLeadType(LeadType.EMAIL)
                            .setEmailSender(senderEmail)
                            .setEmailRecipient(emailRecipients.toString())
                            .setEdwListingId(EdwHelpers.toListingId(listing))
                            .setEmailBody(message)
                            .setEventType(EventType.CLICK);

                    if (Strings.isNotBlank(listing.getTurboCampaignId()))
                    {
                        event.setTurboCampaignId(listing.getTurboCampaignId());
                    }

                    // An advertiser id of 0 is treated as absent and left off the event.
                    if (listing.getAdvertiser() != null
                            && listing.getAdvertiser().advertiserId != 0)
                    {
                        event.setAdvertiserId(listing.getAdvertiser().advertiserId);
                    }

                    event.send();
                }

                @Override
                public void onFailure(ApiResponse response)
                {
                    Dialogs.showAlert(getContext(), R.string.email_send_failed_title,
                            R.string.email_sent_failure_message,
                            new EmptyOnClickListener());
                }
            };

            ResponseCallbacks responseCallbacks = new ToastResponseCallbacks(getContext(), R.string.email_sent_success).wrap(callbacks);

            EmailService.getInstance().sendEmail(listing, senderEmail, message, recipients, responseCallbacks);

            // The listener is not tied to the callbacks above, so it is notified whether the send
            // later succeeds or fails.
            if (sendListener != null)
            {
                sendListener.onEmailSent(recipients);
            }
            dismiss();
        }
    }

    /**
     * One instance is shared by every text field, so each edit re-evaluates whether sending is
     * allowed.
     */
    private class SendButtonEnabler extends StubTextWatcher
    {
        public void afterTextChanged(Editable s)
        {
            updateSendButton();
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    // Public Methods
    /////////////////////////////////////////////////////////////////////////////

    public EmailDialog(RealtorActivity activity)
    {
        super(activity, R.style.SaveNoteDialogStyle);
        this.userStore = CurrentUserStore.getInstance();
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        lifecycleHandler.onDialogCreate();
        setContentView(R.layout.email_dialog);

        SendButtonEnabler sendButtonEnabler = new SendButtonEnabler();
        firstRecipientHolder = new RecipientViewHolder(
                findViewById(R.id.emailRecipientLayout1), sendButtonEnabler);
        secondRecipientHolder = new RecipientViewHolder(
                findViewById(R.id.emailRecipientLayout2), sendButtonEnabler);
        thirdRecipientHolder = new RecipientViewHolder(
                findViewById(R.id.emailRecipientLayout3), sendButtonEnabler);
        fourthRecipientHolder = new RecipientViewHolder(
                findViewById(R.id.emailRecipientLayout4), sendButtonEnabler);

        // Only the first recipient row starts visible; AddRecipientClickListener reveals the
        // others one per click.
        firstRecipientHolder.show();
        secondRecipientHolder.hide();
        thirdRecipientHolder.hide();
        fourthRecipientHolder.hide();

        // get our view fields
        Button addButton = (Button) findViewById(R.id.addButton);
        addButton.setOnClickListener(new AddRecipientClickListener());

        senderEmailField = (EditText)findViewById(R.id.senderEmailEditText);
        senderEmailField.setText(userStore.getEmail());

        messageField = (EditText)findViewById(R.id.emailMessageEditText);
        // Dereferences listing, so a dialog shown without setListing throws a NullPointerException
        // here.
        String defaultMessageFormat = getContext().getResources().getString(R.string.Check_out_this_home, listing.getAddress(), listing.getWebUrl());

        // prepare the default message
        messageField.setText(defaultMessageFormat);

        // button click listeners
        sendButton = findViewById(R.id.sendEmailButton);
        sendButton.setOnClickListener(new SendEmailClickListener());

        // These watchers are attached after the default texts were set, so filling the sender and
        // message did not trigger updateSendButton.
        senderEmailField.addTextChangedListener(sendButtonEnabler);
        messageField.addTextChangedListener(sendButtonEnabler);

        // Ignored unless the value is a valid email address, so a non-address value leaves the row
        // empty.
        firstRecipientHolder.setText(prefilledEmail);

        CustomToolbar customToolbar = (CustomToolbar) findViewById(R.id.toolbar);
        customToolbar.setTitle(R.string.email_heading);
        customToolbar.setDialogLifecycleHandler(lifecycleHandler);

        // Needed because the default sender and message were set before their watchers existed, so
        // the button state must be computed once by hand.
        updateSendButton();
        focusFirstEmptyField();
    }

    public void setListing(RealtyEntityDetail detail)
    {
        this.listing = detail;
    }

    public void setSendListener(OnSendEmailListener listener)
    {
        this.sendListener = listener;
    }

    public void setPrefilledEmail(String prefilledEmail)
    {
        this.prefilledEmail = prefilledEmail;
    }

    void updateSendButton()
    {
        // Enable the send button if at least one recipient has an email address
        // AND all defined email addresses have the correct syntax AND the
        // sender email address has the correct syntax AND the message is not
        // empty.

        final List<RecipientViewHolder> viewHolders =
                Arrays.asList(
                        firstRecipientHolder,
                        secondRecipientHolder,
                        thirdRecipientHolder,
                        fourthRecipientHolder);

        boolean hasRecipients = false;
        boolean invalidRecipient = false;

        for (final RecipientViewHolder viewHolder: viewHolders)
        {
            if ( ! viewHolder.hasText())
            {
                continue;
            }

            if ( ! viewHolder.isValidEmail())
            {
                invalidRecipient = true;
                break;
            }

            hasRecipients = true;
        }

        final boolean senderEmailAddressFilledIn =
                Strings.isEmailAddress(
                        senderEmailField.getText().toString());

        // Only a non-empty message is required; whitespace alone counts as filled in.
        final boolean messageFilledIn = (messageField.length() > 0);

        final boolean buttonShouldBeEnabled =
                hasRecipients
                && !invalidRecipient
                && senderEmailAddressFilledIn
                && messageFilledIn;

        sendButton.setEnabled(buttonShouldBeEnabled);
    }

    public void setLabel(TrackingEvent.Label label)
    {
        this.label = label;
    }

    /////////////////////////////////////////////////////////////////////////////
    // Private Methods
    /////////////////////////////////////////////////////////////////////////////

    private void focusFirstEmptyField()
    {
        final List<RecipientViewHolder> viewHolders =
                Arrays.asList(
                        firstRecipientHolder,
                        secondRecipientHolder,
                        thirdRecipientHolder,
                        fourthRecipientHolder);

        // One valid, non-empty recipient anywhere is enough to move focus past the recipient rows.
        // If only invalid addresses are present, focus still goes to the first row.
        boolean hasValidRecipientEmailAddress = false;

        for (final RecipientViewHolder viewHolder: viewHolders)
        {
            if (viewHolder.hasText() && viewHolder.isValidEmail())
            {
                hasValidRecipientEmailAddress = true;
                break;
            }
        }

        // No valid recipient; place focus in first recipient email address.
        if ( ! hasValidRecipientEmailAddress)
        {
            firstRecipientHolder.requestTextFocus();
        }

        // Recipient but no sender email address; place focus in sender email.
        else if (senderEmailField.getText().length() == 0)
        {
            senderEmailField.requestFocus();

            // Place cursor at head of sender email text edit
            senderEmailField.setSelection(0);
        }

        // Otherwise place focus in message field.
        else
        {
            messageField.requestFocus();

            // Place cursor at end of message text
            final Editable messageText = messageField.getText();
            messageField.setSelection(messageText.length());
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    // RecipientViewHolder Class
    /////////////////////////////////////////////////////////////////////////////

    @Override
    public void onStop()
    {
        super.onStop();
        // Pairs with onDialogCreate in onCreate.
        lifecycleHandler.onDialogStop();
    }

    /**
     * Wraps one recipient row: the row view controls visibility, and its recipientEmailEditText
     * holds the address. The shared watcher is attached once in the constructor.
     */
    private static class RecipientViewHolder
    {
        private View view;
        private EditText editText;

        public RecipientViewHolder(View view, TextWatcher watcher)
        {
            this.view = view;
            editText = (EditText)this.view
                    .findViewById(R.id.recipientEmailEditText);

            // configure the view object
            editText.addTextChangedListener(watcher);
        }

        public void show()
        {
            view.setVisibility(View.VISIBLE);
        }

        public void hide()
        {
            view.setVisibility(View.GONE);
        }

        public void requestTextFocus()
        {
            editText.requestFocus();
        }

        public boolean isHidden()
        {
            // Only GONE counts as hidden; hide() sets exactly that state.
            return (view.getVisibility() == View.GONE);
        }

        public String getText()
        {
            return editText.getText().toString();
        }

        public void setText(String text)
        {
            // Blank or malformed values leave the field unchanged rather than clearing it.
            if (!Strings.isBlank(text) && Strings.isEmailAddress(text))
            {
                editText.setText(text);
            }
        }

        public boolean isValidEmail()
        {
            return Strings.isEmailAddress(
                    editText.getText().toString());
        }

        public boolean hasText()
        {
            // Counts any characters, so a space-only entry counts as text and then fails
            // isValidEmail, disabling send.
            return (editText.length() > 0);
        }
    }
}
