package com.belvelix.realtor_core.javalib.model.domain.enums;

import android.content.Context;

/**
 * An enum that gives its display text from the app's resources (EnumUtils.toDisplayString uses it
 * before toString).
 */
public interface EnumStringer {
    String getString(Context context);
}
