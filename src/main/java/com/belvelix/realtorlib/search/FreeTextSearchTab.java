/*
 * For-sale variant of the free-text search dialog tab. It supplies a new sale search and a sale
 * price helper. It copies sale-only flags and feature sets from the criteria into the form views,
 * and writes them back from the views into the criteria. isApplicable limits that view population
 * to for-sale, non-sold searches, which is what lets the cast to SaleSearchCriteria there hold.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.PriceCriteriaHelper;

class FreeTextSearchTab extends FreeTextSearchDialogTab {

    @Override
    FormSearchCriteria makeSearchCriteria() {
        return SearchCriteria.forNewSaleSearch();
    }

    @Override
    PriceCriteriaHelper makePriceFactorer() {
        return new PriceCriteriaHelper.ForSale();
    }

    @Override
    void populateApplicableView(FormSearchCriteria formCriteria, boolean initiating) {
        // The price label is set only on first population, so later refreshes leave its text as it
        // is.
        if (initiating) {
            mPriceLabel.setText(R.string.price);
        }
        populateCommonForSaleView(formCriteria);
        // Shared for-sale fields are filled for any criteria, but the sale-only fields below are
        // filled only when isApplicable passes, which guards the cast.
        if (isApplicable(formCriteria)) {
            SaleSearchCriteria searchCriteria = (SaleSearchCriteria) formCriteria;
            // The foreclosure box shows only whether FORECLOSURE is in the distressed-type set;
            // other distressed types are not reflected here.
            mForeclosuresView.setCriteriaValue(searchCriteria.getDistressedTypes().contains(DistressedType.FORECLOSURE));
            mNewHomes.setCriteriaValue(searchCriteria.getNewContruction());
            mHomeFeatureView.setCriteriaValue(searchCriteria.getHomeFeatures());
            mLotFeatureView.setCriteriaValue(searchCriteria.getLotFeatures());
            mCommunityFeatureView.setCriteriaValue(searchCriteria.getCommunityFeatures());
            mNewListingsView.setCriteriaValue(searchCriteria.isNewListing());
            mPriceReducedView.setCriteriaValue(searchCriteria.isPriceReducedSearch());
            mHidePendingListingsView.setCriteriaValue(searchCriteria.isPendingListingsExcluded());
            mOpenHousesView.setCriteriaValue(searchCriteria.isOpenHouseSearch());
        }
    }

    @Override
    void setSearchCriteriaFromForm(FormSearchCriteria searchCriteria) {
        // Unlike populateApplicableView, this casts without an isApplicable check, so callers must
        // pass a SaleSearchCriteria or get a ClassCastException.
        SaleSearchCriteria saleCriteria = (SaleSearchCriteria) searchCriteria;
        saleCriteria.setIsOpenHouseSearch(mOpenHousesView.getCriteriaValue());
        saleCriteria.setNewListing(mNewListingsView.getCriteriaValue());
        saleCriteria.setPriceReducedSearch(mPriceReducedView.getCriteriaValue());
        saleCriteria.setPendingListingsExcluded(mHidePendingListingsView.getCriteriaValue());
        // FORECLOSURE follows the box: added when checked, removed when unchecked.
        if (mForeclosuresView.getCriteriaValue()) {
            saleCriteria.getDistressedTypes().add(DistressedType.FORECLOSURE);
        } else {
            saleCriteria.getDistressedTypes().remove(DistressedType.FORECLOSURE);
        }
        saleCriteria.setNewConstruction(mNewHomes.getCriteriaValue());
        // The property types are replaced, not merged, with a new hash set built from the view's
        // selection and SalePropertyType.values().
        saleCriteria.setSalePropertyTypes(CollectionUtil.newHashSet(mPropertyTypeView.getCriteriaValue(),
                SalePropertyType.values()));
    }

    @Override
    boolean isApplicable(FormSearchCriteria searchCriteria) {
        // A search that reports as for-sale is still excluded when it is also a sold search.
        return super.isApplicable(searchCriteria)
                && searchCriteria.isForSaleSearch()
                && !searchCriteria.isSoldSearch();
    }
}
