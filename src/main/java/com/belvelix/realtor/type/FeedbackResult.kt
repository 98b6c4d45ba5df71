/*
 * Holds the schema object type descriptor for FeedbackResult, built from its name alone.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class FeedbackResult {
  companion object {
    val type: ObjectType = 
        ObjectType.Builder("FeedbackResult").build()
  }
}
