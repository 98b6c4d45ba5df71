/*
 * Names the screen entry that opened the one-tap flow; OneTapTracker builds its tracking strings
 * from it.
 */
package com.belvelix.leadform.onetap

enum class OneTapScreenSource {
    LeadForm,
    RequestATourPhotoGallerySeeMoreDates,
    RequestATourPhotoGalleryAddDate,
    RequestATourListingDetailsSeeMoreDates,
    RequestATourListingDetailsAddDate,
}
