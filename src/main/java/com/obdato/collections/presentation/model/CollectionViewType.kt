/*
 * Chooses whether collections are shown on a map or as a list.
 */
package com.obdato.collections.presentation.model

sealed class CollectionViewType {
    data object MAP : CollectionViewType()
    data object LIST : CollectionViewType()
}
