/*
 * Inflates its own layout and shows it as a popup next to an anchor view, at the anchor's top edge
 * or, when the content is taller than the anchor's top offset, at its bottom edge. The constructor
 * inflates and installs the content once. Each show() call then measures that content without
 * limits to learn its natural height before picking the vertical position.
 */
package com.belvelix.ldplib.card.surroundings;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.belvelix.androidlib.view.CustomPopupWindow;
import com.belvelix.ldplib.R;

public class NoiseLevelPopup extends CustomPopupWindow  {
    private final LayoutInflater layoutInflater;
    private final ViewGroup contentLayout;

    public NoiseLevelPopup(@NonNull View anchor) {
        super(anchor);

        layoutInflater = (LayoutInflater) anchor.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing the popup's content view as parent with attachToRoot false lets the inflater
        // build layout params for the root without adding it to that parent; setContentView
        // attaches it instead.
        contentLayout = (ViewGroup) layoutInflater.inflate(R.layout.noise_level_popup, (ViewGroup) popupWindow.getContentView(), false);
        setContentView(contentLayout);
    }

    public void show(){
        this.preShow();
        int xOffset = 0;
        int[] location = new int[2];
        this.getAnchorView().getLocationOnScreen(location);
        Rect anchorRect = new Rect(location[0], location[1], location[0] + this.getAnchorView().getWidth(), location[1] + this.getAnchorView().getHeight());

        contentLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // UNSPECIFIED on both axes lets the content report its natural size, and only the measured
        // height is read below.
        contentLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int rootHeight = contentLayout.getMeasuredHeight();
        Point screenSize = new Point();

        Display display = getWindowManager().getDefaultDisplay();
        display.getSize(screenSize);

        // The popup's top edge starts aligned with the anchor's top edge in screen coordinates.
        int yPos = anchorRect.top;

        // Show below the anchor when there is not enough room above it
        if (rootHeight > this.getAnchorView().getTop()) {
            // getTop() is the anchor's offset inside its parent, not its screen position; for
            // example, a 300px-tall popup and an anchor 200px from its parent's top moves the
            // popup to the anchor's bottom edge.
            yPos = anchorRect.bottom;
        }
        // With NO_GRAVITY the x and y values are absolute, so xOffset 0 places the popup at the
        // window's left edge.
        getPopupWindow().showAtLocation(this.getAnchorView(), Gravity.NO_GRAVITY, xOffset, yPos);
    }

}
