/*
 * Shows the estimated monthly cost of owning a listing, split into principal and interest, tax,
 * insurance and HOA fee, along with the down-payment terms and a mortgage view. onModelSet hides
 * the card for rentals and sold listings. Otherwise it decides whether the pre-approval button
 * shows, and updateEstimate then fills the text from the model's mortgage estimate, hiding the
 * card when there is no estimate. Tapping the pre-approval button records the action and opens a
 * web page in WebViewActivity.
 */
package com.belvelix.realtor.listingdetail.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvelix.androidlib.view.AbstractModelCardView;
import com.belvelix.javalib.model.domain.property.Estimate;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor.listingdetail.MockRealtyEntityDetail;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.prefs.EnvironmentStore;
import com.belvelix.realtor.tracking.Omniture;
import com.belvelix.realtor.util.Formatters;
import com.belvelix.realtor.view.CustomMortgageView;
import com.belvelix.realtor.view.WebViewActivity;
import com.obdato.android.lib.R;

public class CostOfOwnershipCard extends AbstractModelCardView<RealtyEntityDetail> {
    View getPreApprovedButton;
    TextView monthlyMortgageText;
    TextView principalInterestText;
    TextView propertyTaxText;
    TextView propertyInsuranceText;
    TextView hoaFeeText;
    TextView listingPriceText;
    TextView downPaymentText;
    CustomMortgageView mortgageView;

    public CostOfOwnershipCard(final Context context) {
        super(context);
    }

    public CostOfOwnershipCard(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ldp_cost_of_ownership_section;
    }

    @Override
    protected void onModelSet() {
        // Rental and sold listings hide the card without touching the estimate fields or the
        // mortgage view.
        if (getModel().isRental() || getModel().isSold()) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);

            // The button's visibility is decided only when the sold history has at least one
            // entry; with a null or empty history the button keeps its current state. When it is
            // decided, the button shows only with a non-blank zip code, a positive listing id, and
            // either a positive price or a positive plan id.
            if ((getModel().getSoldHistory() == null ? 0 : getModel().getSoldHistory().size()) > 0) {
                if (Strings.isNotBlank(getModel().getZipCode())
                        && ((getModel().getPrice() > 0) || (getModel().getPlanId() != null && getModel().getPlanId() > 0))
                        &&
                        getModel().getListingId() > 0) {
                    getPreApprovedButton.setVisibility(View.VISIBLE);
                } else {
                    getPreApprovedButton.setVisibility(View.GONE);
                }
            }
            // updateEstimate can hide the card again, overriding the VISIBLE set above, when the
            // mortgage or its estimate is missing.
            updateEstimate();
            mortgageView.setMortgage(getModel().getMortgage());
        }
    }

    private String formatPrice(String s) {
        // The amount's string form is parsed as a long before formatting, so it must be a whole
        // number with no decimal point.
        return "" + Formatters.formatCurrency(Long.parseLong(s));
    }

    private void updateEstimate() {
        listingPriceText.setText(getModel().getDisplayPrice());
        if (getModel() != null && getModel().getMortgage() != null && getModel().getMortgage().estimate != null) {
            Estimate est = getModel().getMortgage().estimate;
            monthlyMortgageText.setText(formatPrice(est.getMonthlyPayment().toString()));
            principalInterestText.setText(formatPrice(est.getPrincipalAndInterest().toString()));
            propertyTaxText.setText(formatPrice(est.getPropertyTax().toString()));
            propertyInsuranceText.setText(formatPrice(est.getHomeInsurance().toString()));
            hoaFeeText.setText(formatPrice(est.getHoaFees().toString()));

            try {
                // A down payment of 60000 on a price of 300000 gives 20.0. A result below 0 or
                // above 100 hides the line rather than show an impossible share.
                float downPercent = est.getDownPayment().floatValue() / est.getPrice().floatValue() * 100.0f;
                if (downPercent < 0 || downPercent > 100) {
                    // Couldn't calculate so don't show it
                    downPaymentText.setVisibility(View.GONE);
                } else {
                    downPaymentText.setText(formatDownPayment(getContext(), est, downPercent));
                    downPaymentText.setVisibility(View.VISIBLE);
                }
            } catch (ArithmeticException e) {
                // Couldn't calculate so don't show it
                downPaymentText.setVisibility(View.GONE);
            }
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Fills the down_payment_with_fixed_rate string with three arguments in order: the percentage
     * as a float, the term as an int and the rate as a float, for example 20.0, 30 and 4.5.
     */
    static public String formatDownPayment(Context context, Estimate est, float downPercent) {
        return String.format(context.getResources().getString(R.string.down_payment_with_fixed_rate),
                downPercent, est.getTerm().intValue(), est.getRate().floatValue());
    }

    @Override
    protected void resetViews() {
        // Hides the card until onModelSet decides its visibility for a new model.
        setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        ButterKnife.inject(this);
        getPreApprovedButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                Omniture.trackAction(Omniture.AppAction.MONTHLY_COST, null);
                // The base link is looked up for the current environment and a campaign id is
                // appended after &, so the base link is expected to already carry a query string.
                String linkString = EnvironmentStore.getInstance().getStringForEnvironment(2131558426)
                        + "&cid=int-rdc_app_android_ldp_rate-table";
                getContext().startActivity(WebViewActivity.createIntent(linkString));
            }
        });
    }

    @Override
    protected RealtyEntityDetail getMockObject() {
        return MockRealtyEntityDetail.create();
    }
};
