/*
 * Lists pet-policy choices with their display strings and, for each choice, the other choices it
 * cannot be combined with. The static block fills in the exclusion lists and the deprecation flag
 * after every constant exists, and callers read them through the getters. no_pet_policy is flagged
 * deprecated and gets no exclusion list, so its getter returns null.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obdato.android.realtor_core.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum PetPolicy implements SelectorEnum, EnumStringer {
  allows_cats,
  allows_dogs,
  no_pets_allowed,
  @Deprecated no_pet_policy;

  static {
    no_pet_policy.isDeprecated = true;

    allows_cats.mExclusionList = Collections.singletonList(no_pets_allowed);
    allows_dogs.mExclusionList = Collections.singletonList(no_pets_allowed);
    no_pets_allowed.mExclusionList = Arrays.asList(allows_cats, allows_dogs);
  }

  private boolean isDeprecated;

  PetPolicy() {

  }

  public boolean isDeprecated() {
    return isDeprecated;
  }

  List<PetPolicy> mExclusionList;

  /**
   * Example: four constants with one deprecated gives 3.
   */
  public static int getEnumCountExcludingDeprecatedValues() {
    int count = PetPolicy.values().length;

    for (PetPolicy value : PetPolicy.values()) {
      if (value.isDeprecated()) {
        count--;
      }
    }

    return count;
  }

  public List<PetPolicy> getListOfMutuallyExclusivePetOptions() {
    return mExclusionList;
  }

  @NonNull
  @Override
  public String getString(Context c) {
    int strId;

    switch (this) {
      case allows_cats:
        strId = R.string.N0;
        break;
      case allows_dogs:
        strId = R.string.O0;
        break;
      case no_pets_allowed:
        strId = R.string.Q0;
        break;
      case no_pet_policy:
        strId = R.string.P0;
        break;
      default:
        throw new RuntimeException();
    }

    return c.getString(strId);
  }
}
