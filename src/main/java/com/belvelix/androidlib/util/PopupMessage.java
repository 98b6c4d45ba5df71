/*
 * Shows a short message, with an optional link, in a popup window pinned to the bottom of the
 * screen, and closes it automatically after an interval. Callers chain the setters, each of which
 * returns this, and then call showMessage; hideMessage or onDestroy cancels the pending auto-close
 * and dismisses the window. The layout variant is chosen once, in the constructor, from remote
 * config.
 */
package com.belvelix.androidlib.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler;
import com.belvelix.realtor_core.settings.RemoteConfig;
import com.obdato.android.lib.R;

public class PopupMessage {

    private final PopupWindow mPopupWindow;
    private final Handler mPopupDelayHandler;
    private final TextView mTextView;
    private final TextView mLinkView;
    private final View mLayoutView;

    /**
     * Resource id of the link label; null hides the link view.
     */
    private Integer mLinkText;
    private int mMessageText;
    /**
     * Auto-close delay in milliseconds, 3000 by default.
     */
    private int mInterval = 3000;
    /**
     * Vertical offset passed to showAtLocation, measured up from the bottom edge because of the
     * BOTTOM gravity.
     */
    private int mYLocation = 0;

    public PopupMessage(Context context) {
        if (RemoteConfig.isN1DesignUpliftEnabled(context)) {
            mLayoutView = LayoutInflater.from(context).inflate(R.layout.popup_message_uplift, null);
        } else {
            mLayoutView = LayoutInflater.from(context).inflate(R.layout.popup_message, null);
        }
        mTextView = mLayoutView.findViewById(R.id.popup_message_text);
        mLinkView = mLayoutView.findViewById(R.id.popup_message_link);
        // Spans the full width and wraps its content height; the setFocusable(false) call below
        // overrides the focusable flag passed here.
        mPopupWindow = new PopupWindow(mLayoutView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(false);
        // Bound to the Looper of the constructing thread, so the delayed dismiss runs on that
        // thread; construction needs a thread that has a Looper.
        mPopupDelayHandler = new Handler();
    }

    private void dismissPopup() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            // dismiss can throw IllegalStateException; it is logged as a non-fatal error instead
            // of propagating.
            try {
                mPopupWindow.dismiss();
            } catch (IllegalStateException e) {
                FirebaseNonFatalErrorHandler.logException(e);
            }
        }
    }

    public Object getTag() {
        return mLayoutView.getTag();
    }

    private View getAnchorView() {
        Context context = mLayoutView.getContext();
        // Walks the ContextWrapper chain from the inflation context to find an Activity and
        // anchors on its decor view; if the chain holds no Activity, the popup's own layout view
        // is used.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).getWindow().getDecorView();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return mLayoutView;
    }

    public void hideMessage() {
        if (mPopupWindow == null) {
            return;
        }
        if (mPopupDelayHandler != null) {
            // Cancels the scheduled auto-close so it cannot fire after a manual hide.
            mPopupDelayHandler.removeCallbacksAndMessages(null);
        }
        try {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
        } catch (IllegalStateException e) {
            FirebaseNonFatalErrorHandler.logException(e);
        }
    }

    public void onDestroy() {
        hideMessage();
    }

    public PopupMessage setClickListener(View.OnClickListener clickListener) {
        if (mLinkView != null) {
            mLinkView.setOnClickListener(clickListener);
        }
        return this;
    }

    public PopupMessage setInterval(int value) {
        mInterval = value;
        return this;
    }

    public PopupMessage setLinkText(Integer linkText) {
        mLinkText = linkText;
        return this;
    }

    public PopupMessage setMessageText(int textId) {
        mMessageText = textId;
        return this;
    }

    public PopupMessage setTag(Object tag) {
        mLayoutView.setTag(tag);
        return this;
    }

    public PopupMessage setYLocation(int value) {
        mYLocation = value;
        return this;
    }

    public void showMessage() {
        if (mPopupWindow == null) {
            return;
        }

        mTextView.setText(mMessageText);

        if (mLinkText == null) {
            mLinkView.setVisibility(View.GONE);
        } else {
            mLinkView.setVisibility(View.VISIBLE);
            mLinkView.setText(mLinkText);
        }

        mPopupWindow.setAnimationStyle(R.style.popup_fade);
        mPopupWindow.showAtLocation(getAnchorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, mYLocation);
        if (mPopupDelayHandler != null) {
            // Removing earlier callbacks restarts the timer. With a 3000 ms interval, showing at 0
            // ms and again at 2000 ms closes the popup at 5000 ms, not 3000 ms.
            mPopupDelayHandler.removeCallbacksAndMessages(null);
            mPopupDelayHandler.postDelayed(this::dismissPopup, mInterval);
        }
    }
}
