/*
 * Home type choices, each pairing a string resource label with a string key.
 */
package com.obdato.component.preferences_checkin.presentation.model

import androidx.annotation.StringRes
import com.obdato.component.preferences_checkin.R

enum class PreferenceHomeType(
    @StringRes val labelResId: Int,
    val key: String
) {
    ANY(R.string.home_type_any, "any"),
    /**
     * The key here is "single_family", not the enum name, so keys cannot be derived from names.
     */
    HOUSE(R.string.home_type_house, "single_family"),
    CONDO(R.string.home_type_condo, "condo"),
    TOWNHOME(R.string.home_type_townhome, "townhome"),
    MULTI_FAMILY(R.string.home_type_multi_family, "multi_family"),
    MOBILE(R.string.home_type_mobile, "mobile"),
    FARM(R.string.home_type_farm, "farm"),
    LAND(R.string.home_type_land, "land")
}
