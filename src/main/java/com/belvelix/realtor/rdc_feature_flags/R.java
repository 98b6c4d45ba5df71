package com.belvelix.realtor.rdc_feature_flags;

public final class R {
  private R() {
  }
}
