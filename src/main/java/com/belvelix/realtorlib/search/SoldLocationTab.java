/*
 * Configures the search dialog's location tab for sold-home searches: it starts from a new sold
 * criteria and prices with the for-sale helper. On first population it hides the new-home,
 * foreclosure, open-house, feature, new-listing, price-reduced and hide-pending controls, then
 * fills the shared for-sale fields. Saving copies the chosen property types into the sale criteria
 * and forces the sold flag, and the tab applies only to sold criteria that the base tab also
 * accepts.
 */
package com.belvelix.realtorlib.search;

import android.view.View;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.PriceCriteriaHelper;
import com.belvelix.realtorlib.util.ViewUtil;

import java.util.Set;

class SoldLocationTab extends SearchDialogLocationTab {

    @Override
    FormSearchCriteria makeSearchCriteria() {
        return SearchCriteria.forNewSoldSearch();
    }

    @Override
    PriceCriteriaHelper makePriceFactorer() {
        return new PriceCriteriaHelper.ForSale();
    }

    @Override
    void populateApplicableView(FormSearchCriteria formCriteria, boolean initiating) {
        // Hiding happens only while initiating; later repopulations leave those views as they are.
        if (initiating) {
            mPriceLabel.setText(R.string.price);
            ViewUtil.setVisibility(false, mNewHomes, mForeclosuresView, mOpenHousesView, mHomeFeatureView,
                    mLotFeatureView, mCommunityFeatureView, mNewListingsView, mPriceReducedView, mHidePendingListingsView);
            findViewById(R.id.refine_features_header_id).setVisibility(View.GONE);
        }
        populateCommonForSaleView(formCriteria);
    }

    @Override
    void setSearchCriteriaFromForm(FormSearchCriteria formSearchCriteria) {
        SaleSearchCriteria searchCriteria = (SaleSearchCriteria) formSearchCriteria;
        Set<SalePropertyType> propertySet = CollectionUtil.newHashSet(mPropertyTypeView.getCriteriaValue(),
                SalePropertyType.values());
        searchCriteria.setSalePropertyTypes(propertySet);
        // Forcing true means criteria saved from this tab always pass this tab's isApplicable sold
        // check.
        searchCriteria.setSoldSearch(true);
    }

    @Override
    boolean isApplicable(FormSearchCriteria searchCriteria) {
        return (super.isApplicable(searchCriteria) && searchCriteria.isSoldSearch());
    }
}
