/*
 * Lists listing statuses, each flagged saveable or not, and converts between them and loose text
 * values. Parsing maps unrecognized input to unknown, and the tracking form folds every
 * non-saveable status into not_for_sale.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum PropertyStatus implements Serializable {
  for_sale(true),
  for_rent(true),
  ready_to_build(true),
  active(true),
  unknown(false),
  /**
   * Gson reads either "recently_sold" or "sold" into this constant.
   */
  @SerializedName(value = "recently_sold", alternate = {"sold"}) recently_sold(false),
  just_taken_off_market(false),
  not_for_sale(false),
  off_market(false);

  public static final PropertyStatus[] propertyStatusValues = values();

  private boolean mIsSaveable;

  PropertyStatus(boolean isSaveable) {
    mIsSaveable = isSaveable;
  }

  public boolean isSaveable() {
    return mIsSaveable;
  }

  /**
   * Matches case-insensitively, and the "sold" and "other" aliases are checked on the first pass.
   * So "SOLD" returns recently_sold and "other" returns off_market, while null or any unmatched
   * text yields unknown.
   */
  public static PropertyStatus getPropertyStatusFromValue(String value) {
    for (PropertyStatus propertyStatus : propertyStatusValues) {
      if (propertyStatus.name().equalsIgnoreCase(value)) {
        return propertyStatus;
      } else if ("sold".equalsIgnoreCase(value)) {
        return recently_sold;
      } else if ("active".equalsIgnoreCase(value)) {
        return active;
      } else if ("other".equalsIgnoreCase(value)) {
        return off_market;
      }
    }

    return unknown;
  }

  public static String getPropertyStatusForTracking(PropertyStatus status) {
    if (status == null) {
      return null;
    }
    // This is the value for every status the switch does not list, e.g. recently_sold or
    // off_market.
    String propertyStatusForTracking = PropertyStatus.not_for_sale.name();
    switch (status) {
      case for_sale:
        propertyStatusForTracking = for_sale.name();
        break;
      case for_rent:
        propertyStatusForTracking = for_rent.name();
        break;
      case ready_to_build:
        propertyStatusForTracking = ready_to_build.name();
        break;
      case active:
        propertyStatusForTracking = active.name();
        break;
    }
    return propertyStatusForTracking;
  }
}
