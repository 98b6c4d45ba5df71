/*
 * Full-screen form that collects a user type, an issue type, an overall feeling and free text, and
 * sends them as feedback. Every list selection and every text edit runs FeedbackButtonEnabler,
 * which keeps the send button disabled until the form is complete; the feeling list first swaps
 * the comment hint. Pressing send disables the button and asks whether to attach device info. That
 * answer builds a Feedback and sends a FeedbackRequestBuilder request through the command gateway,
 * and the callbacks dismiss the dialog on success or show an error alert on failure. Satisfied
 * users may then see the store rating prompt.
 */
package com.belvelix.realtorlib.feedback;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.command.ToastResponseCallbacks;
import com.belvelix.realtorlib.location.LocationService;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.prefs.RecentListingsStore;
import com.belvelix.realtorlib.prefs.RecentSearches;
import com.belvelix.realtorlib.tracking.Omniture;
import com.belvelix.realtorlib.util.AndroidAppInfo;
import com.belvelix.realtorlib.util.AppInfo;
import com.belvelix.realtorlib.util.AsyncGeocoder;
import com.belvelix.realtorlib.util.DialogLifecycleHandler;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.realtorlib.util.OnSelectListener;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtor.account.StubTextWatcher;
import com.belvelix.realtorlib.view.AbstractButtonList;
import com.belvelix.realtorlib.view.BasicActionBar;

public class FeedbackDialog extends Dialog {

    /**
     * The feeling list's listener passes its Integer to this map as the key, so the five keys
     * match the five feeling rows added in the constructor and each yields the hint for the
     * comment box.
     */
    static final SparseIntArray buttonNameResIdToHintResId = new SparseIntArray();

    static {
        buttonNameResIdToHintResId.put(R.string.feedback_very_disappointed,
                        R.string.feedback_hint_very_disappointed);
        buttonNameResIdToHintResId.put(R.string.feedback_disappointed,
                        R.string.feedback_hint_disappointed);
        buttonNameResIdToHintResId.put(R.string.feedback_okay, R.string.feedback_hint_okay);
        buttonNameResIdToHintResId.put(R.string.feedback_satisfied,
                        R.string.feedback_hint_satisfied);
        buttonNameResIdToHintResId.put(R.string.feedback_very_satisfied,
                        R.string.feedback_hint_very_satisfied);
    }

    /**
     * Command-type gateway that carries the feedback request. The singletons below supply user,
     * app version, recent activity and location data for it.
     */
    ApiGateway apiGateway = ApiGateway.getInstance(ApiGateway.Type.COMMAND);

    private CurrentUserStore currentUserStore = CurrentUserStore.getInstance();

    private AppInfo appInfo = AndroidAppInfo.getInstance();

    private RecentSearches recentSearches = RecentSearches.getInstance();

    private RecentListingsStore recentListingStore = RecentListingsStore.getInstance();

    LocationService locationService = LocationService.getInstance();

    AsyncGeocoder asyncGeocoder = AsyncGeocoder.getInstance();

    /**
     * Supplies the request controller that each send runs under, and is handed to the action bar.
     */
    DialogLifecycleHandler lifecycleHandler = new DialogLifecycleHandler(this);

    EditText editText;

    FeedbackButtonEnabler onSelectListener;

    AbstractButtonList useAppBecauseRadioList;

    AbstractButtonList myIssueRadioList;

    AbstractButtonList myFeelingRadioList;

    Button sendButton;

    /**
     * True when the dialog was opened from the rating intercept flow. In that case sending never
     * chains into the store rating prompt.
     */
    boolean isFromRatingInterceptModal;

    public FeedbackDialog(Context context, boolean isFromRatingInterceptModal) {
        super(context, Dialogs.FULL_SCREEN);
        setContentView(R.layout.feedback_dialog);

        this.isFromRatingInterceptModal = isFromRatingInterceptModal;

        sendButton = (Button)findViewById(R.id.feedback_send_button);
        // Starts disabled because no list has a selection yet.
        sendButton.setEnabled(false);

        editText = (EditText)findViewById(R.id.feedback_edit_text);
        editText.requestLayout();
        // Text edits re-run the enabler so that typing a comment can unlock send for a
        // disappointed rating. The watcher reads onSelectListener only when it fires, after this
        // constructor has assigned it.
        editText.addTextChangedListener(new StubTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The argument is ignored because the enabler re-checks the whole form.
                onSelectListener.onSelect(0);
            }
        });

        onSelectListener = new FeedbackButtonEnabler();

        // select I/we are using the app because
        useAppBecauseRadioList = ((AbstractButtonList)findViewById(
                        R.id.using_this_app_because_radio_list))
                        .addListRow(R.string.feedback_home_buyer)
                        .addListRow(R.string.feedback_home_seller)
                        .addListRow(R.string.feedback_real_estate_agent)
                        .addListRow(R.string.feedback_real_estate_broker)
                        .addListRow(R.string.feedback_other);
        // A selection in any of the three lists re-checks the form.
        useAppBecauseRadioList.setOnSelectListener(onSelectListener);

        // select this issue relates to
        myIssueRadioList = ((AbstractButtonList)findViewById(R.id.my_issue_relates_radio_list))
                        .addListRow(R.string.feedback_app_features)
                        .addListRow(R.string.feedback_search_options)
                        .addListRow(R.string.feedback_listing_information)
                        .addListRow(R.string.feedback_location)
                        .addListRow(R.string.feedback_praise)
                        .addListRow(R.string.feedback_none_of_these);
        myIssueRadioList.setOnSelectListener(onSelectListener);

        // select overall feeling
        myFeelingRadioList = ((AbstractButtonList)findViewById(R.id.overall_feel_radio_list))
                        .addListRow(R.string.feedback_very_satisfied,
                                        R.drawable.emoticon_very_satisfied)
                        .addListRow(R.string.feedback_satisfied, R.drawable.emoticon_satisfied)
                        .addListRow(R.string.feedback_okay, R.drawable.emoticon_okay)
                        .addListRow(R.string.feedback_disappointed,
                                        R.drawable.emoticon_disappointed)
                        .addListRow(R.string.feedback_very_disappointed,
                                        R.drawable.emoticon_very_disappointed);
        // The feeling list uses a wrapper that updates the hint and then runs the same enabler.
        myFeelingRadioList.setOnSelectListener(new SetHintTextAndEnableSendButton());

        sendButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // disable the button as soon as they click send
                // re-enabled when the request completes
                sendButton.setEnabled(false);

                // show the prompt for device info
                MetadataDialogListener listener = new MetadataDialogListener();
                // Yes and No share one listener, which tells them apart by the button index it
                // receives.
                Dialogs.showModalAlert(getContext(), R.string.feedback_dialog_title,
                                R.string.feedback_dialog_message, 0, R.string.yes, listener,
                                R.string.no, listener);
            }
        });

        BasicActionBar actionBar = (BasicActionBar)findViewById(R.id.action_bar);
        actionBar.setTitle(R.string.action_bar_feedback);
        actionBar.setDialogLifecycleHandler(lifecycleHandler);

    }

    // build and return the feedback object
    Feedback getFeedback(boolean includeMetadata) {
        // Reads the comment box and the first selected label of each list at call time, so it
        // captures the form as it stands when the user answers the metadata prompt. The user name
        // is always passed in, and Feedback blanks it for signed-out users.
        return new Feedback(includeMetadata,
                        ((TextView)findViewById(R.id.feedback_edit_text)).getText().toString(),
                        useAppBecauseRadioList.getFirstSelectedButtonName(),
                        myIssueRadioList.getFirstSelectedButtonName(),
                        myFeelingRadioList.getFirstSelectedButtonName(),
                        currentUserStore.getUserEmail(), currentUserStore.isSignedIn(),
                        appInfo.getAppVersionLong(), recentSearches, recentListingStore);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records a feedback screen view with tracking each time the dialog is created.
        Omniture.trackState(Omniture.AppStateName.FEEDBACK, null);
    }

    /**
     * The Yes button of the metadata prompt; any other button means no metadata is sent.
     */
    static final int METADATA_OPTION_BUTTON = DialogInterface.BUTTON_POSITIVE;

    /**
     * Responds to provide metadata dialog click.
     */
    private class MetadataDialogListener implements DialogInterface.OnClickListener {

        public void onClick(DialogInterface dialog, int which) {
            Context ctx = getContext();
            // Yes (BUTTON_POSITIVE) turns metadata on. No yields feedback without the device id,
            // login state, user name, location or recent history.
            Feedback feedback = getFeedback(which == METADATA_OPTION_BUTTON);
            try {

                // The request is made between beginControl and endControl on the dialog's request
                // controller. The finally block closes that scope even if makeRequest throws.
                RequestController.beginControl(lifecycleHandler.getRequestController());

                // The request carries the last location and geocoded address. Its response goes to
                // FeedbackResponseCallbacks and then to ToastResponseCallbacks with the "feedback
                // was sent" message.
                apiGateway.makeRequest(
                                // need last known location
                                new FeedbackRequestBuilder(
                                                locationService.getLastUpdatedLocation(),
                                                asyncGeocoder.getLastKnownAddress(), feedback),
                                new FeedbackResponseCallbacks().andThenCall(
                                                new ToastResponseCallbacks(ctx,
                                                                R.string.feedback_was_sent)));
            }
            finally {
                RequestController.endControl();
            }

            // Skip the rating prompt when feedback came from the rating intercept modal.
            if (!isFromRatingInterceptModal) {
                // Show app store rating window if user feels satisfied with app.
                String feeling = myFeelingRadioList.getFirstSelectedButtonName();
                // Compares display text, not ids, so only the "satisfied" and "very satisfied"
                // labels lead to the store prompt. That prompt itself returns early if the app is
                // already rated.
                if (feeling.equals(ctx.getString(R.string.feedback_satisfied))
                                || feeling.equals(ctx.getString(R.string.feedback_very_satisfied))) {
                    new Rating(ctx).showStoreRatingPrompt();
                }
            }
        }
    }

    /**
     * Handles response of feedback service.
     */
    private class FeedbackResponseCallbacks extends ResponseCallbacks {

        /**
         * Closes the form once the feedback request succeeds.
         */
        @Override
        public void onSuccess(ApiResponse responseObject) throws Exception {
            // everything is ok
            FeedbackDialog.this.dismiss();
        }

        @Override
        public void onFailure(ApiResponse apiResponse) {
            // Leaves the form open with its contents, so the user can press send again once
            // onComplete re-enables it.
            Dialogs.showModalAlert(FeedbackDialog.this.getContext(), R.string.error,
                            R.string.feedback_error_message, new EmptyOnClickListener());
        }

        @Override
        public void onComplete() {
            // note: this may happen after the dialog is dismissed, so make
            // sure you
            // don't do anything on screen
            FeedbackDialog.this.sendButton.setEnabled(true);
        }

    }

    /**
     * Changes hint based on feeling rating.
     */
    private class SetHintTextAndEnableSendButton implements OnSelectListener<Integer> {

        public void onSelect(Integer textResId) {
            // Sets the hint for the chosen feeling, then re-checks the form, so picking a
            // disappointed rating with no text disables send.
            editText.setHint(buttonNameResIdToHintResId.get(textResId));
            onSelectListener.onSelect(textResId);
        }
    }

    /**
     * Enables send button if required criteria are met.
     */
    private class FeedbackButtonEnabler implements OnSelectListener<Integer> {

        public void onSelect(Integer data) {
            // All three lists must have a selection before any further check.
            boolean allHaveSelection = useAppBecauseRadioList.hasSelection()
                            && myIssueRadioList.hasSelection() && myFeelingRadioList.hasSelection();
            boolean pass = false;
            if (allHaveSelection) {
                String feeling = myFeelingRadioList.getFirstSelectedButtonName();
                // if very dissatisfied or dissatisfied, they'd better be able
                // to type something in feedback
                if (!(feeling.equals(getContext().getString(R.string.feedback_very_disappointed))
                                || feeling.equals(getContext().getString(R.string.feedback_disappointed)))
                                || !Strings.isEmptyOrWhiteSpace(editText.getText().toString())) {
                    pass = true;
                }
            }
            // Also turns send off when a check fails, for example after the user clears the
            // comment of a disappointed rating.
            sendButton.setEnabled(pass);
        }
    }

}
