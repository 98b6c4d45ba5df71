/*
 * Identifies pages in a flow, each constant's constructor storing the lowercase string, matching
 * its name, that getValue returns.
 */
package com.belvelix.realtor_core.models.moveanalytictracking;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

public enum PageId implements TrackingEnum {
  LANDING("landing"),
  CALIBRATION("calibration"),
  CAPTURE("capture"),
  HELP("help"),
  COMMENT("comment");

  private final String value;

  PageId(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
