/*
 * The two kinds a resource entry can be: ARTICLE or TOOL.
 */
package com.belvelix.discover.data.local

enum class ResourceType {
    ARTICLE,
    TOOL
}
