/*
 * Gives a map pin's horizontal anchor as the pin leg's left margin divided by the view's width.
 * The margin's pixel size is read from resources once and cached in a static field.
 */
package com.belvelix.realtorlib.map;

import android.annotation.SuppressLint;
import android.view.View;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;

import java.util.HashMap;
import java.util.Map;

class MarkerAnchorRatio {

    static @SuppressLint("UseSparseArrays")
    Map<Integer, Float> gImageXRatio = new HashMap<Integer, Float>();

    static int gLegLeftMargin = 0;

    static float getLeftRatio(View view) {
        return (float) getLegLeftMargin() / view.getWidth();
    }

    private static int getLegLeftMargin() {
        // 0 stands for not yet read, so a zero dimension is reread on every call.
        if(gLegLeftMargin == 0) {
            gLegLeftMargin = RealtorBaseApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.map_pin_leg_left_margin);
        }
        return gLegLeftMargin;
    }
}
