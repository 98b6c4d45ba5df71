/*
 * Base card showing an optional text description above a list of key-fact views laid out in one or
 * two columns. initializeViews binds the views and routes the view-more link to onViewMoreClick.
 * bindDataToViews then takes the description, title, views and column mode from the subclass hooks
 * and fills the columns, while bindNullDataToViews hides and empties the card. In two-column mode
 * the card stays visible while it has a fact view or a description; in single-column mode it needs
 * at least one fact view.
 */
package com.belvelix.realtor.listingdetail.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvelix.androidlib.view.AbstractModelCardView;
import com.obdato.android.lib.R;

import java.util.List;

public abstract class AbstractTwoColumnFactCard<T> extends AbstractModelCardView<T> {

    TextView descriptionView;
    LinearLayout keyFactsLeft;
    LinearLayout keyFactsRight;
    protected TextView viewMoreLink;
    LinearLayout descriptionSection;
    TextView keyFactsTitle;

    public AbstractTwoColumnFactCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractTwoColumnFactCard(Context context) {
        super(context);
    }

    @Override
    protected void initializeViews() {
        ButterKnife.inject(this);
        viewMoreLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewMoreClick();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.two_column_details_card;
    }

    @Override
    protected void bindNullDataToViews() {
        // Hides the whole card and clears both columns and the description, so facts from an
        // earlier model are not left behind.
        setVisibility(View.GONE);
        descriptionSection.setVisibility(View.GONE);
        keyFactsLeft.removeAllViews();
        keyFactsRight.removeAllViews();
        descriptionView.setText("");
    }

    @Override
    protected void bindDataToViews() {
        setVisibility(View.VISIBLE);
        String description = getDescriptionText();
        String keyFactsTitle = getKeyFactsTitle();
        // TextUtils.isEmpty treats null and "" alike, so either one hides the description section;
        // a non-empty text is trimmed before it is shown.
        if (!TextUtils.isEmpty(description)) {
            descriptionSection.setVisibility(View.VISIBLE);
            descriptionView.setText(description.trim());
        } else {
            descriptionSection.setVisibility(View.GONE);
        }

        this.keyFactsTitle.setText(keyFactsTitle);

        // Both columns are emptied before adding, so a repeated bindDataToViews call does not duplicate
        // rows.
        keyFactsLeft.removeAllViews();
        keyFactsRight.removeAllViews();

        List<View> views = getViews();

        // In single-column mode the right column is hidden and every view goes to the left one. An
        // empty or null list hides the whole card and returns here, even when a description was
        // just shown.
        if (!isTwoColumnLayout()) {
            keyFactsRight.setVisibility(View.GONE);

            if (views == null || views.size() == 0) {
                setVisibility(View.GONE);
                return;
            }

            for (View view : views) {
                keyFactsLeft.addView(view);
            }
        } else {
            keyFactsLeft.setVisibility(View.VISIBLE);
            keyFactsRight.setVisibility(View.VISIBLE);

            // Columns alternate starting on the left: with five views the left column gets the
            // 1st, 3rd and 5th, and the right column gets the 2nd and 4th.
            boolean isLeft = true;
            for (View view : views) {
                if (isLeft)
                    keyFactsLeft.addView(view);
                else
                    keyFactsRight.addView(view);
                isLeft = !isLeft;
            }
        }

        // Only two-column mode reaches this line with an empty list, because single-column mode
        // returned earlier; the card is hidden when there is also no description.
        if (views.size() == 0 && descriptionSection.getVisibility() == View.GONE) {
            setVisibility(View.GONE);
        }
    }

    /**
     * Called from the view-more link's click listener set in initializeViews.
     */
    abstract protected void onViewMoreClick();

    protected abstract boolean isTwoColumnLayout();

    protected abstract String getDescriptionText();

    protected abstract String getKeyFactsTitle();

    protected abstract String getDescriptionTitle();

    /**
     * The returned views are added directly to the column layouts, so none of them may already
     * have a parent.
     */
    protected abstract List<View> getViews();
}
