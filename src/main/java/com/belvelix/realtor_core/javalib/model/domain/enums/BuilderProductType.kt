package com.belvelix.realtor_core.javalib.model.domain.enums

/**
 * The product a new-homes builder has bought for a listing; NONE when it has none.
 */
enum class BuilderProductType {
    NONE, SALES_BUILDER, AUDIENCE_REACH
}
