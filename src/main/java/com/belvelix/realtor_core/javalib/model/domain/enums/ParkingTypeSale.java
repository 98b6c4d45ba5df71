/*
 * Parking options for sale searches. Each constant holds a short code and a nullable long code for
 * WebFilter, and getString maps it to a localized label through Android string resources.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obdato.android.realtor_core.R;

public enum ParkingTypeSale implements SelectorEnum, WebFilter, EnumStringer {

  /**
   * garage_3_or_more and carport have no long code, so getLongName returns null for them.
   */
  garage_1_or_more("g1", "with_garage1ormore"),
  garage_2_or_more("g2", "with_garage2ormore"),
  garage_3_or_more("g3", null),
  carport("ga", null),
  rv_or_boat_parking("rv", "with_rvboatparking");

  final String shortName;
  final String longName;

  ParkingTypeSale(final String shortName, final String longName) {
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
    // Each constant needs a case here; one without a case would fall to default and throw.
    int stringId;
    switch (this) {
      case garage_1_or_more:
        stringId = R.string.parking_garage_1_or_more;
        break;
      case garage_2_or_more:
        stringId = R.string.parking_garage_2_or_more;
        break;
      case garage_3_or_more:
        stringId = R.string.parking_garage_3_or_more;
        break;
      case carport:
        stringId = R.string.parking_carport;
        break;
      case rv_or_boat_parking:
        stringId = R.string.parking_rv_or_boat_parking;
        break;
      default:
        throw new RuntimeException(null, null);
    }
    // Resolves the id with the supplied Context, so a null Context fails here.
    return context.getString(stringId);
  }
}
