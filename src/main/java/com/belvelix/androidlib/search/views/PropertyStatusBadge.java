/*
 * Text badge that shows a property status as a localized label over a filled, coloured rectangle.
 * setStatus picks the string, text colour and fill colour for each state, or hides the view for
 * null or a blank label. onDraw paints the fill inset from every edge by `inset` pixels and then
 * draws the text over it. Each new badge starts in the NEW state.
 */
package com.belvelix.androidlib.search.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.obdato.android.lib.R;

public class PropertyStatusBadge extends TextView {
	public enum PropertyStatusBadgeState {
		NEW, PENDING, FORECLOSURE, SPECIALS, SOLD, OFF_MARKET
	}

	/**
	 * Pixels kept clear on each side of the fill; it comes from the border_stroke_width_dp
	 * attribute or defaults to 2dp.
	 */
	private int inset;
	private PropertyStatusBadgeState status;
	private int badgeColor;
	/**
	 * Paint and rectangle are reused on every draw so onDraw allocates nothing.
	 */
	private Paint paint = new Paint();
	private RectF rect = new RectF();

	public PropertyStatusBadge(Context context) {
		super(context);
		init(context, null);
	}

	public PropertyStatusBadge(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public PropertyStatusBadge(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		if (attrs == null) {
			this.inset = (int) dpToPx(2.0f);
		} else {
			TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
					R.styleable.PropertyStatusBadge, 0, 0);
			try {
				// -1 is a sentinel for "attribute absent", because any real dimension is zero or
				// more; a negative result falls back to 2dp.
				float insetPx = a.getDimension(R.styleable.PropertyStatusBadge_border_stroke_width_dp,
						-1.0f);
				if (insetPx >= 0.0f) {
					this.inset = (int) insetPx;
				} else {
					this.inset = (int) dpToPx(2.0f);
				}
			} finally {
				// The TypedArray goes back to the pool even if reading the attribute throws.
				a.recycle();
			}
		}
		// Without this the badge would draw nothing until a caller sets a status.
		setStatus(PropertyStatusBadgeState.NEW);
	}

	public boolean setStatus(PropertyStatusBadgeState status) {
		boolean statusWillDisplay = false;

		this.status = status;

		// Null hides the badge and returns false.
		if (this.status == null) {
			setText("");
			setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);

			int textColor_resource_id = 0;
			int backgroundColor_resource_id = 0;

			String statusStr;
			switch(this.status) {
			case NEW:
				statusStr = getResources().getString(R.string.badge_string_new);
				textColor_resource_id = R.color.badge_text_color_new;
				backgroundColor_resource_id = R.color.badge_color_new;
				break;
			case PENDING:
				statusStr = getResources().getString(R.string.badge_string_pending);
				textColor_resource_id = R.color.badge_text_color_pending;
				backgroundColor_resource_id = R.color.badge_color_pending;
				break;
			case FORECLOSURE:
				statusStr = getResources().getString(R.string.badge_string_foreclosure);
				textColor_resource_id = R.color.badge_text_color_foreclosure;
				backgroundColor_resource_id = R.color.badge_color_foreclosure;
				break;
			case SPECIALS:
				statusStr = getResources().getString(R.string.badge_string_specials);
				textColor_resource_id = R.color.badge_text_color_specials;
				backgroundColor_resource_id = R.color.badge_color_specials;
				break;
			case SOLD:
				statusStr = getResources().getString(R.string.badge_string_sold);
				textColor_resource_id = R.color.badge_text_color_sold;
				backgroundColor_resource_id = R.color.badge_color_sold;
				break;
			case OFF_MARKET:
				statusStr = getResources().getString(R.string.badge_string_off_market);
				textColor_resource_id = R.color.badge_text_color_off_market;
				backgroundColor_resource_id = R.color.badge_color_off_market;
				break;
			// Reached only by a state not listed above; its empty label then hides the badge
			// through the blank check below.
			default:
				statusStr = "";
			}

			// A resource label that is blank after trimming hides the badge and returns false,
			// leaving the text and colours unchanged.
			if (statusStr.trim().equals("")) {
				setVisibility(View.GONE);
			} else {
				setText(statusStr);
				setTextColor(getResources().getColor(textColor_resource_id));
				badgeColor = getResources().getColor(backgroundColor_resource_id);
				statusWillDisplay = true;
			}
		}

		return statusWillDisplay;
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (status != null) {
			// With inset 4 on a 100x30 view the fill spans (4,4) to (96,26).
			rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(0.0f);
			paint.setColor(badgeColor);
			canvas.drawRect(rect, paint);
			// The text is drawn after the fill so it stays on top.
			super.onDraw(canvas);
		}
	}

	private float dpToPx(float dp) {
		// Scales by horizontal dpi over the 160-dpi baseline: at xdpi 320, 2dp gives 4px.
		return getResources().getDisplayMetrics().xdpi / (float) DisplayMetrics.DENSITY_DEFAULT * dp;
	}
}
