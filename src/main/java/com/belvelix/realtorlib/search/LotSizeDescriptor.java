/*
 * Gives a sale search's localized lot-size label, or null when the size is unset or ANY, so having
 * no limit adds no summary text.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.android.RealtorBaseApplication;

class LotSizeDescriptor extends SearchCriteriaDescriptor {

  @Override
  public String get(FormSearchCriteria c) {
    SaleSearchCriteria criteria = (SaleSearchCriteria) c;
    return criteria.getLotSize() == null || criteria.getLotSize() == LotSize.ANY ?
        null : criteria.getLotSize().getDisplayValue(RealtorBaseApplication.getInstance());
  }

}
