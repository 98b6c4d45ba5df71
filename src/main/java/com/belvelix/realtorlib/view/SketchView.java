/*
 * Lets the user draw one freehand stroke over a faint tiled paper texture and records it as a list
 * of integer points. A touch down starts a new stroke. Each move that is far enough from the last
 * point adds a smoothed curve segment and a point. A touch up ends the stroke and passes the point
 * list to the listener. setDrawedLinePath can instead redraw a saved list as straight segments.
 */
package com.belvelix.realtorlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belvelix.realtorlib.R;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * View for drawing a sketch by touch. There is a semi transparent paper
 * texture just to give a better visual cue.
 */
public class SketchView extends View {

	public static interface Listener {
		void onSketchComplete(List<Point> points);
	};

	private static final int THIN_STROKE_WIDTH = 5;
	private static final int SOLID_ORANGE = 0xFFF06700;
	/**
	 * Out of 255, so the paper texture is drawn at about one fifth opacity.
	 */
	public static final int PAPER_TEXTURE_ALPHA = 52;
	private static final float TOUCH_TOLERANCE_DPI = 10;
	/**
	 * Static, so every construction overwrites it for all instances; for example, a density of 2.0
	 * gives 20 pixels.
	 */
	private static float touchTolerancePixel;

	private static final int SMALL_CIRCLE_RADIUS = 11;

	private Listener mListener = null;

	private Paint mLinePaint;
	private Paint mStartPointPaint;
	private Path mLinePath;
	private Paint mBackgroundPaperPaint;
	private List<Point> mPointList;
	private float mX;
	private float mY;
	Context mContext;

	public SketchView(Context context, AttributeSet as) {
		super(context, as);
		mContext = context;
		touchTolerancePixel = TOUCH_TOLERANCE_DPI
				* context.getResources().getDisplayMetrics().density;

		mLinePath = new Path();
		mLinePaint = new Paint();
		mLinePaint.setAntiAlias(true);
		mLinePaint.setDither(true);
		mLinePaint.setColor(SOLID_ORANGE);
		mLinePaint.setStyle(Paint.Style.STROKE);
		mLinePaint.setStrokeJoin(Paint.Join.ROUND);
		mLinePaint.setStrokeCap(Paint.Cap.ROUND);
		mLinePaint.setStrokeWidth(THIN_STROKE_WIDTH);

		mStartPointPaint = new Paint();
		mStartPointPaint.setStyle(Paint.Style.FILL);
		mStartPointPaint.setColor(SOLID_ORANGE);

		Bitmap paperBitmap = BitmapFactoryInstrumentation.decodeResource(
				getResources(), R.drawable.paper);
		mBackgroundPaperPaint = new Paint();
		mBackgroundPaperPaint.setAlpha(PAPER_TEXTURE_ALPHA);
		mBackgroundPaperPaint
				.setShader(new BitmapShader(paperBitmap, Shader.TileMode.REPEAT,
						Shader.TileMode.REPEAT));

		mPointList = new ArrayList<Point>();
	}

	public void setListener(Listener listener) {
		mListener = listener;
	}

	/**
	 * Rebuilds the path from the given points with straight lines, not the curves drawn by touch;
	 * a null list just clears the sketch.
	 */
	public void setDrawedLinePath(List<Point> list) {
		mPointList.clear();
		mLinePath.reset();
		if (list != null) {
			mPointList.addAll(list);
			boolean first = true;
			for (Point point : list) {
				if (first) {
					mLinePath.moveTo(point.x, point.y);
					first = false;
				} else {
					mLinePath.lineTo(point.x, point.y);
				}
			}
		}
		invalidate();
	}

	/**
	 * Returns the internal list itself, which the next touch down clears.
	 */
	public List<Point> getDrawedLinePath() {
		return mPointList;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (null != canvas) {
			canvas.drawPaint(mBackgroundPaperPaint);
			if (mPointList.size() > 0) {
				// Draw the round starting point
				Point firstPoint = mPointList.get(0);
				// Marks where the stroke began with a filled circle 11 pixels in radius.
				canvas.drawCircle(firstPoint.x, firstPoint.y,
						SMALL_CIRCLE_RADIUS, mStartPointPaint);
			}

			canvas.drawPath(mLinePath, mLinePaint);
		}
	}

	private void touchStart(float x, float y) {
		mLinePath.reset();
		if (null != mPointList) {
			mPointList.clear();
		}
		mLinePath.moveTo(x, y);
		mX = x;
		mY = y;
		addPointToList();
	}

	private boolean touchMove(float x, float y) {
		float dx = Math.abs(x - mX);
		float dy = Math.abs(y - mY);
		boolean gotNewPoint = false;
		// Movements under the tolerance on both axes are ignored, which limits the number of
		// points and keeps jitter out of the stroke.
		if (dx >= touchTolerancePixel || dy >= touchTolerancePixel) {

			// Smooth the curve by using quadTo() of the Path object
			mLinePath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
			mX = x;
			mY = y;
			addPointToList();
			gotNewPoint = true;
		}
		return gotNewPoint;
	}

	private void touchUp() {
		// The curve stops at a midpoint, so a final line reaches the last recorded point.
		mLinePath.lineTo(mX, mY);
		if (null != mListener) {
			mListener.onSketchComplete(mPointList);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchStart(x, y);
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			if (touchMove(x, y)) {
				invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
			touchUp();
			invalidate();
			break;
		default:
			break;
		}
		// Returning true for every event, including ACTION_DOWN, keeps the later move and up
		// events coming to this view.
		return true;
	}

	/**
	 * Records the current point drawn by the user.
	 */
	void addPointToList() {
		Point point = new Point();
		// Coordinates are truncated to whole pixels, so the saved points can differ slightly from
		// the curve on screen.
		point.set((int) mX, (int) mY);
		mPointList.add(point);
	}
}
