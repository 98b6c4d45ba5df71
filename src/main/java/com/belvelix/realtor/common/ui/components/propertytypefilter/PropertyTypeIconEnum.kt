/*
 * Maps a property type option's icon name to a pair of drawables, a dark one and a light one. Some
 * entries are alternate spellings of the same type and share its art.
 */
package com.belvelix.realtor.common.ui.components.propertytypefilter

import androidx.annotation.DrawableRes
import com.belvelix.realtor.rdc.ui.R

/**
 * A property type's icon, by the icon name the property type options carry: the dark variant for
 * an unselected tile, the light one for a selected tile.
 */
enum class PropertyTypeIcon(
    val iconName: String,
    @DrawableRes val darkIconRes: Int,
    @DrawableRes val lightIconRes: Int,
) {
    ANY("ic_any", R.drawable.ic_any_dark, R.drawable.ic_any_light),
    SINGLE_FAMILY_HOME("ic_single_family", R.drawable.ic_singlefamily_dark, R.drawable.ic_singlefamily_light),
    /**
     * "ic_singlefamily" is a second spelling that resolves to the same drawables as
     * SINGLE_FAMILY_HOME.
     */
    SINGLE_FAMILY_HOME_SECOND_VERSION("ic_singlefamily", R.drawable.ic_singlefamily_dark, R.drawable.ic_singlefamily_light),
    CONDO("ic_condo", R.drawable.ic_condo_dark, R.drawable.ic_condo_light),
    /**
     * "ic_condos" is a second spelling that resolves to the same drawables as CONDO.
     */
    CONDO_SECOND_VERSION("ic_condos", R.drawable.ic_condo_dark, R.drawable.ic_condo_light),
    TOWNHOME("ic_townhome", R.drawable.ic_townhome_dark, R.drawable.ic_townhome_light),
    MULTI_FAMILY_HOME("ic_multi_family", R.drawable.ic_multifamily_dark, R.drawable.ic_multifamily_light),
    /**
     * The light variant here is the filled apartment drawable, not a _light one.
     */
    APARTMENT("ic_apartment", R.drawable.ic_apartment_dark, R.drawable.ic_apartment_filled),
    CO_OP("ic_co_op", R.drawable.ic_co_op_dark, R.drawable.ic_co_op_light),
    MOBILE_HOME("ic_mobile_home", R.drawable.ic_mobilehome_dark, R.drawable.ic_mobilehome_light),
    LAND("ic_land", R.drawable.ic_land_dark, R.drawable.ic_land_light),
    FARM("ic_farm", R.drawable.ic_farm_dark, R.drawable.ic_farm_light),
    CONDOP("ic_condop", R.drawable.ic_condoop_dark, R.drawable.ic_condoop_light),
}
