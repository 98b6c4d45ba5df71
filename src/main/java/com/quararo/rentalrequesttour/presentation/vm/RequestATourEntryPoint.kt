/*
 * Lists the screens a tour request can be opened from.
 */
package com.quararo.rentalrequesttour.presentation.vm

enum class RequestATourEntryPoint {
    Ldp,
    PhotoGallery,
}
