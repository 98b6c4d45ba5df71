/*
 * Supplies a bitmap of the requested width and height for pin renderers to draw into.
 */
package com.belvelix.realtor.map.pin;

import android.graphics.Bitmap;

public interface BitmapProvider {
    Bitmap provide(int width, int height);
}
