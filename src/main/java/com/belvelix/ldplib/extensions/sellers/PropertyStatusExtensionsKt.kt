/*
 * Adds a status check that is true only for just_taken_off_market or recently_sold.
 */
@file:JvmName("PropertyStatusExtensionsKt")

package com.belvelix.ldplib.extensions.sellers

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

fun PropertyStatus.isJustTakenOffOrSold(): Boolean =
    this == PropertyStatus.just_taken_off_market || this == PropertyStatus.recently_sold
