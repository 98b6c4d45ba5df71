package com.belvelix.realtor.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/**
 * An inset drawable whose intrinsic size is the wrapped drawable's size plus the insets, so that
 * a LayerDrawable of several of them lays the layers out side by side.
 */
public class MeasuredInsetDrawable extends InsetDrawable {
    private final int insetLeft;
    private final int insetTop;
    private final int insetRight;
    private final int insetBottom;

    public MeasuredInsetDrawable(Drawable drawable, int insetLeft, int insetTop, int insetRight, int insetBottom) {
        super(drawable, insetLeft, insetTop, insetRight, insetBottom);
        this.insetLeft = insetLeft;
        this.insetTop = insetTop;
        this.insetRight = insetRight;
        this.insetBottom = insetBottom;
    }

    @Override
    public int getIntrinsicWidth() {
        return getDrawable().getIntrinsicWidth() + insetLeft + insetRight;
    }

    @Override
    public int getIntrinsicHeight() {
        return getDrawable().getIntrinsicHeight() + insetTop + insetBottom;
    }
}
