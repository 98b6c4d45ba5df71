/*
 * Immutable key-fact entry pairing display text with an icon, target view and icon description.
 */
package com.belvelix.ldplib.cardViewModels

data class KeyFactViewModelUplift(
    val text: String,
    val drawableId: Int,
    val textViewIdToSet : Int,
    val IconDescription : String
)
