/*
 * Lot-size choices stored in square feet, each with an optional ad string. getLotSizeByValue maps
 * a stored square-foot value back to its constant, and getString gives a localized label.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belvelix.realtor_core.javalib.exceptions.UnknownDataException;
import com.obdato.android.realtor_core.R;

public enum LotSize implements SelectorEnum, EnumStringer {
    /**
     * Any carries a null ad string. The others carry the size as text, in square feet up to sf7500
     * and in acres from sf_quarter_acre on; for example, 10890 = 0.25 × 43560 pairs with ".25".
     */
    Any(0, null),
    sf2000(2000, "2000"),
    sf3000(3000, "3000"),
    sf4000(4000, "4000"),
    sf5000(5000, "5000"),
    sf7500(7500, "7500"),
    sf_quarter_acre(10890, ".25"),
    sf_half_acre(21780, ".5"),
    sf_1_acre(43560, "1"),
    sf_2_acre(87120, "2"),
    sf_5_acre(217800, "5"),
    sf_10_acre(435600, "10"),
    sf_15_acre(653400, "15"),
    sf_20_acre(871200, "20");

    /**
     * SQFT_PER_ACRE matches the acre entries; for example, sf_5_acre holds 5 × 43560 = 217800
     * square feet.
     */
    public static final float SQFT_THRESHOLD_FOR_ACRE = 10000f;
    public static final float SQFT_PER_ACRE = 43560f;

    private final String mAdString;
    private final int mSquareFeet;

    private LotSize(int squareFeet, String adString) {
        mSquareFeet = squareFeet;
        mAdString = adString;
    }

    /**
     * Requires an exact square-foot match, so 10890 gives sf_quarter_acre but 10000 throws
     * UnknownDataException; it never returns null.
     */
    public static LotSize getLotSizeByValue(int squareFeet) throws UnknownDataException {
        for (LotSize value : LotSize.values()) {
            if (value.mSquareFeet == squareFeet) {
                return value;
            }
        }

        throw new UnknownDataException("Unknown lot size value: [" + squareFeet + "]");
    }

    /**
     * Returns null for Any, so callers must handle a missing ad string.
     */
    public String getAdString() {return mAdString;}

    /**
     * Returns square feet, not acres, even for acre-sized entries; sf_1_acre gives 43560.
     */
    public Integer getLotSize() {
        return mSquareFeet;
    }

    @Override
    @NonNull
    public String getString(Context context) {
        // Every constant has a case; adding a constant without a case sends it to default, which
        // throws.
        int stringId;
        switch (this) {
            case Any:
                stringId = R.string.lot_size_any;
                break;
            case sf2000:
                stringId = R.string.lot_size_sf2000;
                break;
            case sf3000:
                stringId = R.string.lot_size_sf3000;
                break;
            case sf4000:
                stringId = R.string.lot_size_sf4000;
                break;
            case sf5000:
                stringId = R.string.lot_size_sf5000;
                break;
            case sf7500:
                stringId = R.string.lot_size_sf7500;
                break;
            case sf_quarter_acre:
                stringId = R.string.lot_size_sf_quarter_acre;
                break;
            case sf_half_acre:
                stringId = R.string.lot_size_sf_half_acre;
                break;
            case sf_1_acre:
                stringId = R.string.lot_size_sf_1_acre;
                break;
            case sf_2_acre:
                stringId = R.string.lot_size_sf_2_acre;
                break;
            case sf_5_acre:
                stringId = R.string.lot_size_sf_5_acre;
                break;
            case sf_10_acre:
                stringId = R.string.lot_size_sf_10_acre;
                break;
            case sf_15_acre:
                stringId = R.string.lot_size_sf_15_acre;
                break;
            case sf_20_acre:
                stringId = R.string.lot_size_sf_20_acre;
                break;
            default:
                throw new RuntimeException(null, null);
        }
        return context.getString(stringId);
    }
}
