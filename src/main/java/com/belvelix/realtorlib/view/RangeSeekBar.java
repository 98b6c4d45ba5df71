/*
 * A two-thumb range slider drawn and driven by hand. Each thumb's place is kept as a fraction from
 * 0 to 1 along the bar. Values are turned into fractions when set, and back into the bounds'
 * number type when read. On press the nearer thumb is picked; each drag step moves it, clamped so
 * the min thumb stays at or before the max one; release or cancel clears the drag state and
 * notifies. Drawing reads the same fractions through toScreenX, so every state change ends with
 * invalidate.
 */
package com.belvelix.realtorlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs that pick a range between a fixed minimum and maximum. The listener hears
 * of the new range when a thumb is let go, or while it moves if setNotifyWhileDragging is on.
 */
public class RangeSeekBar<T extends Number> extends View {

    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
    }

    private static final int THUMB_RADIUS_DP = 12;
    private static final int LINE_HEIGHT_DP = 4;

    /**
     * Kept as given so that toValue can tell which Number subclass to return; the double copies
     * below do the arithmetic.
     */
    private final T absoluteMinValue;
    private final T absoluteMaxValue;
    private final double absoluteMin;
    private final double absoluteMax;
    /**
     * Pixels per dp, read once in the constructor; every size drawn or measured is a dp constant
     * times this.
     */
    private final float density;
    /**
     * One Paint is reused for the track, the range and the thumbs, so each draw step sets its own
     * style and color first.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // thumb positions, 0 to 1 along the bar
    private double normalizedMin = 0d;
    /**
     * Every setter and moveThumb keep normalizedMin <= normalizedMax, with both within 0 to 1.
     */
    private double normalizedMax = 1d;

    /**
     * Only ACTION_DOWN sets these, one of the two at a time; up and cancel clear both. They choose
     * the thumb that moveThumb moves and the pressed look in onDraw.
     */
    private boolean draggingMin;
    private boolean draggingMax;
    private boolean notifyWhileDragging;
    private OnRangeSeekBarChangeListener<T> listener;

    public RangeSeekBar(T absoluteMinValue, T absoluteMaxValue, Context context) {
        super(context);
        this.absoluteMinValue = absoluteMinValue;
        this.absoluteMaxValue = absoluteMaxValue;
        this.absoluteMin = absoluteMinValue.doubleValue();
        this.absoluteMax = absoluteMaxValue.doubleValue();
        this.density = context.getResources().getDisplayMetrics().density;
        setFocusable(true);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public T getSelectedMinValue() {
        return toValue(normalizedMin);
    }

    public T getSelectedMaxValue() {
        return toValue(normalizedMax);
    }

    /**
     * Values outside the bar's range are held at its ends; the min thumb never passes the max one.
     */
    public void setSelectedMinValue(T value) {
        // The thumbs are clamped against each other, not swapped: with max at 0.3, asking for a
        // min at 0.8 leaves both at 0.3.
        normalizedMin = Math.min(toNormalized(value), normalizedMax);
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        normalizedMax = Math.max(toNormalized(value), normalizedMin);
        invalidate();
    }

    private double toNormalized(T value) {
        // Equal bounds would divide zero by zero, so every value maps to the start of the bar.
        if (absoluteMax == absoluteMin) {
            return 0d;
        }
        // Example: with bounds 10 and 20, a value of 15 gives 0.5, and a value of 25 gives 1.5,
        // which is clamped to 1.
        double normalized = (value.doubleValue() - absoluteMin) / (absoluteMax - absoluteMin);
        return Math.max(0d, Math.min(1d, normalized));
    }

    /**
     * Rounds to the type of the bar's bounds.
     */
    @SuppressWarnings("unchecked")
    private T toValue(double normalized) {
        // Example: Integer bounds 0 and 100 with a fraction of 0.254 give 25.4, which the Integer
        // branch rounds to 25.
        double value = absoluteMin + normalized * (absoluteMax - absoluteMin);
        if (absoluteMinValue instanceof Integer) {
            return (T) Integer.valueOf((int) Math.round(value));
        } else if (absoluteMinValue instanceof Long) {
            return (T) Long.valueOf(Math.round(value));
        } else if (absoluteMinValue instanceof Short) {
            return (T) Short.valueOf((short) Math.round(value));
        } else if (absoluteMinValue instanceof Byte) {
            return (T) Byte.valueOf((byte) Math.round(value));
        } else if (absoluteMinValue instanceof Float) {
            return (T) Float.valueOf((float) value);
        }
        // Any Number type not matched above comes back as a Double.
        return (T) Double.valueOf(value);
    }

    private float thumbRadius() {
        return THUMB_RADIUS_DP * density;
    }

    /**
     * One thumb radius is left free at each end so a thumb at 0 or 1 is drawn whole. With density
     * 2 the radius is 24 px, so on a 248 px view the track is 200 px and 0.5 maps to 24 + 100 =
     * 124.
     */
    private float toScreenX(double normalized) {
        float padding = thumbRadius();
        return (float) (padding + normalized * (getWidth() - 2 * padding));
    }

    private double toNormalizedX(float x) {
        float padding = thumbRadius();
        float width = getWidth() - 2 * padding;
        // A view no wider than two thumb radii has no track, and this check keeps the division
        // below from using a zero or negative width.
        if (width <= 0) {
            return 0d;
        }
        return Math.max(0d, Math.min(1d, (x - padding) / width));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The 200 px fallback is used only when the parent sets no width limit.
        int width = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
                ? MeasureSpec.getSize(widthMeasureSpec) : 200;
        // The height is just enough for one thumb, cut down to the parent's limit when it gives
        // one.
        int height = (int) (2 * thumbRadius());
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float halfLine = LINE_HEIGHT_DP * density / 2f;
        float minX = toScreenX(normalizedMin);
        float maxX = toScreenX(normalizedMax);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.LTGRAY);
        // The grey track spans the bar between the end paddings; the colored rect drawn next
        // covers only the selected span.
        canvas.drawRect(thumbRadius(), centerY - halfLine, getWidth() - thumbRadius(), centerY + halfLine, paint);
        paint.setColor(isEnabled() ? Color.rgb(0x33, 0x66, 0xcc) : Color.GRAY);
        canvas.drawRect(minX, centerY - halfLine, maxX, centerY + halfLine, paint);

        drawThumb(canvas, minX, centerY, draggingMin);
        drawThumb(canvas, maxX, centerY, draggingMax);
    }

    private void drawThumb(Canvas canvas, float x, float y, boolean pressed) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(pressed ? Color.rgb(0x33, 0x66, 0xcc) : Color.WHITE);
        // The circle is inset by one dp so that the two-dp stroke drawn next stays inside the
        // thumb radius.
        canvas.drawCircle(x, y, thumbRadius() - density, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(x, y, thumbRadius() - density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch to other views while the bar is disabled.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                float toMin = Math.abs(x - toScreenX(normalizedMin));
                float toMax = Math.abs(x - toScreenX(normalizedMax));
                // A press more than two thumb radii from both thumbs is not consumed, so the event
                // goes on to other handlers.
                if (Math.min(toMin, toMax) > 2 * thumbRadius()) {
                    return false;
                }
                // on equal distance the thumb to move is the one on the free side
                if (toMin < toMax || (toMin == toMax && x < toScreenX(normalizedMin))) {
                    draggingMin = true;
                } else {
                    draggingMax = true;
                }
                setPressed(true);
                // This keeps a scrolling parent from taking over the gesture once a thumb is held.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(event.getX());
                if (notifyWhileDragging) {
                    notifyListener();
                }
                return true;
            // A release moves the thumb one last time, then shares the reset and notify steps with
            // cancel. The listener therefore hears the final range on every release, even when
            // notifyWhileDragging is off.
            case MotionEvent.ACTION_UP:
                moveThumb(event.getX());
                // falls through
            case MotionEvent.ACTION_CANCEL:
                draggingMin = false;
                draggingMax = false;
                setPressed(false);
                invalidate();
                notifyListener();
                return true;
            default:
                return true;
        }
    }

    /**
     * With neither flag set, the fractions stay as they are but the view is still redrawn.
     */
    private void moveThumb(float x) {
        double normalized = toNormalizedX(x);
        if (draggingMin) {
            normalizedMin = Math.min(normalized, normalizedMax);
        } else if (draggingMax) {
            normalizedMax = Math.max(normalized, normalizedMin);
        }
        invalidate();
    }

    /**
     * The values are rebuilt from the fractions on each call, so they come back rounded to the
     * bounds' type.
     */
    private void notifyListener() {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
        }
    }
}
