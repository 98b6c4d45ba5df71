/*
 * Supplies the for-sale variant of the search dialog's location tab. It creates new sale criteria
 * and a for-sale price helper, fills the form's filter views from SaleSearchCriteria, and writes
 * their values back. Filling happens only for applicable criteria, but setSearchCriteriaFromForm
 * casts without checking, so it needs a SaleSearchCriteria.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.PriceCriteriaHelper;

class ForSaleLocationTab extends SearchDialogLocationTab {

    @Override
    FormSearchCriteria makeSearchCriteria() {
        return SearchCriteria.forNewSaleSearch();
    }

    @Override
    PriceCriteriaHelper makePriceFactorer() {
        return new PriceCriteriaHelper.ForSale();
    }

    @Override
    void populateApplicableView(FormSearchCriteria formCriteria, boolean isFirstSearch) {
        if (isFirstSearch) {
            // The price label is set only on the first population.
            mPriceLabel.setText(R.string.price);
        }

        populateCommonForSaleView(formCriteria);
        if (isApplicable(formCriteria)) {
            SaleSearchCriteria criteria = (SaleSearchCriteria) formCriteria;

            // The checkbox reflects FORECLOSURE alone; other distressed types don't affect it.
            mForeclosuresView.setCriteriaValue(criteria.getDistressedTypes().contains(DistressedType.FORECLOSURE));
            mNewHomes.setCriteriaValue(criteria.getNewContruction());
            mHomeFeatureView.setCriteriaValue(criteria.getHomeFeatures());
            mLotFeatureView.setCriteriaValue(criteria.getLotFeatures());
            mCommunityFeatureView.setCriteriaValue(criteria.getCommunityFeatures());
            mNewListingsView.setCriteriaValue(criteria.isNewListing());
            mPriceReducedView.setCriteriaValue(criteria.isPriceReducedSearch());
            mHidePendingListingsView.setCriteriaValue(criteria.isPendingListingsExcluded());
            mOpenHousesView.setCriteriaValue(criteria.isOpenHouseSearch());

        }
    }

    @Override
    void setSearchCriteriaFromForm(FormSearchCriteria formCriteria) {
        SaleSearchCriteria criteria = (SaleSearchCriteria) formCriteria;
        criteria.setIsOpenHouseSearch(mOpenHousesView.getCriteriaValue());
        criteria.setNewListing(mNewListingsView.getCriteriaValue());
        criteria.setPriceReducedSearch(mPriceReducedView.getCriteriaValue());
        criteria.setPendingListingsExcluded(mHidePendingListingsView.getCriteriaValue());
        // FORECLOSURE is added when checked and removed when unchecked. Other distressed types are left as they are.
        if (mForeclosuresView.getCriteriaValue()) {
            criteria.getDistressedTypes().add(DistressedType.FORECLOSURE);
        } else {
            criteria.getDistressedTypes().remove(DistressedType.FORECLOSURE);
        }
        criteria.setNewConstruction(mNewHomes.getCriteriaValue());
        criteria.setSalePropertyTypes(CollectionUtil.newHashSet(mPropertyTypeView.getCriteriaValue(), SalePropertyType.values()));
    }

    @Override
    boolean isApplicable(FormSearchCriteria formCriteria) {
        // Requires a for-sale search that is not a sold search. A FindMeSearchCriteria, whose
        // isForSaleSearch returns false, is therefore never applicable.
        return super.isApplicable(formCriteria) && formCriteria.isForSaleSearch() && !formCriteria.isSoldSearch();
    }
}
