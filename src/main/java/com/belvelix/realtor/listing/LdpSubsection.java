/*
 * Shows a titled block of text on a listing page that can list features and fold long lists. The
 * constructor inflates a title view, a text view and a "more" view, then reads the title resource
 * and phone auto-linking from XML attributes. setFeatures shows at most MAX_TO_SHOW lines. With
 * more, the whole block becomes clickable and a FeaturesClickListener toggles between all lines
 * and the first MAX_TO_SHOW, switching the more view's label and icon with it. The expanded flag
 * is shared by setFeatures and that listener.
 */
package com.belvelix.realtor.listing;

import android.content.Context;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvelix.realtor.R;

import java.util.List;

public class LdpSubsection extends LinearLayout {
	private TextView titleView;
	static final public int MAX_TO_SHOW = 5;
	private TextView textView;
	private TextView moreView;
	boolean expanded = false;

	public LdpSubsection(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		inflate(context, R.layout.ldp_subsection, this);
		titleView = (TextView) findViewById(R.id.ldp_subsection_title);
		textView = (TextView) findViewById(R.id.ldp_subsection_text);
		moreView = (TextView) findViewById(R.id.ldp_subsection_more);
		populateView(attrs);
	}

	private void populateView(AttributeSet attrs) {
		moreView.setVisibility(GONE);
		if (attrs == null) {
			return;
		}
		int title = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res/com.belvelix.realtor",
				"subsectionTitle", 0);
		titleView.setText(title);
		boolean autoLinkPhoneNumbers = attrs.getAttributeBooleanValue(
				"http://schemas.android.com/apk/res/com.belvelix.realtor",
				"autoLinkPhoneNumbers", false);
		if (autoLinkPhoneNumbers) {
			textView.setAutoLinkMask(Linkify.PHONE_NUMBERS);
		}
	}

	public void setText(String text) {
		textView.setText(text);
	}

	/**
	 * Each click renders from the list captured when setFeatures ran, then flips expanded, so the
	 * flag names the state the click just produced.
	 */
	private class FeaturesClickListener implements OnClickListener {
		private final List<String> features;

		public FeaturesClickListener(List<String> features) {
			this.features = features;

		}

		@Override
		public void onClick(View v) {
			if (!expanded) {
				expandMoreView();
				renderFeaturesText(features, Integer.MAX_VALUE);
			} else {
				collapseMoreView(features);
				renderFeaturesText(features, MAX_TO_SHOW);
			}
			expanded = !expanded;
		}
	}

	/**
	 * For example, 8 features show the first 5 and a more label formatted with 8 - 5 = 3. An empty
	 * list hides the whole section. Five or fewer removes the click listener, so an earlier,
	 * longer list can no longer toggle this one.
	 */
	public void setFeatures(List<String> features) {
		if (features.isEmpty()) {
			setVisibility(LinearLayout.GONE);
		} else {
			setVisibility(LinearLayout.VISIBLE);
			renderFeaturesText(features, MAX_TO_SHOW);
			if (features.size() > MAX_TO_SHOW) {
				collapseMoreView(features);
				expanded = false;
				setBackgroundResource(R.drawable.ldp_subsection_background);
				setClickable(true);
				setFocusable(true);
				setOnClickListener(new FeaturesClickListener(features));
				moreView.setVisibility(VISIBLE);
			} else {
				setOnClickListener(null);
				moreView.setVisibility(GONE);
			}
		}
	}

	private void expandMoreView() {
		moreView.setText(R.string.view_less);
		moreView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				R.drawable.minimize_icon, 0);
	}

	private void collapseMoreView(List<String> features) {
		int numMore = features.size() - MAX_TO_SHOW;
		moreView.setText(getResources().getString(R.string.view_more, numMore));
		moreView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				R.drawable.expand_icon, 0);
	}

	/**
	 * Joins up to maxToShow features with newlines, and trim drops the trailing newline.
	 * Integer.MAX_VALUE from the listener means every feature.
	 */
	private void renderFeaturesText(List<String> features, int maxToShow) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < features.size() && i < maxToShow; i++) {
			sb.append(features.get(i));
			sb.append("\n");
		}
		setText(sb.toString().trim());
	}
}
