/*
 * Supplies the mortgage-estimate text for listings in the search results view, built from two
 * string resources with a fixed literal between them.
 */
package com.belvelix.realtor.adapter;

import android.content.Context;

import com.belvelix.androidlib.search.views.RealEstateListingView;
import com.belvelix.realtor.R;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;

public class DefaultEstimateMortgageAdapter implements RealEstateListingView.EstimateMortgageAdapter {
    private Context mContext;

    public DefaultEstimateMortgageAdapter(Context context) {
        mContext = context;
    }

    @Override
    public String getMortgageEstimate(RealtyEntity property) {
        // The property argument is never read, so every listing gets the same label, literal and
        // per-month suffix.
        String per_month_string = mContext.getResources().getString(R.string.srp_uplift_est_label) +
                "0000" + mContext.getResources().getString(R.string.per_month_short);
        return per_month_string;

    }
}
