/*
 * Builds the list of photo URLs for a listing's swipe preview, from category cover photos or from
 * the first raw photos. The photos are grouped through PhotoGalleryUtil. The categorized path runs
 * when the flag is on, there is more than one category and the photo count is positive; otherwise
 * the plain path runs. Index and null errors are logged, and whatever was gathered so far is
 * returned.
 */
package com.belvelix.androidlib.util

import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity

class PhotoSwipeUtil {
    companion object {
        fun createPhotoList(
            mListing: RealtyEntity,
            isPhotoSwipeCategoryEnabled: Boolean
        ): ArrayList<String> {
            var photoList = ArrayList<String>()
            try {
                var photos = mListing.photos
                var photo_count = mListing.photo_count
                var main_photo_url = mListing.photo
                val categorizedPhotos = PhotoGalleryUtil
                    .getCategorizedPhotos(photos)

                if (isPhotoSwipeCategoryEnabled && categorizedPhotos != null
                    && categorizedPhotos.size > 1 && photo_count > 0
                ) {

                    // The main photo goes in first so that it leads the categorized list.
                    if (categorizedPhotos.size > 1 && (!main_photo_url.isNullOrEmpty())
                    ) {
                        photoList.add(main_photo_url)
                    }

                    // Each category adds the first entry of its list unless that URL is already
                    // present; an empty category list throws here and ends the build early.
                    for (i in categorizedPhotos.indices) {
                        if (!photoList.contains(
                                categorizedPhotos[i].second[0].url
                            )
                        ) {
                            photoList.add(
                                categorizedPhotos[i].second[0].url
                            )
                        }
                    }

                    // Raw photos top the list up: with 3 categories, 5 - 3 = 2 of the first photos
                    // are checked and added if not already present.
                    if (categorizedPhotos.size > 0 && categorizedPhotos.size < 5) {
                        val photoCount = minOf(5 - categorizedPhotos.size, photos.size)
                        for (i in 0 until photoCount) {
                            if (!photoList.contains(photos[i].href)) {
                                photoList.add(photos[i].href)
                            }
                        }
                    }
                } else {
                    // Without categories, at most the first five photo hrefs are taken, with no
                    // duplicate check.
                    val count = if (photos.size < 5) photos.size else 5
                    for (i in 0 until count)
                        photoList.add(photos[i].href)
                }

                // On either path, the main photo URL is appended as the last entry whenever more
                // than one URL was gathered.
                if (photoList.size > 1 && (!main_photo_url.isNullOrEmpty())) {
                    photoList.add(main_photo_url)
                }
            } catch (e: IndexOutOfBoundsException) {
                RealtorLog.e(e)
            } catch (e: NullPointerException) {
                RealtorLog.e(e)
            }
            return photoList
        }
    }
}
