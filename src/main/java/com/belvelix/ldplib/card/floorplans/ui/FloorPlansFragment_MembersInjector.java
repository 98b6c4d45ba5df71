/*
 * Static setters that copy a listing repository and a settings object into a FloorPlansFragment's
 * fields. Each one assigns its argument directly and touches only its own field, so the order of
 * the two calls does not matter.
 */
package com.belvelix.ldplib.card.floorplans.ui;

import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.realtor_core.settings.ISettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class FloorPlansFragment_MembersInjector implements MembersInjector<FloorPlansFragment> {
  public static void injectListingDetailRepository(FloorPlansFragment instance,
      ListingDetailRepository listingDetailRepository) {
    instance.listingDetailRepository = listingDetailRepository;
  }

  public static void injectSettings(FloorPlansFragment instance, ISettings settings) {
    instance.settings = settings;
  }
}
