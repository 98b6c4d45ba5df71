/*
 * Raises the text under the span by a fraction of the paint's ascent, applying the same baseline
 * shift for measuring and drawing so layout matches rendering.
 */
package com.belvelix.ldplib.utils;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class SuperscriptSpanAdjuster extends MetricAffectingSpan {
    double shiftRatio;

    public SuperscriptSpanAdjuster(double shiftRatio) {
        this.shiftRatio = shiftRatio;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // ascent() is negative, so a positive ratio moves the baseline up; the int cast truncates
        // toward zero.
        tp.baselineShift += (int) (tp.ascent() * shiftRatio);
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        tp.baselineShift += (int) (tp.ascent() * shiftRatio);
    }
}
