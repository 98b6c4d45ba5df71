package com.belvelix.realtor.rdc_feature_flags.domain.models

/**
 * Sealed with no members; subclasses must share this package and module.
 */
sealed class Variation {
    // Does not needs to contain fields
}
