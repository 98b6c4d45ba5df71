/*
 * Draws a row of circular radio options on a Canvas and lets the user pick one by tapping, with a
 * ball that slides to the chosen circle. The constructor reads density, colors and attributes,
 * builds the paints, caches label widths and computes each option's center X once; measuring,
 * drawing, touch handling and accessibility all look positions up in that cached array. A touch
 * release picks the nearest center, starts a 300 ms animator, moves selection into lastSelection,
 * notifies the listener and announces the choice. While mAnimator is non-null, drawing reads its
 * animated X and fades label overlays, and touches are swallowed. RuntimeDrawValues holds the
 * selection and is saved and restored through a Bundle, and an ExploreByTouchHelper exposes each
 * option as a virtual view.
 */
package com.belvelix.searcheditor.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.utils.Preconditions;
import com.belvelix.searcheditor.R;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class FancyRadioView extends View implements View.OnTouchListener {

    /**
     * Sentinel for "no option"; lastSelection starts at and is reset to this value, so no label
     * fades out.
     */
    static final int NO_SELECTION = -1;

    Paint mTextPaint;
    Paint mTextLargePaint;
    /**
     * Paint for single-line labels while disabled; drawOptionText sets its text size to the large
     * paint's size on every draw.
     */
    Paint greyPaint;
    /**
     * Gray used for every circle outline and for all label text while the view is disabled.
     */
    int mOutLineColor;

    Paint mTextSmallPaint;
    Paint mSelectedTextPaint;
    Paint mSelectedTextLargePaint;
    Paint mSelectedTextSmallPaint;
    Paint mBallPaint;
    Paint mSelectedBallPaint;

    /**
     * Option labels, one circle per entry; a label containing "\n" is drawn as stacked lines, the
     * first large and the rest small.
     */
    CharSequence[] mValues;
    CharSequence[] mContentDescriptions;
    /**
     * Widths of whole labels measured with mTextPaint, used to center single-line labels.
     */
    float[] mTextWidths;
    /**
     * Screen density and scaled density; every "DP" field is multiplied by one of these to get
     * pixels.
     */
    float mDensityMultiplier;
    float mScaledDensityMultiplier;
    int mTextColor = Color.BLACK;
    int mSelectedColor = Color.WHITE;
    int mBallColor = Color.RED;
    /**
     * Sizes in dp; initAttributes may replace the medium size, while the large and small sizes
     * keep these values.
     */
    float mTextSizeDP = 12;
    float mTextLargeSizeDP = 14;
    float mTextSmallSizeDP = 11;
    float mPaddingDP = 48;
    float mCircleRadiusDP = 23;
    float mSpacing = 10;
    float mPaddingStart = 16;
    float mPaddingEnd = 16;
    float mStrokeWidth = 1;

    boolean mStroked = false;

    /**
     * Current and previous selection; onRestoreInstanceState replaces the whole object.
     */
    RuntimeDrawValues mRuntimeDrawValues = new RuntimeDrawValues();
    /**
     * Non-null only while a selection slide runs, because onAnimationEnd sets it back to null;
     * drawing and touch handling use this as the "animating" flag.
     */
    ValueAnimator mAnimator;
    OnValueChangedListener mOnValueChangedListener;
    Typeface regularFont;
    Typeface boldFont;
    boolean mIsEnabled = true;
    /**
     * Pixel X of each option's center, indexed like mValues and computed once in the constructor.
     */
    float[] mButtonPositions;
    AccessHelper mAccessHelper;

    public FancyRadioView(Context context, final AttributeSet attrs) {
        super(context, attrs);
        mOutLineColor = getResources().getColor(R.color.gray_600);
        mAccessHelper = new AccessHelper(this);
        ViewCompat.setAccessibilityDelegate(this, mAccessHelper);

        // Order matters: calculateDensity must run first because initAttributes divides by the
        // density, initColors sets the default colors that the text, selected and ball color
        // attributes then replace, initPaint copies those colors into the paints, and
        // measureOptions and getButtonPositions need the paints, values and radius.
        calculateDensity();
        initColors();
        initAttributes(attrs);
        initPaint();
        measureOptions();
        setOnTouchListener(this);

        mButtonPositions = getButtonPositions();
    }

    private void announceIndividualSelectionForAccessibility(int position) {
        // The spoken text is "Selected item " followed by the option's label.
        sendToTalkback(this, "Selected item " + mValues[position]);
    }

    /**
     * In edit mode the metrics come from a public no-argument getMetrics method looked up on the
     * context's runtime class by reflection; if the lookup or call throws, the exception is logged
     * and both multipliers keep their previous values.
     */
    private void calculateDensity() {
        DisplayMetrics metrics = new DisplayMetrics();

        if (isInEditMode()) {
            Context ctx = getContext();

            Class<? extends Context> c = ctx.getClass();

            try {
                Method getMetrics = c.getMethod("getMetrics");
                metrics = (DisplayMetrics) getMetrics.invoke(ctx);
                mDensityMultiplier = metrics.density;
                mScaledDensityMultiplier = metrics.scaledDensity;
            } catch (IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
                RealtorLog.e(e);
            }
        } else {
            // Outside edit mode the system-wide display metrics are used, not those of the view's
            // context.
            metrics = Resources.getSystem().getDisplayMetrics();
            mDensityMultiplier = metrics.density;
            mScaledDensityMultiplier = metrics.scaledDensity;
        }
    }

    private void drawText(Canvas canvas, CharSequence c, float x, Paint bgPaint) {
        // The baseline is moved so the glyphs are centered vertically: ascent is negative, so with
        // height 100, ascent -20 and descent 6, y = 50 - (-14 / 2) = 57.
        float y = ((getHeight() / 2.0f) - (bgPaint.descent() + bgPaint.ascent()) / 2.0f);
        canvas.drawText(String.valueOf(c), x, y, bgPaint);
    }

    private void drawText(Canvas canvas, CharSequence c, float x, float y, Paint paint) {
        // Same centering as above, but around the given y instead of the view's middle.
        canvas.drawText(String.valueOf(c), x , y - ((paint.descent() + paint.ascent()) / 2.0f), paint);
    }

    /**
     * get the position of the clicked spot on the radio view
     *
     * @param x The horizontal position of the touch
     * @return an integer representing which position was clicked.
     */
    private int getClosestClickedPosition(float x) {
        int minDistance = 1000000;
        int currentPos = 0;
        for (int i = 0; i < mValues.length; i++) {
            int distFromClick = (int) Math.abs(getButtonCenterX(i) - x);
            if (distFromClick < minDistance) {
                minDistance = distFromClick;
                currentPos = i;
            }
        }
        return currentPos;
    }

    private void handleTextFadeOut(Canvas canvas, CharSequence c, float x, float y, Paint paint) {
        if (mAnimator != null) {
            // Alpha falls from 255 to 0 as the animation progresses; with no animator nothing is
            // drawn, so the previous option's overlay vanishes once the slide ends.
            float f = 1 - mAnimator.getAnimatedFraction();
            int alpha = (int) (255 * f);
            paint.setAlpha(alpha);
            drawText(canvas, c, x, y, paint);
        }
    }

    /**
     * Each dimension is read in pixels with a default of the current dp value times density, then
     * divided back, so the fields stay in dp: at density 2 the 23 dp radius default becomes 46 px
     * and returns as 23, while an attribute of 30dp gives 60 px and stores 30.
     */
    private void initAttributes(final AttributeSet attrs) {

        TypedArray attributes =
                getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.fancy_radio_view_attribs, 0, 0);
        // mValues is assigned inside the check; every later step indexes this array, so the values
        // attribute has to point at a string array.
        Preconditions.checkNotNull(
                mValues = attributes.getTextArray(R.styleable.fancy_radio_view_attribs_values),
                "Need to provide mValues attribute point to a"
                        + "string array resource on your fancy radio view");
        mContentDescriptions = attributes.getTextArray(R.styleable.fancy_radio_view_attribs_contentDescriptions);
        mCircleRadiusDP = attributes.getDimensionPixelSize(R.styleable.fancy_radio_view_attribs_circleRadius, (int) (mCircleRadiusDP * mDensityMultiplier)) / mDensityMultiplier;
        mPaddingDP = attributes.getDimensionPixelSize(R.styleable.fancy_radio_view_attribs_padding, (int) (mPaddingDP * mDensityMultiplier)) / mDensityMultiplier;
        mTextSizeDP = attributes.getDimensionPixelSize(R.styleable.fancy_radio_view_attribs_textSize, (int) (mTextSizeDP * mDensityMultiplier)) / mDensityMultiplier;
        mSpacing = attributes.getDimensionPixelSize(R.styleable.fancy_radio_view_attribs_spacing, (int) (mSpacing * mDensityMultiplier)) / mDensityMultiplier;
        mPaddingStart = attributes.getDimensionPixelSize(R.styleable.fancy_radio_view_attribs_paddingStart, (int) (mPaddingStart * mDensityMultiplier)) / mDensityMultiplier;
        mPaddingEnd = attributes.getDimensionPixelSize(R.styleable.fancy_radio_view_attribs_paddingEnd, (int) (mPaddingEnd * mDensityMultiplier)) / mDensityMultiplier;
        // Colors fall back to what initColors set, which is why initColors runs first.
        mBallColor = attributes.getColor(R.styleable.fancy_radio_view_attribs_ballColor, mBallColor);
        mTextColor = attributes.getColor(R.styleable.fancy_radio_view_attribs_textColor, mTextColor);
        mSelectedColor = attributes.getColor(R.styleable.fancy_radio_view_attribs_selectedTextColor, mSelectedColor);
        attributes.recycle();
    }

    private void initColors() {
        // These resource colors replace the field initializers before any attribute is read.
        mTextColor = getResources().getColor(R.color.gray_1200);
        mSelectedColor = getResources().getColor(R.color.gray_500);
        mBallColor = getResources().getColor(R.color.gray_1200);
    }

    private void initPaint() {
        // Custom fonts are loaded only at runtime; the layout preview uses the platform default
        // and bold typefaces.
        if (!isInEditMode()) {
            regularFont = ResourcesCompat.getFont(getContext(), R.font.galano_grotesque);
            boldFont = ResourcesCompat.getFont(getContext(), R.font.galano_grotesque_bold);
        } else {
            regularFont = Typeface.DEFAULT;
            boldFont = Typeface.DEFAULT_BOLD;
        }

        mTextPaint = new Paint();
        mTextPaint.setTextSize(mTextSizeDP * mDensityMultiplier);
        mTextPaint.setTypeface(regularFont);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setAntiAlias(true);

        mTextLargePaint = new Paint();
        mTextLargePaint.setTextSize(mTextLargeSizeDP * mDensityMultiplier);
        mTextLargePaint.setTypeface(regularFont);
        mTextLargePaint.setColor(mTextColor);
        mTextLargePaint.setAntiAlias(true);

        greyPaint = new Paint();
        greyPaint.setColor(mOutLineColor);
        greyPaint.setTextSize(mTextLargeSizeDP * mDensityMultiplier);
        greyPaint.setTypeface(regularFont);
        greyPaint.setAntiAlias(true);

        mTextSmallPaint = new Paint();
        mTextSmallPaint.setTextSize(mTextSmallSizeDP * mDensityMultiplier);
        mTextSmallPaint.setTypeface(regularFont);
        mTextSmallPaint.setColor(mTextColor);
        mTextSmallPaint.setAntiAlias(true);

        // Only this selected paint starts bold; the large and small selected paints start regular,
        // and drawOptionText switches their typeface and color on every draw.
        mSelectedTextPaint = new Paint();
        mSelectedTextPaint.setTextSize(mTextSizeDP * mDensityMultiplier);
        mSelectedTextPaint.setTypeface(boldFont);
        mSelectedTextPaint.setColor(mSelectedColor);
        mSelectedTextPaint.setAntiAlias(true);

        mSelectedTextLargePaint = new Paint();
        mSelectedTextLargePaint.setTextSize(mTextLargeSizeDP * mDensityMultiplier);
        mSelectedTextLargePaint.setTypeface(regularFont);
        mSelectedTextLargePaint.setColor(mSelectedColor);
        mSelectedTextLargePaint.setAntiAlias(true);

        mSelectedTextSmallPaint = new Paint();
        mSelectedTextSmallPaint.setTextSize(mTextSmallSizeDP * mDensityMultiplier);
        mSelectedTextSmallPaint.setTypeface(regularFont);
        mSelectedTextSmallPaint.setColor(mSelectedColor);
        mSelectedTextSmallPaint.setAntiAlias(true);

        mBallPaint = new Paint();
        mBallPaint.setColor(mBallColor);
        mBallPaint.setAntiAlias(true);

        // Both ball paints share the ball color; drawCircle uses this one only when the view is
        // stroked.
        mSelectedBallPaint = new Paint();
        mSelectedBallPaint.setColor(mBallColor);
        mSelectedBallPaint.setAntiAlias(true);
    }

    /**
     * Animates from the old position to the new position, based on index delta.
     *
     * @param from position to slide from
     * @param to   position to slide to
     */
    protected void animateSelectionChange(int from, int to) {
        mAnimator = new ValueAnimator();
        mAnimator.setDuration(300);

        mAnimator.setFloatValues(getButtonCenterX(from), getButtonCenterX(to));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mAnimator.start();
    }

    public boolean dispatchHoverEvent(@NonNull MotionEvent event) {

        // Hover events go to the helper first so touch exploration can report individual options;
        // unhandled ones fall back to the normal view path.
        if (mAccessHelper.dispatchHoverEvent(event)) {
            return true;
        }
        return super.dispatchHoverEvent(event);
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key events go through the helper too, for keyboard focus among the options.
        return mAccessHelper.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    /**
     * Draw the selection ball
     *
     * @param canvas
     */
    protected void drawCircle(Canvas canvas) {
        if (mAnimator == null) {
            float selectedX = getButtonCenterX(mRuntimeDrawValues.selection);
            drawCircle(canvas, selectedX);
        } else {
            float selectedX = (Float) mAnimator.getAnimatedValue();
            drawCircle(canvas, selectedX);
        }
    }

    /**
     * Draw the option text around the button center
     *
     * @param canvas
     * @param position
     */
    protected void drawOptionText(Canvas canvas, int position) {

        String text;
        text = mValues[position].toString();

        if (text.contains("\n")) {
            String[] textArray = text.split("\n");

            for (int i = 0; i < textArray.length; i++) {


                // These paints are shared with other calls, so their color and typeface are
                // rewritten on every line to match the current enabled state.
                if (mIsEnabled) {
                    mTextLargePaint.setColor(mTextColor);
                    mTextSmallPaint.setColor(mTextColor);

                    mSelectedTextLargePaint.setColor(Color.WHITE);
                    mSelectedTextSmallPaint.setColor(Color.WHITE);

                    mSelectedTextLargePaint.setTypeface(boldFont);
                    mSelectedTextSmallPaint.setTypeface(boldFont);
                } else {
                    mTextLargePaint.setColor(mOutLineColor);
                    mTextSmallPaint.setColor(mOutLineColor);

                    mSelectedTextLargePaint.setColor(mOutLineColor);
                    mSelectedTextSmallPaint.setColor(mOutLineColor);

                    mSelectedTextLargePaint.setTypeface(regularFont);
                    mSelectedTextSmallPaint.setTypeface(regularFont);
                }


                Paint innerBgPaint = i == 0 ? mTextLargePaint : mTextSmallPaint;
                Paint innerSelectedPaint = i == 0 ? mSelectedTextLargePaint : mSelectedTextSmallPaint;

                float x = getButtonCenterX(position) - (innerBgPaint.measureText(textArray[i], 0, textArray[i].length()) / 2.0f);

                double ratio = 0.7; // lines are spread over 70% of the view height
                float viewHeight = (float) (ratio * getHeight());

                float y = (getHeight() - viewHeight) / 2.0f + (viewHeight * (i + 1) / (textArray.length + 1));
                drawText(canvas, textArray[i], x, y, innerBgPaint);
                // The selected-color copy is drawn over the base text at the same spot and fades
                // in or out depending on whether this option is the new or previous selection.
                handleTextColor(canvas, position, textArray[i], x, y, innerSelectedPaint);
            }
        } else {


            // Single-line labels use the width cached in measureOptions instead of measuring again
            // on each draw.
            float x = getButtonCenterX(position) - (mTextWidths[position] / 2.0f);

            greyPaint.setTextSize(mTextLargePaint.getTextSize());

            // The base text is centered in the full height, and is gray when disabled.
            drawText(canvas,text,x, mIsEnabled ? mTextPaint : greyPaint);
            // The selected overlay is drawn only when enabled; see handleTextColor.
            handleTextColor(canvas, position, x);
        }

    }

    protected void drawOutline(Canvas canvas, int position) {
        // The ring radius is reduced by the stroke width, and the outline paint's stroke is a
        // fixed 3 px.
        Paint p = getOutlinePaint();
        canvas.drawCircle(getButtonCenterX(position), getHeight() / 2.0f, getCircleRadius() - getStrokeWidth(), p);
    }

    protected float getButtonCenterX(int position) {
        // The position must lie between 0 and mValues.length - 1; otherwise the array lookup
        // throws.
        return mButtonPositions[position];
    }

    /**
     * Returns a float array that represents the button locations.
     *
     * @return Float array containing the button centers
     */
    protected float[] getButtonPositions() {
        float[] result = new float[mValues.length];
        float circleRadius = getCircleRadius();
        float spacing = mSpacing * mDensityMultiplier;

        float centerX = circleRadius;
        centerX += mPaddingStart * mDensityMultiplier;
        result[0] = centerX;
        for (int i = 1; i < mValues.length; i++) {
            centerX += spacing;
            centerX += circleRadius * 2;
            result[i] = centerX;
        }
        return result;
    }

    protected float getCircleRadius() {
        // Uses scaled density, so the circles grow with the system font-scale setting as well as
        // with screen density.
        return mCircleRadiusDP * mScaledDensityMultiplier;
    }

    protected Paint getOutlinePaint() {
        // A new Paint is built on every call, that is once per outline per draw.
        Paint paint = new Paint();
        paint.setColor(mOutLineColor);
        paint.setStrokeWidth(3);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }

    public int getSelection() {
        return mRuntimeDrawValues.selection;
    }

    public String getSelectionText() {
        // String.valueOf turns a null label into "null" instead of throwing.
        return String.valueOf(mValues[mRuntimeDrawValues.selection]);
    }

    float getStrokeWidth() {
        return mStrokeWidth * mDensityMultiplier;
    }

    protected void handleAnimationAndUpdateSelection(int newClosestSelection) {
        // The animation starts before the fields change because it reads the old selection as its
        // starting X.
        animateSelectionChange(mRuntimeDrawValues.selection, newClosestSelection);
        mRuntimeDrawValues.lastSelection = mRuntimeDrawValues.selection;
        mRuntimeDrawValues.selection = newClosestSelection;
    }

    protected void handleTextColor(Canvas canvas, int position, float textX) {
        if (mIsEnabled) {
            float y = getHeight() / 2.0F;
            handleTextColor(canvas, position, mValues[position], textX, y, mSelectedTextPaint);
        }
    }

    protected void handleTextFadeIn(Canvas canvas, int position, float testX) {
        float y = getHeight() / 2.0f;
        handleTextFadeIn(canvas, mValues[position], testX, y, mSelectedTextPaint);
    }

    protected void initSelectionDrawing(Canvas canvas) {
        drawCircle(canvas);
    }

    /**
     * Position and label go to the listener with null for the Integer argument; the spoken
     * announcement happens only when a listener is set.
     */
    protected void invokeValueChangedListener() {
        if (mOnValueChangedListener != null) {
            mOnValueChangedListener.valueUpdated(this, mRuntimeDrawValues.selection, null, String.valueOf(mValues[mRuntimeDrawValues.selection]));
            announceIndividualSelectionForAccessibility(mRuntimeDrawValues.selection);
        }
    }

    /**
     * Measure the widths of the mValues once so we don't have to on every draw
     */
    protected void measureOptions() {
        mTextWidths = new float[mValues.length];
        for (int i = 0; i < mValues.length; i++) {
            mTextWidths[i] = mTextPaint.measureText(mValues[i], 0, mValues[i].length());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Draw unselected circles first
        for (int i = 0; i < mValues.length; i++) {
            drawOutline(canvas, i);
        }

        // Draw circle.
        initSelectionDrawing(canvas);

        // Draw all text.
        for (int i = 0; i < mValues.length; i++) {
            drawOptionText(canvas, i);
        }
    }

    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // The helper tracks focus changes to keep its focused virtual view in sync.
        mAccessHelper.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    /**
     * The desired width ends at the last circle's right edge and the desired height is one
     * diameter. For centers 78, 190, 302 and radius 46, that gives 348 by 92; paddingEnd (32 px at
     * density 2) is added after the mode is resolved, giving 380 wide, and it is added in every
     * mode, including EXACTLY.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float lastCenter = getButtonCenterX(mValues.length - 1);
        int desiredWidth = (int) (lastCenter + getCircleRadius());
        int desiredHeight = (int) (getCircleRadius() * 2);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        //Measure Width
        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(desiredWidth, widthSize);
        } else {
            //Be whatever you want
            width = desiredWidth;
        }

        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(desiredHeight, heightSize);
        } else {
            //Be whatever you want
            height = desiredHeight;
        }

        width = (int) (width + (mPaddingEnd * mDensityMultiplier));

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {

        // The cast expects the Bundle built by onSaveInstanceState below, with the selection under
        // "state" and the parent's state under "parent".
        Bundle myState = (Bundle) state;
        mRuntimeDrawValues = (RuntimeDrawValues) myState.getSerializable("state");
        Parcelable superState = myState.getParcelable("parent");
        super.onRestoreInstanceState(superState);

        invalidate();
    }

    @Override
    protected Parcelable onSaveInstanceState() {

        // The parent's state is wrapped with this view's serialized selection so both come back in
        // onRestoreInstanceState.
        Parcelable superState = super.onSaveInstanceState();

        Bundle myState = new Bundle();
        myState.putParcelable("parent", superState);
        myState.putSerializable("state", mRuntimeDrawValues);

        return myState;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mAnimator != null) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            int newClosestSelection = getClosestClickedPosition(event.getX());
            handleAnimationAndUpdateSelection(newClosestSelection);
            invokeValueChangedListener();
            invalidate();
        }
        return true;
    }

    protected void sendToTalkback(View v, String data) {
        // Sends an announcement event only when accessibility is turned on; otherwise nothing is
        // built or sent.
        final AccessibilityManager accessibilityManager =
                (AccessibilityManager) v.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);

        if (accessibilityManager.isEnabled()) {
            final AccessibilityEvent event = AccessibilityEvent.obtain();
            event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            event.setClassName(getClass().getName());
            event.setPackageName(v.getContext().getPackageName());
            event.getText().add(data);
            accessibilityManager.sendAccessibilityEvent(event);
        }
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The enabled flag is stored so drawing can pick gray text and skip the ball without
        // querying the view.
        mIsEnabled = enabled;
        this.invalidate();
    }

    /**
     * Set the listener that will be called whenever the
     * {@link OnValueChangedListener#valueUpdated} method is called.
     *
     * @param listener The listener to be notified that a new a value has been
     *                 selected.
     */
    public void setOnValueChangedListener(OnValueChangedListener listener) {
        mOnValueChangedListener = listener;
    }

    /**
     * Jumps directly with no animation and no callback; clearing lastSelection stops any label
     * from fading out. tapCount is reset only when selecting the first option. postInvalidate
     * allows calls from threads other than the UI thread.
     */
    public void setSelection(int selection) {
        mRuntimeDrawValues.selection = selection;
        mRuntimeDrawValues.lastSelection = NO_SELECTION;
        if (selection == 0) {
            mRuntimeDrawValues.tapCount = 0;
        }
        postInvalidate();
    }


    public void setSelectionWithCallback(int selection) {

        // Updates the selection first so the listener and the announcement see the new position.
        setSelection(selection);

        invokeValueChangedListener();
    }

    public void setStroked(boolean value) {
        mStroked = value;
        // The null check covers calls made before initPaint has created the paints. Both ball
        // paints fill; drawCircle uses the plain one only when not stroked.
        if(mBallPaint != null) {
            mSelectedBallPaint.setStyle(Paint.Style.FILL);
            mBallPaint.setStyle(Paint.Style.FILL);
            mSelectedBallPaint.setStrokeWidth(getStrokeWidth());
        }
        // Stroked mode adopts the ball color as the selected color and turns the selected label
        // paints white.
        if(mStroked) {
            mSelectedColor = mBallColor;
            mSelectedTextPaint.setColor(Color.WHITE);
            mSelectedTextLargePaint.setColor(Color.WHITE);
            mSelectedTextSmallPaint.setColor(Color.WHITE);
        }
    }

    protected void handleTextFadeIn(Canvas canvas, CharSequence c, float x, float y, Paint paint) {

        // Alpha grows with the animation fraction, for example 0.5 gives 127, and stays at 255
        // when no animation runs, which also undoes any alpha left on the shared paint by a
        // fade-out.
        float f = 1.0F;
        if (mAnimator != null) {
            f = mAnimator.getAnimatedFraction();
        }

        final int alpha = (int) (f * 255);
        paint.setAlpha(alpha);
        drawText(canvas, c, x, y, paint);
    }

    /**
     * The new selection fades in, the previous one fades out, and every other option gets no
     * overlay.
     */
    protected void handleTextColor(Canvas canvas, int paramInt, CharSequence text, float x, float y, Paint paint) {
        if (mRuntimeDrawValues.selection == paramInt) {
            handleTextFadeIn(canvas, text, x, y, paint);
        } else if (mRuntimeDrawValues.lastSelection == paramInt) {
            handleTextFadeOut(canvas, text, x, y, paint);
        }
    }

    /**
     * The ball is drawn only when enabled; stroked mode draws a radius smaller by the stroke width
     * using the selected ball paint.
     */
    private void drawCircle(Canvas canvas, float f)
    {
        if(mIsEnabled)
        {
            if(mStroked)
                canvas.drawCircle(f, (float)(getHeight()/2.0D), getCircleRadius() - getStrokeWidth(), mSelectedBallPaint);
            else
                canvas.drawCircle(f, (float)(getHeight()/2.0D), getCircleRadius(), mBallPaint);
        }

    }

    /**
     * Presents each option as a virtual view whose id is its index in mValues.
     */
    private class AccessHelper extends ExploreByTouchHelper {


        public AccessHelper(@NonNull View host) {
            super(host);
        }

        @Override
        protected int getVirtualViewAt(float x, float y) {
            // Only the X coordinate counts: any point maps to the option with the nearest center,
            // using the same rule as touches.
            int closestSelection = getClosestClickedPosition(x);
            return closestSelection >= 0 ? closestSelection : NO_SELECTION;
        }

        @Override
        protected void getVisibleVirtualViews(List<Integer> virtualViewIds) {
            // Every option is reported as visible, in index order.
            for (int i = 0; i < mValues.length; i++) {
                virtualViewIds.add(i);
            }
        }

        @Override
        protected void onPopulateNodeForVirtualView(int virtualViewId, @NonNull AccessibilityNodeInfoCompat node) {
            node.setClassName(FancyRadioView.class.getSimpleName());
            // The label is spoken as the description, and the bounds come from
            // updateBoundsForInterval.
            node.setContentDescription(mValues[virtualViewId]);
            Rect rect = updateBoundsForInterval(virtualViewId);
            node.setBoundsInParent(rect);
        }

        @Override
        protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
            return false;
        }

        private Rect updateBoundsForInterval(int index) {
            // Each option's bounds are a column one diameter wide around its center, running the
            // full view height.
            int buttonCenterX = (int) getButtonCenterX(index);
            int circleRadiusValue = (int) getCircleRadius();
            int height = getHeight();
            return new Rect(buttonCenterX - circleRadiusValue, 0, buttonCenterX + circleRadiusValue, height);
        }
    }

    /**
     * Callback for selections made by touch or by setSelectionWithCallback; setSelection alone
     * does not call it.
     */
    public interface OnValueChangedListener {

        /*
         * The {@link FancyRadioView} was updated, and the listener is being
         * notified
         */
        void valueUpdated(FancyRadioView fancySlider, int position, Integer mValues, String val);
    }

    /**
     * Class that contains the state that needs to be saved between orientation
     * changes.
     */
    public static class RuntimeDrawValues implements Serializable {
        int selection;
        int lastSelection = NO_SELECTION;
        /**
         * Reset to 0 only by setSelection(0).
         */
        int tapCount;
    }
}
