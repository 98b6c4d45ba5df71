/*
 * Stand-in for the retired Google Maps v1 add-on library (not served by any registry): a view that
 * shows no map, so the span of latitude it shows is 0.
 */
package com.google.android.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getLatitudeSpan() {
        return 0;
    }
}
