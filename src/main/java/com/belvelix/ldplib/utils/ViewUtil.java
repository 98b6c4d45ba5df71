/*
 * Holds static text helpers for listing views. One turns a raw phone string into a bracketed,
 * dashed form. The other wraps a price string in spans, so that dollar signs, a trailing "/mo" and
 * an optional highlight are drawn small in the R.color.g color.
 */
package com.belvelix.ldplib.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;

import com.belvelix.ldplib.R;

public abstract class ViewUtil {

    public static String formatPhoneNumber(String phone) {
        if (phone == null || phone.isEmpty()) {
            return "";
        }
        phone = phone.trim();
        // Keeps digits only; e.g. "555-123-4567" becomes "5551234567", then "(5551234567", "(555)
        // 1234567", "(555) 123-4567". The inserts need at least six digits, or
        // StringIndexOutOfBoundsException is thrown.
        StringBuilder sb = new StringBuilder(phone.replaceAll("\\D", ""));
        sb.insert(0, "(");
        sb.insert(4, ") ");
        sb.insert(9, "-");
        return sb.toString();
    }

    public static SpannableStringBuilder styleListingText(final Context context, final String price, final String highlight) {
        // The builder holds price unchanged, so indexes found in price are valid span positions.
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(price);
        int index = price.indexOf('$');
        while (index >= 0) {
            // Each '$' gets three spans: a raise of 0.3 of the ascent, small text and the color;
            // for "$2,500/mo" the sign at index 0 is styled.
            final SuperscriptSpanAdjuster ssa = new SuperscriptSpanAdjuster(0.3);
            spannableStringBuilder.setSpan(ssa, index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new TextAppearanceSpan(context, android.R.style.TextAppearance_DeviceDefault_Small), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.g)), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = price.indexOf('$', index + 1);
        }
        // Only the last "/mo" is styled, and only past index 0; in "$2,500/mo" it covers indexes 6
        // to 9.
        index = price.lastIndexOf("/mo");
        if (index > 0) {
            spannableStringBuilder.setSpan(new TextAppearanceSpan(context, android.R.style.TextAppearance_DeviceDefault_Small), index, index + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.g)), index, index + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (highlight != null) {
            // Like "/mo", only the last match is styled, and a match at index 0 is skipped.
            index = price.lastIndexOf(highlight);
            if (index > 0) {
                spannableStringBuilder.setSpan(new TextAppearanceSpan(context, android.R.style.TextAppearance_DeviceDefault_Small), index, index + highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.g)), index, index + highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableStringBuilder;
    }
}
