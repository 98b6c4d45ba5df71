/*
 * Two static helpers build an iconify IconDrawable for a glyph and set its colour, and in the
 * second overload its size, from resource ids.
 */
package com.belvelix.androidlib.fonts;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconDrawable;

/**
 * Drawables of icon-font glyphs (iconify), coloured from a colour resource.
 */
public final class Font {

    /**
     * Private, so the class is used only through its static methods.
     */
    private Font() {
    }

    public static Drawable getFontIconDrawable(Context context, Icon icon, int colorResId) {
        return new IconDrawable(context, icon).colorRes(colorResId);
    }

    /**
     * Sizes the glyph from a dimension resource; the other overload leaves IconDrawable's own
     * size.
     */
    public static Drawable getFontIconDrawable(Context context, Icon icon, int colorResId, int sizeDimenResId) {
        return new IconDrawable(context, icon).colorRes(colorResId).sizeRes(sizeDimenResId);
    }
}
