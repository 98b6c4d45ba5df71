/*
 * Pairs each default view mode, list or map, with its lowercase string.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.models

enum class DefaultViewTypes(val type: String) {
    LIST("list"),
    MAP("map")
}
