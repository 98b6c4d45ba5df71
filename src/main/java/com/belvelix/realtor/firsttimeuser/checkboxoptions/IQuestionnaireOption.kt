/*
 * Describes one questionnaire choice: a title string resource, an icon drawable, a storage key and
 * design-version flags.
 */
package com.belvelix.realtor.firsttimeuser.checkboxoptions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface IQuestionnaireOption {
    @get:StringRes
    val title: Int

    @get:DrawableRes
    val icon: Int

    val key: String

    val isV1Option: Boolean

    val isV2Option: Boolean
}
