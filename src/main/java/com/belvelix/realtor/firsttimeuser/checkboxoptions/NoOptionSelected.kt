/*
 * Defines a single-value option meaning no first-question choice was made. Its title and icon are
 * -1, and it reports support for both designs through the shared version string.
 */
package com.belvelix.realtor.firsttimeuser.checkboxoptions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

enum class NoOptionSelected(
    @StringRes override val title: Int,
    @DrawableRes override val icon: Int,
    override val key: String,
    private val supportedVersions: String
) : IQuestionnaireOption {
    NO_Q1_OPTION_SELECTED(
        title = -1,
        icon = -1,
        key = "user_has_not_selected_q1_options",
        supportedVersions = SUPPORTED_VERSIONS
    );

    /**
     * `contains` is a substring search, so "v1" is found inside "v1, v2".
     */
    override val isV1Option: Boolean
        get() = supportedVersions.contains(FTUE_V1_DESIGN)

    override val isV2Option: Boolean
        get() = supportedVersions.contains(FTUE_V2_DESIGN)
}
