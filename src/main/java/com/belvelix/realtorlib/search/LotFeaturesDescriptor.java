/*
 * Summarizes a sale search's lot features as one string, labelling each feature with its localized
 * display text.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.android.RealtorBaseApplication;

class LotFeaturesDescriptor extends SearchCriteriaDescriptor {

  @Override
  public String get(FormSearchCriteria c) {
    // Callers must pass a SaleSearchCriteria, or the cast throws.
    SaleSearchCriteria criteria = (SaleSearchCriteria) c;
    FeatureSet<LotFeature> set = new FeatureSet<LotFeature>() {

      @Override
      String getLabel(LotFeature t) {
        return t.getDisplayValue(RealtorBaseApplication.getInstance());
      }
      
    };
    return set.get(criteria.getLotFeatures());
  }

}
