/*
 * A plain holder for one rendered pin: a descriptor for the map, an optional bitmap and drawable,
 * pixel size, anchor and scale, plus a chainable scale setter.
 */
package com.belvelix.realtor.map.pin;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.google.android.gms.maps.model.BitmapDescriptor;

public class Icon {
    public BitmapDescriptor descriptor;

    /**
     * Non-null only when the bitmap should go back to the factory pool on release.
     */
    public Bitmap bitmap;

    public BitmapDrawable drawable;

    public int width;

    public int height;

    public float anchorX;

    public float anchorY;

    public float scale;

    public int anchorOffsetX;

    public int anchorOffsetY;

    public float anchorU;

    public float anchorV;

    public int offsetX;

    public float scaleX;

    public float scaleY;

    public Icon setScale(float scale) {
        this.scale = scale;
        return this;
    }
}
