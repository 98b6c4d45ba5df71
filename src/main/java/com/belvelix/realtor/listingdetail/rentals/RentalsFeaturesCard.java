/*
 * Shows a listing's rental terms as a single-column card titled "Features", with a section header
 * for each term category and a bullet for each text line. populate hides the card for non-rentals
 * or when the terms are null or empty, and always hides the view-more link, which matches
 * onViewMoreClick doing nothing. getViews builds the header and bullet views from the same model
 * and returns an empty list in the hidden cases.
 */
package com.belvelix.realtor.listingdetail.rentals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.belvelix.javalib.model.domain.property.CategoryEntry;
import com.belvelix.realtor.listingdetail.LdpViewHelpers;
import com.belvelix.realtor.listingdetail.MockRealtyEntityDetail;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.listingdetail.card.AbstractTwoColumnFactCard;

import java.util.ArrayList;
import java.util.List;

public class RentalsFeaturesCard extends AbstractTwoColumnFactCard<RealtyEntityDetail> {
    public RentalsFeaturesCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RentalsFeaturesCard(Context context) {
        super(context);
    }

    @Override
    protected String getKeyFactsTitle() {
        return "Features";
    }

    @Override
    protected String getDescriptionTitle() {
        return null;
    }

    @Override
    protected String getDescriptionText() {
        return null;
    }

    @Override
    protected void populate() {
        super.populate();

        // Visibility is decided after super.populate, so it overrides whatever the base class set.
        if (!getModel().isRental() || getModel().getTerms() == null ||
                getModel().getTerms().size() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }

        viewMoreLink.setVisibility(GONE);
    }

    @Override
    protected List<View> getViews() {
        RealtyEntityDetail detail = getModel();
        List<View> factViews = new ArrayList<View>();

        if (!getModel().isRental()) {
            return factViews;
        }

        List<CategoryEntry> terms = detail.getTerms();
        if (terms == null || terms.size() == 0) {
            // The card is hidden from this path as well as from populate.
            setVisibility(GONE);
            return factViews;
        }

        // Each term adds one header and then its bullets, in list order. Null text entries are
        // skipped, and a bullet is dropped when the helper returns null, so a term with no usable
        // text still gets its header.
        for (CategoryEntry term : terms) {
            factViews.add(LdpViewHelpers.createSectionHeader(getContext(), term.category));
            for (String text : term.text) {
                if (text != null) {
                    addIfNotNull(factViews,
                            LdpViewHelpers.createBulletPoint(getContext(), text));
                }
            }
        }

        return factViews;
    }

    @Override
    protected boolean isTwoColumnLayout() {
        return false;
    }

    private void addIfNotNull(List<View> views, View view) {
        if (view != null) {
            views.add(view);
        }
    }

    @Override
    protected RealtyEntityDetail getMockObject() {
        return MockRealtyEntityDetail.create();
    }

    @Override
    protected void onViewMoreClick() {
        //do nothing
    }
}
