/*
 * Shows a feedback form with a category dropdown, message and email fields, and sends the text
 * through Appboy once the email is valid. When the Flutter feedback flag is on, onCreate hands off
 * to FlutterLauncher and finishes before the form is set up. Both text watchers call
 * updateSendButton, which enables Send only while message and email are non-empty. The email
 * format is checked on Send, and the error it raises is cleared as soon as typing produces a valid
 * address. Intent extras supply optional resource ids for the message hint and for a referrer line
 * placed before the message.
 */
package com.obdato.appboy;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;

import com.appboy.Appboy;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belvelix.flutterlib.infrastructure.FlutterLauncher;
import com.belvelix.flutterlib.infrastructure.FlutterUtilKt;
import com.belvelix.legacyAnalytics.Edw;
import com.belvelix.settings.Settings;
import com.belvelix.utils.Strings;

public class AppboyFeedbackActivity extends Activity implements View.OnClickListener {
    private AppCompatAutoCompleteTextView categorySpinner;
    private ArrayAdapter<CharSequence> categoryAdapter;
    private Button cancelButton;
    private Button sendButton;
    private TextInputLayout messageLayout;
    private TextInputEditText messageInput;
    private TextInputLayout emailLayout;
    private TextInputEditText emailInput;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appboy_feedback_activity);

        // finish then return skips every findViewById and listener below, so none of those fields
        // are set on this path.
        if(FlutterUtilKt.isFlutterFeedbackEnabled(this)) {
            // Empty strings are passed when the search id or device id is null.
            new FlutterLauncher().launchFeedback(this,
                Edw.getSearchId() != null ? Edw.getSearchId() : "",
                Settings.getDeviceId(this) != null ? Settings.getDeviceId(this) : "");
            this.finish();
            return;
        } else {
            categorySpinner = findViewById(R.id.feedback_type_spinner);
            categoryAdapter = ArrayAdapter.createFromResource(this,
                R.array.category_title_array, R.layout.spinner_dropdown_with_padding);
            categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            categorySpinner.setAdapter(categoryAdapter);
        }

        emailInput = findViewById(R.id.edit_text_email);
        emailLayout = findViewById(R.id.text_input_layout_email);
        messageLayout = findViewById(R.id.text_input_layout_message);
        messageInput = findViewById(R.id.edit_text_message);

        // An absent extra gives -1, and any non-positive id falls back to the default hint, so 0
        // and -1 are treated the same.
        int hintResId = getIntent().getIntExtra("feedback_hint_string_id", -1);
        if (hintResId <= 0) {
            hintResId = R.string.default_feedback_message;
        }
        messageLayout.setHint(getResources().getString(hintResId));

        cancelButton = findViewById(R.id.button_cancel);
        sendButton = findViewById(R.id.button_send);
        // Send starts disabled because both fields begin empty; the watchers re-evaluate it after
        // each change.
        sendButton.setEnabled(false);

        toolbar =  findViewById(R.id.feedback_toolbar);
        toolbar.setTitle(getString(R.string.feedback_screen_title));

        toolbar.setNavigationOnClickListener(v -> finish());
        messageInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSendButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // required implementation but unused
            }

            @Override
            public void afterTextChanged(Editable s) {
                // required implementation but unused
            }
        });

        emailInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only clears an error state and never sets one, restoring the normal hint
                // style for a valid address; the error itself is raised in onClick.
                if (s.length() > 0 && Strings.isEmailAddress(emailInput.getText().toString())) {
                    emailLayout.setHintTextAppearance(R.style.FeedbackEditText_HintText);
                    emailLayout.setError(null);
                }
                updateSendButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // required implementation but unused
            }

            @Override
            public void afterTextChanged(Editable s) {
                // required implementation but unused
            }
        });

        cancelButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == cancelButton.getId()) {
            finish();
        } else if (v.getId() == sendButton.getId()) {
            if (!Strings.isEmailAddress(emailInput.getText().toString())) {
                // invalid email input sets a different hint color + error message
                emailLayout.setHintTextAppearance(R.style.FeedbackEditText_HintText_Error);
                emailLayout.setError(getString(R.string.feedback_error_message));
            } else {
                String message = messageInput.getText().toString();

                // A positive referrer id puts its string first with a blank line between, so
                // referrer text R and message M become R, a blank line, then M.
                int referrerResId = getIntent().getIntExtra("feedback_referrer", -1);
                if (referrerResId > 0) {
                    message = getResources().getString(referrerResId) + "\n\n" + message;
                }

                // The category line is appended only when the dropdown text is non-empty.
                if(!"".equals(categorySpinner.getText().toString())) {
                    message += "\n\nCategory = " + categorySpinner.getText() .toString();
                }

                Appboy.getInstance(this)
                    .submitFeedback(
                        emailInput.getText().toString(),
                        message,
                        false);
                // The thank-you dialog is shown only after the feedback has been handed to
                // submitFeedback.
                showThankYouDialog(getResources().getString(R.string.feedback_dialog_thank_you));
            }
        }

    }

    /**
     * Only emptiness is checked here; the email format is validated when Send is pressed.
     */
    private void updateSendButton() {
        if (messageInput.length() > 0 &&
            emailInput.getText().length() > 0) {
            sendButton.setEnabled(true);
        } else {
            sendButton.setEnabled(false);
        }
    }

    private void showThankYouDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RealtorDialog);
        builder.b("");
        builder.a(message);
        // The lambda passed with the OK string closes the activity.
        builder.b(getResources().getString(R.string.ok), (dialog, id) -> finish());
        builder.a(false);
        builder.c();
    }
}
