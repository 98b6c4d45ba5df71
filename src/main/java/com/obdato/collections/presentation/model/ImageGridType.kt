/*
 * Names the thumbnail layouts a collection card can use, from empty up to three images.
 */
package com.obdato.collections.presentation.model

sealed interface ImageGridType {
    data object EmptyCollectionThumbnail : ImageGridType
    data object SingleImage : ImageGridType
    data object TwoImages : ImageGridType
    data object ThreeImages : ImageGridType
}
