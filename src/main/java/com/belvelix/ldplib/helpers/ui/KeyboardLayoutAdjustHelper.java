/*
 * Adds one listener to the content view's ViewTreeObserver in attach and removes it in detach.
 * Each layout pass recomputes the first child's height and writes it only when it has changed.
 * Call detach before release, because release nulls the observer reference and detach then cannot
 * remove the listener. After release, layout passes no longer resize anything.
 */
package com.belvelix.ldplib.helpers.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.belvelix.androidlib.presentation.ui.util.ViewUtil;

/**
 * Resizes the container's first child to the height of the visible window frame
 * (plus the status bar) whenever the layout changes, e.g. when the soft keyboard shows.
 */

public class KeyboardLayoutAdjustHelper {

    private View contentView;
    private Rect visibleFrame;

    private FrameLayout.LayoutParams contentLayoutParams;

    private int lastHeight;

    private ViewGroup container;

    private ViewTreeObserver treeObserver;

    private ViewTreeObserver.OnGlobalLayoutListener externalListener;


    public KeyboardLayoutAdjustHelper(ViewGroup view) {
        visibleFrame = new Rect();
        lastHeight = 0;
        this.container = view;
        contentView = view.getChildAt(0);
        // Throws ClassCastException unless the child's params are FrameLayout.LayoutParams, and
        // the container must already hold a child at index 0.
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void adjustContentHeight() {
        if (container == null || visibleFrame == null || contentView == null || contentLayoutParams == null) {
            return;
        }
        container.getWindowVisibleDisplayFrame(visibleFrame);
        int newHeight = visibleFrame.height() + ViewUtil.getStatusBarHeight(container.getContext());
        // With an 1800 px visible frame and a 63 px status bar, the height becomes 1863. A later
        // pass with the same numbers skips setLayoutParams, which would otherwise request another
        // layout and run this listener again.
        if (newHeight != lastHeight) {
            contentLayoutParams.height = newHeight;
            contentView.setLayoutParams(contentLayoutParams);
            lastHeight = newHeight;
        }
        if (externalListener != null) {
            externalListener.onGlobalLayout();
        }
    }

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = () -> adjustContentHeight();

    public void attach() {
        // Calls on an observer that is no longer alive throw, so a fresh one is fetched from the
        // view.
        if (treeObserver == null || !treeObserver.isAlive()) {
            treeObserver = contentView.getViewTreeObserver();
        }
        treeObserver.addOnGlobalLayoutListener(globalLayoutListener);
    }

    public void release() {
        contentView = null;
        container = null;
        treeObserver = null;
    }

    public void detach() {
        if (treeObserver != null && treeObserver.isAlive()) {
            treeObserver.removeOnGlobalLayoutListener(globalLayoutListener);
        }
    }
}
