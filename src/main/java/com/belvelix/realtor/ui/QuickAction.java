/*
 * Popup that shows a row of action items near an anchor view, with an arrow pointing toward it.
 * Callers queue items with addItem. show then measures the content, places the popup above the
 * anchor (or below when there is no room) and picks the arrow. It then rebuilds the item views in
 * the track from the queued list and starts the track animation. addedItemCount keeps repeated
 * shows from duplicating rows.
 */
package com.belvelix.realtor.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvelix.androidlib.presentation.ui.view.CustomPopupWindow;
import com.belvelix.realtor.R;

import java.util.ArrayList;

public class QuickAction extends CustomPopupWindow {
	private final ImageView mArrowUp;
	private final ImageView mArrowDown;
	private final LayoutInflater inflater;
	private final ViewGroup contentView;

	private ViewGroup mTrack;
	private boolean animateTrack;
	/**
	 * Items queued by addItem; they are turned into views only when show runs.
	 */
	private ArrayList<Item> actionList = new ArrayList<Item>();
	/**
	 * Number of item views currently in the track after index 0, so the next rebuild removes
	 * exactly those.
	 */
	private int addedItemCount;
	private final Animation mTrackAnim;

	public QuickAction(View v) {
		super(v);
		inflater = (LayoutInflater) v.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = (ViewGroup) inflater.inflate(R.layout.quickaction, (ViewGroup) popupWindow.getContentView(), false);
		if (contentView instanceof QuickActionLayout) {
			((QuickActionLayout) contentView).setQuickAction(this);
		}
		mArrowDown = (ImageView) contentView.findViewById(R.id.arrow_down);
		mArrowUp = (ImageView) contentView.findViewById(R.id.arrow_up);
		setContentView(contentView);
		mTrackAnim = AnimationUtils.loadAnimation(v.getContext(), R.anim.quickaction_rail);
		mTrackAnim.setInterpolator(new Interpolator() {
			@Override
			public float getInterpolation(float t) {
					// Pushes past the target area, then snaps back into place.
					// Equation for graphing: 1.2-((x*1.55)-1.1)^2
					final float inner = (t * 1.55f) - 1.1f;
					// Worked values: t=0 gives -0.01, the peak of 1.2 comes near t=0.71, and t=1
					// gives about 0.9975.
					return 1.2f - inner * inner;
			}
		});
		mTrack = (ViewGroup) contentView.findViewById(R.id.tracks);
		animateTrack = true;
	}

	private void createActionList() {
		View view;
		String title;
		Drawable icon;
		View.OnClickListener listener;
		// Item views are inserted from index 1, which leaves the track's first child in place.
		int index = 1;
		// Removes the rows from the previous show. If three items were shown, children 1 to 3 are
		// dropped before the list is added again.
		if (addedItemCount > 0) {
			mTrack.removeViews(index, addedItemCount);
		}
		addedItemCount = actionList.size();

		for (int i = 0; i < actionList.size(); i++) {
			title = actionList.get(i).getTitle();
			icon = actionList.get(i).getIcon();
			listener = actionList.get(i).getListener();

			view = getActionItem(title, icon, listener);

			view.setFocusable(true);
			view.setClickable(true);

			mTrack.addView(view, index);
			index++;
		}
	}

	private View getActionItem(String title, Drawable icon, View.OnClickListener listener) {
		LinearLayout container = (LinearLayout) inflater.inflate(R.layout.quickaction_item, contentView, false);
		ImageView img = (ImageView) container.findViewById(R.id.icon);
		TextView text = (TextView) container.findViewById(R.id.title);
		// A null icon or title hides its view. A null listener leaves the row clickable but with
		// no action.
		if (icon != null) {
			img.setImageDrawable(icon);
		} else {
			img.setVisibility(View.GONE);
		}

		if (title != null) {
			text.setText(title);
		} else {
			text.setVisibility(View.GONE);
		}
		if (listener != null) {
			container.setOnClickListener(listener);
		}
		return container;
	}

	private void hideArrows() {
		mArrowUp.setVisibility(View.INVISIBLE);
		mArrowDown.setVisibility(View.INVISIBLE);
	}

	private void showArrow(int whichArrow) {
		// Any id other than R.id.arrow_up shows the down arrow.
		final View showArrow = (whichArrow == R.id.arrow_up) ? mArrowUp
				: mArrowDown;
		final View hideArrow = (whichArrow == R.id.arrow_up) ? mArrowDown
				: mArrowUp;

		showArrow.setVisibility(View.VISIBLE);

		hideArrow.setVisibility(View.INVISIBLE);
	}

	public void addItem(Item action) {
		actionList.add(action);
	}

	public void show() {
		preShow();

		int xPos, yPos;

		int[] location = new int[2];

		getAnchorView().getLocationOnScreen(location);

		// Anchor bounds in screen coordinates.
		Rect anchorRect =
				new Rect(location[0], location[1], location[0] + getAnchorView().getWidth(), location[1]
						+ getAnchorView().getHeight());

		contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// Measuring with UNSPECIFIED gives the content's natural size, free of any parent limit.
		int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		contentView.measure(unspecifiedSpec, unspecifiedSpec);

		int rootWidth = contentView.getMeasuredWidth();
		int rootHeight = contentView.getMeasuredHeight();

		Point size = new Point();
		getWindowManager().getDefaultDisplay().getSize(size);
		int screenWidth = size.x;
		int screenHeight = size.y;

		// The popup is centred horizontally on the screen, not on the anchor. A 1080-wide screen
		// and 600-wide content give x=240.
		xPos = (screenWidth - rootWidth) / 2;
		yPos = anchorRect.top - rootHeight;

		boolean onTop = true;

		// Falls below the anchor when the popup is taller than the space above the anchor on
		// screen.
		if (rootHeight > anchorRect.top) {
			// Example: with the anchor's top at 100 and content 150 tall, the popup moves to the
			// anchor's bottom edge.
			yPos = anchorRect.bottom;
			onTop = false;
		}

		// If the popup sits below the anchor and still runs off the bottom of the screen, both
		// arrows are hidden. Otherwise the arrow faces the anchor: down when the popup is above,
		// up when it is below.
		if (!onTop && (yPos + rootHeight) > screenHeight) {
			hideArrows();
		} else {
			showArrow(((onTop) ? R.id.arrow_down : R.id.arrow_up));
		}

		createActionList();

		getPopupWindow().showAtLocation(getAnchorView(), Gravity.NO_GRAVITY, xPos, yPos);

		if (animateTrack) {
			mTrack.startAnimation(mTrackAnim);
		}
	}

	/**
	 * Data for one popup row; QuickAction reads its icon, title and listener when building the
	 * row.
	 */
	public static class Item {
		private Drawable icon;
		private Bitmap thumb;
		private String title;
		private boolean selected;
		private View.OnClickListener listener;

		public Item(Drawable icon) {
			this.icon = icon;
		}

		public Drawable getIcon() {
			return icon;
		}

		public View.OnClickListener getListener() {
			return listener;
		}

		public Bitmap getThumb() {
			return thumb;
		}

		public String getTitle() {
			return title;
		}

		public boolean isSelected() {
			return selected;
		}

		public void setIcon(Drawable icon) {
			this.icon = icon;
		}

		public void setOnClickListener(View.OnClickListener listener) {
			this.listener = listener;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}

		public void setThumb(Bitmap thumb) {
			this.thumb = thumb;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public Item() {
		}
	}
}
