/*
 * Static setter that Dagger calls to place the below-price click analytics use case into a
 * FloorPlanTabsFragment field, which must be reachable from this package.
 */
package com.belvelix.ldplib.card.floorplans.ui;

import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsFloorPlanBelowPriceClickAnalyticsUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class FloorPlanTabsFragment_MembersInjector implements MembersInjector<FloorPlanTabsFragment> {
  public static void injectSendRentalFeesTermsFloorPlanBelowPriceClickAnalyticsUseCase(
      FloorPlanTabsFragment instance,
      SendRentalFeesTermsFloorPlanBelowPriceClickAnalyticsUseCase sendRentalFeesTermsFloorPlanBelowPriceClickAnalyticsUseCase) {
    // The argument is assigned as given, with no null check, so a second call replaces the earlier
    // use case.
    instance.sendRentalFeesTermsFloorPlanBelowPriceClickAnalyticsUseCase = sendRentalFeesTermsFloorPlanBelowPriceClickAnalyticsUseCase;
  }
}
