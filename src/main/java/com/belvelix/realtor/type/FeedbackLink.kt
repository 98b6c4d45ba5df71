/*
 * Holds the schema object type descriptor for FeedbackLink, built from its name alone.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class FeedbackLink {
  companion object {
    val type: ObjectType = 
        ObjectType.Builder("FeedbackLink").build()
  }
}
