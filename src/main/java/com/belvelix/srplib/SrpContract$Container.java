/*
 * Host callbacks for the search results: open a listing's detail, go back, store a filter in
 * history, prompt an app install.
 */
package com.belvelix.srplib;

import com.belvelix.realtor_core.javalib.model.domain.SearchFilter;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;

public interface SrpContract$Container {

    void openListingDetail(RealtyEntity listing, String searchId, String listingRank);

    void onBackPressed();

    void addToHistory(SearchFilter searchFilter);

    void showInstallAppDialog();

}
