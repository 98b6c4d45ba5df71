/*
 * Adds the localized new homes label to a sale search summary when new construction is requested,
 * and null otherwise.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;

class NewHomesDescriptor extends SearchCriteriaDescriptor {

  @Override
  public String get(FormSearchCriteria c) {
    SaleSearchCriteria criteria = (SaleSearchCriteria) c;
    return criteria.getNewContruction() ? RealtorBaseApplication.getInstance().getString(R.string.new_homes) : null;
  }

}
