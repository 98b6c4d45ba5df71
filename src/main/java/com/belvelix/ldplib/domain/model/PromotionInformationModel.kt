package com.belvelix.ldplib.domain.model

import com.belvelix.realtor.queries.GetListingDetailQuery

/**
 * A builder promotion as the listing query gives it (headline, description, href, promotion_type).
 */
typealias PromotionInformationModel = GetListingDetailQuery.Promotion
