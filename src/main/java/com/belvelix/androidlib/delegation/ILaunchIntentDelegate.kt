/*
 * @JvmSuppressWildcards makes the list parameters appear to Java as List<RealtyEntity> instead of
 * List<? extends RealtyEntity>, so Java code implements and calls these with the plain type. The
 * two overloads differ only in searchGuid.
 */
package com.belvelix.androidlib.delegation

import android.content.Intent
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource
import com.belvelix.realtor_core.settings.ISettings

/**
 * Builds the intent that opens a listing's detail screen, paging through the given listings.
 */
@JvmSuppressWildcards
interface ILaunchIntentDelegate {
    fun getLaunchIntent(
        property: RealtyEntity?,
        properties: List<RealtyEntity>?,
        searchTitle: String?,
        launchSource: LdpLaunchSource?,
        searchGuid: String?,
        settings: ISettings
    ): Intent

    /**
     * Same as the first overload but with no search guid.
     */
    fun getLaunchIntent(
        property: RealtyEntity?,
        properties: List<RealtyEntity>?,
        searchTitle: String?,
        launchSource: LdpLaunchSource?,
        settings: ISettings
    ): Intent
}
