/*
 * A vertical layout with a title, a panel of entries and a placeholder view, where tapping the
 * title can collapse the panel. Two flags hold its state: mExpanded starts true and mCollapsible
 * starts false. update() applies them to the panel, the placeholder and the title's trailing
 * arrow, but only while the section is collapsible. setCollapsible(false) resets those views
 * itself, so a section that cannot collapse shows its panel. The arrow drawables are loaded only
 * when XML attributes are supplied.
 */
package com.belvelix.realtorlib.listing;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvelix.realtorlib.R;

public class LdpCollapsibleSection extends LinearLayout
{
	final TextView mSectionTitleView;
	final LinearLayout mCollapsiblePanel;
	final View mCollapsiblePanelPlaceholder;

	Drawable mResArrowDown;
	Drawable mResArrowUp;

	boolean mExpanded = true;
	boolean mCollapsible = false;

	public LdpCollapsibleSection(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		setOrientation(LinearLayout.VERTICAL);

		LayoutInflater.from(context).inflate(R.layout.ldp_collapsible_section, this);

		mSectionTitleView = (TextView) findViewById(R.id.ldp_section_title);
		mCollapsiblePanel = (LinearLayout) findViewById(R.id.ldp_section_panel);
		mCollapsiblePanelPlaceholder = findViewById(R.id.ldp_section_placeholder);

		if (attrs != null)
		{
			Resources r = getContext().getResources();
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.com_belvelix_realtorlib_listing_LdpCollapsibleSection);
			// Reads index 0 of the styleable. A result of 0 means no title was given, so the title
			// from the inflated layout is kept.
			int titleResId = a.getResourceId(0, 0);
			if (titleResId != 0)
			{
				mSectionTitleView.setText(titleResId);
			}

			mResArrowDown = r.getDrawable(R.drawable.img_show);
			// MULTIPLY tints both arrow icons with the section header text colour.
			mResArrowDown.setColorFilter(r.getColor(R.color.ldp_section_header_text), PorterDuff.Mode.MULTIPLY);

			mResArrowUp = r.getDrawable(R.drawable.img_hide);
			mResArrowUp.setColorFilter(r.getColor(R.color.ldp_section_header_text), PorterDuff.Mode.MULTIPLY);

			// Recycling releases the TypedArray, so it must not be read after this call.
			a.recycle();
		}

		// Init update
		update();
	}

	public void setTitleText(int id)
	{
		mSectionTitleView.setText(id);
	}

	public void removeAllPanelEntries()
	{
		mCollapsiblePanel.removeAllViews();
	}

	public View addPanelEntry(int layoutResId, LayoutInflater inflater)
	{
		// Inflating against the panel without attaching it gives the child layout params from its
		// XML. The child is then added explicitly and returned so the caller can fill it.
		View child = inflater.inflate(layoutResId, mCollapsiblePanel, false);
		mCollapsiblePanel.addView(child);
		return child;
	}

	public void update()
	{
		if (mCollapsible)
		{
			mCollapsiblePanel.setVisibility(mExpanded ? VISIBLE : GONE);
			mCollapsiblePanelPlaceholder.setVisibility(mExpanded ? GONE : VISIBLE);
			mSectionTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, mExpanded ? mResArrowUp : mResArrowDown, null);
		}
	}

	public void setCollapsible(boolean val)
	{
		if (val)
		{
			// The listener is set only on the change to collapsible, not again on repeated calls.
			if (!mCollapsible)
			{
				mSectionTitleView.setOnClickListener(new ToggleHandler());
			}
		}
		else
		{
			if (mCollapsible)
			{
				// Turning collapsing off forces the expanded state, so enabling it again starts
				// with the panel shown.
				mExpanded = true;
				mSectionTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				mCollapsiblePanel.setVisibility(LinearLayout.VISIBLE);
				mCollapsiblePanelPlaceholder.setVisibility(LinearLayout.GONE);
				mSectionTitleView.setOnClickListener(null);
			}
		}

		mCollapsible = val;
		update();
	}

	public void setExpanded(boolean val)
	{
		// Calls that leave the state unchanged skip the view refresh.
		if (val != mExpanded)
		{
			mExpanded = val;
			update();
		}
	}

	/**
	 * A non-static inner class, so each click flips the owning section's mExpanded and refreshes
	 * it.
	 */
	class ToggleHandler implements OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			mExpanded = !mExpanded;
			update();
		}
		
	}
}
