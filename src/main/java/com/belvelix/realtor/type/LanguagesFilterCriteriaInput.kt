/*
 * Enumerates the language filter criteria with their raw strings; safeValueOf turns unrecognised
 * strings into UNKNOWN__, while knownValues and the EnumType list only the two real options.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.EnumType

enum class LanguagesFilterCriteriaInput {
  NAR_AND_USER_LANGUAGES_ONLY,

  USER_LANGUAGES_ONLY,

  UNKNOWN__;

  val rawValue: String
    get() = when (this) {
      NAR_AND_USER_LANGUAGES_ONLY -> "NAR_AND_USER_LANGUAGES_ONLY"
      USER_LANGUAGES_ONLY -> "USER_LANGUAGES_ONLY"
      UNKNOWN__ -> "UNKNOWN__"
    }
  companion object {
    /**
     * Matches rawValue exactly, so "UNKNOWN__" returns UNKNOWN__, and so does a differently cased
     * "user_languages_only".
     */
    fun safeValueOf(rawValue: String): LanguagesFilterCriteriaInput {
      for (value  in values()) {
        if (value.rawValue == rawValue) return value
      }

      return UNKNOWN__
    }

    fun knownValues(): Array<LanguagesFilterCriteriaInput> = arrayOf(
      NAR_AND_USER_LANGUAGES_ONLY,
      USER_LANGUAGES_ONLY,
    )

    val type: EnumType = EnumType(
            name = "LanguagesFilterCriteriaInput",
      values = listOf("NAR_AND_USER_LANGUAGES_ONLY", "USER_LANGUAGES_ONLY"))
  }
}
