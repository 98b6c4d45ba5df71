/*
 * Turns the pin leg's left margin into a fraction of a view's width, for use as a horizontal
 * anchor; a 12-pixel margin on a 48-pixel view gives 0.25.
 */
package com.belvelix.realtorlib.map;

import android.annotation.SuppressLint;
import android.view.View;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;

import java.util.HashMap;
import java.util.Map;

class MarkerAnchorRatio2{

    static @SuppressLint("UseSparseArrays")
    Map<Integer, Float> gImageXRatio = new HashMap<Integer, Float>();

    static int gLegLeftMargin = 0;

    static float getLeftRatio(View view) {
        return (float) getLegLeftMargin() / view.getWidth();
    }

    private static int getLegLeftMargin() {
        // A cached 0 counts as unread and prompts another resource lookup.
        if(gLegLeftMargin == 0) {
            gLegLeftMargin = RealtorBaseApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.map_pin_leg_left_margin);
        }
        return gLegLeftMargin;
    }
}
