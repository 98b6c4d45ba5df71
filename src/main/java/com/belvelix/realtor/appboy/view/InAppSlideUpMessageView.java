/*
 * A custom slide-up layout for Appboy in-app messages, with an icon, text, a dismiss button and No
 * and Yes buttons. Dismiss and No hide the current message through the shared manager. Yes passes
 * the stored message to the manager's listener via onInAppMessageClicked with a null closer, which
 * InAppMessageManagerListener treats as a submit. Content is filled through chained setters that
 * each return the view.
 */
package com.belvelix.realtor.appboy.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appboy.models.IInAppMessage;
import com.appboy.ui.inappmessage.AppboyInAppMessageManager;
import com.appboy.ui.inappmessage.IInAppMessageView;
import com.appboy.ui.inappmessage.views.InAppMessageViewUtils;
import com.google.android.material.button.MaterialButton;
import com.belvelix.androidlib.util.ViewUtil;
import com.obdato.appboy.R;

public class InAppSlideUpMessageView extends ConstraintLayout implements IInAppMessageView {
    /**
     * Set through setIInAppMessage. If it is never set, the Yes click passes null, which the
     * listener does not treat as a slide-up.
     */
    private IInAppMessage mInMessage;
    private MaterialButton mNoButton;
    private MaterialButton mYesButton;

    public InAppSlideUpMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();


        // Dismiss and No both hide the message through the same manager call.
        findViewById(R.id.btn_dismiss).setOnClickListener(v -> {
            AppboyInAppMessageManager.getInstance()
                    .hideCurrentlyDisplayingInAppMessage(true);
        });

        mNoButton = findViewById(R.id.btn_no);
        // The rounded style is applied once, when the button is found.
        ViewUtil.createRoundedMaterialButton(mNoButton);
        mNoButton.setOnClickListener(v -> AppboyInAppMessageManager.getInstance()
                .hideCurrentlyDisplayingInAppMessage(true));

        mYesButton = findViewById(R.id.btn_yes);
        ViewUtil.createRoundedMaterialButton(mYesButton);
        mYesButton.setOnClickListener(v -> AppboyInAppMessageManager.getInstance()
                .getInAppMessageManagerListener()
                .onInAppMessageClicked(mInMessage, null));
    }

    @Override
    public View getMessageClickableView() {
        // The whole layout serves as the clickable area.
        return this;
    }

    public InAppSlideUpMessageView setIInAppMessage(final IInAppMessage iInAppMessage) {
        this.mInMessage = iInAppMessage;
        return this;
    }

    public InAppSlideUpMessageView setMessageIcon(Bitmap icon) {
        // These views are looked up on each call rather than cached, unlike the two buttons.
        final ImageView messageIcon = findViewById(R.id.message_icon);
        InAppMessageViewUtils.setImage(icon, messageIcon);
        return this;
    }


    public InAppSlideUpMessageView setMessageText(String message) {
        final TextView textView = findViewById(R.id.message_text);
        textView.setText(message);
        return this;
    }

    public InAppSlideUpMessageView setMessageTextColor(int color) {
        final TextView textView = findViewById(R.id.message_text);
        InAppMessageViewUtils.setTextViewColor(textView, color);
        return this;
    }

    public InAppSlideUpMessageView setNoButtonText(String noButtonText) {
        // Empty or null text hides the No button. Otherwise the text is set and the button is made
        // visible again, so the same view works for messages with and without it.
        if (TextUtils.isEmpty(noButtonText)) {
            mNoButton.setVisibility(View.GONE);
        } else {
            mNoButton.setText(noButtonText);
            mNoButton.setVisibility(VISIBLE);
        }
        return this;
    }

    public InAppSlideUpMessageView setYesButtonText(String yesButtonText) {

        // Unlike No, the Yes button stays visible even when its text is empty.
        mYesButton.setText(yesButtonText);
        return this;
    }
}
