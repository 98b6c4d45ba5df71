/*
 * Shifts the spanned text's baseline by a fraction of the font ascent, applied both when drawing
 * and when measuring.
 */
package com.belvelix.realtor.view;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class SuperscriptSpanAdjuster extends MetricAffectingSpan {

    // fraction of the font ascent by which the baseline is shifted
    double shiftRatio = 0.3;

    public SuperscriptSpanAdjuster() {
    }

    public SuperscriptSpanAdjuster(double shiftRatio) {
        this.shiftRatio = shiftRatio;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // ascent() is negative, so the default 0.3 with an ascent of -40 adds -12, moving the text
        // 12 pixels up on top of any existing shift.
        paint.baselineShift += (int) (paint.ascent() * shiftRatio);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.baselineShift += (int) (paint.ascent() * shiftRatio);
    }
}
