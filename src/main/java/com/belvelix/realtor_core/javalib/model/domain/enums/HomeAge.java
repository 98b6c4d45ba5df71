/*
 * Home-age choices, each holding a year count. findByValue maps a stored number back to its
 * constant, and getString gives a localized label.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belvelix.realtor_core.javalib.exceptions.UnknownDataException;
import com.obdato.android.realtor_core.R;

public enum HomeAge implements SelectorEnum, EnumStringer {

    /**
     * any uses 0 as its year value, so getYear returns 0 for it and findByValue(0) maps back to
     * it.
     */
    any(0),
    years1(1),
    years3(3),
    years5(5),
    years10(10),
    years15(15),
    years20(20),
    years25(25),
    years30(30),
    years50(50),
    years75(75),
    years100(100);

    private final int mYear;

    HomeAge(final int year) {
        mYear = year;
    }

    /**
     * Matches only exact year values, so 10 gives years10 while 2 or 40 throw
     * UnknownDataException; it never returns null.
     */
    public static HomeAge findByValue(int homeAge) throws UnknownDataException {
        for (HomeAge value : HomeAge.values()) {
            if (value.mYear == homeAge) {
                return value;
            }
        }

        throw new UnknownDataException("Unknown home age value: [" + homeAge + "]");
    }

    @Override
    @NonNull
    public String getString(Context context) {
        // Every constant has a case; one added without a case would reach default and throw.
        int stringId;
        switch (this) {
            case any:
                stringId = R.string.home_age_any;
                break;
            case years1:
                stringId = R.string.home_age_years1;
                break;
            case years3:
                stringId = R.string.home_age_years3;
                break;
            case years5:
                stringId = R.string.home_age_years5;
                break;
            case years10:
                stringId = R.string.home_age_years10;
                break;
            case years15:
                stringId = R.string.home_age_years15;
                break;
            case years20:
                stringId = R.string.home_age_years20;
                break;
            case years25:
                stringId = R.string.home_age_years25;
                break;
            case years30:
                stringId = R.string.home_age_years30;
                break;
            case years50:
                stringId = R.string.home_age_years50;
                break;
            case years75:
                stringId = R.string.home_age_years75;
                break;
            case years100:
                stringId = R.string.home_age_years100;
                break;
            default:
                throw new RuntimeException(null, null);
        }
        // Looks up the label in the given Context's resources, so a valid Context is required.
        return context.getString(stringId);
    }

    /**
     * Year count as declared, such as 25 for years25.
     */
    public int getYear() {
        return mYear;
    }
}
