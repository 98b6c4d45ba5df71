/*
 * Each school type pairs a display name with a deep-link name that is not derived from it; MIDDLE,
 * for example, uses "school-secondary".
 */
package com.belvelix.functional.rdc_map.data.model

enum class SchoolType(val schoolTypeName: String, val deepLinkName: String) {
    ELEMENTARY("Elementary", "school-elementary"),
    MIDDLE("Middle","school-secondary"),
    HIGH("High", "school-high"),
    PRIVATE("Private","school-private"),
    DISTRICT("District","school-district")
}
