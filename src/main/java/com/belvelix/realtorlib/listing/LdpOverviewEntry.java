/*
 * Builds one title and value row inside an LdpSection. Every constructor resolves the title text
 * and calls addOverviewEntry, which inflates the shared row layout into the section, picks its
 * background and fills the title and value views, with an optional text colour and title icon.
 * Rows alternate strip backgrounds because the caller passes oddBackground for each row and gets
 * the next value from shouldNextEntryHasOddBackGround. After construction the value view can be
 * extended, read or linkified.
 */
package com.belvelix.realtorlib.listing;

import android.content.Context;
import android.text.Spanned;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.Strings;

class LdpOverviewEntry
{
    TextView mValueView;
    TextView mTitleView;
    LinearLayout mEntryRootView;
    Context mContext;
    boolean mOddBackground = false;
    /**
     * Static, so every row in every section inflates the same layout.
     */
    static int layoutId = R.layout.ldp_overview_entry;

    /**
     * A title resource id of 0 turns into a null title, which setOverviewEntryTitle hides; any
     * colour, image or background id not above 0 leaves the layout's default.
     */
    public LdpOverviewEntry(LdpSection ldpSection,
            int titleResourceId,
            int textColorResId,
            int imageResId,
            Spanned value,
            int bkColorResId,
            boolean oddBackground)
    {
        mContext = ldpSection.getContext();
        addOverviewEntry(
                ldpSection,
                titleResourceId == 0 ? null : mContext.getString(titleResourceId),
                textColorResId,
                imageResId,
                value,
                bkColorResId,
                oddBackground);
    }

    /**
     * The title resource id is resolved with no check for 0, so it must name a real string;
     * colour, image and background are all left at their defaults.
     */
    public LdpOverviewEntry(LdpSection ldpSection, int titleResouceId, String value, boolean oddBackground)
    {
        mContext = ldpSection.getContext();
        addOverviewEntry(ldpSection,
                mContext.getString(titleResouceId),
                0,
                0,
                value,
                0,
                oddBackground);
    }

    public LdpOverviewEntry(LdpSection ldpSection,
            String titleText,
            String value,
            boolean oddBackground)
    {
        mContext = ldpSection.getContext();
        addOverviewEntry(ldpSection,
                titleText,
                0,
                0,
                value,
                0,
                oddBackground);
    }

    /**
     * Appends the view after the value inside the value view's parent, which the cast requires to
     * be a LinearLayout.
     */
    public void addViewAfterEntryValue(View view)
    {
        ((LinearLayout) mValueView.getParent()).addView(view);
    }

    /**
     * Example: a row built with oddBackground false returns true, so the next row skips the strip
     * colour.
     */
    public boolean shouldNextEntryHasOddBackGround()
    {
        return !mOddBackground;
    }

    public TextView getEntryValueTextView()
    {
        return mValueView;
    }

    /**
     * The String and Spanned overloads are identical except for the value type, so styled text
     * keeps its spans.
     */
    private void addOverviewEntry(LdpSection ldpSection, String titleText, int textColorResId, int imageResId, String value, int bkColorResId, boolean oddBackground)
    {
        mOddBackground = oddBackground;
        initOverviewEntry(ldpSection, bkColorResId);
        setOverviewEntryTitle(titleText, textColorResId, imageResId);
        setOverviewEntryValue(value, textColorResId);
    }

    private void addOverviewEntry(LdpSection ldpSection, String titleText, int textColorResId, int imageResId, Spanned value, int bkColorResId, boolean oddBackground)
    {
        mOddBackground = oddBackground;
        initOverviewEntry(ldpSection, bkColorResId);
        setOverviewEntryTitle(titleText, textColorResId, imageResId);
        setOverviewEntryValue(value, textColorResId);
    }

    private void initOverviewEntry(LdpSection ldpSection, int bkColorResId)
    {
        // The row is added to the section at this point, so even a row whose title is later hidden
        // still occupies a panel entry.
        mEntryRootView = (LinearLayout) ldpSection.addPanelEntry(layoutId, (LayoutInflater) mContext.getSystemService("layout_inflater"));
        // Set style
        if (bkColorResId > 0)
        {
            mEntryRootView.setBackgroundResource(bkColorResId);
        }
        else
        {
            if (!mOddBackground)
            {
                mEntryRootView.setBackgroundResource(R.color.backgroundColor_ldp_overviewStrips);
            }
        }
        mValueView = (TextView) mEntryRootView.findViewById(R.id.ldp_overview_entry_value);
        mTitleView = (TextView) mEntryRootView.findViewById(R.id.ldp_overview_entry_title);
    }

    private void setOverviewEntryTitle(String titleText, int textColorResId, int imageResId)
    {
        if (Strings.isNonEmpty(titleText))
        {
            // Show title
            mTitleView.setText(titleText);
        }
        else
        {
            // Hide title
            mTitleView.setVisibility(View.GONE);
        }

        // Set text color
        if (textColorResId > 0)
        {
            // The same colour resource is also applied to the value text in setOverviewEntryValue.
            mTitleView.setTextColor(mContext.getResources().getColor(textColorResId));
        }
        // Set icons
        if (imageResId > 0)
        {
            // The icon goes on the right-hand side of the title, drawn at its intrinsic size.
            mTitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, imageResId, 0);
        }
    }

    private TextView setOverviewEntryValue(String value, int textColorResId)
    {
        // Set text color
        if (textColorResId > 0)
        {
            mValueView.setTextColor(mContext.getResources().getColor(textColorResId));
        }
        mValueView.setText(value);
        return mValueView;
    }

    private TextView setOverviewEntryValue(Spanned value, int textColorResId)
    {
        // Set text color
        if (textColorResId > 0)
        {
            mValueView.setTextColor(mContext.getResources().getColor(textColorResId));
        }
        mValueView.setText(value);
        return mValueView;
    }

    public void enableAutoLink()
    {
        // Linkify scans the text already set, so this must be called after construction; later
        // setText calls are not relinked.
        Linkify.addLinks(mValueView, Linkify.ALL);
    }
}
