/*
 * A horizontal radio selector that draws its labels, read from the values attribute, in evenly
 * spaced slots and places a colored ball behind the selected one. The constructor reads display
 * metrics, then attributes, then builds paints, then measures label widths, and each step needs
 * the one before it. A touch-up picks the nearest slot, starts an animator that slides the ball
 * there while the old label fades out and the new one fades in, then notifies the listener. The
 * selection state lives in a serializable holder so it survives instance-state save and restore.
 */
package com.belvelix.androidlib.searcheditor.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.belvelix.javalib.utils.Preconditions;
import com.obdato.android.lib.R;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FancyRadioView extends View implements View.OnTouchListener {
	Paint titlePaint;
	Paint selectedPaint;
	Paint ballPaint;

	/**
	 * Labels indexed by position; their count sets the number of slots used by measuring, layout
	 * and hit testing.
	 */
	CharSequence values[];

	int textColor = 0xff000000;
	int selectedTextColor = 0xffffffff;
	int ballColor = 0xffff0000;

	/**
	 * Text size, padding and circle radius are kept in density-independent units: readAttributes
	 * divides the pixel value by density and drawing multiplies it back.
	 */
	float textSize = 13;

	float padding = 45;
	float circleRadius = 25;
	/**
	 * Widths of each label in titlePaint, parallel to values, used to center labels and to size
	 * the view.
	 */
	float textWidths[];

	/**
	 * Non-null only while a ball move runs; drawing and touch handling both use it as the
	 * "animating" flag, and it is cleared when the animation ends.
	 */
	ValueAnimator animator;
	RuntimeDrawValues drawValues = new RuntimeDrawValues();
	float density;
	float scaledDensity;
	OnValueChangedListener valueChangedListener;

	public interface OnValueChangedListener {
		void onValueChanged(FancyRadioView view, int position, String value);
	}

	public FancyRadioView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Density must be known before attributes are converted, attributes must be read before
		// paints get size and color, and paints must exist before texts are measured.
		initMetrics();
		readAttributes(attrs);
		initPaints();
		measureTexts();
		setOnTouchListener(this);
	}

	private void initMetrics() {
		DisplayMetrics metrics = new DisplayMetrics();

		// In the layout editor the metrics come from a getMetrics method found by reflection on
		// the context; if that fails, density and scaledDensity stay 0.
		if (isInEditMode()) {
			Context context = getContext();
			Class<?> contextClass = context.getClass();
			try {
				Method method = contextClass.getMethod("getMetrics");
				metrics = (DisplayMetrics) method.invoke(context);

				density = metrics.density;
				scaledDensity = metrics.scaledDensity;
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}

		} else {
			Activity activity = (Activity) getContext();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			density = metrics.density;
			scaledDensity = metrics.scaledDensity;
		}
	}

	private void initPaints() {
		titlePaint = new Paint();
		titlePaint.setTextSize(density * textSize);
		titlePaint.setColor(textColor);
		titlePaint.setAntiAlias(true);

		selectedPaint = new Paint();
		selectedPaint.setTextSize(density * textSize);
		selectedPaint.setColor(selectedTextColor);
		selectedPaint.setAntiAlias(true);

		ballPaint = new Paint();
		ballPaint.setColor(ballColor);
		ballPaint.setAntiAlias(true);
	}

	private void measureTexts() {
		textWidths = new float[values.length];
		for (int i = 0; i < values.length; i++) {
			textWidths[i] = titlePaint.measureText(values[i], 0,
					values[i].length());
		}
	}

	private void readAttributes(AttributeSet attrs) {
		TypedArray array = getContext().getTheme().obtainStyledAttributes(
				attrs, R.styleable.fancy_radio_view_attribs, 0, 0);

		values = array
				.getTextArray(R.styleable.fancy_radio_view_attribs_values);

		// Fails construction when no values array is supplied, since every later step indexes into
		// it.
		Preconditions
				.checkNotNullWithMessage(values,
						"Need to provide mValues attribute point to a string array resource on"
								+ "your fancy radio view");

		// The default is passed in pixels and the result divided back by density; for example a
		// default of 25 at density 2 gives 50 px, then 25 again.
		circleRadius = array.getDimensionPixelSize(
				R.styleable.fancy_radio_view_attribs_circleRadius,
				(int) (circleRadius * density))
				/ density;

		padding = array.getDimensionPixelSize(
				R.styleable.fancy_radio_view_attribs_padding,
				(int) (padding * density))
				/ density;

		textSize = array.getDimensionPixelSize(
				R.styleable.fancy_radio_view_attribs_textSize,
				(int) (textSize * density))
				/ density;

		ballColor = array.getColor(
				R.styleable.fancy_radio_view_attribs_ballColor, ballColor);
		textColor = array.getColor(
				R.styleable.fancy_radio_view_attribs_textColor, textColor);
		selectedTextColor = array
				.getColor(
						R.styleable.fancy_radio_view_attribs_selectedTextColor,
						selectedTextColor);
		array.recycle();
	}

	public void setOnValueChangedListener(OnValueChangedListener listener) {
		this.valueChangedListener = listener;
	}

	/**
	 * Moves the selection at once, with no animation and no listener call; previousSelection is
	 * left as it was.
	 */
	public void setSelection(int position) {
		drawValues.selection = position;
		postInvalidate();
	}

	public void setSelectionWithCallback(int position) {
		drawValues.selection = position;
		postInvalidate();
		if (valueChangedListener != null) {
			valueChangedListener.onValueChanged(this, drawValues.selection,
					String.valueOf(values[drawValues.selection]));
		}
	}

	public int getSelection() {
		return drawValues.selection;
	}

	public String getSelectionText() {
		return String.valueOf(values[drawValues.selection]);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		drawBall(canvas);

		for (int i = 0; i < values.length; i++) {
			drawItem(canvas, i);
		}
	}

	private void drawBall(Canvas canvas) {
		// With no animation running, the ball sits on the selected slot; otherwise at the
		// animator's current x.
		if (animator == null) {
			drawCircle(canvas, positionToX(drawValues.selection));
		} else {
			drawCircle(canvas, (Float) animator.getAnimatedValue());
		}
	}

	private void drawItem(Canvas canvas, int i) {
		// Shifts left by half the label width so the text is centered on its slot's x.
		float x = positionToX(i) - textWidths[i] / 2;

		drawLabel(canvas, values[i], x, titlePaint); // title text without
														// selection

		drawSelectedLabel(canvas, i, x); // title text with selected color

		drawPreviousLabel(canvas, i, x);
	}

	private void drawLabel(Canvas canvas, CharSequence text, float x,
			Paint textPaint) {
		// Centers text vertically: ascent is negative, so with height 100, ascent -20 and descent
		// 5, y = 50 - (-15)/2 = 57.5.
		float y = getHeight() / 2
				- (textPaint.descent() + textPaint.ascent()) / 2;

		canvas.drawText(String.valueOf(text), //
				x, //
				y, //
				textPaint);
	}

	private void drawPreviousLabel(Canvas canvas, int i, float x) {
		// Only during an animation does the old selection's label get drawn in the selected color,
		// fading from opaque to clear.
		if (drawValues.previousSelection == i && animator != null) {
			float percentage = animator.getAnimatedFraction();
			selectedPaint.setAlpha((int) ((1 - percentage) * 255));
			drawLabel(canvas, values[i], x, selectedPaint);
		}
	}

	private void drawSelectedLabel(Canvas canvas, int i, float x) {
		if (drawValues.selection == i) {
			// The new selection's label fades in along with the ball move, and is fully opaque
			// when idle.
			float percentage = animator != null ? animator
					.getAnimatedFraction() : 1.0f;
			selectedPaint.setAlpha((int) (percentage * 255));
			drawLabel(canvas, values[i], x, selectedPaint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int calculatedWidth = (int) preferredWidth();
		// Preferred height is the ball's diameter.
		int calculatedHeight = (int) (getCircleRadius() * 2);

		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

		int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

		int width;
		int height;

		// EXACTLY takes the parent's size, AT_MOST caps the preferred size, and UNSPECIFIED uses
		// it unchanged.
		if (widthSpecMode == MeasureSpec.EXACTLY) {
			width = widthSpecSize;
		} else if (widthSpecMode == MeasureSpec.AT_MOST) {
			width = Math.min(calculatedWidth, widthSpecSize);
		} else {
			width = calculatedWidth;
		}

		if (heightSpecMode == MeasureSpec.EXACTLY) {
			height = heightSpecSize;
		} else if (heightSpecMode == MeasureSpec.AT_MOST) {
			height = Math.min(calculatedHeight, heightSpecSize);
		} else {
			height = calculatedHeight;
		}

		setMeasuredDimension(width, height);
	}

	private float preferredWidth() {
		float cr = getCircleRadius();
		float itemWidth = cr * 2;
		for (float textWidth : textWidths) {
			// Each slot is as wide as the widest label plus padding, or at least one ball
			// diameter.
			itemWidth = Math.max(itemWidth, textWidth + padding * density);
		}
		// Example: cr 50, label widths 60 and 80, padding 45 at density 2 give slots of 170, so
		// three values need 100 + 2 × 170 = 440 px.
		return cr * 2 + (values.length - 1) * itemWidth;
	}

	private void drawCircle(Canvas canvas, float x) {
		int y = getHeight() / 2;
		canvas.drawCircle(x, y, getCircleRadius(), ballPaint);
	}

	private float getCircleRadius() {
		// The radius scales with scaledDensity, unlike padding and text size, which use density.
		return circleRadius * scaledDensity;
	}

	private float positionToX(int i) {
		float cr = getCircleRadius();
		// Example: width 400, cr 50, three values give a slot of 150, so positions are 50, 200 and
		// 350.
		float itemWidth = (getWidth() - cr * 2) / (values.length - 1);
		// Truncating to whole pixels may leave a few spare pixels at the right edge.
		itemWidth = (int) itemWidth;

		return cr + i * itemWidth;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Touches are ignored while the ball is still moving.
		if (animator == null) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:

				int minDistance = 1000000;
				int nearestPosition = 0;
				for (int i = 0; i < values.length; i++) {
					int distance = (int) Math
							.abs(positionToX(i) - event.getX());
					// Strict less-than means a tie goes to the lower index.
					if (distance < minDistance) {
						minDistance = distance;
						nearestPosition = i;
					}
				}

				// The animation is built from the old selection before the fields change; the
				// listener is called even when the nearest slot is the one already selected.
				animateSelection(drawValues.selection, nearestPosition);
				drawValues.previousSelection = drawValues.selection;
				drawValues.selection = nearestPosition;

				if (valueChangedListener != null) {
					valueChangedListener.onValueChanged(this,
							drawValues.selection,
							String.valueOf(values[drawValues.selection]));
				}
				invalidate();

				break;
			}

		}

		// Consuming every event is what keeps the gesture coming to this view until ACTION_UP.
		return true;
	}

	private void animateSelection(int position, int nearestPosition) {
		animator = new ValueAnimator();
		animator.setDuration(300);
		animator.setFloatValues(positionToX(position),
				positionToX(nearestPosition));
		// Each frame redraws, and drawBall reads the animated x.
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				invalidate();
			}
		});
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Clearing the animator ends the fades, puts the ball back on positionToX and
				// accepts touches again.
				animator = null;
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationStart(Animator animation) {
			}
		});
		animator.start();
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Bundle bundle = new Bundle();
		// The parent's state is nested in the bundle so the superclass can restore its own state.
		bundle.putParcelable("parent", super.onSaveInstanceState());
		bundle.putSerializable("state", drawValues);
		return bundle;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		Bundle bundle = (Bundle) state;
		drawValues = (RuntimeDrawValues) bundle.getSerializable("state");
		super.onRestoreInstanceState(bundle.getParcelable("parent"));
		invalidate();
	}

	/**
	 * The selection, plus the previous one used for fading; -1 means none, so no label fades out
	 * before the first change.
	 */
	public static class RuntimeDrawValues implements Serializable {
		private int selection;
		private int previousSelection = -1;
	}
}
