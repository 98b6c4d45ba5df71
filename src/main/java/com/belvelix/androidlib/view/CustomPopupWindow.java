/*
 * Wraps a PopupWindow tied to an anchor view. The constructor builds the popup from the anchor's
 * context, installs a touch interceptor that dismisses on outside touches, fetches the
 * WindowManager and then calls the onCreate hook. A content view must be set before preShow.
 * preShow runs onShow and then applies wrap-content size, focus and outside-touch settings;
 * showing is left to subclasses through the popupWindow field.
 */
package com.belvelix.androidlib.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class CustomPopupWindow {

    protected final PopupWindow popupWindow;
    private final View anchorView;
    private WindowManager windowManager;
    private View contentView;

    public CustomPopupWindow(View anchor) {
        anchorView = anchor;
        popupWindow = new PopupWindow(anchor.getContext());

        // Consumes ACTION_OUTSIDE by dismissing; every other touch returns false and goes on to
        // the content.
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

        // Called last so the hook sees the popup and window manager ready; subclass field
        // initializers have not run yet at this point.
        onCreate();
    }

    public void setContentView(View aNewContentView) {
        contentView = aNewContentView;
        popupWindow.setContentView(aNewContentView);
    }

    /**
     * Inflated with a null parent, so the layout root's own layout params are dropped; size comes
     * from preShow instead.
     */
    public void setContentView(int aNewResId) {

        LayoutInflater inflater = (LayoutInflater) anchorView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setContentView(inflater.inflate(aNewResId, null));

    }

    @SuppressWarnings("deprecation")
    protected void preShow() {
        if (contentView == null) {
            throw new IllegalStateException("setContentView was not called with a view to display.");
        }
        onShow();

        popupWindow.setBackgroundDrawable(new BitmapDrawable(anchorView.getResources()));
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(contentView);

    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public View getAnchorView() {
        return anchorView;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener aListener) {
        popupWindow.setOnDismissListener(aListener);
    }

}
