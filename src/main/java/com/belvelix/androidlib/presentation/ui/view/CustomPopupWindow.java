/*
 * Wraps a PopupWindow tied to an anchor view. The constructor builds the window from the anchor's
 * context, installs a touch interceptor that dismisses on outside touches, fetches the
 * WindowManager and then calls the onCreate hook. A subclass must supply content through
 * setContentView before preShow, which runs onShow, then sets size, background, focus and touch
 * flags and reattaches the content.
 */
package com.belvelix.androidlib.presentation.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class CustomPopupWindow {
    protected final PopupWindow popupWindow;
    private final View anchorView;
    private View contentView;
    private WindowManager windowManager;

    public CustomPopupWindow(View anchor) {
        this.anchorView = anchor;
        this.popupWindow = new PopupWindow(anchor.getContext());
        // An ACTION_OUTSIDE touch dismisses the popup and is consumed; any other touch returns
        // false and is handled normally.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        windowManager = (WindowManager) anchor.getContext().getSystemService(Context.WINDOW_SERVICE);
        // Runs inside the constructor, before subclass field initializers, though popupWindow and
        // windowManager are already set.
        onCreate();
    }

    protected void onCreate() {

    }

    protected void onShow() {}

    /**
     * Throws IllegalStateException when no content view was set; onShow runs before the window
     * settings and contentView is read again afterwards, so a view set from onShow is the one
     * used.
     */
    protected void preShow() {
        if (contentView == null)
            throw new IllegalStateException("setContentView was not called with a view to display.");
        onShow();

        popupWindow.setBackgroundDrawable(new BitmapDrawable(anchorView.getResources()));
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // Together with the touch interceptor above, this lets a touch outside the popup close it.
        popupWindow.setOutsideTouchable(true);

        popupWindow.setContentView(contentView);
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public View getAnchorView() {
        return anchorView;
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        popupWindow.setOnDismissListener(onDismissListener);
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
        popupWindow.setContentView(contentView);
    }

    /**
     * Inflates without a parent, then goes through setContentView(View) so the field and the
     * window get the same view.
     */
    public void setContentView(int layoutResID) {
        LayoutInflater inflater = (LayoutInflater) anchorView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setContentView(inflater.inflate(layoutResID, null));

    }
}
