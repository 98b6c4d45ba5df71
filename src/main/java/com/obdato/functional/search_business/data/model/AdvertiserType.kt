/*
 * Lists four advertiser categories; this enum has no server keys and no lookup.
 */
package com.obdato.functional.search_business.data.model

enum class AdvertiserType {
    MANAGER,
    BROKER,
    PROVIDER,
    BUILDER
}
