/*
 * Lot and view features for search filters. Each constant has a short code for WebFilter and an
 * optional long code, and getName returns the constant name. getString turns a constant into a
 * localized label from Android string resources through a Context.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obdato.android.realtor_core.R;

public enum LotFeature implements SelectorEnum, WebFilter, EnumStringer {

    /**
     * Long codes are set only for corner_lot, waterfront, hill_or_mountain_view, lake_view and
     * ocean_view; getLongName returns null for the other seven.
     */
    corner_lot("cl", "with_cornerlot"),
    cul_de_sac("cu", null),
    golf_course_lot_or_frontage("gc", null),
    waterfront("wf","with_waterfront"),
    city_view("cv", null),
    golf_course_view("gv", null),
    hill_or_mountain_view("hm", "with_hillmountain"),
    lake_view("lv", "with_lakeview"),
    ocean_view("ov", "with_oceanview"),
    river_view("ri", null),
    water_view("wv", null),
    view("vw", null);

    /**
     * Package-private final fields, so classes in this package can read the codes directly as well
     * as through the getters.
     */
    final String shortName;
    final String longName;

    LotFeature(final String shortName, final String longName) {
        this.shortName = shortName;
        this.longName = longName;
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

    @Override
    @NonNull
    public String getString(Context context) {
        // Each of the twelve constants has a case; a new constant added without one falls to
        // default and throws rather than returning a label.
        int stringId;
        switch (this) {
            case corner_lot:
                stringId = R.string.lot_feature_corner_lot;
                break;
            case cul_de_sac:
                stringId = R.string.lot_feature_cul_de_sac;
                break;
            case golf_course_lot_or_frontage:
                stringId = R.string.lot_feature_golf_course_lot_or_frontage;
                break;
            case waterfront:
                stringId = R.string.lot_feature_waterfront;
                break;
            case city_view:
                stringId = R.string.lot_feature_city_view;
                break;
            case golf_course_view:
                stringId = R.string.lot_feature_golf_course_view;
                break;
            case hill_or_mountain_view:
                stringId = R.string.lot_feature_hill_or_mountain_view;
                break;
            case lake_view:
                stringId = R.string.lot_feature_lake_view;
                break;
            case ocean_view:
                stringId = R.string.lot_feature_ocean_view;
                break;
            case river_view:
                stringId = R.string.lot_feature_river_view;
                break;
            case water_view:
                stringId = R.string.lot_feature_water_view;
                break;
            case view:
                stringId = R.string.lot_feature_view;
                break;
            default:
                throw new RuntimeException(null, null);
        }
        // Resolves the id in the given Context's resources, so the result is in that context's
        // language.
        return context.getString(stringId);
    }
}
