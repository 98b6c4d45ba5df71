/*
 * Popup that inflates the lead form tooltip layout and shows it below an anchor view. show()
 * prepares the window, reads the anchor's screen bounds and places the popup at absolute screen
 * offsets.
 */
package com.belvelix.leadform.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvelix.androidlib.view.CustomPopupWindow;
import com.belvelix.leadform.R;

public class LeadFormPopup extends CustomPopupWindow {
    private final ViewGroup contentView;
    private final LayoutInflater inflater;

    public LeadFormPopup(View anchorView) {
        super(anchorView);
        inflater = (LayoutInflater) anchorView.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The popup's current content view is passed only for layout parameters; false keeps the
        // new view unattached until setContentView.
        contentView = (ViewGroup) inflater.inflate(
                R.layout.ldp_lead_form_tooltip, (ViewGroup) popupWindow.getContentView(),
                false);
        setContentView(contentView);
    }

    public void show() {
        preShow();

        final int[] location = new int[2];
        getAnchorView().getLocationOnScreen(location);
        final Rect anchorRect =
                new Rect(location[0], location[1], location[0] + getAnchorView().getWidth(),
                        location[1] + getAnchorView().getHeight());
        final Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Places the popup half the anchor's width left of the anchor's left edge: left 100 and
        // width 80 give centerX 140 and xOffset 60. yOffset puts the popup's top at the anchor's
        // bottom edge.
        final int xOffset = anchorRect.left - (anchorRect.centerX() - anchorRect.left);
        final int yOffset = anchorRect.bottom;
        getPopupWindow().showAtLocation(getAnchorView(), Gravity.NO_GRAVITY, xOffset, yOffset);
    }

}
