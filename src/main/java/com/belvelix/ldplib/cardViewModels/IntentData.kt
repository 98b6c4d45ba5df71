/*
 * Serializable carrier for a name, photos, title and subtitle, filled by chained with-calls that
 * each set one field and return the same instance. Callers can read photos, title and subtitle but
 * can only change them through those calls.
 */
package com.belvelix.ldplib.cardViewModels

import com.belvelix.ldplib.domain.model.LdpPhotoModel
import java.io.Serializable

class IntentData : Serializable {
    private var name: String? = null
    var photos: List<LdpPhotoModel>? = null
        private set
    var title: String? = null
        private set
    var subtitle: String? = null
        private set

    fun withName(name: String?): IntentData {
        this.name = name
        return this
    }

    fun withPhoto(photo: LdpPhotoModel?): IntentData {
        // A null photo leaves photos null rather than an empty list, and a non-null photo replaces
        // any earlier list with a one-element list.
        photos = if (photo != null) listOf(photo) else null
        return this
    }

    fun withSubtitle(textLine2: String?): IntentData {
        subtitle = textLine2
        return this
    }

    fun withTitle(title: String?): IntentData {
        this.title = title
        return this
    }

}
