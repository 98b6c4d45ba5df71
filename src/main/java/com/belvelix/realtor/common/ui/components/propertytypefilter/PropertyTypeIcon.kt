package com.belvelix.realtor.common.ui.components.propertytypefilter

/**
 * Maps icon name to light icon and dark icon id
 */
fun getDarkIcon(iconName: String): Int? {
    return PropertyTypeIcon.entries.find { it.iconName == iconName }?.darkIconRes
}

/**
 * Returns null when no PropertyTypeIcon entry has this iconName; the first match wins.
 */
fun getLightIcon(iconName: String): Int? {
    return PropertyTypeIcon.entries.find { it.iconName == iconName }?.lightIconRes
}
