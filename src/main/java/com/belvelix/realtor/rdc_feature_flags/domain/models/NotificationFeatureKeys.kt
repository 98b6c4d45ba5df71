/*
 * Holds the notification flag keys; its one object wraps the post-login push primer string.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.models

sealed class NotificationFeatureKeys(override val key: String) : FeatureKey(key) {
    data object GXX2604_POST_LOGIN_PUSH_PRIMER: NotificationFeatureKeys("gxx2604_post_login_push_primer")
}
