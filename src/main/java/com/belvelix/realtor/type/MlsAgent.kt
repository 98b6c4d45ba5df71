package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Agent serving a given property
 */
class MlsAgent {
  companion object {
    /**
     * Schema descriptor only; this class carries no fields or instances itself.
     */
    val type: ObjectType = ObjectType.Builder("MlsAgent").build()
  }
}
