/*
 * Decides whether Flutter screens may open by combining remote config flags, settings flags, the
 * API level, a non-empty access token and the CPU architecture. Every entry point first rejects
 * when the N1 design uplift flag is on or the device is below Android M. isFlutterLDPEnabled
 * builds on canOpenFlutterDeeplink, and every path that can return true ends with the architecture
 * check.
 */
package com.belvelix.androidlib.util

import android.content.Context
import android.os.Build
import com.google.android.gms.common.internal.Objects
import com.belvelix.androidtest.UNDER_TEST
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.settings.RemoteConfig
import com.belvelix.realtor_core.utils.Strings

fun canOpenFlutterAgentProfile(
    context: Context?,
    userStore: IUserStore,
    settings: ISettings
): Boolean =
    when {
        RemoteConfig.isN1DesignUpliftEnabled(context) -> false
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> false
        RemoteConfig.isFlutterLdpPcxEnabled(context) &&
                settings.isFlutterPDPEnabled &&
                settings.isFlutterLDPEnabled(userStore) &&
                Strings.isNonEmpty(userStore.accessToken) &&
                isFlutterSupportedArchitecture()
        -> true
        else -> false
    }

fun canOpenFlutterDeeplink(
    context: Context?,
    userStore: IUserStore,
    settings: ISettings
): Boolean =
    when {
        RemoteConfig.isN1DesignUpliftEnabled(context) -> false
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> false
        // In the rentals app this branch alone decides the result, so the settings PDP and LDP
        // flags are never consulted there. A null context skips to the next branch.
        context != null && RentalsAppUtil.isRentalsApp(context) ->
            RemoteConfig.isFlutterLdpDeeplinksEnabled(context) &&
                    RemoteConfig.isFlutterLdpForRentEnabled(context) &&
                    Strings.isNonEmpty(userStore.accessToken) &&
                    isFlutterSupportedArchitecture()

        RemoteConfig.isFlutterLdpDeeplinksEnabled(context) &&
                settings.isFlutterPDPEnabled &&
                settings.isFlutterLDPEnabled(userStore) && RemoteConfig.isFlutterLdpForRentEnabled(context) &&
                Strings.isNonEmpty(userStore.accessToken) &&
                isFlutterSupportedArchitecture()
        -> true
        else -> false
    }

fun isFlutterLDPEnabled(
    context: Context?,
    userStore: IUserStore,
    settings: ISettings,
    targetReviewList: List<PropertyIndex?>?,
    position: Int,
    isPreviewReviewMode: Boolean,
    isDeeplinkCheckEnabled: Boolean
): Boolean {
    if (RemoteConfig.isN1DesignUpliftEnabled(context)) return false
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false

    // A null or empty list yields no property, which makes all three status flags false. Otherwise
    // position must be a valid index into the list.
    val targetProperty: PropertyIndex? =
        if (!targetReviewList.isNullOrEmpty()) targetReviewList[position] else null

    // Statuses are compared as tracking strings, so at most one of the three flags below is true.
    val isNotForSale: Boolean =
        if (targetProperty != null) {
            Objects.equal(
                PropertyStatus.getPropertyStatusForTracking(
                    targetProperty.propertyStatus
                ),
                "not_for_sale"
            )
        } else false
    val isForSale: Boolean =
        if (targetProperty != null) {
            Objects.equal(
                PropertyStatus.getPropertyStatusForTracking(
                    targetProperty.propertyStatus
                ),
                "for_sale"
            )
        } else false
    val isForRent: Boolean =
        if (targetProperty != null) {
            Objects.equal(
                PropertyStatus.getPropertyStatusForTracking(
                    targetProperty.propertyStatus
                ),
                "for_rent"
            )
        } else false

    // A passing deeplink check forces true. Otherwise the caller's isDeeplinkCheckEnabled is used
    // instead.
    val fullyEnableFlutterDeeplinkInternal: Boolean =
        if (canOpenFlutterDeeplink(context, userStore, settings))
            true else isDeeplinkCheckEnabled

    // Each of the three flags passes when deeplinks are enabled or the property has the matching
    // status, and its own feature flag is also on. Example: for a for_rent property with deeplinks
    // off, the result depends only on the for-rent remote flag.
    val fullyEnableFlutterPdpInternal =
        if ((fullyEnableFlutterDeeplinkInternal || isNotForSale) && settings.isFlutterPDPEnabled) {
            true
        } else false

    val fullyEnableFlutterLdpInternal =
        if ((fullyEnableFlutterDeeplinkInternal || isForSale) && settings.isFlutterLDPEnabled(
                userStore
            )
        ) {
            true
        } else false

    val fullyEnableFlutterLdpForRentInternal: Boolean =
        if ((fullyEnableFlutterDeeplinkInternal || isForRent) && RemoteConfig.isFlutterLdpForRentEnabled(
                context
            )
        ) {
            true
        } else false

    // Preview mode always returns false, whatever the feature flags say.
    return when {
        !isPreviewReviewMode &&
                (fullyEnableFlutterPdpInternal || fullyEnableFlutterLdpInternal || fullyEnableFlutterLdpForRentInternal) &&
                Strings.isNonEmpty(userStore.accessToken) &&
                isFlutterSupportedArchitecture()
        -> true
        else -> false
    }
}

fun isFlutterSupportedArchitecture(): Boolean {
    // Tests skip the architecture probe entirely.
    if (UNDER_TEST) return true

    // A missing os.arch property becomes an empty string and fails the check. Examples: aarch64
    // and armv7l pass through "aarch" or "arm", x86_64 passes, and plain 32-bit x86 fails.
    val architectureType = System.getProperty("os.arch")?.lowercase() ?: ""

    return architectureType.contains("arm") ||
            architectureType.contains("aarch") ||
            architectureType.contains("x86_64")
}
