/*
 * The thumb's value lives in leftState. thumbX maps it to a pixel between trackStart and trackEnd,
 * and moveThumbTo maps a touch x back to a whole value. The value changes only in setProgress and
 * moveThumbTo; each then calls the listener and invalidate, and onDraw repaints from the current
 * value.
 */
package com.belvelix.androidlib.view.rangeseekbarv1;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.obdato.designsystems.R;

/**
 * A horizontal seek bar with one thumb over the range the layout gives (rangeMin..rangeMax, whole
 * steps). The track left of the thumb is drawn in the highlight colour while highlighted, grey
 * otherwise. A drag reports its start, each move and its end to the listener.
 */
public class RangeSeekBar extends View {

    /**
     * Calls from this bar always pass maxValue as rightValue and true as isLeft.
     */
    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

        void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

        void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
    }

    /** Where a thumb stands. */
    public static class SeekBarState {
        /**
         * Set to minValue at construction; each later change through setProgress or a drag rounds
         * it to a whole number.
         */
        public float value;
    }

    private final float minValue;
    private final float maxValue;
    private final SeekBarState leftState = new SeekBarState();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float trackHeight;
    private boolean highlighted = true;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        minValue = attributes.getFloat(R.styleable.RangeSeekBar_rangeMin, 0f);
        // Forcing maxValue to at least minValue + 1 keeps the divisions in thumbX and moveThumbTo
        // off zero. For example, rangeMin 50 with rangeMax 20 gives 50..51.
        maxValue = Math.max(minValue + 1f, attributes.getFloat(R.styleable.RangeSeekBar_rangeMax, 100f));
        attributes.recycle();
        leftState.value = minValue;
        float density = getResources().getDisplayMetrics().density;
        // Sizes are in dp, turned into pixels: at density 2 the radius is 20px and the track 8px
        // high.
        thumbRadius = 10 * density;
        trackHeight = 4 * density;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** One state per thumb; this bar has the left one only. */
    public SeekBarState[] getRangeSeekBarState() {
        // The array is new on each call, but its one element is the bar's own state object.
        return new SeekBarState[] {leftState};
    }

    /** Moves the thumb to value, kept inside the range and rounded to a whole step. */
    public void setProgress(float value) {
        // Clamps, then rounds: in 0..100, 150.6 becomes 100 and 42.5 becomes 43. Unlike a drag,
        // the listener is called even when the value stays the same.
        leftState.value = Math.round(Math.max(minValue, Math.min(maxValue, value)));
        if (listener != null) {
            listener.onRangeChanged(this, leftState.value, maxValue, false);
        }
        invalidate();
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Thumb diameter plus vertical padding; resolveSize lets an exact height from the parent
        // win.
        int height = (int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float trackStart() {
        // Insetting both ends by the radius keeps the whole thumb circle inside the padding at min
        // and max.
        return getPaddingLeft() + thumbRadius;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float thumbX() {
        // With width 220px, no padding and radius 10, the track runs 10..210; in 0..100 a value of
        // 25 gives 10 + 200 × 0.25 = 60.
        return trackStart() + (trackEnd() - trackStart()) * (leftState.value - minValue) / (maxValue - minValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int grey = ContextCompat.getColor(getContext(), R.color.gray_700);
        int accent = ContextCompat.getColor(getContext(), R.color.red_500);
        float thumbX = thumbX();
        paint.setColor(grey);
        // The full grey track goes down first; the part left of the thumb is painted over it. The
        // thumb uses the same paint, so it takes that part's colour.
        canvas.drawRect(trackStart(), centerY - trackHeight / 2, trackEnd(), centerY + trackHeight / 2, paint);
        paint.setColor(highlighted ? accent : grey);
        canvas.drawRect(trackStart(), centerY - trackHeight / 2, thumbX, centerY + trackHeight / 2, paint);
        canvas.drawCircle(thumbX, centerY, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets a disabled bar ignore the gesture.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                moveThumbTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumbTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The last position is applied on both up and cancel, before the stop callback.
                moveThumbTo(event.getX());
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumbTo(float x) {
        float width = trackEnd() - trackStart();
        // Clamped to 0..1, so touches past either end pin the thumb there. Before layout the width
        // is 0 or less, which gives minValue.
        float fraction = width <= 0 ? 0 : Math.max(0, Math.min(1, (x - trackStart()) / width));
        // On the 10..210 track, x = 110 gives fraction 0.5 and value 50.
        float value = Math.round(minValue + fraction * (maxValue - minValue));
        // Moves that stay within one whole step call nothing and do not redraw.
        if (value != leftState.value) {
            leftState.value = value;
            if (listener != null) {
                listener.onRangeChanged(this, value, maxValue, true);
            }
            invalidate();
        }
    }
}
