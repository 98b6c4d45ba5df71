/*
 * Holds a name; displayName defaults to firstName and lastName joined by one space.
 */
package com.obdato.collections.presentation.model

data class SavedByUiModel(
    val firstName: String,
    val lastName: String,
    val displayName: String = "$firstName $lastName",
)
