/*
 * Exposes only a companion ObjectType named SavedSearchList; instances hold no data.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class SavedSearchList {
    companion object {
        val type: ObjectType = ObjectType.Builder("SavedSearchList").build()
    }
}
