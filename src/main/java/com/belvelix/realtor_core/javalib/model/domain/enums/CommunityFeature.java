/*
 * Describes community amenities for use as search selectors and filters. Each constant carries a
 * short code and an optional long code, which the WebFilter accessors expose, and getName returns
 * the constant name. getString turns a constant into a localized label from Android string
 * resources, so it needs a Context.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obdato.android.realtor_core.R;

public enum CommunityFeature implements SelectorEnum, WebFilter, EnumStringer {

    /**
     * Every constant passes a short code, but only community_tennis_court and senior_community
     * pass a long code; for the rest getLongName returns null.
     */
    community_swimming_pool("cs", null),
    community_boat_facilities("cb", null),
    community_spa_or_hot_tub("co", null),
    community_tennis_court("ct", "with_tenniscourt"),
    community_golf("cg", null),
    community_clubhouse("cc", null),
    community_security_features("cf", null),
    senior_community("sc", "show-55-plus"),
    community_horse_facilities("ch", null),
    community_park("cp", null),
    recreation_facilities("cr", null);

    private final String shortName;
    private final String longName;

    CommunityFeature(String shortName, String longName) {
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
        // Each constant needs its own case; a constant added without one reaches default and makes
        // getString throw instead of returning a label.
        int stringId;
        switch (this) {
            case community_swimming_pool:
                stringId = R.string.community_feature_swimming_pool;
                break;
            case community_boat_facilities:
                stringId = R.string.community_feature_boat_facilities;
                break;
            case community_spa_or_hot_tub:
                stringId = R.string.community_feature_spa_or_hot_tub;
                break;
            case community_tennis_court:
                stringId = R.string.community_feature_tennis_court;
                break;
            case community_golf:
                stringId = R.string.community_feature_golf;
                break;
            case community_clubhouse:
                stringId = R.string.community_feature_clubhouse;
                break;
            case community_security_features:
                stringId = R.string.community_feature_security_features;
                break;
            case senior_community:
                stringId = R.string.community_feature_senior_community;
                break;
            case community_horse_facilities:
                stringId = R.string.community_feature_horse_facilities;
                break;
            case community_park:
                stringId = R.string.community_feature_park;
                break;
            case recreation_facilities:
                stringId = R.string.community_feature_recreation_facilities;
                break;
            default:
                throw new RuntimeException(null, null);
        }
        // Resolves the resource id against the given Context, so the label follows that context's
        // locale and configuration.
        return context.getString(stringId);
    }
}
