package com.belvelix.androidlib.util;

import android.content.Context;

/**
 * Text for any enum: the enum's own text from the resources when it is an
 * {@link com.belvelix.realtor_core.javalib.model.domain.enums.EnumStringer}, else its name
 * (getString) or its toString (getDisplayString).
 */
public final class EnumStringer {

    private EnumStringer() {
    }

    public static String getString(Enum<?> value, Context context) {
        if (value instanceof com.belvelix.realtor_core.javalib.model.domain.enums.EnumStringer) {
            return ((com.belvelix.realtor_core.javalib.model.domain.enums.EnumStringer) value).getString(context);
        }
        return value.name();
    }

    public static String getDisplayString(Enum<?> value, Context context) {
        if (value instanceof com.belvelix.realtor_core.javalib.model.domain.enums.EnumStringer) {
            return ((com.belvelix.realtor_core.javalib.model.domain.enums.EnumStringer) value).getString(context);
        }
        return value.toString();
    }
}
