/*
 * Holds a tour's type, category and URL as a read-only value with hand-written equality, hashing
 * and text form. category has no getter, yet it still counts in equals, hashCode and toString.
 */
package com.belvelix.ldplib.domain.model

class SelfGuidedTourUiModel(
    private val type: String,
    private val category: String,
    private val url: String,
) {

    fun getUrl(): String {
        return url
    }

    fun getType(): String {
        return type
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelfGuidedTourUiModel) return false

        if (type != other.type) return false
        if (category != other.category) return false
        if (url != other.url) return false

        return true
    }

    /**
     * Mixes the same three fields that equals compares, each step multiplying by 31, so equal
     * objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelfGuidedTourUiModel(type=$type, category=$category, url=$url)"
    }
}
