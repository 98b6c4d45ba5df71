package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.model.Advertiser;
import com.belvelix.realtorlib.search.AbstractListing;

/**
 * A call lead to the advertiser of a rental unit: the MLS call lead, under the unit's product.
 */
class UnitRentalCallRequestBuilder extends RentalLeadRequestBuilder.MlsCall {

    UnitRentalCallRequestBuilder(AbstractListing listing, Advertiser advertiser) {
        super(listing, advertiser);
    }

    @Override
    void populateLead(RentalLead lead) {
        super.populateLead(lead);
        boolean isShowcase = listing.getProperty().clientDisplayFlag.isShowcase;
        lead.lead_capture_product = isShowcase ? "Rental Showcase Unit" : "Rental Basic Unit";
    }
}
