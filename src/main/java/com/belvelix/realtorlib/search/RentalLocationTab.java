/*
 * Fits the shared location tab of the search dialog to rental searches. It supplies a new rental
 * criteria object and a rental price helper, hides the for-sale form sections and copies the
 * rental fields between the form views and a RentalSearchCriteria. populateApplicableView fills
 * the views from the criteria, or from the static defaults when the criteria is not a rental one.
 * setSearchCriteriaFromForm writes the views back.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.PriceCriteriaHelper;
import com.belvelix.realtorlib.util.ViewUtil;

import java.util.Set;

class RentalLocationTab extends SearchDialogLocationTab {

	@Override
	FormSearchCriteria makeSearchCriteria() {
		return SearchCriteria.forNewRentalSearch();
	}

	@Override
	PriceCriteriaHelper makePriceFactorer() {
		return new PriceCriteriaHelper.Rental();
	}

	@Override
	void populateApplicableView(FormSearchCriteria criteria, boolean initializeUi) {
		// The view swap runs only on first setup. It hides the sections that apply only to sales
		// and shows the three rental sections.
		if (initializeUi) {
			mPriceLabel.setText(R.string.monthly_rent);
			ViewUtil.setVisibility(false,
					mPropertyTypeView,
					mLotSizeView,
					mHomeAgeView,
					mLotFeatureView,
					mCommunityFeatureView,
					mNewHomes,
					mForeclosuresView,
					mOpenHousesView,
					mPriceReducedView,
					mHidePendingListingsView,
					mHomeFeatureView);

			ViewUtil.setVisibility(true,
					mRentalPropertyTypeView,
					mRentalFeatureView,
					mPetPolicyView);
		}
		// This check guards the cast below. Otherwise the views get the defaults: every property
		// type selected, no features and no pet policies.
		if (isApplicable(criteria)) {
			RentalSearchCriteria rentalSearchCriteria = (RentalSearchCriteria) criteria;

			Set<PropertyType> propertyType=RentalPropertyType.toPropertyTypes(rentalSearchCriteria.getPropertyTypes());
			mRentalPropertyTypeView.setCriteriaValue(propertyType);
			mRentalFeatureView.setCriteriaValue(rentalSearchCriteria.getRentalFeatures());
			mPetPolicyView.setCriteriaValue(rentalSearchCriteria.getPetPolicies());
			mNewListingsView.setCriteriaValue(rentalSearchCriteria.isNewListing());
		} else {
			// The new-listings view is left unchanged in this branch.
			Set<PropertyType> propertyType=RentalPropertyType.toPropertyTypes(RentalSearchCriteria.getDefaultPropertyTypes());

			mRentalPropertyTypeView.setCriteriaValue(propertyType);
			mRentalFeatureView.setCriteriaValue(RentalSearchCriteria.getDefaultFeatures());
			mPetPolicyView.setCriteriaValue(RentalSearchCriteria.getDefaultPetPolicies());
		}
	}

	@Override
	void setSearchCriteriaFromForm(FormSearchCriteria criteria) {
		// The cast is unchecked, so callers must pass a RentalSearchCriteria. The raw Set casts
		// assume the views hold RentalFeature and PetPolicy values.
		RentalSearchCriteria rentalSearchCriteria = (RentalSearchCriteria) criteria;

		rentalSearchCriteria.setRentalFeatures((Set) mRentalFeatureView.getCriteriaValue());
		rentalSearchCriteria.setPetPolicies((Set) mPetPolicyView.getCriteriaValue());

		Set<RentalPropertyType> propertyTypes= CollectionUtil.newHashSet(mRentalPropertyTypeView.getCriteriaValue(),
				RentalPropertyType.values());
		rentalSearchCriteria.setPropertyTypes(propertyTypes);
		rentalSearchCriteria.setNewListing(mNewListingsView.getCriteriaValue());
	}

	@Override
	boolean isApplicable(FormSearchCriteria searchCriteria) {
		// Both the base checks and a rental criteria are required. This is what allows the cast in
		// populateApplicableView.
		return super.isApplicable(searchCriteria) && searchCriteria.isRentalSearch();
	}

}
