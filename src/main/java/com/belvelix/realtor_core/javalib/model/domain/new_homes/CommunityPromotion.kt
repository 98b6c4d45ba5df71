/*
 * Read-only promotion with headline, description and type; url is optional and defaults to null.
 */
package com.belvelix.realtor_core.javalib.model.domain.new_homes

data class CommunityPromotion(val description: String,
                              val headline: String,
                              val promotionType: String,
                              val url:String? = null)
