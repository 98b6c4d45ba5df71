/*
 * Vertical layout that inflates a title view and an inner panel into itself, optionally takes the
 * title from an XML attribute, and lets callers fill the panel with inflated entries.
 * removeAllPanelEntries empties the panel so it can be refilled through addPanelEntry.
 */
package com.belvelix.realtorlib.listing;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvelix.realtorlib.R;

public class LdpSection extends LinearLayout {

    private final TextView mTitleView;
    private final LinearLayout mBodyView;

    public LdpSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);

        inflate(context, R.layout.ldp_section, this);

        mTitleView = (TextView) findViewById(R.id.ldp_section_title);
        mBodyView = (LinearLayout) findViewById(R.id.ldp_section_panel);

        if (attrs != null) {
            TypedArray moveAttrs = context.obtainStyledAttributes(attrs, R.styleable.com_belvelix_realtorlib_listing_LdpSection);

            // Index 0 of the styleable holds the title; a result of 0 means the attribute is
            // absent, so the title text from the layout is kept.
            int titleResId = moveAttrs.getResourceId(0, 0);
            if (titleResId != 0) {
                mTitleView.setText(titleResId);
            }

            moveAttrs.recycle();
        }
    }

    public void setTitleText(int resId) {
        mTitleView.setText(resId);
    }

    public void setTitleText(String s) {
        mTitleView.setText(s);
    }

    public void removeAllPanelEntries() {
        mBodyView.removeAllViews();
    }

    public View addPanelEntry(int layoutId, LayoutInflater inflater) {
        // Inflating against the panel without attaching gives the entry the panel's layout params;
        // it is then added explicitly and returned so the caller can fill it.
        View view = inflater.inflate(layoutId, mBodyView, false);
        mBodyView.addView(view);
        return view;
    }
}
