/*
 * Tooltip-style popup tied to an anchor view. The constructor inflates the lead form tooltip
 * layout and sets it as content. show then uses the anchor's on-screen bounds to place the popup
 * just under the anchor. CustomPopupWindow supplies preShow, the anchor, the window manager and
 * the popup window.
 */
package com.belvelix.leadform.presentation.ui.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvelix.androidlib.presentation.ui.view.CustomPopupWindow;
import com.belvelix.leadform.R;

public class LeadFormPopup extends CustomPopupWindow {

    private final ViewGroup contentView;
    private final LayoutInflater inflater;

    public LeadFormPopup(View anchorView) {
        super(anchorView);
        inflater = (LayoutInflater)
                anchorView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = (ViewGroup)
                inflater.inflate(R.layout.ldp_lead_form_tooltip, (ViewGroup) popupWindow.getContentView(), false);
        setContentView(contentView);
    }

    public void show() {
        preShow();

        int[] location = new int[2];
        getAnchorView().getLocationOnScreen(location);

        Rect anchorRect = new Rect(location[0], location[1],
                location[0] + getAnchorView().getWidth(), location[1] + getAnchorView().getHeight());

        Point displaySize = new Point();
        Display display = getWindowManager().getDefaultDisplay();
        display.getSize(displaySize);

        // X shifts left of the anchor by half its width: left 100, width 80 gives centerX 140, so
        // popupX = 100 - 40 = 60; Y is the anchor's bottom edge.
        int popupX = anchorRect.left - (anchorRect.centerX() - anchorRect.left);
        int popupY = anchorRect.bottom;
        getPopupWindow().showAtLocation(getAnchorView(), Gravity.NO_GRAVITY, popupX, popupY);
    }
}
