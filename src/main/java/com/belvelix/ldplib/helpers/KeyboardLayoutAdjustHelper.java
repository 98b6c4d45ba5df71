/*
 * Resizes the root's first child to the window's visible height plus the status bar height
 * whenever a global layout pass occurs, for example when the keyboard opens or closes. Call attach
 * to start listening and detach to stop; release clears the view references, after which
 * adjustLayout does nothing.
 */
package com.belvelix.ldplib.helpers;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.belvelix.androidlib.util.ViewUtil;

public class KeyboardLayoutAdjustHelper {

    private ViewGroup rootView;
    private Rect visibleFrame;

    private View contentView;
    private ViewTreeObserver viewTreeObserver;
    private int lastHeight = 0;

    private FrameLayout.LayoutParams contentLayoutParams;

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = () -> adjustLayout();
    private ViewTreeObserver.OnGlobalLayoutListener extraLayoutListener;

    public KeyboardLayoutAdjustHelper(ViewGroup rootView) {
        visibleFrame = new Rect();

        this.rootView = rootView;

        // Expects the root's first child to have FrameLayout.LayoutParams; the cast fails
        // otherwise.
        contentView = rootView.getChildAt(0);
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void adjustLayout() {
        // The null checks make the listener a no-op once release has cleared the views.
        if (rootView != null && visibleFrame != null && contentView != null && contentLayoutParams != null) {
            rootView.getWindowVisibleDisplayFrame(visibleFrame);

            // For example, a visible frame 1600 px tall plus a 60 px status bar gives a content
            // height of 1660.
            int totalHeight = visibleFrame.height() + ViewUtil.getStatusBarHeight(rootView.getContext());

            // Only changes the height when it differs, because setLayoutParams triggers another
            // layout pass that calls this listener again; without the check each pass would
            // request a new one.
            if (totalHeight != lastHeight) {
                contentLayoutParams.height = totalHeight;
                contentView.setLayoutParams(contentLayoutParams);
                lastHeight = totalHeight;
            }

            if (extraLayoutListener != null) {
                extraLayoutListener.onGlobalLayout();
            }
        }
    }

    public void attach() {
        // A ViewTreeObserver can stop being alive, so a fresh one is fetched from the content view
        // when needed.
        if (viewTreeObserver == null || !viewTreeObserver.isAlive()) {
            viewTreeObserver = contentView.getViewTreeObserver();
        }

        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * Call detach first, because this clears the observer that detach needs to remove the
     * listener.
     */
    public void release() {
        contentView = null;
        rootView = null;
        viewTreeObserver = null;
    }

    public void detach() {
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener);
        }
    }
}
