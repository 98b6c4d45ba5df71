/*
 * Carries a single flag telling a receiver whether listings should refresh.
 */
package com.belvelix.realtor_core.javalib.messages

class RefreshMyListingsMessage(
    val shouldRefresh: Boolean,
)
