package com.belvelix.ldplib.gallery.util

import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.domain.model.LdpPhotoModel
import com.belvelix.ldplib.gallery.legacyUi.GalleryPagerAdapter
import com.belvelix.realtor_core.javalib.model.domain.Legitimacy

object GalleryUtils {

    /**
     * Appends fake placeholder photos at the end of the gallery.
     *
     * A fake copy of the first photo is added when the email or phone lead button is visible,
     * and a fake placeholder is added when the first photo is a real one.
     */
    private fun appendEndPlaceholders(
        listingDetailModel: ListingDetailModel,
        photos: MutableList<LdpPhotoModel>
    ) {
        if (photos.isNotEmpty()) {
            val galleryCardModel = listingDetailModel.galleryCardModel
            if (galleryCardModel.isEmailLeadButtonVisible || galleryCardModel.isPhoneLeadButtonVisible) {
                // The copy keeps the first photo's content but is marked FAKE, so
                // getRealPhotoIndex skips it.
                val firstPhotoAsFake = photos.first().copy()
                firstPhotoAsFake.legitimacy = Legitimacy.FAKE
                photos.add(firstPhotoAsFake)
            }
            // This reads the original first photo, because nothing has been inserted at index 0
            // yet.
            val firstPhotoModel = photos.first()
            if (firstPhotoModel.legitimacy == Legitimacy.REAL) {
                photos.add(LdpPhotoModel.createFake())
            }
        }
    }

    /**
     * Adds a fake copy of the first photo at the end of the gallery and, when the first
     * photo is a real one, prepends a fake placeholder photo at the start.
     */
    private fun prependStartPlaceholder(photos: MutableList<LdpPhotoModel>) {
        if (photos.isNotEmpty()) {
            // duplicate the first photo as a fake one at the end
            val firstPhotoModel = photos.first()
            // Captured before the insert at index 0, which would make a fake photo the first
            // element.
            val firstPhotoIsReal = firstPhotoModel.legitimacy == Legitimacy.REAL
            // With more than one photo, no end copy is added when the last photo already equals
            // the first.
            if (photos.size == 1 || photos.last() != firstPhotoModel) {
                val firstPhotoAsFake = firstPhotoModel.copy()
                firstPhotoAsFake.legitimacy = Legitimacy.FAKE
                photos.add(firstPhotoAsFake)
            }
            if (firstPhotoIsReal) {
                // Inserting at index 0 shifts every existing photo one position later.
                photos.add(0, LdpPhotoModel.createFake())
            }
        }
    }

    @JvmStatic
    fun addPhotoPlaceholders(
        listingDetailModel: ListingDetailModel,
        photos: MutableList<LdpPhotoModel>?
    ) {
        // A null or empty list is left untouched. The helpers also check for emptiness, but they
        // never see a null list.
        if (photos.isNullOrEmpty()) return
        // Order matters. The end placeholders go in first, so the last-photo check in
        // prependStartPlaceholder sees the list after they were added.
        appendEndPlaceholders(listingDetailModel, photos)
        prependStartPlaceholder(photos)
    }

    /**
     * Counts real photos until [photoPosition] of them have been seen and returns that count
     * minus one, or -1 when there are fewer real photos or the position is a leading fake photo.
     */
    @JvmStatic
    fun getRealPhotoIndex(galleryPagerAdapter: GalleryPagerAdapter, photoPosition: Int): Int {
        val photos = galleryPagerAdapter.photos
        var realIndex = -1
        // This counts down the real photos still to be seen. Fake photos are skipped and do not
        // move it.
        var realBefore = photoPosition
        for (index in photos.indices) {
            if (photos[index].legitimacy == Legitimacy.REAL) {
                realBefore--
                realIndex++
                if (realBefore == 0) {
                    // Example: photos [FAKE, REAL, REAL, FAKE] with photoPosition 2 stop here at
                    // index 2 and return real index 1.
                    break
                }
            }
        }
        // A value above zero means the gallery holds fewer real photos than photoPosition. With
        // photoPosition 3, the example above returns -1.
        return if (realBefore > 0 || isLeadingFakePhoto(photoPosition, photos)) {
            -1
        } else {
            realIndex
        }
    }

    private fun isLeadingFakePhoto(
        photoPosition: Int,
        photos: List<LdpPhotoModel>
    ) = photoPosition == 0 && photos.isNotEmpty() && photos[0].legitimacy == Legitimacy.FAKE

    /**
     * Formats the page indicator text for the gallery.
     * Converts two integers into the literal format: "X/Y"
     *
     * @param position The current page index (0-based).
     * @param pageCount The total count of pages.
     */
    fun formatPageIndicator(position: Int, pageCount: Int): String {
        // Example: position 0 with pageCount 5 gives "1/5".
        return "${position + 1}/$pageCount"
    }
}
