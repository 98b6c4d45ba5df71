/*
 * Maps image names from experiment data to bundled drawable resources, covering feature icons,
 * backgrounds and notification examples.
 */
package com.obdato.feature.ftue.presentation.model

import androidx.annotation.DrawableRes
import com.obdato.feature.ftue.R

enum class NotificationPrimerIcon(val iconName: String, @DrawableRes val iconDrawable: Int) {
    IC_NEW_HOMES("ic_new_homes", R.drawable.ic_new_homes),
    IC_HEART("ic_heart", R.drawable.ic_heart),
    IC_SETTINGS("ic_settings", R.drawable.ic_settings),
    IC_HOME_VALUE("ic_home_value", R.drawable.ic_home_value),
    IC_MORTGAGE("ic_mortgage", R.drawable.ic_mortgage),
    BACKGROUND_BUY("bg_buy", R.drawable.bg_buy),
    BACKGROUND_RENT("bg_rent", R.drawable.bg_rent),
    NOTIFICATION_BUY("notification_buy", R.drawable.notification_buy),
    NOTIFICATION_RENT("notification_rent", R.drawable.notification_rent),
    NOTIFICATION_SELL("notification_sell", R.drawable.notification_sell);

    companion object {
        /**
         * Scans the entries in order, comparing iconName exactly with case included. For example,
         * "ic_heart" gives R.drawable.ic_heart, while "IC_HEART" or any unknown name gives null.
         */
        fun findDrawableByName(iconName: String): Int? {
            return entries.find { it.iconName == iconName }?.iconDrawable
        }
    }
}
