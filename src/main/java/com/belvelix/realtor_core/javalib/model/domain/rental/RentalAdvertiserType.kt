/*
 * Advertiser roles that key the advertisers map of RentalContactInfoContainer.
 */
package com.belvelix.realtor_core.javalib.model.domain.rental

enum class RentalAdvertiserType {
    MANAGER,
    BROKER,
    PROVIDER,
    PRESENTER,
    LISTER
}
