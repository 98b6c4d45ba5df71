/*
 * Text label showing the current photo's position, the one-based index and the total formatted
 * through a string resource. Optional three-dot markers appear where more photos lie before or
 * after. setTotalCount and setCurrentIndex refresh the text; the other setters only store state
 * until the next refresh. Setters return this so calls can be chained.
 */
package com.belvelix.realtor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belvelix.realtor.R;

public class PhotoIndexIndicator extends TextView {

    boolean enabledState;
    int currentIndex;
    int totalCount;
    boolean threeDotsEnabled = true;

    int textResId = R.string.listing_photo_page_indicator;

    public PhotoIndexIndicator(Context context) {
        super(context);
    }

    public PhotoIndexIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PhotoIndexIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A count of zero or less hides the view and leaves the old text in place.
     */
    public PhotoIndexIndicator setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        if (totalCount > 0) {
            setVisibility(VISIBLE);
            updateText();
        } else {
            setVisibility(GONE);
        }

        return this;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }
    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Shows three dots before and after the index while there are more photos in that direction.
     */
    public void setEnableThreeDotsDisplay(boolean enabled) {
        this.threeDotsEnabled = enabled;
    }

    public PhotoIndexIndicator updateVisibility() {
        setVisibility(totalCount > 0 ? VISIBLE : GONE);
        return this;
    }

    /**
     * The index is not range-checked against totalCount.
     */
    public PhotoIndexIndicator setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        updateText();
        return this;
    }

    private void updateText() {
        setText(getNavigatiblePhotoCountText());
    }

    /**
     * Three spaces take the marker's place at whichever end has no more photos. Example: index 0
     * of 5 yields five spaces, then the resource formatted with 1 and 5, then two spaces and the
     * marker.
     */
    private String getNavigatiblePhotoCountText() {
        String before = "";
        String after = "";
        if (threeDotsEnabled) {
            String first = currentIndex == 0 ? "   ":"\u00B7\u00B7\u00B7";
            before = first + "  ";
            after = "  " + (currentIndex == totalCount - 1 ? "   ":"\u00B7\u00B7\u00B7");
        }

        return before + getResources().getString(textResId, (currentIndex + 1), totalCount) + after;
    }

    /**
     * Takes effect at the next setCurrentIndex or positive setTotalCount.
     */
    public PhotoIndexIndicator setTextResId(int textResId) {
        this.textResId = textResId;
        return this;
    }

    public PhotoIndexIndicator setIndicatorEnabled(boolean enabled) {
        // Kept alongside the View's own enabled state.
        this.enabledState = enabled;
        setEnabled(enabled);
        return this;
    }
}
