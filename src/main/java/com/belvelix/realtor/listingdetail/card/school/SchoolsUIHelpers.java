/*
 * Builds school rating pins and grade-range text from a caller-supplied context. The constructor
 * reads the pin size, the text size and the no-data text once. createRatingDrawable picks a color
 * through ratingColor and renders a pin with the status text drawn on it. Unlike SchoolsCard, the
 * color comes from parsing the text on each call rather than from a map lookup, so any text gets a
 * color.
 */
package com.belvelix.realtor.listingdetail.card.school;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import com.belvelix.javalib.utils.Preconditions;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor.map.pin.BitmapProvider;
import com.belvelix.realtor.map.pin.PinRenderer;
import com.belvelix.realtor.school.AbstractSchool;
import com.obdato.android.lib.R;

public class SchoolsUIHelpers {

    private final Context context;
    private final String noDataText;
    private final PinRenderer pinRenderer;
    private final int ratingTextSize;
    private final int pinSize;
    private final BitmapProvider bitmapProvider;

    /**
     * Rejects a null context and an Application context, and keeps the context for resource
     * lookups in every later call.
     */
    public SchoolsUIHelpers(final Context context) {
        Preconditions.checkNotNullWithMessage(context, "Context can not be null");
        Preconditions.checkArgumentWithMessage(!(context instanceof Application),
                "Application context should not be used, as it might not grab the right resources");
        this.context = context;
        this.bitmapProvider = new BitmapProvider() {
            @Override
            public Bitmap createBitmap(final int width, final int height) {
                return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
        };
        this.pinRenderer = new PinRenderer(context, R.drawable.school_great_rating, 0.5f, 1.0f);
        this.pinSize = context.getResources().getDimensionPixelSize(R.dimen.ldp_school_details_pin_size);
        this.ratingTextSize = context.getResources().getDimensionPixelSize(2131296563);
        this.noDataText = context.getString(R.string.ldp_school_details_grade_text_no_data);
    }

    /**
     * The status is drawn exactly as given, and text that is not an integer, such as "NR", gets
     * the not-rated color.
     */
    public Drawable createRatingDrawable(final String status) {
        final Bitmap iconBitmap = pinRenderer.builder()
                .color(ratingColor(status))
                .text(status, Color.WHITE, ratingTextSize, Typeface.BOLD, Gravity.CENTER)
                .scale(1.2f)
                .size(pinSize, pinSize)
                .render(bitmapProvider);

        final BitmapDrawable drawable = new BitmapDrawable(context.getResources(), iconBitmap);
        drawable.setGravity(Gravity.CENTER);
        return drawable;
    }

    /**
     * Returns noDataText if either grade is missing or both names are blank. When both names are
     * present the result is "low-high", so names "K" and "5" give "K-5"; when exactly one name is
     * blank, the other is returned alone.
     */
    public String formatGradeRange(final AbstractSchool.Grade low, final AbstractSchool.Grade high) {
        if (low == null || high == null) {
            return noDataText;
        }
        final String lowGradeText = low == null ? "" : low.getName();
        final String highGradeText = high == null ? "" : high.getName();

        if (Strings.isBlank(lowGradeText) && Strings.isBlank(highGradeText)) {
            return noDataText;
        }

        if (Strings.isNotBlank(lowGradeText) && Strings.isNotBlank(highGradeText)) {
            return lowGradeText + "-" + highGradeText;
        }

        return lowGradeText + highGradeText;
    }

    /**
     * A null or non-numeric status falls back to the not-rated color. Numbers up to 3, including 0
     * and negatives, get the low color, 4 to 7 the mid color and anything above 7 the high color;
     * for example, "12" is high.
     */
    private int ratingColor(final String status) {
        final Resources resources = context.getResources();
        final Integer rating;
        try {
            rating = Integer.valueOf(status);
        } catch (final NumberFormatException | NullPointerException e) {
            return resources.getColor(R.color.great_rating_not_rated);
        }

        if (rating <= 3) {
            return resources.getColor(R.color.great_rating_low);
        } else if (rating >= 4 && rating <= 7) {
            return resources.getColor(R.color.great_rating_mid);
        } else {
            return resources.getColor(R.color.great_rating_high);
        }
    }
}
