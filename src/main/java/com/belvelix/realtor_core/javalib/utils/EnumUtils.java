package com.belvelix.realtor_core.javalib.utils;

import android.content.Context;

import com.belvelix.realtor_core.javalib.model.domain.enums.EnumStringer;
import com.belvelix.realtor_core.javalib.model.domain.enums.SelectorEnum;

/**
 * Top-level Utility class for all enum conversion usecases.
 */
public abstract class EnumUtils {

  /**
   * Returns the string representation of an enum that implements {@link SelectorEnum} calling
   * {@link EnumStringer#getString(Context)}. If the enum does not implement
   * {@link EnumStringer}, then {@link SelectorEnum#toString()} is called and returned instead.
   *
   * @param selectorEnum an instance of a enum a dynamic string
   * @param context the context the enum is in.
   * @return The string value for this enum
   */
  public static String toDisplayString(SelectorEnum selectorEnum, Context context) {
    String text = null;
    // The EnumStringer check comes first, so context-based text wins over toString. Context is
    // used only on that path.
    if (selectorEnum instanceof EnumStringer) {
      EnumStringer stringer = (EnumStringer) selectorEnum;
      text = stringer.getString(context);
    } else {
      // A null selectorEnum fails the instanceof test and throws here.
      text = selectorEnum.toString();
    }
    return text;
  }
}
