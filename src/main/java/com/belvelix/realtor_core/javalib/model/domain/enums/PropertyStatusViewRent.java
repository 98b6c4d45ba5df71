/*
 * Holds the single rent-view status filter and its localized label; getString throws for any
 * constant without a case, which the one case here rules out.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obdato.android.realtor_core.R;

public enum PropertyStatusViewRent implements SelectorEnum, EnumStringer {
  new_listings_only;

  @NonNull
  @Override
  public String getString(@NonNull Context c) {
    int strId;

    switch (this) {
      case new_listings_only:
        strId = R.string.o1;
        break;
      default:
        throw new RuntimeException();
    }

    return c.getString(strId);
  }
}
