/*
 * Enumerates four advertiser kinds: manager, broker, provider and builder.
 */
package com.obdato.feature.search.presentation.model

enum class AdvertiserType {
    MANAGER,
    BROKER,
    PROVIDER,
    BUILDER
}
