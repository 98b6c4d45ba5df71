/*
 * Vertical layout showing a titled block of text, used to list features one per line with a
 * collapse toggle. setFeatures hides the whole view for an empty list; for more than MAX_TO_SHOW
 * items it shows the first five, a more label with the hidden count, and a click listener that
 * switches between all lines and the first five. The expanded flag, the more label and the
 * rendered text change together on each click.
 */
package com.belvelix.realtorlib.listing;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvelix.realtorlib.R;

import java.util.List;

public class LdpSubsection extends LinearLayout {
    private TextView titleView;
    private TextView textView;
    private TextView moreView;
    public static final int MAX_TO_SHOW = 5;
    /**
     * False means the collapsed five-line view is showing; setFeatures resets it and each click
     * flips it.
     */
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
        // Hidden by default; only setFeatures shows it, when there are more than MAX_TO_SHOW
        // features.
        moreView.setVisibility(View.GONE);

        if (attrs != null) {
            TypedArray moveAttrs = getContext()
                    .obtainStyledAttributes(attrs, R.styleable.com_belvelix_realtorlib_listing_LdpSubsection);

            titleView.setText(moveAttrs.getResourceId(2, 0));

            // Styleable index 3 is a boolean that turns on phone-number links in the body text.
            if (moveAttrs.getBoolean(3, false)) {
                textView.setAutoLinkMask(Linkify.PHONE_NUMBERS);
            }

            moveAttrs.recycle();
        }
    }

    public void setText(String s) {
        textView.setText(s);
    }

    public void setFeatures(List<String> featuresList) {
        if (featuresList.isEmpty()) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            renderFeaturesText(featuresList, MAX_TO_SHOW);
            // Example: 7 features render the first five and the label reports 2 more; a list of
            // exactly 5 shows all and clears any earlier listener.
            if(featuresList.size() > MAX_TO_SHOW) {
                collapseMoreView(featuresList);
                expanded = false;
                setBackgroundResource(R.drawable.ldp_subsection_background);
                setClickable(true);
                setFocusable(true);
                // A new listener holding this list replaces any earlier one, so clicks always
                // toggle the latest features.
                setOnClickListener(new FeaturesClickListener(featuresList));
                moreView.setVisibility(View.VISIBLE);
            } else {
                setOnClickListener(null);
                moreView.setVisibility(View.GONE);
            }
        }
    }

    private class FeaturesClickListener implements OnClickListener {
        private final List<String> features;

        public FeaturesClickListener(List<String> features  ) {
            this.features = features;
        }

        @Override
        public void onClick(View v) {
            if(!expanded) {
                expandMoreView();
                renderFeaturesText(features, Integer.MAX_VALUE);
            }
            else {
                collapseMoreView(features);
                renderFeaturesText(features, MAX_TO_SHOW);
            }
            expanded = !expanded;
        }
    }

    void expandMoreView() {
        moreView.setText(R.string.view_less);
        moreView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.minimize_icon, 0);
    }

    void collapseMoreView(List<String> featuresList) {
        int numMore = featuresList.size() - MAX_TO_SHOW;
        moreView.setText(getResources().getString(R.string.view_more, numMore));
        moreView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.expand_icon, 0);
    }

    void renderFeaturesText(List<String> featuresList, int maxToShow) {
        StringBuilder sb = new StringBuilder();
        // Stops at the list end or at maxToShow, whichever comes first; Integer.MAX_VALUE renders
        // every line.
        for(int i=0; i<featuresList.size() && i<maxToShow; i++) {
            sb.append(featuresList.get(i));
            sb.append("\n");
        }
        // trim drops the final newline, along with any leading or trailing whitespace of the first
        // or last feature.
        setText(sb.toString().trim());
    }
}
