/*
 * Heating and cooling options for sale searches. Each constant carries a short code and a nullable
 * long code for WebFilter, and getString maps it to a localized label through Android string
 * resources.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obdato.android.realtor_core.R;

public enum HeatingCoolingTypeSale implements SelectorEnum, WebFilter, EnumStringer {

    /**
     * Only central_air has a long code; getLongName returns null for the other three.
     */
    central_air("ca", "with_centralair"),
    central_heat("he", null),
    forced_air("fa" , null),
    energy_efficient("ef",null);
    final String shortName;
    final String longName;

    HeatingCoolingTypeSale(final String shortName, final String longName) {
        this.shortName = shortName;
        this.longName = longName;
    }

    @Override
    public String getLongName() {
        return longName;
    }

    @Override
    public String getName() {
        // Returns the constant's declared name, such as "forced_air".
        return name();
    }

    @Override
    public String getShortName() {
        return shortName;
    }

    @NonNull
    @Override
    public String getString(Context context) {
        // Adding a constant without a matching case sends it to default, which throws.
        int stringId;
        switch (this) {
            case central_air:
                stringId = R.string.heating_cooling_central_air;
                break;
            case central_heat:
                stringId = R.string.heating_cooling_central_heat;
                break;

            case forced_air:
                stringId =   R.string.heating_cooling_forced_air;
                break;
            case energy_efficient:
                stringId =  R.string.heating_cooling_energy_efficient;
                break;

            default:
                throw new RuntimeException(null, null);
        }
        return context.getString(stringId);
    }
}
