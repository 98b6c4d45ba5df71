/*
 * Assembles everything the listing gallery card shows from a listing detail: photo categories,
 * address, photo list, lead button visibility, property type, tour links, and schedule-tour and
 * lead-form settings. create is the entry point. When the augmented gallery flag is on, create
 * hands photo grouping to buildGalleryPhotos, which may splice a floor plan tab into the full
 * category list; otherwise it uses the listing's plain category helpers. Every other field is read
 * straight from listing extension functions or helpers, and two of them consult the
 * experimentation manager.
 */
package com.belvelix.ldplib.domain.model

import com.belvelix.ldplib.coreViewModel.LdpAdViewModel
import com.belvelix.ldplib.getAllCategorizedPhotos
import com.belvelix.ldplib.getAugmentedCategorizedPhotos
import com.belvelix.ldplib.getLeadFormImpressionLinkName
import com.belvelix.ldplib.getLongAddress
import com.belvelix.ldplib.getPhotoCategories
import com.belvelix.ldplib.getPhotoModels
import com.belvelix.ldplib.hasEmailLeadButton
import com.belvelix.ldplib.isListingNotForSale
import com.belvelix.ldplib.mapper.CubicasaModelMapper
import com.belvelix.ldplib.shouldShowScheduleTour
import com.belvelix.ldplib.utils.AdvertiserHelper
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor_core.javalib.model.domain.Legitimacy
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType

// Data class for the Gallery card
class GalleryCardModel(val ldpAdViewModel: LdpAdViewModel,
                       val categorizedPhotosWithAll: List<Pair<String, List<LdpPhotoModel>>>,
                       val addressLong: String?,
                       val photoList: List<LdpPhotoModel>,
                       val isEmailLeadButtonVisible: Boolean,
                       val propertyType: PropertyType,
                       private val isNotForSale: Boolean,
                       val isPhoneLeadButtonVisible: Boolean,
                       val virtualTourUrl: String?,
                       val threeDTourUrl: String?,
                       val categorizedPhotos: List<Pair<String, List<LdpPhotoModel>>>,
                       val doShowScheduleTour: Boolean,
                       val isAugmentedGalleryEnabled: Boolean,
                       val leadFormModuleImpressionLinkName: String
    ) {
    
        companion object {
    
            /**
             * Builds categorized photos for augmented gallery.
             * Returns (allCategorizedPhotos, categorizedPhotos) where:
             * - allCategorizedPhotos = all categories, with the floor plan inserted second when available
             * - categorizedPhotos = the original categories without the first one, unless Cubicasa is
             *   enabled and there are fewer than 4 categories
             */
            private fun buildGalleryPhotos(
            listingDetail: GetListingDetailQuery.Home,
            isCubicasaEnabled: Boolean
        ): Pair<List<Pair<String, List<LdpPhotoModel>>>, List<Pair<String, List<LdpPhotoModel>>>> {
            // This list is the base for both returned lists; the street view URL and the Cubicasa
            // flag are passed in so the helper can shape its categories.
            val allCategorizedPhotos =
                listingDetail.getAugmentedCategorizedPhotos(
                    listingDetail.location?.street_view_url,
                    isCubicasaEnabled
                )
            // This does not mean a floor plan exists. It only guards the insertion below, because
            // add(1, ...) on an empty list throws IndexOutOfBoundsException.
            val hasCubicasa =
                allCategorizedPhotos.isNotEmpty() &&
                    isCubicasaEnabled
            
            val finalAllPhotos = if (hasCubicasa) {
                // A null result leaves the list unchanged, so enabling Cubicasa alone never adds
                // an empty tab.
                val floorplanTab = CubicasaModelMapper.mapFloorplan(listingDetail)
                if (floorplanTab != null) {
                    // The same label names the tab and the single photo's category.
                    val floorplanCategory = "Floor plan"
                    // A single photo whose href is the floor plan thumbnail, marked as real.
                    val floorplanPhotos = listOf(
                        LdpPhotoModel(
                            href = floorplanTab.thumbnail,
                            type = "floor_plan",
                            legitimacy = Legitimacy.REAL,
                            category = floorplanCategory
                        )
                    )
                    // The insertion works on a copy, so the list returned by the helper is left
                    // untouched.
                    val mutableList = allCategorizedPhotos.toMutableList()
                    // Index 1 places the tab right after the first category, so [A, B, C] becomes
                    // [A, Floor plan, B, C].
                    mutableList.add(1, Pair(floorplanCategory, floorplanPhotos))
                    mutableList.toList()
                } else {
                    allCategorizedPhotos
                }
            } else {
                allCategorizedPhotos
            }
            
            // This is built from allCategorizedPhotos, not finalAllPhotos, so the floor plan tab
            // never appears here, and the size check counts categories before insertion. With
            // Cubicasa on and 3 categories, all 3 are kept; with 4 or more, or with Cubicasa off,
            // the first is dropped, so 5 becomes 4.
            val categorizedPhotos = when {
                hasCubicasa && allCategorizedPhotos.size < 4 -> allCategorizedPhotos
                else -> allCategorizedPhotos.drop(1)
            }
            
            return Pair(finalAllPhotos, categorizedPhotos)
        }

        fun create (
            listingDetail: GetListingDetailQuery.Home,
            experimentationManager: ExperimentationManager,
            isAugmentedGalleryEnabled: Boolean,
            isCubicasaEnabled: Boolean
        ): GalleryCardModel {
            // Both branches yield the same pair shape for destructuring; isCubicasaEnabled only
            // has an effect in the augmented branch.
            val (allCategorizedPhotos, categorizedPhotos) = if (isAugmentedGalleryEnabled) {
                buildGalleryPhotos(listingDetail, isCubicasaEnabled)
            } else {
                Pair(listingDetail.getAllCategorizedPhotos(), listingDetail.getPhotoCategories())
            }
            
            // The experimentation manager is used only for the schedule-tour decision and the lead
            // form impression link name.
            return GalleryCardModel(
                ldpAdViewModel = LdpAdViewModel.fromHome(listingDetail),
                categorizedPhotosWithAll = allCategorizedPhotos,
                addressLong = listingDetail.getLongAddress(),
                photoList = listingDetail.getPhotoModels(),
                isEmailLeadButtonVisible = listingDetail.hasEmailLeadButton(),
                propertyType = PropertyType.getPropertyTypeFromValue(listingDetail.description?.type),
                isNotForSale = listingDetail.isListingNotForSale(),
                isPhoneLeadButtonVisible = AdvertiserHelper.hasPhoneLeadButton(listingDetail),
                virtualTourUrl = listingDetail.virtual_tours?.firstOrNull()?.href,
                threeDTourUrl = listingDetail.matterport?.videos?.firstOrNull()?.href,
                categorizedPhotos = categorizedPhotos,
                doShowScheduleTour = listingDetail.shouldShowScheduleTour(
                    experimentationManager
                ),
                isAugmentedGalleryEnabled = isAugmentedGalleryEnabled,
                leadFormModuleImpressionLinkName = listingDetail.getLeadFormImpressionLinkName(
                    experimentationManager
                )
            )
        }
    }
}
