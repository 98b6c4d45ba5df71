/*
 * Base for history popups that inflate a subclass layout, fill it with data, and show it beside an
 * anchor view as soon as they are constructed. The constructor inflates, binds, measures and
 * registers a dismiss callback, then calls show, which positions the popup from the anchor's and
 * its parent's screen coordinates. Subclasses supply the layout ID and the bind, shown and
 * dismissed hooks.
 */
package com.belvelix.ldplib.card.history;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.belvelix.androidlib.view.CustomPopupWindow;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;

public abstract class AbstractHistoryPopup<T> extends CustomPopupWindow {

    private final int contentHeight;
    private final int contentWidth;
    protected final ViewGroup contentView;
    protected final PropertyStatus propertyStatus;

    /**
     * Because getLayoutResId, bindData and onShown are called from this constructor, they run
     * before the subclass's own field initializers and constructor body.
     */
    public AbstractHistoryPopup(@NonNull View anchorView, T data, PropertyStatus propertyStatus) {
        super(anchorView);

        this.propertyStatus = propertyStatus;

        contentView = (ViewGroup) ((LayoutInflater) anchorView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(getLayoutResId(), (ViewGroup) popupWindow.getContentView(), false);

        setContentView(contentView);

        bindData(data);

        // Measures with no size limit, after binding, so the size reflects the real text and fits
        // the content's natural size.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(measureSpec, measureSpec);

        contentWidth = contentView.getMeasuredWidth();
        contentHeight = contentView.getMeasuredHeight();

        setOnDismissListener(this::onPopupDismissed);

        show();
    }

    /**
     * Requires contentWidth and contentHeight to be set, which the constructor does before calling
     * this.
     */
    private void show() {
        preShow();

        View anchorView = getAnchorView();
        View screenView = (View) anchorView.getParent();
        int[] anchorLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);

        int[] screenLocation = new int[2];
        ((View) anchorView.getParent()).getLocationOnScreen(screenLocation);

        // Centers the popup vertically on the anchor: an anchor top of 500 and height 100 with
        // content height 60 gives 500 + 50 - 30 = 520.
        int y = anchorLocation[1] + anchorView.getHeight() / 2 - contentHeight / 2;
        // Aligns the popup's right edge with the parent's right edge: a parent at x 0 and width
        // 1080 with content width 400 gives x = 680.
        int x = screenLocation[0] + screenView.getWidth() - contentWidth;

        getPopupWindow().setElevation(20);
        // Clears the window background so only the inflated layout draws.
        getPopupWindow().setBackgroundDrawable(null);

        getPopupWindow().showAtLocation((View) getAnchorView().getParent(), Gravity.NO_GRAVITY, x, y);

        onShown();
    }

    @LayoutRes
    protected abstract int getLayoutResId();

    /**
     * Use this method to bind the data to any views
     **/
    protected abstract void bindData(T data);

    /**
     * Called after the popup has been called to dismiss
     **/
    protected abstract void onPopupDismissed();

    /**
     * Called after the popup has been shown
     **/
    protected abstract void onShown();
}
