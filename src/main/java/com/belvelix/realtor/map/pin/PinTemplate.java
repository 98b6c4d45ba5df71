/*
 * Subclasses build their pins from these fields and turn each rendered bitmap into a Maps
 * descriptor through toDescriptor.
 */
package com.belvelix.realtor.map.pin;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.TypedValue;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.obdato.android.lib.R;

/**
 * Base for the map pin templates: holds the bitmap providers and the pin text size and
 * focus ratios read from resources.
 */
public class PinTemplate {
    protected final Context context;
    protected final int textSize;

    protected BitmapProvider pinProvider;
    protected BitmapProvider selectedProvider;

    protected float focusedRatio, detailedFocusedRatio;

    public PinTemplate(Context context, BitmapProvider pinProvider, BitmapProvider selectedProvider) {
        this.context = context;
        this.pinProvider = pinProvider;
        this.selectedProvider = selectedProvider;

        Resources resources = this.context.getResources();

        // The pixel size is rounded from the dimension resource.
        this.textSize = resources.getDimensionPixelSize(R.dimen.map_pin_text_size);

        TypedValue value = new TypedValue();
        // The ratios are float-typed dimen resources, so they are read through a TypedValue. The
        // same TypedValue serves both reads.
        resources.getValue(R.dimen.map_pin_focused_ratio, value, true);
        this.focusedRatio = value.getFloat();

        resources.getValue(R.dimen.map_detailed_pin_focused_ratio, value, true);
        this.detailedFocusedRatio = value.getFloat();
    }

    protected BitmapDescriptor toDescriptor(Bitmap bitmap){
        // A NullPointerException from the factory yields null, so callers have to accept an icon
        // without a descriptor.
        BitmapDescriptor descriptor = null;
        try {
            descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        } catch (NullPointerException e){
            // ignore
        }
        return descriptor;
    }
}
