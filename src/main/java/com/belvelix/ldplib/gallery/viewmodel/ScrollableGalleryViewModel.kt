/*
 * Holds the listing that the gallery screens share and loads it from the repository by property
 * index. It caches whether that listing is savable and answers ad-feature questions from remote
 * config.
 */
package com.belvelix.ldplib.gallery.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.ListingDetailViewModel
import com.belvelix.realtor.experimentation.domain.IExperimentationRemoteConfig
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ScrollableGalleryViewModel @Inject constructor(
    private val repository: ListingDetailRepository,
    private val remoteConfig: IExperimentationRemoteConfig
) : ViewModel() {

    /**
     * Holds no value until a load succeeds, so observers see nothing before then.
     */
    val listingModel: MutableLiveData<ListingDetailViewModel> by lazy {
        MutableLiveData<ListingDetailViewModel>()
    }

    private var savable: Boolean = false

    fun loadListing(propertyIndex: PropertyIndex) {
        // A null result keeps the previous listing and savable flag.
        repository.getListingDetailViewModel(propertyIndex)?.let { model ->
            listingModel.value = model
            savable = model.isSavable
        }
    }

    fun isSavable() = savable

    fun isCategoryAdEnabled(category: String): Boolean {
        // Stays false when remote config returns no gallery ad config.
        var enabled = false
        remoteConfig.getGalleryTextAdConfig()?.apply {
            // Categories without their own flag fall back to the "more" flag
            enabled = when (category) {
                "EXT" -> categoryExteriorAdEnabled
                "BED" -> categoryBedroomsAdEnabled
                "BATH" -> categoryBathroomsAdEnabled
                "KITCHEN" -> categoryKitchenAdEnabled
                "LIVING" -> categoryLivingRoomAdEnabled
                "DINING" -> categoryDiningRoomAdEnabled
                "POOL" -> categoryPoolAdEnabled
                "ALL" -> categoryAllAdEnabled
                else -> categoryMoreAdEnabled
            }
        }
        return enabled
    }

    fun isAmazonAdsEnabled(): Boolean {
        return remoteConfig.isAmazonAdsEnabled()
    }
}
