/*
 * Describes a card by string id, target destination and origin source.
 */
package com.belvelix.realtor.rdc_marketing.contentCardProvider.data.model.base

interface ContentCardData {
    val cardId: String
    val destination: ContentCardDestination
    val source: ContentCardSource
}
