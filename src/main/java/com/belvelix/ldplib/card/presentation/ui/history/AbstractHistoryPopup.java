/*
 * Base popup that does all of its work in the constructor: it inflates the subclass's layout, lets
 * the subclass fill it from a data object, measures it once and shows it next to the anchor's
 * parent. Subclasses supply the layout id, the binding and the shown and dismissed hooks.
 * getLayoutResId and bindData run from this constructor, before any field initializer or
 * constructor body of the subclass has run, so they can't rely on subclass state.
 */
package com.belvelix.ldplib.card.presentation.ui.history;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.belvelix.androidlib.presentation.ui.view.CustomPopupWindow;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;

public abstract class AbstractHistoryPopup<T> extends CustomPopupWindow {

    @NonNull
    protected final ViewGroup contentView;
    protected final PropertyStatus propertyStatus;
    private final int popupWidth;
    private final int popupHeight;

    public AbstractHistoryPopup( @NonNull View anchorView, T data, final PropertyStatus propertyStatus) {
        super(anchorView);

        this.propertyStatus = propertyStatus;

        LayoutInflater inflater = (LayoutInflater) anchorView.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The popup's current content view is passed only so the inflated root gets proper layout
        // params; attachToRoot is false because setContentView attaches it next.
        contentView = (ViewGroup) inflater.inflate(getLayoutResId(),
                ((ViewGroup) popupWindow.getContentView()), false); // inflate view

        setContentView(contentView);

        bindData(data);

        // A zero UNSPECIFIED spec lets the content take its natural size. The size is cached
        // because show positions the popup before any layout pass.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(measureSpec, measureSpec);

        popupWidth = contentView.getMeasuredWidth();
        popupHeight = contentView.getMeasuredHeight();

        setOnDismissListener(this::onDismissed);

        show();
    }

    private void show() {
        preShow();

        View anchorView = getAnchorView();
        View parent = ((View) anchorView.getParent());
        int[] anchorLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);
        int[] parentLocation = new int[2];
        ((View) anchorView.getParent()).getLocationOnScreen(parentLocation);

        int anchorHeightHalf = anchorView.getHeight() / 2;
        int popupHeightHalf = popupHeight / 2;
        // Centers the popup vertically on the anchor: an anchor top of 400, anchor height 100 and
        // popup height 60 give 400 + 50 - 30 = 420.
        int yPos = anchorLocation[1] + anchorHeightHalf - popupHeightHalf;

        // Puts the popup's right edge on the parent's right edge: a parent left of 0, width 1080
        // and popup width 300 give x = 780.
        int xPos = parentLocation[0] + parent.getWidth() - popupWidth;

        getPopupWindow().setElevation(20);
        getPopupWindow().setBackgroundDrawable(null);
        getPopupWindow().showAtLocation(((View) getAnchorView().getParent()), Gravity.NO_GRAVITY, xPos, yPos);

        onShown();
    }

    protected abstract void bindData(@NonNull T data);

    @LayoutRes
    abstract protected int getLayoutResId();

    abstract protected void onDismissed();

    abstract protected void onShown();
}
