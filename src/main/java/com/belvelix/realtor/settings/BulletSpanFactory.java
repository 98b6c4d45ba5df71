package com.belvelix.realtor.settings;

import android.text.style.BulletSpan;

/**
 * Creates a BulletSpan with the given gap width, color and bullet radius.
 */
public abstract class BulletSpanFactory {
    /**
     * The constructor with a bullet radius requires Android API level 28 or newer.
     */
    public static BulletSpan createBulletSpan(int gapWidth, int color, int radius) {
        return new BulletSpan(gapWidth, color, radius);
    }
}
