/*
 * Draws a horizontal row of circular options, each with a text label centered on it, and a filled
 * ball that marks the one selected option. The constructor reads density and XML attributes,
 * builds the paints, measures label widths and caches each option's center x in mButtonPositions.
 * onMeasure, onDraw, touch lookup and the accessibility helper all read their positions from that
 * cache. A touch release picks the nearest center, starts a 300 ms ball slide from the old center
 * to the new one, records both selections in mRuntimeDrawValues and notifies the listener. While
 * the slide runs, the selected label fades in and the previous one fades out, and selection state
 * survives recreation through a Bundle.
 */
package com.belvelix.searcheditor.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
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

/**
 * FancyRadioView is a highly customizable radio view with a sliding ball
 * on horizontal alignment. It behaves like an ordinary Radio Button and the user can select one option at a time.
 */

public class FancyRadioView extends View implements View.OnTouchListener {

    /**
     * Marker stored in lastSelection when no label should fade out, as after setSelection or in a
     * fresh RuntimeDrawValues.
     */
    static final int NO_SELECTION = -1;
    /**
     * Non-null only while a slide runs, because onAnimationEnd clears it; drawCircle, onTouch and
     * the fade helpers test it to know whether a transition is in progress.
     */
    ValueAnimator mAnimator;
    /**
     * Option labels from the optionValues attribute. The array length fixes the number of options,
     * and every per-position array is sized from it. A label containing a newline is drawn as
     * stacked lines.
     */
    CharSequence[] mOptionValues;
    CharSequence[] mContentDescriptions;
    /**
     * Width of each label in mTextPaint, indexed like mOptionValues, used to center single-line
     * labels on their circles.
     */
    float[] mTextWidths;
    float mCircleRadiusDP = 23;
    float mTextSizeDP = 12;
    float mTextLargeSizeDP = 14;
    Paint mTextPaint;
    Paint mTextLargePaint;
    Paint mSelectedTextPaint;
    Paint mSelectedTextSmallPaint;
    Paint mSelectedTextLargePaint;
    Paint mTextSmallPaint;
    Paint mBallPaint;
    Paint mSelectedBallPaint;
    Paint greyPaint;
    /**
     * These starting colors are replaced by initColors in the constructor, and then by XML
     * attributes where those are given.
     */
    int mTextColor = 0xFF000000;
    int mSelectedColor = 0xFFFFFFFF;
    int mBallColor = 0xFFFF0000;
    /**
     * Used for the option outlines and for every label color while the view is disabled.
     */
    int mOutLineColor = getResources().getColor(R.color.gray_600);
    AccessHelper mAccessHelper;
    Typeface font;
    Typeface boldFont;
    float mTextSmallSizeDP = 11;
    /**
     * Display density, used for most DP-to-pixel conversions; mScaledDensityMultiplier also
     * follows the user font scale and is used only for the circle radius.
     */
    float mDensityMultiplier;
    float mScaledDensityMultiplier;
    // in dp
    float mPaddingDP = 48;
    // in dp
    float mSpacing = 10;
    // in dp
    float mPaddingStart = 16;
    // padding after the ball to the right side of it
    float mPaddingEnd = 16;
    // in dp
    float mStrokeWidth =1;
    // radio button ball properties
    boolean mStroked = false;
    // enabled flag
    boolean mIsEnabled = true;

    /**
     * Selection state that is saved and restored as one object; onRestoreInstanceState replaces it
     * wholesale.
     */
    RuntimeDrawValues mRuntimeDrawValues = new RuntimeDrawValues();

    OnValueChangedListener mOnValueChangedListener;
    /**
     * Cached center x of each option in pixels, filled once at the end of the constructor after
     * density and attributes are known; it is not recomputed afterwards.
     */
    float[] mButtonPositions;

    /**
     * The order of steps matters: density must be known before initAttributes converts pixel
     * attributes back to DP, initColors must run before initAttributes so XML colors win, paints
     * need the final sizes and colors, measureOptions needs mTextPaint, and getButtonPositions
     * needs radius, padding and spacing.
     */
    public FancyRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAccessHelper = new AccessHelper(this);
        ViewCompat.setAccessibilityDelegate(this, mAccessHelper);

        calculateDensity();
        initColors();
        initAttributes(attrs);
        initPaint();
        measureOptions();

        setOnTouchListener(this);
        mButtonPositions = getButtonPositions();
    }

    /**
     * @param position The position of the selected option.
     */
    private void announceIndividualSelectionForAccessibility(int position) {
        sendToTalkback(this,"Selected item " + mOptionValues[position]);
    }

    private void calculateDensity() {
        DisplayMetrics displayMetrics;
        displayMetrics = new DisplayMetrics();
        // In the layout editor the metrics are fetched reflectively by calling getMetrics on the
        // context; if that fails, the failure is only logged and both multipliers keep their
        // default of 0.
        if (isInEditMode()) {
            Context ctx = this.getContext();
            Class c = ctx.getClass();
            try {
                Method gm = c.getMethod("getMetrics", new Class[0]);
                displayMetrics = (DisplayMetrics) gm.invoke(ctx, new Object[0]);
                mDensityMultiplier = displayMetrics.density;
                mScaledDensityMultiplier = displayMetrics.scaledDensity;
            } catch (IllegalAccessException | NoSuchMethodException | InvocationTargetException ex) {
                RealtorLog.e(ex);
            }
        } else {
            // On a device the system-wide display metrics are used rather than the context's own
            // resources.
            displayMetrics = Resources.getSystem().getDisplayMetrics();
            mDensityMultiplier = displayMetrics.density;
            mScaledDensityMultiplier = displayMetrics.scaledDensity;
        }
    }

    private void drawText(Canvas canvas, CharSequence text, float x, Paint textPaint) {
        // Centers the glyphs vertically: ascent is negative, so subtracting half of ascent plus
        // descent moves the baseline below the middle. Example: height 92, ascent -11 and descent
        // 3 give a baseline of 46 + 4 = 50.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(String.valueOf(text), x, y, textPaint);
    }

    /**
     * Linear search over all option centers, with distances truncated to int. On a tie the lower
     * index wins, because only a strictly smaller distance replaces the best. Example: centers 39,
     * 95 and 151 with x 70 give distances 31, 25 and 81, so position 1 is picked. Any x, even one
     * outside the view, maps to some option.
     */
    private int getClosestClickedPosition(float x) {
        int closest = 0; // by default
        int closestDistance = 1000000;
        for (int i = 0; i < mOptionValues.length; i++) {
            int distance = (int) Math.abs(getButtonCenterX(i) - x);
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = i;
            }
        }
        return closest;
    }

    private void handleTextFadeOut(Canvas canvas, CharSequence text, float x, float y, Paint textPaint) {
        // Alpha falls from 255 to 0 as the slide progresses, so the previously selected label
        // fades out; with no animation running nothing is drawn.
        if (mAnimator != null) {
            textPaint.setAlpha((int) ((1f - mAnimator.getAnimatedFraction()) * 255));
            drawText(canvas, text, x, y, textPaint);
        }
    }

    private void initAttributes(AttributeSet attrs) {
        // Each dimension is read in pixels, with the current DP value converted to pixels as the
        // default, and is then divided back so the fields stay in DP. Example: at density 2 with
        // circleRadius unset, the default is 46 px and 23 is stored back.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.fancy_radio_view_attribs, 0, 0);
        // Construction fails when optionValues is missing, since every later step indexes into
        // this array.
        Preconditions.checkNotNull(
                mOptionValues = a.getTextArray(R.styleable.fancy_radio_view_attribs_optionValues),
                "Need to provide mValues attribute point to astring array resource on your fancy radio view");

        mContentDescriptions = a.getTextArray(R.styleable.fancy_radio_view_attribs_contentDescriptions);

        mCircleRadiusDP = a.getDimensionPixelSize(R.styleable.fancy_radio_view_attribs_circleRadius, (int) (mCircleRadiusDP * mDensityMultiplier)) / mDensityMultiplier;
        mPaddingDP = a.getDimensionPixelSize(R.styleable.fancy_radio_view_attribs_padding, (int) (mPaddingDP * mDensityMultiplier)) / mDensityMultiplier;
        mTextSizeDP = a.getDimensionPixelSize(R.styleable.fancy_radio_view_attribs_textSize, (int) (mTextSizeDP * mDensityMultiplier)) / mDensityMultiplier;
        mSpacing = a.getDimensionPixelSize(R.styleable.fancy_radio_view_attribs_spacing, (int) (mSpacing * mDensityMultiplier)) / mDensityMultiplier;
        mPaddingStart = a.getDimensionPixelSize(R.styleable.fancy_radio_view_attribs_paddingStart, (int) (mPaddingStart * mDensityMultiplier)) / mDensityMultiplier;
        mPaddingEnd = a.getDimensionPixelSize(R.styleable.fancy_radio_view_attribs_paddingEnd, (int) (mPaddingEnd * mDensityMultiplier)) / mDensityMultiplier;
        mBallColor = a.getColor(R.styleable.fancy_radio_view_attribs_ballColor, mBallColor);
        mTextColor = a.getColor(R.styleable.fancy_radio_view_attribs_textColor, mTextColor);
        mSelectedColor = a.getColor(R.styleable.fancy_radio_view_attribs_selectedTextColor, mSelectedColor);

        a.recycle();

    }

    private void initColors() {

        mTextColor = getResources().getColor(R.color.gray_1200);
        mSelectedColor =getResources().getColor(R.color.gray_500);
        mBallColor =getResources().getColor(R.color.gray_1200);
    }

    private void initPaint() {
        // Custom fonts are loaded only on a device; the layout editor falls back to the platform's
        // default and bold typefaces.
        if (!isInEditMode()) {
            font = ResourcesCompat.getFont(getContext(), R.font.galano_grotesque);
            boldFont = ResourcesCompat.getFont(getContext(), R.font.galano_grotesque_bold);
        }else {
            font = Typeface.DEFAULT;
            boldFont = Typeface.DEFAULT_BOLD;
        }


        // Paints are built once from the resolved sizes and colors. For multi-line labels,
        // drawOptionText recolors several of them and sets their typeface again on every draw.
        mTextPaint = new Paint();
        mTextPaint.setTextSize(mTextSizeDP * mDensityMultiplier);
        mTextPaint.setTypeface(font);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setAntiAlias(true);

        mTextLargePaint = new Paint();
        mTextLargePaint.setTextSize(mTextLargeSizeDP * mDensityMultiplier);
        mTextLargePaint.setTypeface(font);
        mTextLargePaint.setColor(mTextColor);
        mTextLargePaint.setAntiAlias(true);

        greyPaint = new Paint();
        greyPaint.setColor(mOutLineColor);
        greyPaint.setTextSize(mTextLargeSizeDP * mDensityMultiplier);
        greyPaint.setTypeface(font);
        greyPaint.setAntiAlias(true);

        mTextSmallPaint = new Paint();
        mTextSmallPaint.setTextSize(mTextSmallSizeDP * mDensityMultiplier);
        mTextSmallPaint.setTypeface(font);
        mTextSmallPaint.setColor(mTextColor);
        mTextSmallPaint.setAntiAlias(true);

        // Only this selected paint starts out bold; the large and small selected paints get the
        // bold typeface later, in drawOptionText, while the view is enabled.
        mSelectedTextPaint = new Paint();
        mSelectedTextPaint.setTextSize(mTextSizeDP * mDensityMultiplier);
        mSelectedTextPaint.setTypeface(boldFont);
        mSelectedTextPaint.setColor(mSelectedColor);
        mSelectedTextPaint.setAntiAlias(true);

        mSelectedTextLargePaint = new Paint();
        mSelectedTextLargePaint.setTextSize(mTextLargeSizeDP * mDensityMultiplier);
        mSelectedTextLargePaint.setTypeface(font);
        mSelectedTextLargePaint.setColor(mSelectedColor);
        mSelectedTextLargePaint.setAntiAlias(true);

        mSelectedTextSmallPaint = new Paint();
        mSelectedTextSmallPaint.setTextSize(mTextSmallSizeDP * mDensityMultiplier);
        mSelectedTextSmallPaint.setTypeface(font);
        mSelectedTextSmallPaint.setColor(mSelectedColor);
        mSelectedTextSmallPaint.setAntiAlias(true);

        mBallPaint = new Paint();
        mBallPaint.setColor(mBallColor);
        mBallPaint.setAntiAlias(true);

        mSelectedBallPaint = new Paint();
        mSelectedBallPaint.setColor(mBallColor);
        mSelectedBallPaint.setAntiAlias(true);
    }

    /**
     * Animates the ball's center x from one option to the other over 300 ms and invalidates on
     * each frame, so drawCircle reads the current value. The end listener clears mAnimator, which
     * stops the fades and lets touches through again.
     */
    protected void animateSelectionChange(int from, int to) {
        mAnimator = new ValueAnimator();
        mAnimator.setDuration(300);
        mAnimator.setFloatValues(getButtonCenterX(from), getButtonCenterX(to));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                FancyRadioView.this.invalidate();
            }
        });

        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the animator makes drawCircle fall back to the stored selection and
                // lets onTouch accept input again.
                FancyRadioView.this.mAnimator = null;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationStart(Animator animation) {

            }
        });

        mAnimator.start();
    }

    @Override
    public boolean dispatchHoverEvent(@NonNull MotionEvent event) {
        // Always attempt to dispatch hover events to accessibility first.
        if (mAccessHelper.dispatchHoverEvent(event)) {
            return true;
        }
        return super.dispatchHoverEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key events go to the accessibility helper first so it can move focus between the virtual
        // option nodes; the view handles them only if the helper does not.
        return mAccessHelper.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    protected void drawCircle(Canvas canvas) {

        // Outside a slide the ball sits on the selected option; during a slide it follows the
        // animator's interpolated x.
        if (mAnimator == null) {
            drawCircle(canvas, getButtonCenterX(mRuntimeDrawValues.selection));
        } else {
            float val = (Float) mAnimator.getAnimatedValue();
            drawCircle(canvas, val);
        }
    }

    protected void drawOptionText(Canvas canvas, int position) {

        // multiple line text handling
        String entry = (mOptionValues[position]).toString();

        // For multi-line labels the first line uses the large paints and later lines use the small
        // paints. Colors and typefaces are set again on each line because the enabled state can
        // change between draws.
        if (entry.contains("\n")) {
            String[] split = entry.split("\n");
            for (int i = 0, splitLength = split.length; i < splitLength; i++) {
                if (mIsEnabled) {
                    mTextLargePaint.setColor(mTextColor);
                    mTextSmallPaint.setColor(mTextColor);
                    mSelectedTextLargePaint.setColor(0xFFFFFFFF);
                    mSelectedTextSmallPaint.setColor(0xFFFFFFFF);
                    mSelectedTextLargePaint.setTypeface(boldFont);
                    mSelectedTextSmallPaint.setTypeface(boldFont);
                } else {
                    mTextLargePaint.setColor(mOutLineColor);
                    mTextSmallPaint.setColor(mOutLineColor);
                    mSelectedTextLargePaint.setColor(mOutLineColor);
                    mSelectedTextSmallPaint.setColor(mOutLineColor);
                    mSelectedTextLargePaint.setTypeface(font);
                    mSelectedTextSmallPaint.setTypeface(font);
                }
                Paint tempPaint = i == 0 ? mTextLargePaint:mTextSmallPaint;
                Paint tempSelectedPaint = i == 0 ? mSelectedTextLargePaint:mSelectedTextSmallPaint;
                float startXPos = getButtonCenterX(position)- (tempPaint).measureText(split[i],0,split[i].length())/2;
                // Lines are spread over the middle 70 percent of the height in equal steps.
                // Example: height 100 and two lines give offset 70 and margin 15, so the line
                // centers are about 38.3 and 61.7.
                float offset = (float)(getHeight()*0.7);
                float baseYPos = (getHeight()-offset)/2 +offset*(i+1)/(split.length+1);
                // The unselected look is drawn first; handleTextColor then overlays the selected
                // paint, with a fading alpha, on the selected or previous option.
                drawText(canvas, split[i], startXPos, baseYPos, tempPaint);
                handleTextColor(canvas, position,split[i], startXPos, baseYPos, tempSelectedPaint);
            }

        }else{
            // Single-line labels are centered on their circle using the width measured in
            // mTextPaint at construction.
            float startXPos = getButtonCenterX(position) - (mTextWidths[position]) / 2;
            // The disabled paint takes the large text size on each draw, so a disabled single-line
            // label is drawn with greyPaint at that size.
            greyPaint.setTextSize(mTextLargePaint.getTextSize());

            Paint tempPaint = !mIsEnabled?greyPaint:mTextPaint;
            drawText(canvas, entry, startXPos, tempPaint);
            handleTextColor(canvas, position, startXPos);
        }
    }

    protected void drawOutline(Canvas canvas, int position) {
        Paint outlinePaint = getOutlinePaint();
        // The ring is inset by the stroke width so that it stays inside the circle radius.
        canvas.drawCircle(getButtonCenterX(position), getHeight() / 2f, getCircleRadius() - getStrokeWidth(), outlinePaint);
    }

    protected float getButtonCenterX(int position) {
       // Reads the cache; a position outside 0 to count minus 1 throws.
       return mButtonPositions[position];
    }

    /**
     * Centers start at the start padding plus one radius and then advance by the spacing plus one
     * diameter. Example: at density and scaled density 2 with the default values, the radius is 46
     * and the first center is 32 + 46 = 78. The step is 20 + 92 = 112, which gives 78, 190 and
     * 302.
     */
    protected float[] getButtonPositions(){
        float[] tempPositions = new float[mOptionValues.length];
        float circleRadius = getCircleRadius();
        float nextPosition = mPaddingStart * mDensityMultiplier + circleRadius ;
        tempPositions[0] = nextPosition;

        for (int i = 1; i < mOptionValues.length; i++) {
            // spacing + diameter
            nextPosition += mSpacing * mDensityMultiplier + (2 * circleRadius);
            tempPositions[i] = nextPosition;
        }
        return tempPositions;
    }

    protected float getCircleRadius() {
        // Uses the scaled density, so the circle grows with the user font scale as well as with
        // screen density.
        return mCircleRadiusDP * mScaledDensityMultiplier;
    }

    protected Paint getOutlinePaint() {
        // A new stroke paint is created on each call, which happens once per option on every draw.
        Paint outlinePaint = new Paint();
        outlinePaint.setColor(mOutLineColor);
        outlinePaint.setStrokeWidth(3);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStyle(Paint.Style.STROKE);
        return outlinePaint;
    }

    public int getSelection() {
        return mRuntimeDrawValues.selection;
    }

    public String getSelectionText() {
        // Throws if the stored selection is outside the range of the option array.
        return String.valueOf(mOptionValues[mRuntimeDrawValues.selection]);
    }

    float getStrokeWidth(){
        return mStrokeWidth * mDensityMultiplier;
    }

    /**
     * The animation must start before the selection changes, because it reads the old selection as
     * its starting x; lastSelection then marks the option whose label fades out.
     */
    protected void handleAnimationAndUpdateSelection(int position) {
        animateSelectionChange(mRuntimeDrawValues.selection, position);
        mRuntimeDrawValues.lastSelection = mRuntimeDrawValues.selection;
        mRuntimeDrawValues.selection = position;
    }

    protected void handleTextColor(Canvas canvas, int position, float startXPos) {
        if (mIsEnabled) {
            // For single-line labels, the selected-label overlay is drawn only while the view is
            // enabled.
            handleTextColor(canvas, position, mOptionValues[position], startXPos, getHeight() / 2f, mSelectedTextPaint);
        }
    }

    protected void handleTextFadeIn(Canvas canvas, int position, float startXPos) {
        handleTextFadeIn(canvas, mOptionValues[position], startXPos, getHeight() / 2f, mSelectedTextPaint);
    }

    protected void initSelectionDrawing(Canvas canvas){
        drawCircle(canvas);
    }

    /**
     * The accessibility announcement is sent only when a listener is set, and the old-value
     * argument is always null.
     */
    protected void invokeValueChangedListener() {
        if (mOnValueChangedListener != null) {
            mOnValueChangedListener.valueUpdated(this, mRuntimeDrawValues.selection, null, String.valueOf(mOptionValues[mRuntimeDrawValues.selection]));
            announceIndividualSelectionForAccessibility(mRuntimeDrawValues.selection);
        }
    }

    protected void measureOptions() {
        mTextWidths = new float[mOptionValues.length];
        for (int i = 0; i < mOptionValues.length; i++) {
            // Widths come from mTextPaint, so they match only the single-line drawing path;
            // multi-line labels measure each line while drawing.
            mTextWidths[i] = mTextPaint.measureText(mOptionValues[i], 0, mOptionValues[i].length());
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Outlines are drawn under the ball for every option, including the selected one.
        for (int i = 0; i < mOptionValues.length; i++) {
            drawOutline(canvas, i);
        }

        initSelectionDrawing(canvas);

        // draw text after outline and circle to ensure trimming of the circle on the text occurs
        for (int i = 0; i < mOptionValues.length; i++) {
            drawOptionText(canvas, i);
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        mAccessHelper.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The desired width reaches the right edge of the last circle, and the desired height fits
        // one circle diameter.
        int desiredWidth = (int) (getButtonCenterX(mOptionValues.length -1) + getCircleRadius());
        int desiredHeight = (int) (2 * getCircleRadius());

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

        //MUST CALL THIS
        setMeasuredDimension((int) (width + mPaddingEnd * mDensityMultiplier), height);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle built by onSaveInstanceState; the saved selection object replaces the
        // current one.
        Bundle b = (Bundle) state;
        mRuntimeDrawValues = (RuntimeDrawValues) b.getSerializable("state");
        super.onRestoreInstanceState(b.getParcelable("parent"));
        invalidate();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle b = new Bundle();
        b.putParcelable("parent", super.onSaveInstanceState());
        b.putSerializable("state", mRuntimeDrawValues);
        return b;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches are consumed but ignored while a slide runs, so a new selection cannot start in
        // the middle of an animation.
        if (mAnimator != null) {
            return true;
        }
        // Selection happens on release, at the option whose center is nearest the lift point. The
        // listener fires even when the same option is picked again.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            handleAnimationAndUpdateSelection(getClosestClickedPosition(event.getX()));
            invokeValueChangedListener();
            invalidate();
        }
        return true;
    }

    /**
     * Note: This method should be used carefully.
     * This method piggybacks on the announcement event and may collide with other announcements such as
     * the view you are trying to interact with...
     *
     * @param sender  The sender view of this event.
     * @param speechText The text to send for accessibility.
     * This uses TYPE_ANNOUNCEMENT
     */
    protected void sendToTalkback(View sender, String speechText) {
        AccessibilityManager accessibilityManager =
                (AccessibilityManager) sender.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Announcements are sent only while accessibility is enabled; the event carries this
        // view's class name and the sender's package name.
        if (accessibilityManager.isEnabled()) {
            AccessibilityEvent accessibilityEvent = AccessibilityEvent.obtain();
            accessibilityEvent.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            accessibilityEvent.setClassName(this.getClass().getName());
            accessibilityEvent.setPackageName(sender.getContext().getPackageName());
            accessibilityEvent.getText().add(speechText);
            accessibilityManager.sendAccessibilityEvent(accessibilityEvent);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // This flag drives drawing: when it is false the ball is not drawn and all labels use the
        // outline color.
        this.mIsEnabled = enabled;
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        mOnValueChangedListener = listener;
    }

    /**
     * Sets the selection directly, with no listener call and with lastSelection cleared so no
     * label fades out; tapCount is reset only for position 0. postInvalidate lets this run off the
     * UI thread.
     */
    public void setSelection(int position) {
        mRuntimeDrawValues.selection = position;
        mRuntimeDrawValues.lastSelection = NO_SELECTION;
        if (position == 0) {
            mRuntimeDrawValues.tapCount = 0;
        }
        postInvalidate();
    }

    /**
     * Works like setSelection, but then notifies the listener, which also triggers the
     * accessibility announcement.
     */
    public void setSelectionWithCallback(int position) {
        setSelection(position);
        invokeValueChangedListener();
    }

    /**
     * Both ball paints are set to fill style. The stroked flag changes drawing only by making
     * drawCircle use the selected ball paint with the radius reduced by the stroke width. It also
     * gives the selected text paints a fixed color.
     */
    public void setStroked(boolean stroked) {
        mStroked = stroked;
        if (mBallPaint != null) {
            mSelectedBallPaint.setStyle(Paint.Style.FILL);
            mBallPaint.setStyle(Paint.Style.FILL);
            mSelectedBallPaint.setStrokeWidth(getStrokeWidth());
        }
        if(stroked){
            mSelectedColor = mBallColor;
            mSelectedTextPaint.setColor(0xFFFFFFFF);
            mSelectedTextLargePaint.setColor(0xFFFFFFFF);
            mSelectedTextSmallPaint.setColor(0xFFFFFFFF);
        }
    }

    protected void handleTextFadeIn(Canvas canvas, CharSequence text, float x, float y, Paint textPaint) {
        // Alpha rises with the animation fraction; with no animation running, the selected label
        // is drawn fully opaque.
        float v = mAnimator != null ? mAnimator.getAnimatedFraction() : 1f;
        textPaint.setAlpha((int) (v * 255));
        drawText(canvas, text, x, y, textPaint);
    }

    private void drawText(Canvas canvas, CharSequence text, float x, float y, Paint textPaint) {
        // y is the vertical center of the text
        canvas.drawText(String.valueOf(text), x, y - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }

    protected void handleTextColor(Canvas canvas, int position,CharSequence text, float x, float y, Paint textPaint) {
        // Only the current and previous selections get an overlay; after setSelection
        // lastSelection is NO_SELECTION, so only the current one does.
        if (mRuntimeDrawValues.selection == position) {
            handleTextFadeIn(canvas, text, x, y, textPaint);
        }else if(mRuntimeDrawValues.lastSelection == position){
            handleTextFadeOut(canvas, text, x, y, textPaint);
        }
    }

    private void drawCircle(Canvas canvas, float centerX) {
        if (mIsEnabled) {
            if (mStroked) {
                // Stroked mode shrinks the ball by the stroke width, which matches the radius of
                // the outline ring.
                canvas.drawCircle(centerX, getHeight() / 2f, getCircleRadius() - getStrokeWidth(), mSelectedBallPaint);
            } else {
                canvas.drawCircle(centerX, getHeight() / 2f, getCircleRadius(), mBallPaint);
            }
        }
    }

    /**
     * newValue is the selected position and sender is the selected label text.
     */
    public interface OnValueChangedListener {
        void valueUpdated(FancyRadioView radioView, int newValue, Integer oldValue, String sender);
    }

    /**
     * Serializable so it can be stored in the instance-state Bundle; selection starts at the first
     * option.
     */
    public static class RuntimeDrawValues implements Serializable {
        int lastSelection = NO_SELECTION;
        int selection;
        int tapCount;
    }

    /**
     * Exposes each option as a virtual accessibility node whose id is its position, so touch
     * exploration and key navigation can reach each option on its own.
     */
    private class AccessHelper extends ExploreByTouchHelper {

        public AccessHelper(@NonNull View host) {
            super(host);
        }

        private Rect updateBoundsForInterval(int timeInterval) {
            // create bounds for button represented by the virtual view
            int xPosition =(int) FancyRadioView.this.getButtonCenterX(timeInterval);
            int radius = (int) FancyRadioView.this.getCircleRadius();
            int currentHeight = FancyRadioView.this.getHeight();

            // Each node spans the circle's width and the full height of the view.
            Rect boundingBox = new Rect(xPosition-radius, 0, xPosition + radius,
                    currentHeight);
            return boundingBox;
        }

        @Override
        protected int getVirtualViewAt(float x, float y) {
            // The nearest option's position is returned for any x.
            int touchPosition = FancyRadioView.this.getClosestClickedPosition(x);
            if (touchPosition >= 0) {
                return touchPosition;
            }
            return ExploreByTouchHelper.HOST_ID;
        }

        @Override
        protected void getVisibleVirtualViews(List<Integer> intervalIds) {
            for (int i = 0; i < mOptionValues.length; i++) {
                intervalIds.add(i);
            }
        }

        @Override
        protected boolean onPerformActionForVirtualView(int id, int action, Bundle args) {
            // No actions are handled for virtual views.
            return false;
        }

        @Override
        protected void onPopulateNodeForVirtualView(int timeInterval, @NonNull AccessibilityNodeInfoCompat node) {
            // Each node is labeled with its option text and placed at the bounds from
            // updateBoundsForInterval.
            node.setClassName(FancyRadioView.class.getSimpleName());
            node.setContentDescription(mOptionValues[timeInterval]);
            node.setBoundsInParent(updateBoundsForInterval(timeInterval));
        }

    }

}
