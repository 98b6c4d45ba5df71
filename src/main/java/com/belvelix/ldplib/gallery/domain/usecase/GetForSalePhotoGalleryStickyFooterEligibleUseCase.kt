/*
 * Single-method contract that answers whether the sticky footer applies.
 */
package com.belvelix.ldplib.gallery.domain.usecase

fun interface GetForSalePhotoGalleryStickyFooterEligibleUseCase {
    operator fun invoke(): Boolean
}
