/*
 * A text view that shows the current photo position out of a total, with chainable setters that
 * store the index, count and showcase flag and rebuild the text through ViewUtil.
 */
package com.belvelix.realtorlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belvelix.realtorlib.util.ViewUtil;

public class PhotoIndexIndicator extends TextView {

    int mCount;
    int mCurrentIndex;
    boolean mShowcased;

    public PhotoIndexIndicator(Context context) {
        super(context);
    }

    public PhotoIndexIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoIndexIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PhotoIndexIndicator setTotalCount(int photoTotalCount) {
        mCount = photoTotalCount;
        // A zero or negative count leaves the old text alone; changeVisibilityBasedOnPhotoCount
        // then hides the view for that count.
        if (photoTotalCount > 0) {
            updateIndexText();
        }
        return this;
    }

    public PhotoIndexIndicator changeVisibilityBasedOnPhotoCount() {
        setVisibility(mCount > 0 ? View.VISIBLE : View.GONE);
        return this;
    }

    public PhotoIndexIndicator setCurrentIndex(int currentPhotoIndex) {
        mCurrentIndex = currentPhotoIndex;
        updateIndexText();
        return this;
    }

    public PhotoIndexIndicator setShowCase(boolean showCase) {
        mShowcased = showCase;
        // The showcase flag is mirrored in the enabled state and not in the text.
        setEnabled(mShowcased);
        return this;
    }

    private void updateIndexText() {
        setText(ViewUtil.getNavigatiblePhotoCountText(mCurrentIndex, mCount));
    }
}
