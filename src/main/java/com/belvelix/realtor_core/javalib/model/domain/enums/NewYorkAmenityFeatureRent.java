/*
 * Rental amenity choices. Each constant carries a short code and a long code for WebFilter, and
 * getString maps it to a localized label from Android string resources.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obdato.android.realtor_core.R;

public enum NewYorkAmenityFeatureRent implements SelectorEnum, WebFilter, EnumStringer {

  /**
   * Every constant here has a non-null long code, so getLongName never returns null for this enum.
   */
  community_doorman("dm", "with_doorman"),
  community_elevator("el", "with_elevator"),
  dishwasher("dw", "with_dishwasher"),
  furnished("fu", "with_furnished"),
  community_no_fee("nf", "nf"),
  community_outdoor_space("os", "with_outdoorspace"),
  laundry_room("lr", "with_buildinglaundry");

  /**
   * Package-private, so code in this package can read the codes without the getters.
   */
  final String shortName;
  final String longName;

  NewYorkAmenityFeatureRent(final String shortName, final String longName) {
    this.shortName = shortName;
    this.longName = longName;
  }

  @Override
  public String getLongName() {
    return longName;
  }

  @Override
  public String getName() {
    return name();
  }

  @Override
  public String getShortName() {
    return shortName;
  }

  @NonNull
  @Override
  public String getString(Context context) {
    // Labels are shared with NewYorkAmenityFeatureSale, which maps the same constant names to the
    // same amenity_ resources.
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
      case furnished:
        stringId = R.string.amenity_furnished;
        break;
      case community_no_fee:
        stringId = R.string.amenity_no_fee;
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
    // Needs a Context to resolve the resource id.
    return context.getString(stringId);
  }
}
