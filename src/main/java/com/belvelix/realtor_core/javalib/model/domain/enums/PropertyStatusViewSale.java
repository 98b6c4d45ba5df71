/*
 * Enumerates sale-view status filters, each resolved by getString to a localized label through its
 * own string resource.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obdato.android.realtor_core.R;

public enum PropertyStatusViewSale implements SelectorEnum, EnumStringer {
  foreclosures_only,
  open_houses_only,
  price_reduced_only,
  threeD_tours_only;

  @NonNull
  @Override
  public String getString(@NonNull Context c) {
    int strId;

    // All four constants have a case, so the default throw is reached only if a constant is added
    // without one.
    switch (this) {
      case foreclosures_only:
        strId = R.string.p1;
        break;
      case open_houses_only:
        strId = R.string.q1;
        break;
      case price_reduced_only:
        strId = R.string.r1;
        break;
      case threeD_tours_only:
        strId = R.string.s1;
        break;
      default:
        throw new RuntimeException();
    }

    return c.getString(strId);
  }
}
