package com.belvelix.realtor_core.javalib.model.domain.enums

/** The new homes builder's product, which decides how a lead to the builder is consented and sent. */
enum class BuilderProductType {
    NONE,
    SALES_BUILDER,
    AUDIENCE_REACH
}
