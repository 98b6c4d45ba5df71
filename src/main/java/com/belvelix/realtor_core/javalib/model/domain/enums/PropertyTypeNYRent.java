/*
 * Enumerates rental property types, each with a short code, a long name that is null for every
 * constant, and a list of phrases used to match action text. getPropertyTypesForActionString scans
 * those phrase lists, and PropertyTypeRent converts lists to and from these values.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belvelix.realtor_core.utils.Strings;
import com.obdato.android.realtor_core.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum PropertyTypeNYRent implements SelectorEnum, WebFilter, EnumStringer {
  condo("condo", null, Arrays.asList("condos", "a condo", "condo")),
  co_op("coop", null, Arrays.asList("coop")),
  cond_op("cond_op", null, Arrays.asList("cond_op")),
  townhome("townhome", null, Arrays.asList("townhouse")),
  apartment("apartment", null, Arrays.asList("apartments", "an apartment", "apartment")),
  single_family("single-family-home", null, Arrays.asList("houses", "a house", "house", "single family homes",
      null, "a single family home", "single family home")),
  other("other", null, null);

  private final String shortName;
  private final String longName;
  private final List<String> mGoogleActionArguments;

  /**
   * The phrase list may be null, as it is for other, and may hold null entries, as it does for
   * single_family.
   */
  PropertyTypeNYRent(String shortName, String longName, List<String> googleActionArguments) {
    this.shortName = shortName;
    this.longName = longName;
    mGoogleActionArguments = googleActionArguments;
  }

  public List<String> getGoogleActionArguments() {
    return mGoogleActionArguments;
  }

  /**
   * Returns every constant whose phrase list holds exactly the given string, using case-sensitive
   * equals; constants with a null list never match. Input rejected by Strings.isNonEmpty yields an
   * empty list, never null. Example: "a condo" gives [condo], while "townhome" gives an empty list
   * because townhome only lists "townhouse".
   */
  public static List<PropertyTypeNYRent> getPropertyTypesForActionString(String propertyTypeString) {
    List<PropertyTypeNYRent> property = new ArrayList<>();
    if (Strings.isNonEmpty(propertyTypeString)) {
      for (PropertyTypeNYRent tmp : values()) {
        List<String> googleActionArguments = tmp.getGoogleActionArguments();
        if (googleActionArguments != null && googleActionArguments.contains(propertyTypeString)) {
          property.add(tmp);
        }
      }
    }

    return property;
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

    // Each of the seven constants has a case, so the default throw is reached only if a constant
    // is added without one.
    switch (this) {
      case condo:
        strId = R.string.w1;
        break;
      case co_op:
        strId = R.string.u1;
        break;
      case cond_op:
        strId = R.string.v1;
        break;
      case townhome:
        strId = R.string.z1;
        break;
      case apartment:
        strId = R.string.t1;
        break;
      case single_family:
        strId = R.string.y1;
        break;
      case other:
        strId = R.string.x1;
        break;
      default:
        throw new RuntimeException();
    }

    return c.getString(strId);
  }
}
