/*
 * Lists the selectable questionnaire answers, each with a title, an icon, a storage key and the
 * versions it supports. Every entry passes SUPPORTED_VERSIONS, so both flags are currently true
 * for all five options.
 */
package com.belvelix.realtor.firsttimeuser.checkboxoptions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belvelix.realtor.usermanagement.R_2

/**
 * The key of each entry is what the repositories save into the user store, so renaming a key
 * changes what is saved.
 */
enum class QuestionnaireOption(
    @StringRes override val title: Int,
    @DrawableRes override val icon: Int,
    override val key: String,
    private val supportedVersions: String
) : IQuestionnaireOption {
    BUY_AND_SELL_A_HOME(
        title = R_2.string.buy_and_sell_a_home,
        icon = R_2.drawable.ic_buy_and_sell_v3,
        key = "user_is_buying_and_selling",
        supportedVersions = SUPPORTED_VERSIONS
    ),
    BUY_A_HOME(
        title = R_2.string.buy_a_home,
        icon = R_2.drawable.ic_icon_buy_v2,
        key = "user_is_buying",
        supportedVersions = SUPPORTED_VERSIONS
    ),
    RENT_A_HOME(
        title = R_2.string.rent_a_home,
        icon = R_2.drawable.ic_icon_rent_v2,
        key = "user_is_renting",
        supportedVersions = SUPPORTED_VERSIONS
    ),
    BROWSE_A_HOME(
        title = R_2.string.just_browse,
        icon = R_2.drawable.ic_icon_browse_v2,
        key = "user_is_browsing",
        supportedVersions = SUPPORTED_VERSIONS
    ),
    SELL_A_HOME(
        title = R_2.string.sell_my_home,
        icon = R_2.drawable.ic_icon_sell_v2,
        key = "user_is_selling",
        supportedVersions = SUPPORTED_VERSIONS
    );

    /**
     * Derived by substring search on the version string. For example, "v1, v2".contains("v1")
     * returns true.
     */
    override val isV1Option: Boolean
        get() = supportedVersions.contains(FTUE_V1_DESIGN)

    /**
     * A new entry limited to the V2 design would need a version string without "v1", such as
     * FTUE_V2_DESIGN alone.
     */
    override val isV2Option: Boolean
        get() = supportedVersions.contains(FTUE_V2_DESIGN)
}
