/*
 * Enumerates general rental property types with short codes, phrase lists for action matching and
 * localized labels, and converts lists of them to and from PropertyTypeNYRent. The conversions
 * lose detail. condo, co_op and cond_op of PropertyTypeNYRent collapse into condo on the way in,
 * and condo expands back to all three on the way out. So a round trip need not return the original
 * list.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belvelix.realtor_core.utils.Strings;
import com.obdato.android.realtor_core.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum PropertyTypeRent implements SelectorEnum, WebFilter, EnumStringer {
  apartment("apartment", null, Arrays.asList("apartments", "an apartment", "apartment")),
  single_family("single-family-home", null, Arrays.asList("houses", "a house", "house", "single family homes", null,
      "a single family home", "single family home")),
  condo("condo", null, Arrays.asList("condos", "a condo", "condo")),
  townhome("townhome", null, Arrays.asList("townhouse")),
  other("other", null, null);

  private final String shortName;
  private final String longName;
  private final List<String> mGoogleActionArguments;

  PropertyTypeRent(String shortName, String longName, List<String> googleActionArguments) {
    this.shortName = shortName;
    this.longName = longName;
    this.mGoogleActionArguments = googleActionArguments;
  }

  public List<String> getGoogleActionArguments() {
    return mGoogleActionArguments;
  }

  /**
   * Returns, in declaration order, every constant whose phrase list contains the exact string.
   * other has no list and never matches, and input rejected by Strings.isNonEmpty gives an empty
   * list. Example: "a house" yields [single_family].
   */
  public static List<PropertyTypeRent> getPropertyTypesForActionString(String propertyTypeString) {
    List<PropertyTypeRent> property = new ArrayList<>();
    if (Strings.isNonEmpty(propertyTypeString)) {
      for (PropertyTypeRent tmp : values()) {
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

    // All five constants have a case, so the default throw only fires for a constant added without
    // one.
    switch (this) {
      case single_family:
        strId = R.string.M1;
        break;
      case apartment:
        strId = R.string.J1;
        break;
      case condo:
        strId = R.string.K1;
        break;
      case townhome:
        strId = R.string.N1;
        break;
      case other:
        strId = R.string.L1;
        break;
      default:
        throw new RuntimeException();
    }

    return c.getString(strId);
  }

  /**
   * Output order is fixed by the checks below, not by the input, and each type is added at most
   * once; null input gives an empty list. Example: [co_op, apartment, cond_op] yields [apartment,
   * condo].
   */
  public static List<PropertyTypeRent> fromPropertyTypeNYRent(List<PropertyTypeNYRent> nyTypes) {
    List<PropertyTypeRent> ret = new ArrayList<>();
    if (nyTypes != null) {
      if (nyTypes.contains(PropertyTypeNYRent.apartment)) {
        ret.add(apartment);
      }
      if (nyTypes.contains(PropertyTypeNYRent.single_family)) {
        ret.add(single_family);
      }
      if (nyTypes.contains(PropertyTypeNYRent.other)) {
        ret.add(other);
      }
      if (nyTypes.contains(PropertyTypeNYRent.townhome)) {
        ret.add(townhome);
      }
      if (nyTypes.contains(PropertyTypeNYRent.condo)
          || nyTypes.contains(PropertyTypeNYRent.co_op)
          || nyTypes.contains(PropertyTypeNYRent.cond_op)) {
        ret.add(condo);
      }
    }
    return ret;
  }

  /**
   * Null input gives an empty list, and output order follows the checks below. Example: [condo,
   * townhome] yields [townhome, condo, co_op, cond_op].
   */
  public static List<PropertyTypeNYRent> toPropertyTypeNYRent(List<PropertyTypeRent> types) {
    List<PropertyTypeNYRent> ret = new ArrayList<>();
    if (types != null) {
      if (types.contains(apartment)) {
        ret.add(PropertyTypeNYRent.apartment);
      }
      if (types.contains(single_family)) {
        ret.add(PropertyTypeNYRent.single_family);
      }
      if (types.contains(other)) {
        ret.add(PropertyTypeNYRent.other);
      }
      if (types.contains(townhome)) {
        ret.add(PropertyTypeNYRent.townhome);
      }
      // Expanding condo to all three types still lets fromPropertyTypeNYRent map the result back
      // to [condo].
      if (types.contains(condo)) {
        ret.add(PropertyTypeNYRent.condo);
        ret.add(PropertyTypeNYRent.co_op);
        ret.add(PropertyTypeNYRent.cond_op);
      }
    }
    return ret;
  }
}
