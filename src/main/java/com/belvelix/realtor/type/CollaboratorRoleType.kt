/*
 * Maps GraphQL CollaboratorRoleType strings to enum constants, with UNKNOWN__ catching values the
 * client schema does not list.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class CollaboratorRoleType(
  val rawValue: String
) {
  cobuyer("cobuyer"),
  self("self"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The type of this enumeration
     */
    val type: EnumType = EnumType(
        "CollaboratorRoleType",
        listOf(
          "cobuyer",
          "self"
        )
    )

    /**
     * Leaves out UNKNOWN__, matching the two names given to EnumType above.
     */
    fun knownValues(): Array<CollaboratorRoleType> = arrayOf(
        cobuyer,
        self
    )

    /**
     * Searches every constant, so "cobuyer" returns cobuyer and an unlisted string such as "agent"
     * falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CollaboratorRoleType = values().find { it.rawValue == rawValue
        }
        ?: UNKNOWN__
  }
}
