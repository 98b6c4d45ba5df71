/*
 * Full-screen dialog that collects a name, email, phone, subject and comment and sends them as a
 * for-sale lead for one listing through the command ApiGateway. Callers must open it with the
 * three-argument show, which sets the listing, form and tracking state and prefills the contact
 * fields from CurrentUserStore. The plain show throws. onCreate inflates the layout, fills the
 * subject spinner and makes each subject choice rewrite the comment from a template. Tapping send
 * validates the input, saves the contact details, disables the button and re-enables it when the
 * request succeeds or fails.
 */
package com.belvelix.realtorlib.listing;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.DismissDialogResponseCallbacks;
import com.belvelix.realtorlib.command.ToastResponseCallbacks;
import com.belvelix.realtorlib.model.Advertiser;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.service.ForsaleLeadRequestBuilder;
import com.belvelix.realtorlib.service.LeadService;
import com.belvelix.realtorlib.tracking.EmailInquiryLeadTrackingEvent;
import com.belvelix.realtorlib.tracking.Lead;
import com.belvelix.realtorlib.util.DialogLifecycleHandler;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.realtorlib.util.ViewEnabler;
import com.belvelix.realtorlib.view.BasicActionBar;
import com.belvelix.realtorlib.view.LeadForm;
import com.belvelix.realtorlib.view.LeadFormValidator;

public class EmailBrokerDialog extends Dialog {

    Advertiser mBroker;
    Lead.Form mLeadForm;
    Lead.Page mLeadPage;
    EditText mEmailAddressEditText;
    EditText mCommentEditText;
    EditText mNameTextEditText;
    EditText mPhoneNumberEditText;
    Spinner mSubjectDropDown;
    /**
     * Shared command-type gateway that carries the lead request.
     */
    ApiGateway apiGateway = ApiGateway.getInstance(ApiGateway.Type.COMMAND);
    /**
     * Told of onCreate and onStop and handed to the action bar so the bar can act on this dialog.
     */
    DialogLifecycleHandler mLifecycleHandler = new DialogLifecycleHandler(this);
    private String[] mComments;
    private Context mParentContext;
    /**
     * Last template text written into the comment field; compared with the field at send time to
     * report whether the user edited it.
     */
    private String mOriginalCommentText;
    ListingDetail mListingDetail;
    /**
     * Events passed to show; the success callback loops over this array.
     */
    EmailInquiryLeadTrackingEvent[] mTrackOnSuccesses;

    public EmailBrokerDialog(Context context) {
        // Kept so getLeadFormPhone gets the context the dialog was built with.
        super(context, Dialogs.FULL_SCREEN);
        mParentContext = context;
    }

    public void show(EmailInquiryLeadTrackingEvent[] trackOnSuccesses, ListingDetail listingDetail, Lead.Form leadForm) {
        // super.show runs onCreate on the first show, so the EditText fields exist before they are
        // filled below.
        super.show();
        mTrackOnSuccesses = trackOnSuccesses;
        mListingDetail = listingDetail;
        mBroker = listingDetail.getBroker();
        updateFocus();
        mLeadForm = leadForm;
        mLeadPage = Lead.Page.LDP;
        mNameTextEditText.setText(CurrentUserStore.getInstance().getLeadFormName());
        mEmailAddressEditText.setText(CurrentUserStore.getInstance().getLeadFormEmail());
        mPhoneNumberEditText.setText(CurrentUserStore.getInstance().getLeadFormPhone(mParentContext));
        // A mandatory phone loses its "optional" hint; the same check later tells the validator
        // whether to require the phone.
        if(LeadForm.isPhoneNumberMandatory(mListingDetail)) {
            mPhoneNumberEditText.setHint(null);
        } else{
            mPhoneNumberEditText.setHint(R.string.optional);
        }
    }

    @Deprecated
    @Override
    public void show() {
        // The no-argument form would leave mListingDetail and the tracking events unset, so it is
        // blocked outright.
        throw new IllegalStateException("Call show(TrackingEvent) instead");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleHandler.onCreate();
        setContentView(R.layout.email_agent_or_broker_dialog);
        BasicActionBar actionBar = (BasicActionBar) findViewById(R.id.action_bar);
        actionBar.setTitle(R.string.request_more_details);
        actionBar.setDialogLifecycleHandler(mLifecycleHandler);

        mEmailAddressEditText = (EditText) findViewById(R.id.request_more_details_from_email_address_field);
        mCommentEditText = (EditText) findViewById(R.id.request_more_details_email_body_field);
        View sendButton = findViewById(R.id.request_more_details_send_email_button);
        mNameTextEditText = (EditText) findViewById(R.id.request_more_details_name_field);
        mPhoneNumberEditText = (EditText) findViewById(R.id.request_more_details_phone_number);
        // Comment templates whose indices must match the subject array, because the spinner
        // position indexes this array directly.
        mComments = getContext().getResources().getStringArray(R.array.lead_form_comment);
        mSubjectDropDown = (Spinner) findViewById(R.id.request_more_details_subject_spinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), R.array.lead_form_subject, android.R.layout
                .simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSubjectDropDown.setAdapter(adapter);
        mSubjectDropDown.setOnItemSelectedListener(new UpdateCommentField());

        // Send is enabled only while email, name and comment all hold text; the phone is not part
        // of this check and is checked only by the validator on click.
        ViewEnabler.enableWhenAllHaveText(sendButton, mEmailAddressEditText, mNameTextEditText, mCommentEditText);

        sendButton.setOnClickListener(new SendOnClickListener(sendButton));

        updateFocus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mLifecycleHandler.onStop();
    }

    void setCommentTextBasedOnSelectedSubject(int position) {
        // The template at the chosen position is formatted with the listing address and city and
        // saved as the baseline for edit detection. mListingDetail must already be set by show
        // when the spinner reports a selection.
        mOriginalCommentText = String.format(mComments[position], mListingDetail.getAddress(), mListingDetail.getCity());
        mCommentEditText.setText(mOriginalCommentText);
    }

    /**
     * Empty email gets focus with the cursor at the start; otherwise the comment gets focus with
     * the cursor after its last character.
     */
    private void updateFocus() {
        if (mEmailAddressEditText.getText().length() == 0) {
            mEmailAddressEditText.requestFocus();
            mEmailAddressEditText.setSelection(0);
        } else {
            mCommentEditText.requestFocus();
            Editable bodyText = mCommentEditText.getText();
            mCommentEditText.setSelection(bodyText.length());
        }
        // Keeps the soft keyboard from opening on its own.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private class SendOnClickListener implements View.OnClickListener {
        private final View sendButton;

        public SendOnClickListener(View sendButton) {
            this.sendButton = sendButton;
        }

        @Override
        public void onClick(View v) {
            String fromEmail = mEmailAddressEditText.getText().toString();
            String emailSubject = mSubjectDropDown.getSelectedItem().toString();
            String fullName = mNameTextEditText.getText().toString();
            String fromPhoneNumber = mPhoneNumberEditText.getText().toString();

            String toEmail;
            // With no agent on the listing the recipient address is sent as an empty string.
            if(mListingDetail.getAgent() == null) {
                toEmail = "";
            } else {
                toEmail = mListingDetail.getAgent().email;
            }

            boolean valid = new LeadFormValidator(getContext(), fromEmail, fromPhoneNumber).setPhoneNumberMandatory(LeadForm.isPhoneNumberMandatory(mListingDetail)).valid();
            if (valid) {
                String commentText = mCommentEditText.getText().toString();
                // If no subject was ever selected the baseline is null, so equals returns false
                // and the comment counts as changed.
                boolean commentChanged = !commentText.equals(mOriginalCommentText);

                LeadService.Submitter submitter = new LeadService.Submitter();
                submitter.fullName = fullName;
                submitter.email = fromEmail;
                submitter.phone = fromPhoneNumber;
                submitter.submitter_type = null;

                // Disabled while the request is in flight so repeated taps cannot send duplicate
                // leads; both callbacks enable it again.
                sendButton.setEnabled(false);
                // Contact details are stored before the request, so they are prefilled next time
                // even if sending fails.
                CurrentUserStore.getInstance().updateLeadFormInfo(submitter.fullName, submitter.email, submitter.phone);
                ForsaleLeadRequestBuilder requestBuilder = new ForsaleLeadRequestBuilder(submitter, mListingDetail, emailSubject, commentText, commentChanged, toEmail, "showcase_broker_email_lead", null, null);
                apiGateway.makeRequest(requestBuilder, new ResponseCallbacks() {
                    @Override
                    public void onSuccess(ApiResponse responseObject) throws Exception {
                        // On success the dialog shows a toast, dismisses itself and then runs the
                        // tracking callback, in that order.
                        new ToastResponseCallbacks(EmailBrokerDialog.this.getContext(), R.string.email_was_sent).onSuccess(responseObject);
                        new DismissDialogResponseCallbacks(EmailBrokerDialog.this).onSuccess(responseObject);
                        new SendTrackingEventOnSuccess().onSuccess(responseObject);
                        sendButton.setEnabled(true);
                    }

                    @Override
                    public void onFailure(ApiResponse responseObject) {
                        ApiResponse.UiMessage uiErrorMsg = responseObject.getUiErrorMessage();
                        // A message supplied by the server is shown when present; otherwise a
                        // generic "not sent" alert appears.
                        if (uiErrorMsg != null) {
                            Dialogs.showModalAlert(EmailBrokerDialog.this.getContext(), uiErrorMsg.messageTitle, uiErrorMsg.description, new EmptyOnClickListener());
                        } else {
                            Dialogs.showModalAlert(EmailBrokerDialog.this.getContext(), R.string.error, R.string.email_was_not_sent, new EmptyOnClickListener());
                        }
                        sendButton.setEnabled(true);
                    }
                });
            }
        }

    }

    private class SendTrackingEventOnSuccess extends ResponseCallbacks {

        @Override
        public void onSuccess(ApiResponse responseObject) throws Exception {
            // resetLeadGuid runs once for each entry of the array given to show.
            for (EmailInquiryLeadTrackingEvent event : mTrackOnSuccesses) {
                mListingDetail.resetLeadGuid();
            }
        }
    }

    private class UpdateCommentField implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // Each subject change replaces the comment text, including any text the user typed.
            setCommentTextBasedOnSelectedSubject(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }
}
