/*
 * Binds the cost-of-ownership card's nine views from source by id in inject, and clears them in
 * reset.
 */
package com.belvelix.realtor.listingdetail.card;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvelix.realtor.view.CustomMortgageView;
import com.obdato.android.lib.R;

// Injector for com.belvelix.realtor.listingdetail.card.CostOfOwnershipCard
public class CostOfOwnershipCard$$ViewInjector<T extends CostOfOwnershipCard> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Find and fill all the fields
		view = (View) finder.findRequiredView(source, R.id.get_pre_approved, "field 'mGetPreApproved'");
        // The pre-approval button is held as a plain View, so it is stored without castView.
        target.getPreApprovedButton = view;
		view = (View) finder.findRequiredView(source, R.id.monthly_mortgage_value, "field 'mMonthlyMortgage'");
        // castView checks each found view against its field's type. findRequiredView throws if the
        // id is missing from the inflated layout, and names the field from its last argument.
        target.monthlyMortgageText = finder.castView(view, R.id.monthly_mortgage_value, "field 'mMonthlyMortgage'");
		view = (View) finder.findRequiredView(source, R.id.principle_interest, "field 'mPrincipleInterest'");
        target.principalInterestText = finder.castView(view, R.id.principle_interest, "field 'mPrincipleInterest'");
		view = (View) finder.findRequiredView(source, R.id.property_tax, "field 'mPropertyTax'");
        target.propertyTaxText = finder.castView(view, R.id.property_tax, "field 'mPropertyTax'");
		view = (View) finder.findRequiredView(source, R.id.property_insurance, "field 'mPropertyInsurance'");
        target.propertyInsuranceText = finder.castView(view, R.id.property_insurance, "field 'mPropertyInsurance'");
		view = (View) finder.findRequiredView(source, R.id.hoa_fee, "field 'mHoaFee'");
        target.hoaFeeText = finder.castView(view, R.id.hoa_fee, "field 'mHoaFee'");
		view = (View) finder.findRequiredView(source, R.id.listing_price, "field 'mListingPrice'");
        target.listingPriceText = finder.castView(view, R.id.listing_price, "field 'mListingPrice'");
		view = (View) finder.findRequiredView(source, R.id.down_payment_with_fixed_rate, "field 'mDownPaymentWithInterestRate'");
        target.downPaymentText = finder.castView(view, R.id.down_payment_with_fixed_rate, "field 'mDownPaymentWithInterestRate'");
		// The mortgage view is cast to CustomMortgageView because onModelSet passes it the model's
		// mortgage through that type.
		view = (View) finder.findRequiredView(source, R.id.mortgage_view, "field 'mCustomMortgageView'");
        target.mortgageView = finder.castView(view, R.id.mortgage_view, "field 'mCustomMortgageView'");
	}

	/**
	 * Nulls all nine fields. onModelSet and updateEstimate read them, so setting a model after
	 * this throws unless inject runs again.
	 */
	@Override
	public void reset(final T target) {
        // Reset state of all the views
		target.getPreApprovedButton = null;
        target.monthlyMortgageText = null;
        target.principalInterestText = null;
        target.propertyTaxText = null;
        target.propertyInsuranceText = null;
        target.hoaFeeText = null;
        target.listingPriceText = null;
        target.downPaymentText = null;
        target.mortgageView = null;
	}
}
