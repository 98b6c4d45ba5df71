/*
 * Sale amenity choices: the rental set minus furnished and community_no_fee. Each constant carries
 * short and long codes for WebFilter, and getString maps it to a localized label from Android
 * string resources.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obdato.android.realtor_core.R;

public enum NewYorkAmenityFeatureSale implements SelectorEnum, WebFilter, EnumStringer {

  /**
   * All five long codes are non-null and match those of the rental enum for the same names.
   */
  community_doorman("dm", "with_doorman"),
  community_elevator("el", "with_elevator"),
  dishwasher("dw", "with_dishwasher"),
  community_outdoor_space("os", "with_outdoorspace"),
  laundry_room("lr", "with_buildinglaundry");

  final String shortName;
  final String longName;

  NewYorkAmenityFeatureSale(final String shortName, final String longName) {
    this.shortName = shortName;
    this.longName = longName;
  }

  @Override
  public String getLongName() {
    return longName;
  }

  @Override
  public String getName() {
    // Returns the constant name, such as "laundry_room".
    return name();
  }

  @Override
  public String getShortName() {
    return shortName;
  }

  @NonNull
  @Override
  public String getString(Context context) {
    // A constant added without a case reaches default and throws instead of returning a label.
    int stringId;
    switch (this) {
      case community_doorman:
        stringId = R.string.amenity_doorman;
        break;
      case community_elevator:
        stringId = R.string.amenity_elevator;
        break;
      case dishwasher:
        stringId = R.string.amenity_dishwasher;
        break;
      case community_outdoor_space:
        stringId = R.string.amenity_outdoor_space;
        break;
      case laundry_room:
        stringId = R.string.amenity_laundry_room;
        break;
      default:
        throw new RuntimeException(null, null);
    }
    return context.getString(stringId);
  }
}
