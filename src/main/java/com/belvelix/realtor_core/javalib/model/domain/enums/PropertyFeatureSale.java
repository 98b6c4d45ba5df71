/*
 * Enumerates sale-listing features, each with a two-letter short code, an optional long name
 * exposed through the WebFilter getters, and a localized label from getString. Only basement,
 * washer_dryer, swimming_pool, single_story and pets_allowed have a long name. The rest return
 * null from getLongName, so callers must handle a missing long form.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obdato.android.realtor_core.R;

public enum PropertyFeatureSale implements SelectorEnum, WebFilter, EnumStringer {
  basement("bm", "with_basement"),
  den_or_office("do", null),
  dining_room("dr", null),
  family_room("fr", null),
  game_room("gr", null),
  washer_dryer("wd", "with_inunitlaundry"),
  disability_features("df", null),
  fireplace("fp", null),
  hardwood_floors("hw", null),
  horse_facilities("hf", null),
  spa_or_hot_tub("ht", null),
  swimming_pool("sp", "with_swimmingpool"),
  tennis_court("tc", null),
  single_story("ss", "with_singlestory"),
  two_or_more_stories("s2", null),
  lease_option("lo", null),
  pets_allowed("pf", "with_petsallowed");

  final String shortName;
  final String longName;

  /**
   * Both values are fixed per constant: shortName is non-null for every constant, while longName
   * may be null.
   */
  PropertyFeatureSale(String shortName, String longName) {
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

  /**
   * Returns the constant's declared identifier, e.g. "spa_or_hot_tub", not the short code or the
   * localized label.
   */
  @Override
  public String getName() {
    return name();
  }

  @NonNull
  @Override
  public String getString(Context c) {
    int strId;

    // The cases are in a different order from the declarations but cover all seventeen constants,
    // so the default branch throws only if a constant is added without a matching case.
    switch (this) {
      case basement:
        strId = R.string.X0;
        break;
      case den_or_office:
        strId = R.string.Y0;
        break;
      case dining_room:
        strId = R.string.Z0;
        break;
      case disability_features:
        strId = R.string.a1;
        break;
      case family_room:
        strId = R.string.b1;
        break;
      case fireplace:
        strId = R.string.c1;
        break;
      case game_room:
        strId = R.string.d1;
        break;
      case hardwood_floors:
        strId = R.string.e1;
        break;
      case horse_facilities:
        strId = R.string.f1;
        break;
      case spa_or_hot_tub:
        strId = R.string.j1;
        break;
      case swimming_pool:
        strId = R.string.k1;
        break;
      case tennis_court:
        strId = R.string.l1;
        break;
      case two_or_more_stories:
        strId = R.string.m1;
        break;
      case lease_option:
        strId = R.string.g1;
        break;
      case pets_allowed:
        strId = R.string.h1;
        break;
      case single_story:
        strId = R.string.i1;
        break;
      case washer_dryer:
        strId = R.string.n1;
        break;
      default:
        throw new RuntimeException();
    }

    return c.getString(strId);
  }

}
