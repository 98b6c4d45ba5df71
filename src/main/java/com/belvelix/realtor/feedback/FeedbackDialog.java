/*
 * Shows a modal feedback form with a free-text box and three single-choice lists, and sends the
 * answers as a feedback request. Every list change and text edit runs FeedbackButtonEnabler, which
 * decides whether Send is enabled; the feeling list first swaps the text hint. Pressing Send
 * disables the button and asks whether to attach diagnostic details. Either answer builds a
 * Feedback from the current UI state and injected services and hands it to the API gateway. The
 * response callbacks dismiss the dialog on success, show an error alert on failure and re-enable
 * Send on completion.
 */
package com.belvelix.realtor.feedback;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.inject.Inject;
import com.google.inject.internal.Maps;
import com.belvelix.realtor.R;
import com.belvelix.realtor.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtor.command.ToastResponseCallbacks;
import com.belvelix.realtor.location.RealtorLocationService;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.prefs.RecentSearches;
import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.AsyncGeocoder;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.EmptyOnClickListener;
import com.belvelix.realtor.util.OnSelectListener;
import com.belvelix.realtor.util.PhoneInfo;
import com.belvelix.realtor.util.Strings;
import com.belvelix.realtor.account.StubTextWatcher;
import com.belvelix.realtor.view.AbstractButtonList;

import java.util.Map;

public class FeedbackDialog extends Dialog {

    private EditText editText;

    private AbstractButtonList useAppBecauseRadioList;

    private AbstractButtonList myIssueRadioList;

    private AbstractButtonList myFeelingRadioList;

    private Button sendButton;

    /**
     * Maps each feeling button's label resource to the hint shown in the text box once that
     * feeling is picked. It covers exactly the five feeling rows added in the constructor and no
     * label from the other two lists.
     */
    private static final Map<Integer,Integer> buttonNameResIdToHintResId = Maps.newHashMap();

    static {
        buttonNameResIdToHintResId.put(R.string.feedback_very_disappointed, R.string.feedback_hint_very_disappointed);
        buttonNameResIdToHintResId.put(R.string.feedback_disappointed, R.string.feedback_hint_disappointed);
        buttonNameResIdToHintResId.put(R.string.feedback_okay, R.string.feedback_hint_okay);
        buttonNameResIdToHintResId.put(R.string.feedback_satisfied, R.string.feedback_hint_satisfied);
        buttonNameResIdToHintResId.put(R.string.feedback_very_satisfied, R.string.feedback_hint_very_satisfied);
    }

    /**
     * Guice fills these fields after the constructor has run, so the constructor must not use
     * them; they are read only once Send is handled.
     */
    @Inject AppInfo appInfo;

    @Inject CurrentUserStore currentUserStore;

    @Inject PhoneInfo phoneInfo;

    @Inject RecentSearches recentSearches;

    @Inject AsyncGeocoder asyncGeocoder;

    @Inject RealtorLocationService realtorLocationService;

    @Inject ApiGateway apiGateway;

    /**
     * Shared by the first two lists, the text watcher and the feeling-list wrapper, so every input
     * change re-evaluates the Send button.
     */
    private FeedbackButtonEnabler onSelectListener;

    @Inject
    public FeedbackDialog(Context context) {
        super(context, R.style.CustomThemeLightNoTitleBar);

        setContentView(R.layout.feedback_dialog);

        sendButton = (Button) findViewById(R.id.feedback_send_button);
        // Starts disabled because no list has a selection yet.
        sendButton.setEnabled(false);

        editText = (EditText) findViewById(R.id.feedback_edit_text);
        // The default hint is the neutral rating's hint until a feeling is picked.
        editText.setHint(R.string.feedback_hint_okay);
        editText.addTextChangedListener(new StubTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher reads the field at the moment the text changes, so it needs the
                // assignment below to have run first; the enabler ignores the argument.
                onSelectListener.onSelect(0);
            }
        });

        onSelectListener = new FeedbackButtonEnabler();

        useAppBecauseRadioList = ((AbstractButtonList) findViewById(R.id.using_this_app_because_radio_list))
                .addListRow(R.string.feedback_home_buyer)
                .addListRow(R.string.feedback_home_seller)
                .addListRow(R.string.feedback_real_estate_agent)
                .addListRow(R.string.feedback_real_estate_broker)
                .addListRow(R.string.feedback_other);
        useAppBecauseRadioList.setOnSelectListener(onSelectListener);

        myIssueRadioList = ((AbstractButtonList) findViewById(R.id.my_issue_relates_radio_list))
                .addListRow(R.string.feedback_app_features)
                .addListRow(R.string.feedback_search_options)
                .addListRow(R.string.feedback_listing_information)
                .addListRow(R.string.feedback_location)
                .addListRow(R.string.feedback_praise)
                .addListRow(R.string.feedback_none_of_these);
        myIssueRadioList.setOnSelectListener(onSelectListener);

        myFeelingRadioList = ((AbstractButtonList) findViewById(R.id.overall_feel_radio_list))
                .addListRow(R.string.feedback_very_satisfied, R.drawable.emoticon_very_satisfied)
                .addListRow(R.string.feedback_satisfied, R.drawable.emoticon_satisfied)
                .addListRow(R.string.feedback_okay, R.drawable.emoticon_okay)
                .addListRow(R.string.feedback_disappointed, R.drawable.emoticon_disappointed)
                .addListRow(R.string.feedback_very_disappointed, R.drawable.emoticon_very_disappointed);
        // The feeling list gets a wrapper that updates the hint before delegating to the shared
        // enabler.
        myFeelingRadioList.setOnSelectListener(new SetHintTextAndEnableSendButton());

        sendButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stays disabled while the yes/no prompt and the request are pending, which blocks
                // double sends; onComplete turns it back on.
                sendButton.setEnabled(false);
                MetadataDialogListener metadataDialogListener = new MetadataDialogListener();
                // Both answers go to the same listener, which tells them apart by the clicked
                // button's constant.
                Dialogs.showModalAlert(getContext(),
                        R.string.feedback_dialog_title,
                        R.string.feedback_dialog_message,
                        R.string.yes, metadataDialogListener,
                        R.string.no, metadataDialogListener);
            }
        });
    }

    /**
     * Snapshots the UI and session at send time. The first selected label of each list is passed
     * on, so the Feedback constructor's five-character rule applies to the user-type and issue
     * labels.
     */
    private Feedback getFeedback(boolean includeMetadata) {
        return new Feedback(includeMetadata,
                ((TextView)findViewById(R.id.feedback_edit_text)).getText().toString(),
                useAppBecauseRadioList.getFirstSelectedButtonName(),
                myIssueRadioList.getFirstSelectedButtonName(),
                myFeelingRadioList.getFirstSelectedButtonName(),
                currentUserStore.getUserEmail(),
                currentUserStore.isSignedIn(),
                appInfo.getAppVersionLong(),
                phoneInfo,
                recentSearches);
    }

    private class MetadataDialogListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only the Yes button includes metadata; No sends the feedback with the diagnostics
            // replaced by an opt-out line.
            Feedback feedback = getFeedback(which == DialogInterface.BUTTON_POSITIVE);
            // Passes the last location and address the services report, together with the
            // snapshot, and chains a toast callback after this dialog's own callbacks.
            apiGateway.makeRequest(new FeedbackRequestBuilder(appInfo,
                    realtorLocationService.getLastUpdatedLocation(),
                    asyncGeocoder.getLastKnownAddress(),
                    feedback),
                    new FeedbackResponseCallbacks()
                            .andThenCall(new ToastResponseCallbacks(getContext(), R.string.feedback_was_sent)));
        }
    }

    private class FeedbackResponseCallbacks extends ResponseCallbacks {
        @Override
        public void onSuccess(ApiResponse responseObject) throws Exception {
            // The form closes only after a successful send, so a failure leaves the typed text in
            // place.
            dismiss();
        }

        @Override
        public void onFailure(ApiResponse apiResponse) {
            Dialogs.showModalAlert(getContext(), R.string.error, R.string.feedback_error_message, new EmptyOnClickListener());
        }

        @Override
        public void onComplete() {
            // Undoes the disable done when Send was clicked.
            sendButton.setEnabled(true);
        }
    }

    private class SetHintTextAndEnableSendButton implements OnSelectListener<Integer> {

        @Override
        public void onSelect(Integer textResId) {
            // Expects the value to be one of the five feeling label resource ids in the map; any
            // other value makes get return null, and the unboxing then throws.
            editText.setHint(buttonNameResIdToHintResId.get(textResId).intValue());
            onSelectListener.onSelect(textResId);
        }
    }

    private class FeedbackButtonEnabler implements OnSelectListener<Integer> {

        @Override
        public void onSelect(Integer value) {
            // The incoming value is ignored, and the state is recomputed from all three lists and
            // the text box each time.
            boolean hasAllSelections = useAppBecauseRadioList.hasSelection() && myIssueRadioList.hasSelection() && myFeelingRadioList.hasSelection();
            boolean isEnabled = false;
            if (hasAllSelections) {
                String feeling = myFeelingRadioList.getFirstSelectedButtonName();
                // Compares the displayed label with the localized strings, so it follows the
                // current language. For example, a disappointed rating with only spaces typed
                // keeps Send disabled, while the okay rating with an empty box enables it.
                boolean feelingIsDisappointed = feeling.equals(getContext().getString(R.string.feedback_very_disappointed)) ||
                        feeling.equals(getContext().getString(R.string.feedback_disappointed));
                // a disappointed rating requires a comment before sending
                isEnabled = feelingIsDisappointed ? !Strings.isEmptyOrWhiteSpace(editText.getText().toString()) : true;
            }
            sendButton.setEnabled(isEnabled);
        }
    }
}
