package com.belvelix.realtor_core.javalib.model.domain.enums

/**
 * What the user sees after an inquiry consent is submitted.
 */
enum class PostSubmitExperience {
    ARN_V1_CONFIRMATION, TRANSITIONED_ARN_CONFIRMATION, FAR_FALLBACK_CONFIRMATION
}
