/*
 * Shows the accessibility screen: a toolbar that closes the activity and two text views whose
 * string resources get a clickable, non-underlined range each. One shared ClickableSpan serves
 * both ranges and tells them apart by which TextView reported the click. The range in the first
 * paragraph opens the in-app user feedback flow, using the injected user store and app info. The
 * range in the third paragraph opens the Google Android accessibility help page.
 */
package com.belvelix.realtor.accessibility;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.belvelix.androidlib.config.AppConfig;
import com.belvelix.flutterlib.embedded.feature.feedback.UserFeedbackExtension;
import com.belvelix.legacyAnalytics.Edw;
import com.belvelix.ldplib.utils.WebLink;
import com.belvelix.realtor.R;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.android.AndroidInjection;

import java.util.Map;

import javax.inject.Inject;

public class AccessibilityActivity extends Activity {
    private Toolbar mAccessibilityToolbar;
    /**
     * Character offsets into the string resources, with the end offset exclusive. They must stay
     * within each string's length, or setSpan throws when the text is shorter. They must be
     * updated whenever the wording of the resource changes.
     */
    private final int CONTACT_START = 69;
    private final int CONTACT_END = 79;
    private final int GOOGLE_ACCESSIBILITY_START = 176;
    private final int GOOGLE_ACCESSIBILITY_END = 245;
    private final String GOOGLE_ACCESSIBILITY_LINK = "https://support.google.com/accessibility/android/?hl=en#topic=6007234";

    /**
     * Set by AndroidInjection.inject in onCreate, so it is only usable after that call.
     */
    @Inject
    IUserStore mUserStore;

    private TextView mAccessibilityParagraphOne;
    private TextView mAccessibilityParagraphTwo;

    private void finishActivity(View view) {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that mUserStore is filled before any view or
        // span can use it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_accessibility);

        mAccessibilityToolbar = findViewById(R.id.accessibility_toolbar);
        mAccessibilityToolbar.setTitle("Accessibility");
        mAccessibilityToolbar.setNavigationOnClickListener(view -> {
            finishActivity(view);
        });

        // change text to accessibility link/feedback forms
        SpannableString paragraphOneString = new SpannableString(getString(R.string.accessibility_paragraph_one));
        SpannableString paragraphThreeString = new SpannableString(getString(R.string.accessibility_paragraph_three));

        // One instance is attached to both strings, so onClick receives whichever TextView was
        // tapped and branches on its identity.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // This compares against the live view from findViewById, so it only matches once
                // the layout is set, which holds by the time a user can click.
                if (textView == findViewById(R.id.accessibility_paragraph_one_text)) {
                    AppConfig appConfig = new AppConfig(textView.getContext());
                    Map<String, String> appInfo = appConfig.getAppInfo(
                            Edw.getSessionId(textView.getContext()),
                            mUserStore);
                    UserFeedbackExtension.Companion.openUserFeedback(textView.getContext(), mUserStore, appInfo);
                }
                else if (textView == findViewById(R.id.accessibility_paragraph_three_text)) {
                    WebLink.openWebLink(AccessibilityActivity.this, GOOGLE_ACCESSIBILITY_LINK, null);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // super keeps the link colour, and turning off the underline makes the range look
                // like plain coloured text.
                ds.setUnderlineText(false);
            }

        };

        paragraphOneString.setSpan(clickableSpan, CONTACT_START, CONTACT_END, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        paragraphThreeString.setSpan(clickableSpan, GOOGLE_ACCESSIBILITY_START, GOOGLE_ACCESSIBILITY_END, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mAccessibilityParagraphOne = findViewById(R.id.accessibility_paragraph_one_text);
        mAccessibilityParagraphOne.setText(paragraphOneString);
        // Without LinkMovementMethod the TextView does not route touches to ClickableSpan, and the
        // ranges would not respond.
        mAccessibilityParagraphOne.setMovementMethod(LinkMovementMethod.getInstance());

        mAccessibilityParagraphTwo = findViewById(R.id.accessibility_paragraph_three_text);
        mAccessibilityParagraphTwo.setText(paragraphThreeString);
        mAccessibilityParagraphTwo.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
