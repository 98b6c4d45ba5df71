/*
 * Draws a mortgage estimate as one horizontal stacked bar of four colored segments: principal and
 * interest, property tax, insurance and HOA fee. Each segment is as wide as its share of the
 * estimate's total. Padding and the interest color are read once at construction, while the other
 * three colors are looked up on each draw. setMortgage only stores the value, so the bar shows it
 * at the next draw pass.
 */
package com.belvelix.realtor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belvelix.realtor_core.javalib.model.domain.property.Mortgage;
import com.obdato.android.lib.R;

public class CustomMortgageView extends View {

    private Mortgage mortgage;

    private RectF barBounds = new RectF();
    private Paint barPaint = new Paint();

    /**
     * Inset in pixels, applied to the top, the bottom and the left edge of each segment.
     */
    private int padding;

    private int interestColor;

    public CustomMortgageView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public CustomMortgageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    public CustomMortgageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * Padding comes from the first attribute of the PropertyStatusBadge styleable. The default of
     * -1 marks it as unset, and any value below zero falls back to 2 dp. Without attributes the 2
     * dp fallback is used directly.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if(attrs == null) {
            padding = (int) dpToPx(2);
        } else {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.PropertyStatusBadge,
                    0, 0);

            try {
                float defaultPadding = a.getDimension(0, -1);
                if (defaultPadding >= 0) {
                    padding = (int) defaultPadding;
                } else {
                    padding = (int) dpToPx(2);
                }
            } finally {
                // Recycled in finally, so the TypedArray is returned even if reading throws.
                a.recycle();
            }
        }
        interestColor = getResources().getColor(R.color.principle_interest);
    }

    public void setMortgage(Mortgage mortgage) {
        this.mortgage = mortgage;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no mortgage or no estimate nothing is drawn, and super.onDraw is skipped as well.
        if (mortgage != null && mortgage.estimate != null) {
            float total = mortgage.estimate.getTotal().floatValue();
            float interest = mortgage.estimate.getPrincipalAndInterest().floatValue();
            float tax = mortgage.estimate.getPropertyTax().floatValue();
            float insurance = mortgage.estimate.getPropertyInsurance().floatValue();
            float hoa = mortgage.estimate.getHoaFee().floatValue();

            // Fractions of the total. Each segment ends at the running sum of fractions times the
            // view width and starts at the previous end plus padding; the first starts at padding.
            // Example: a total of 2000 split 1500, 300, 100 and 100 on a 400 px view gives segment
            // ends at 300, 360, 380 and 400.
            float interestPercent = interest/total;
            float taxPercent = tax/total;
            float insurancePercent = insurance/total;
            float hoaPercent = hoa/total;

            barBounds.set(padding, padding, getWidth() * interestPercent, getHeight() - padding);
            barPaint.setStyle(Paint.Style.FILL);
            barPaint.setStrokeWidth(0);
            barPaint.setColor(interestColor);
            canvas.drawRect(barBounds, barPaint);

            barPaint.setColor(getResources().getColor(R.color.property_tax));
            barBounds.set(padding + getWidth() * interestPercent, padding, (interestPercent + taxPercent) * getWidth(), getHeight()  - padding);
            canvas.drawRect(barBounds, barPaint);

            barPaint.setColor(getResources().getColor(R.color.property_insurance));
            barBounds.set(padding + (interestPercent + taxPercent) * getWidth(), padding, (interestPercent + taxPercent + insurancePercent) * getWidth(), getHeight()  - padding);
            canvas.drawRect(barBounds, barPaint);

            barPaint.setColor(getResources().getColor(R.color.hoa_fee));
            barBounds.set(padding + (interestPercent + taxPercent + insurancePercent) * getWidth(), padding, (interestPercent + taxPercent + insurancePercent + hoaPercent) * getWidth(), getHeight()  - padding);
            canvas.drawRect(barBounds, barPaint);

            super.onDraw(canvas);
        }
    }

    /**
     * Converts using the horizontal physical dpi against the 160 dpi baseline, so at 320 xdpi, 2
     * dp becomes 4 px.
     */
    private float dpToPx(float dp) {
        return (getResources().getDisplayMetrics().xdpi / 160) * dp;
    }
}
