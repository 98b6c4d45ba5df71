/*
 * Each rental feature carries the two path codes a rent search link uses and maps to display text
 * from the app's string resources. The constants act as search selectors and web filters through
 * the interfaces they implement. getName gives the constant's own name, so renaming a constant
 * changes the value callers see.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obdato.android.lib.R;

/**
 * Rental features. The short and long names are the path codes the search links use for rent
 * ("g1", "with_garage1ormore"...); community_parking, community_pool and community_washer_dryer
 * have no path code and pass null.
 */
public enum PropertyFeatureRent implements SelectorEnum, WebFilter, EnumStringer {
  central_air("ca", "with_centralair"),
  community_gym("gy", "with_gym"),
  community_parking(null, null),
  community_pool(null, null),
  community_washer_dryer(null, null),
  garage_1_or_more("g1", "with_garage1ormore"),
  laundry_room("lr", "with_buildinglaundry"),
  swimming_pool("cs", "with_swimmingpool"),
  washer_dryer("wd", "with_inunitlaundry");

  /**
   * Set once by the constructor and package-private, so code in this package can read them without
   * the getters.
   */
  final String shortName;
  final String longName;

  PropertyFeatureRent(String shortName, String longName) {
    this.shortName = shortName;
    this.longName = longName;
  }

  @Override
  public String getShortName() {
    return shortName;
  }

  @Override
  public String getLongName() {
    return longName;
  }

  @Override
  public String getName() {
    return name();
  }

  @NonNull
  @Override
  public String getString(Context c) {
    int strId;
    // Each constant has its own string resource; the default throws only for a constant added
    // without a case here, so a new constant needs both a resource and a case.
    switch (this) {
      case central_air:
        strId = R.string.PropertyFeatureRent_central_air;
        break;
      case community_gym:
        strId = R.string.PropertyFeatureRent_community_gym;
        break;
      case community_parking:
        strId = R.string.PropertyFeatureRent_community_parking;
        break;
      case community_pool:
        strId = R.string.PropertyFeatureRent_community_pool;
        break;
      case community_washer_dryer:
        strId = R.string.PropertyFeatureRent_community_washer_dryer;
        break;
      case garage_1_or_more:
        strId = R.string.PropertyFeatureRent_garage_1_or_more;
        break;
      case laundry_room:
        strId = R.string.PropertyFeatureRent_laundry_room;
        break;
      case swimming_pool:
        strId = R.string.PropertyFeatureRent_swimming_pool;
        break;
      case washer_dryer:
        strId = R.string.PropertyFeatureRent_washer_dryer;
        break;
      default:
        throw new RuntimeException();
    }
    // Context.getString resolves the text in the context's current locale.
    return c.getString(strId);
  }
}
