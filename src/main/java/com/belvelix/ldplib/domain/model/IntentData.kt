/*
 * Carries a photo, title, name and second text line as a serializable value, filled through
 * chained with-calls that each set one property on this same instance and return it.
 */
package com.belvelix.ldplib.domain.model

import java.io.Serializable

class IntentData(): Serializable {

    var photos: List<LdpPhotoModel>? = null
        private set
    var title: String? = null
        private set
    var name: String? = null
        private set
    var textLine2: String? = null
        private set

    /**
     * A null photo clears photos; otherwise the photo becomes a one-element list.
     */
    fun withPhoto(photo: LdpPhotoModel?): IntentData {
        photos = photo?.let { listOf(it) }
        return this
    }

    fun withTitle(title: String?): IntentData {
        this.title = title
        return this
    }

    fun withName(name: String?): IntentData {
        this.name = name
        return this
    }

    fun withTextLine2(textLine2: String?): IntentData {
        this.textLine2 = textLine2
        return this
    }

}
