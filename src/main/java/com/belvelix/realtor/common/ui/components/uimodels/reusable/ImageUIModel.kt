/*
 * Describes an image from one of three sources: a resource id, a single URL, or a list of URLs.
 * Each constructor sets only its own source and leaves the others at their defaults. The setters
 * are private, so the values are fixed after construction.
 */
package com.belvelix.realtor.common.ui.components.uimodels.reusable

import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Stable
class ImageUIModel {
    /**
     * Empty unless built with the list constructor.
     */
    var imageUrls: ImmutableList<String> = persistentListOf()
        private set

    /**
     * Stays 0 when built from a URL or a URL list.
     */
    var resourceId: Int = 0
        private set
    val testTag: String
    val contentDescription: String
    /**
     * Null unless built from a single URL.
     */
    var imageUrl: String? = null
        private set

    @JvmOverloads
    constructor(resourceId: Int, testTag: String = "", contentDescription: String = "") {
        this.resourceId = resourceId
        this.testTag = testTag
        this.contentDescription = contentDescription
    }

    @JvmOverloads
    constructor(imageUrl: String, testTag: String = "", contentDescription: String = "") {
        this.imageUrl = imageUrl
        this.testTag = testTag
        this.contentDescription = contentDescription
    }

    @JvmOverloads
    constructor(imageUrls: ImmutableList<String>, testTag: String = "", contentDescription: String = "") {
        this.imageUrls = imageUrls
        this.testTag = testTag
        this.contentDescription = contentDescription
    }
}
